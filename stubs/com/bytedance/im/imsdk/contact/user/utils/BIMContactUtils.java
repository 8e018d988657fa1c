// Stand-in for the veIM (BytePlus IM) SDK's contact module (no registry serves it):
// ext maps as JSON text for the database, and the server's friend, application and black-list
// entries as the module's models.
package com.bytedance.im.imsdk.contact.user.utils;

import com.bytedance.im.core.proto.BlackUserInfo;
import com.bytedance.im.core.proto.FriendApplyInfo;
import com.bytedance.im.core.proto.FriendInfo;
import com.bytedance.im.user.api.enums.BIMFriendStatus;
import com.bytedance.im.user.api.model.BIMBlackListFriendInfo;
import com.bytedance.im.user.api.model.BIMFriendApplyInfo;
import com.bytedance.im.user.api.model.BIMFriendInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BIMContactUtils {
    private static final Gson gson = new Gson();

    public static String mapToString(Map<String, String> map) {
        return map == null ? null : gson.toJson(map);
    }

    public static Map<String, String> stringToMap(String text) {
        if (text == null || text.isEmpty()) return new HashMap<>();
        return gson.fromJson(text, new TypeToken<Map<String, String>>() {}.getType());
    }

    private static long value(Long v) {
        return v == null ? 0 : v;
    }

    public static BIMFriendInfo convertFriendInfo(FriendInfo friend) {
        BIMFriendInfo info = new BIMFriendInfo();
        info.setUid(value(friend.user_id));
        info.setAgreeTime(value(friend.agree_time));
        info.setAlias(friend.alias);
        info.setExt(friend.ext);
        info.setModifyTime(value(friend.modify_time));
        return info;
    }

    public static List<BIMFriendInfo> convertFriendInfoList(List<FriendInfo> friends) {
        List<BIMFriendInfo> list = new ArrayList<>();
        if (friends != null) for (FriendInfo friend : friends) list.add(convertFriendInfo(friend));
        return list;
    }

    public static List<BIMFriendApplyInfo> convertFriendApplyInfoList(List<FriendApplyInfo> applies) {
        List<BIMFriendApplyInfo> list = new ArrayList<>();
        if (applies == null) return list;
        for (FriendApplyInfo apply : applies) {
            BIMFriendApplyInfo info = new BIMFriendApplyInfo();
            info.setApplyId(apply.apply_id);
            info.setFromUid(value(apply.from_user_id));
            info.setToUid(value(apply.to_user_id));
            info.setApplyTime(value(apply.apply_time));
            info.setIndex(value(apply.index));
            info.setStatus(BIMFriendStatus.getType(apply.status == null ? 0 : apply.status));
            info.setExt(apply.ext);
            list.add(info);
        }
        return list;
    }

    public static List<BIMBlackListFriendInfo> convertBlackListInfo(List<BlackUserInfo> blacks) {
        List<BIMBlackListFriendInfo> list = new ArrayList<>();
        if (blacks == null) return list;
        for (BlackUserInfo black : blacks) {
            BIMBlackListFriendInfo info = new BIMBlackListFriendInfo();
            info.setUid(value(black.black_user_id));
            info.setCreateTime(value(black.create_time));
            info.setModifyTime(value(black.modify_time));
            info.setExt(black.ext);
            list.add(info);
        }
        return list;
    }
}
