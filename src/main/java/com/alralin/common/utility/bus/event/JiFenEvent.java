/*
 * A bus event whose only payload is the isSuccess flag set at construction.
 */
package com.alralin.common.utility.bus.event;

import com.alralin.common.utility.bus.BusEvent;

public class JiFenEvent extends BusEvent {

    public boolean isSuccess;

    public JiFenEvent(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }
}
