// Stand-in for the veIM (BytePlus IM) SDK, which no registry serves and whose server this project cannot reach: the answer of a request to the IM server.
package com.bytedance.im.core.client.callback;

import com.bytedance.im.core.model.IMError;

public interface IRequestListener<T> {
    void onSuccess(T result);

    void onFailure(IMError error);
}
