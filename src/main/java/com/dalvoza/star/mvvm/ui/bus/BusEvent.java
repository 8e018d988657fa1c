package com.dalvoza.star.mvvm.ui.bus;

/**
 * Base of every event that goes over the star module's {@link Bus}.
 */
public class BusEvent {
}
