/*
 * Bus event carrying a single isReception flag, set once through its constructor.
 */
package com.alralin.common.utility.bus.event;

import com.alralin.common.utility.bus.BusEvent;

public class AppReceptionEvent extends BusEvent {

    public boolean isReception;

    public AppReceptionEvent(boolean isReception) {
        this.isReception = isReception;
    }
}
