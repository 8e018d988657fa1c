package com.bytedance.im.app.network.bus;

/**
 * Base of every event that goes over {@link Bus}.
 */
public class BusEvent {
}
