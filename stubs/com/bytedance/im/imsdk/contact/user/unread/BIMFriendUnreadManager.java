// Stand-in for the veIM (BytePlus IM) SDK's contact module (no registry serves it):
// the count of unread friend applications: while a pull is under way the server's count, after it
// the applications stored past the read index.
package com.bytedance.im.imsdk.contact.user.unread;

import com.bytedance.im.core.api.enums.BIMErrorCode;
import com.bytedance.im.core.api.interfaces.BIMResultCallback;
import com.bytedance.im.imsdk.contact.user.data.BIMFriendApplyDao;
import com.bytedance.im.user.BIMContactExpandService;

public class BIMFriendUnreadManager {
    public enum UnReadFrom {
        TYPE_PULL_APPLY_END
    }

    private final BIMContactExpandService service;
    private volatile long readIndex;

    public BIMFriendUnreadManager(BIMContactExpandService service) {
        this.service = service;
    }

    public void initUnreadCount(long count) {
        service.notifyUnreadCountChange((int) count);
    }

    public void resetInitUnreadCount() {
        getApplyUnReadFromDB(new BIMResultCallback<Integer>() {
            @Override
            public void onSuccess(Integer count) {
                service.notifyUnreadCountChange(count);
            }

            @Override
            public void onFailed(BIMErrorCode code) {
            }
        });
    }

    public void updateUnreadCount(long readIndex, UnReadFrom from) {
        this.readIndex = readIndex;
    }

    public void getApplyUnReadFromDB(BIMResultCallback<Integer> callback) {
        service.getDbHelper().getDao(BIMFriendApplyDao.class).getUnReadApplyCount(readIndex, callback);
    }
}
