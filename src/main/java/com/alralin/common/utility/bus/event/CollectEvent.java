/*
 * Bus event pairing an id with an int collect state, isCollect, both set by its constructor.
 */
package com.alralin.common.utility.bus.event;

import com.alralin.common.utility.bus.BusEvent;

public class CollectEvent extends BusEvent {

    public int isCollect;

    public Long id;

    public CollectEvent(Long id, int isCollect) {
        this.id = id;
        this.isCollect = isCollect;
    }
}
