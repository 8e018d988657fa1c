// Stand-in for the veIM (BytePlus IM) SDK's contact module (no registry serves it): the events of friends, applications, the black list and profiles.
package com.bytedance.im.user.api;

import com.bytedance.im.user.api.model.BIMFriendApplyInfo;
import com.bytedance.im.user.api.model.BIMUserFullInfo;

public interface BIMFriendListener {
    void onFriendApply(BIMFriendApplyInfo applyInfo);

    void onFriendAgree(BIMFriendApplyInfo applyInfo);

    void onFriendRefuse(BIMFriendApplyInfo applyInfo);

    void onFriendApplyUnreadCountChanged(int count);

    void onFriendAdd(BIMUserFullInfo fullInfo);

    void onFriendDelete(BIMUserFullInfo fullInfo);

    void onFriendUpdate(BIMUserFullInfo fullInfo);

    void onUserProfileUpdate(BIMUserFullInfo fullInfo);

    void onBlackListAdd(BIMUserFullInfo fullInfo);

    void onBlackListDelete(BIMUserFullInfo fullInfo);

    void onBlackListUpdate(BIMUserFullInfo fullInfo);
}
