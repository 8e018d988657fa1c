package com.bytedance.im.app.network.bus;

/**
 * Receives every event sent over {@link Bus}; receivers pick the types they handle.
 */
public interface IBusListener {
    void onBusEvent(BusEvent event);
}
