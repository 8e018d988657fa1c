package com.alralin.common.utility.bus.event;

import com.alralin.common.utility.bus.BusEvent;

/**
 * The outcome of a reward video: whether it was watched through, and what it paid.
 */
public class LookVideoEvent extends BusEvent {

    public boolean isSuccess;
    public String rewardAmount;

    public LookVideoEvent(boolean isSuccess, String rewardAmount) {
        this.isSuccess = isSuccess;
        this.rewardAmount = rewardAmount;
    }
}
