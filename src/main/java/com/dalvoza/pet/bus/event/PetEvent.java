package com.dalvoza.pet.bus.event;

import com.dalvoza.pet.bus.BusEvent;

/**
 * Something about the pet succeeded; type tells what.
 */
public class PetEvent extends BusEvent {
    public final EventTypeEnum type;

    public PetEvent(EventTypeEnum type) {
        this.type = type;
    }

    public enum EventTypeEnum {
        /** 动态更新(发布、删除)成功 */
        Dynamic_Update_Success,
        /** 充值金币成功 */
        Pet_Recharge_Gold_Success,
        /** 套装合成成功、使用成功 */
        Pet_Merge_Suit_Success,
        /** 动态更新(赠送)成功 */
        Dynamic_Give_Success
    }
}
