/*
 * Bus event pairing a creator id with an int follow state, both assigned in the constructor.
 */
package com.alralin.common.utility.bus.event;

import com.alralin.common.utility.bus.BusEvent;

public class FollowEvent extends BusEvent {

    public int isFollow;

    public Long creatorId;
    public FollowEvent(Long creatorId,int isFollow) {
        this.creatorId = creatorId;
        this.isFollow = isFollow;
    }
}
