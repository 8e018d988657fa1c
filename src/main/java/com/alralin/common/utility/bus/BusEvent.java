package com.alralin.common.utility.bus;

/**
 * Base of every event that goes over {@link Bus}.
 */
public class BusEvent {
}
