package com.dalvoza.pet.bus.event;

import com.dalvoza.pet.bus.BusEvent;
import com.dalvoza.pet.model.response.DressUpModel;

/**
 * An item was picked in the dress-up shop: the shop shows its price, the pet tries it on.
 */
public class ExchangeEvent extends BusEvent {
    public final DressUpModel model;

    public ExchangeEvent(DressUpModel model) {
        this.model = model;
    }
}
