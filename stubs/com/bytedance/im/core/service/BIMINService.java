// Stand-in for the veIM (BytePlus IM) SDK, which no registry serves and whose server this project cannot reach: the stranger-box service; with no server there are no strangers' conversations.
package com.bytedance.im.core.service;

import com.bytedance.im.core.api.interfaces.BIMResultCallback;
import com.bytedance.im.core.api.interfaces.BIMStrangeBoxListener;
import com.bytedance.im.core.api.model.BIMStrangeBox;

public class BIMINService {
    public void getStrangeBoxConversation(BIMResultCallback<BIMStrangeBox> callback) {
        callback.onSuccess(null);
    }

    public void addStrangeBoxListener(BIMStrangeBoxListener listener) {
    }
}
