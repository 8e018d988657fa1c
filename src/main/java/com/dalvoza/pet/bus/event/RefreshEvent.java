package com.dalvoza.pet.bus.event;

import com.dalvoza.pet.bus.BusEvent;

/**
 * The pet changed (dressed, exchanged): its info is fetched again.
 */
public class RefreshEvent extends BusEvent {
}
