package com.dalvoza.pet.bus.event;

import com.dalvoza.pet.bus.BusEvent;

/**
 * An item was picked in the backpack.
 */
public class HideEvent extends BusEvent {
}
