/*
 * Bus event carrying one isPlaying flag, assigned through its only constructor.
 */
package com.alralin.common.utility.bus.event;

import com.alralin.common.utility.bus.BusEvent;

public class VideoPlayingChangedEvent extends BusEvent {

    public boolean isPlaying;

    public VideoPlayingChangedEvent(boolean isPlaying) {
        this.isPlaying = isPlaying;
    }
}
