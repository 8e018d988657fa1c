package com.dalvoza.star.mvvm.ui.common;

import com.dalvoza.star.mvvm.ui.bus.BusEvent;

/**
 * What a star page asks of the module: leave it, show a task tab, reload the material lists.
 */
public class StarEvent extends BusEvent {
    public EventTypeEnum type;

    public StarEvent(EventTypeEnum type) {
        this.type = type;
    }

    public enum EventTypeEnum {
        BACK, TASK_REALIZED, TASK_NOVEL, TASK_PLAYLET, MATERIAL_SHOP_REFRESH
    }
}
