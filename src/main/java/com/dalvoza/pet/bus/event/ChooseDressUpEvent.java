package com.dalvoza.pet.bus.event;

import com.dalvoza.pet.bus.BusEvent;
import com.dalvoza.pet.model.response.DressUpModel;

/**
 * An owned item was picked on backpack page index.
 */
public class ChooseDressUpEvent extends BusEvent {
    public final int index;
    public final DressUpModel item;

    public ChooseDressUpEvent(int index, DressUpModel item) {
        this.index = index;
        this.item = item;
    }
}
