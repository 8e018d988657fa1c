/*
 * Holds the pet module's single shared listener list and hands each event to a listener's
 * onBusEvent.
 */
package com.dalvoza.pet.bus;

import com.calrolix.lib_core.util.ListenerBus;

/**
 * The pet module's event bus (see {@link ListenerBus}).
 */
public class Bus extends ListenerBus<BusEvent, IBusListener> {

    private static final Bus INSTANCE = new Bus();

    public static Bus getInstance() {
        // The one instance is created when the class loads.
        return INSTANCE;
    }

    @Override
    protected void deliver(IBusListener listener, BusEvent event) {
        listener.onBusEvent(event);
    }
}
