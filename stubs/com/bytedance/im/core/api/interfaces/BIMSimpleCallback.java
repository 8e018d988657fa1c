// Stand-in for the veIM (BytePlus IM) SDK, which no registry serves and whose server this project cannot reach: the callback of a call without a result.
package com.bytedance.im.core.api.interfaces;

import com.bytedance.im.core.api.enums.BIMErrorCode;

public interface BIMSimpleCallback {
    void onSuccess();

    void onFailed(BIMErrorCode code);
}
