/*
 * A bus event whose only payload is the isSuccess flag set at construction.
 */
package com.alralin.common.utility.bus.event;

import com.alralin.common.utility.bus.BusEvent;

public class VideoPlayCsjEvent extends BusEvent {

    public boolean isSuccess;

    public VideoPlayCsjEvent(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }
}
