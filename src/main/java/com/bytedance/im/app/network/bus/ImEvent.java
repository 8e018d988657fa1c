package com.bytedance.im.app.network.bus;

/**
 * An answer about the IM user: type tells which, isSuccess the answer.
 */
public class ImEvent extends BusEvent {
    public final boolean isSuccess;
    public final EventTypeEnum type;

    public ImEvent(boolean isSuccess, EventTypeEnum type) {
        this.isSuccess = isSuccess;
        this.type = type;
    }

    public enum EventTypeEnum {
        /** 用户是否已授权 */
        Check_User_Appoint
    }
}
