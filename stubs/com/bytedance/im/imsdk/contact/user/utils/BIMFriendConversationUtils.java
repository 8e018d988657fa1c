// Stand-in for the veIM (BytePlus IM) SDK's contact module (no registry serves it):
// the one-to-one conversations among the client's, and the module's own listener of friend changes.
// The stand-in client holds no conversations (see BIMClient), so a friend change has none to bring
// in or drop.
package com.bytedance.im.imsdk.contact.user.utils;

import com.bytedance.im.core.api.enums.BIMConversationType;
import com.bytedance.im.core.api.interfaces.BIMConversationListListener;
import com.bytedance.im.core.api.model.BIMConversation;
import com.bytedance.im.user.api.BIMFriendListener;
import com.bytedance.im.user.api.model.BIMFriendApplyInfo;
import com.bytedance.im.user.api.model.BIMUserFullInfo;

import java.util.ArrayList;
import java.util.List;

public class BIMFriendConversationUtils {
    public interface FriendConversationListener extends BIMConversationListListener {
        void forceConversationNew(List<BIMConversation> conversationList);

        void forceConversationDelete(List<BIMConversation> conversationList);
    }

    public static List<BIMConversation> filterFriendConversation(List<BIMConversation> conversationList) {
        List<BIMConversation> list = new ArrayList<>();
        if (conversationList == null) return list;
        for (BIMConversation conversation : conversationList) {
            if (conversation.getConversationType() == BIMConversationType.BIM_CONVERSATION_TYPE_ONE_CHAT) list.add(conversation);
        }
        return list;
    }

    public static BIMFriendListener createInnerFriendListener(FriendConversationListener listener) {
        return new BIMFriendListener() {
            @Override public void onFriendApply(BIMFriendApplyInfo applyInfo) { }
            @Override public void onFriendAgree(BIMFriendApplyInfo applyInfo) { }
            @Override public void onFriendRefuse(BIMFriendApplyInfo applyInfo) { }
            @Override public void onFriendApplyUnreadCountChanged(int count) { }
            @Override public void onFriendAdd(BIMUserFullInfo fullInfo) { }
            @Override public void onFriendDelete(BIMUserFullInfo fullInfo) { }
            @Override public void onFriendUpdate(BIMUserFullInfo fullInfo) { }
            @Override public void onUserProfileUpdate(BIMUserFullInfo fullInfo) { }
            @Override public void onBlackListAdd(BIMUserFullInfo fullInfo) { }
            @Override public void onBlackListDelete(BIMUserFullInfo fullInfo) { }
            @Override public void onBlackListUpdate(BIMUserFullInfo fullInfo) { }
        };
    }
}
