// Stand-in for the veIM (BytePlus IM) SDK's contact module (no registry serves it):
// sets the user's own profile on the server. The stand-in IM server does not serve this command: it
// answers with a server error.
package com.bytedance.im.imsdk.contact.user.handlers;

import com.bytedance.im.core.api.enums.BIMErrorCode;
import com.bytedance.im.core.api.interfaces.BIMResultCallback;
import com.bytedance.im.user.api.model.BIMUserProfile;

public class FriendSetUserInfoHandler {
    private final BIMResultCallback<BIMUserProfile> callback;

    public FriendSetUserInfoHandler(BIMResultCallback<BIMUserProfile> callback) {
        this.callback = callback;
    }

    public void updateUserInfo(long uid, BIMUserProfile profile) {
        callback.failed(BIMErrorCode.BIM_SERVER_ERROR);
    }
}
