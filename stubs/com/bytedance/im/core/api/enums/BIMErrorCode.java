// Stand-in for the veIM (BytePlus IM) SDK, which no registry serves and whose server this project cannot reach: the error codes its callbacks report.
// Client-side codes are negative (a missing parameter is -1015, as the contact handlers write it);
// the stand-in IM server answers with the positive ones.
package com.bytedance.im.core.api.enums;

public enum BIMErrorCode {
    BIM_SDK_NOT_READY(-1),
    BIM_NOT_LOGIN(-2),
    BIM_NETWORK_ERROR(-3),
    BIM_DB_ERROR(-4),
    BIM_PARAMETER_ERROR(-1015),
    BIM_SERVER_ERROR(1),
    BIM_SERVER_SET_GROUP_INFO_REJECT(2),
    BIM_SERVER_BLACK_MORE_THAN_LIMIT(3),
    BIM_SERVER_ADD_SELF_BLACK_NOT_ALLOW(4),
    BIM_SERVER_AlREADY_IN_BLACK(5);

    private final int value;

    BIMErrorCode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** The code of a server or request error; one this client does not know is a server error. */
    public static BIMErrorCode getServerCommonErrorCode(int code) {
        for (BIMErrorCode c : values()) if (c.value == code) return c;
        return BIM_SERVER_ERROR;
    }
}
