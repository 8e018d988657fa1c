// Stand-in for the veIM (BytePlus IM) SDK's contact module (no registry serves it):
// the contact module's cursors per user, in shared preferences, one value per inbox.
package com.bytedance.im.imsdk.contact.user.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.im.imsdk.contact.user.repair.FriendCmdPuller;

public class BIMContactSPUtils {
    private final SharedPreferences sp;

    public BIMContactSPUtils(Context context, int appId, long uid) {
        sp = context.getSharedPreferences("bim_contact_" + appId + "_" + uid, Context.MODE_PRIVATE);
    }

    public long getFriendApplyCursor(int inbox) { return sp.getLong("friend_apply_cursor_" + inbox, 0); }
    public void setFriendApplyCursor(int inbox, long cursor) { sp.edit().putLong("friend_apply_cursor_" + inbox, cursor).apply(); }
    public long getBlackListCursor(int inbox) { return sp.getLong("black_list_cursor_" + inbox, 0); }
    public void setBlackListCursor(int inbox, long cursor) { sp.edit().putLong("black_list_cursor_" + inbox, cursor).apply(); }
    public long getFriendCursor(int inbox) { return sp.getLong("friend_cursor_" + inbox, 0); }
    public void setFriendCursor(int inbox, long cursor) { sp.edit().putLong("friend_cursor_" + inbox, cursor).apply(); }
    /** Before the first command pull: FriendCmdPuller.DEFAULT_CURSOR. */
    public long getCmdMsgIndexV2(int inbox) { return sp.getLong("cmd_msg_index_v2_" + inbox, FriendCmdPuller.DEFAULT_CURSOR); }
    public void setCmdMsgIndexV2(int inbox, long index) { sp.edit().putLong("cmd_msg_index_v2_" + inbox, index).apply(); }
}
