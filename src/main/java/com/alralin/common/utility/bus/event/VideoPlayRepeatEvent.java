/*
 * Bus event carrying only a playlet id, which its constructor sets.
 */
package com.alralin.common.utility.bus.event;

import com.alralin.common.utility.bus.BusEvent;

public class VideoPlayRepeatEvent extends BusEvent {

    public Long playletId;

    public VideoPlayRepeatEvent(Long playletId) {
        this.playletId = playletId;
    }
}
