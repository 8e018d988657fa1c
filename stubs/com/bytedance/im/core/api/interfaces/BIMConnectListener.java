// Stand-in for the veIM (BytePlus IM) SDK, which no registry serves and whose server this project cannot reach: changes of the long connection.
package com.bytedance.im.core.api.interfaces;

import com.bytedance.im.core.api.enums.BIMConnectStatus;
import com.bytedance.im.core.api.enums.BIMErrorCode;

public interface BIMConnectListener {
    void onTokenInvalid(BIMErrorCode code);

    void onConnectStatusChanged(BIMConnectStatus status);
}
