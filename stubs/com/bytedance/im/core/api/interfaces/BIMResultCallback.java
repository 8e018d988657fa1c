// Stand-in for the veIM (BytePlus IM) SDK, which no registry serves and whose server this project cannot reach: the callback of a call with a result.
package com.bytedance.im.core.api.interfaces;

import com.bytedance.im.core.api.enums.BIMErrorCode;

public abstract class BIMResultCallback<T> {
    public abstract void onSuccess(T result);

    public abstract void onFailed(BIMErrorCode code);
}
