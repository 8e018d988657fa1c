// Stand-in for the veIM (BytePlus IM) SDK, which no registry serves and whose server this project cannot reach: the callback of a call with a result.
// The SDK's own code reports through success()/failed(), which hand the answer to the main thread.
package com.bytedance.im.core.api.interfaces;

import com.bytedance.im.core.api.BIMClient;
import com.bytedance.im.core.api.enums.BIMErrorCode;

public abstract class BIMResultCallback<T> {
    public abstract void onSuccess(T result);

    public abstract void onFailed(BIMErrorCode code);

    public void success(T result) {
        BIMClient.getInstance().getMainHandler().post(() -> onSuccess(result));
    }

    public void failed(BIMErrorCode code) {
        BIMClient.getInstance().getMainHandler().post(() -> onFailed(code));
    }
}
