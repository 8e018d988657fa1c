/*
 * Bus event with no data; its type alone is the signal.
 */
package com.dalvoza.star.mvvm.ui.bus.event;

import com.dalvoza.star.mvvm.ui.bus.BusEvent;

public class HideEvent extends BusEvent {
}
