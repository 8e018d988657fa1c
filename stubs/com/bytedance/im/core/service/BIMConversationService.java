// Stand-in for the veIM (BytePlus IM) SDK, which no registry serves and whose server this project cannot reach:
// the conversation service's friend views. With no IM server the client holds no conversations
// (see BIMClient), so none is with a friend: an empty page and no unread messages.
package com.bytedance.im.core.service;

import com.bytedance.im.core.api.interfaces.BIMResultCallback;
import com.bytedance.im.core.api.model.BIMConversation;
import com.bytedance.im.core.api.model.BIMConversationListResult;
import com.bytedance.im.core.api.model.BIMUnReadInfo;

import java.util.ArrayList;
import java.util.List;

public class BIMConversationService {
    public void getFriendConversationList(long cursor, int count, List<Long> friendUids, BIMResultCallback<BIMConversationListResult> callback) {
        callback.success(new BIMConversationListResult(new ArrayList<BIMConversation>(), false, cursor));
    }

    public void getFriendConversationTotalUnreadCount(List<Long> friendUids, BIMResultCallback<BIMUnReadInfo> callback) {
        callback.success(new BIMUnReadInfo(0));
    }
}
