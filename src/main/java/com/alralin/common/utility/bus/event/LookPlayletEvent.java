package com.alralin.common.utility.bus.event;

import com.alralin.common.utility.bus.BusEvent;

/**
 * The episode that is playing has reached its end.
 */
public class LookPlayletEvent extends BusEvent {
}
