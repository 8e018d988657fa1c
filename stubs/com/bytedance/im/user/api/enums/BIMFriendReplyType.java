// Stand-in for the veIM (BytePlus IM) SDK's contact module (no registry serves it): the answer to a friend application.
package com.bytedance.im.user.api.enums;

public enum BIMFriendReplyType {
    BIM_FRIEND_REPLY_UNKNOWN
}
