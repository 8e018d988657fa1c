package com.dalvoza.pet.bus;

/**
 * Base of every event that goes over {@link Bus}.
 */
public class BusEvent {
}
