/*
 * InitApplication.initDP sends this with the drama SDK's start result in isSuccess.
 */
package com.alralin.common.utility.bus.event;

import com.alralin.common.utility.bus.BusEvent;

public class DPStartEvent extends BusEvent {

    public boolean isSuccess;

    public DPStartEvent(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }
}
