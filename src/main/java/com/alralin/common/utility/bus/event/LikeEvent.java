/*
 * Bus event pairing an id with an int like state, both set by its constructor.
 */
package com.alralin.common.utility.bus.event;

import com.alralin.common.utility.bus.BusEvent;

public class LikeEvent extends BusEvent {

    public int isLike;

    public Long id;

    public LikeEvent(Long id, int isLike) {
        this.id = id;
        this.isLike = isLike;
    }
}
