// Stand-in for the veIM (BytePlus IM) SDK, which no registry serves and whose server this project cannot reach: the long connection's states.
package com.bytedance.im.core.api.enums;

public enum BIMConnectStatus {
    BIM_CONNECT_STATUS_CONNECTED
}
