// Stand-in for the veIM (BytePlus IM) SDK, which no registry serves and whose server this project cannot reach: the error codes its callbacks report.
package com.bytedance.im.core.api.enums;

public enum BIMErrorCode {
    BIM_SDK_NOT_READY,
    BIM_NOT_LOGIN,
    BIM_PARAMETER_ERROR,
    BIM_NETWORK_ERROR,
    BIM_SERVER_SET_GROUP_INFO_REJECT,
    BIM_SERVER_BLACK_MORE_THAN_LIMIT,
    BIM_SERVER_ADD_SELF_BLACK_NOT_ALLOW,
    BIM_SERVER_AlREADY_IN_BLACK
}
