/*
 * Fetches one page of the friend list over HTTP, writes it to the local friend table and reports
 * it to the caller. get checks its arguments and sends the request; the base handler then calls
 * handleResponse, which moves its work into BIMContactDBHelper.submit. That Runnable converts the
 * page, stores it, calls the callback, and then raises one friend-add notification per friend. The
 * callback and the database helper are set in the constructor and shared by every request made
 * with one instance.
 */
package com.bytedance.im.imsdk.contact.user.handlers;

import com.bytedance.im.core.api.BIMClient;
import com.bytedance.im.core.api.enums.BIMErrorCode;
import com.bytedance.im.core.api.interfaces.BIMResultCallback;
import com.bytedance.im.core.internal.link.handler.IMBaseHandler;
import com.bytedance.im.core.internal.queue.RequestItem;
import com.bytedance.im.core.internal.utils.IMLog;
import com.bytedance.im.core.model.IMError;
import com.bytedance.im.core.proto.GetFriendListRequestBody;
import com.bytedance.im.core.proto.GetFriendListResponseBody;
import com.bytedance.im.core.proto.IMCMD;
import com.bytedance.im.core.proto.MessageDirection;
import com.bytedance.im.core.proto.RequestBody;
import com.bytedance.im.imsdk.contact.user.data.BIMFriendDao;
import com.bytedance.im.imsdk.contact.user.data.helper.BIMContactDBHelper;
import com.bytedance.im.imsdk.contact.user.utils.BIMContactUtils;
import com.bytedance.im.user.BIMContactExpandService;
import com.bytedance.im.user.api.model.BIMFriendInfo;
import com.bytedance.im.user.api.model.BIMFriendListResult;

import java.util.List;

public class FriendGetListHandler extends IMBaseHandler<BIMFriendListResult> {
    private static final String TAG = "FriendGetListHandler";
    private BIMContactDBHelper dbHelper;
    private BIMResultCallback<BIMFriendListResult> callback;

    public FriendGetListHandler(BIMResultCallback<BIMFriendListResult> callback) {
        super(IMCMD.GET_FRIEND_LIST.getValue());
        // Results go through this callback, not a base-class listener, because super receives only
        // the command id.
        this.callback = callback;
        dbHelper = BIMClient.getInstance().getService(BIMContactExpandService.class).getDbHelper();
    }

    @Override
    protected void handleResponse(final RequestItem item, Runnable callback) {
        // The Runnable parameter of handleResponse is ignored; all work happens inside the
        // submitted Runnable.
        BIMContactDBHelper.submit(new Runnable() {
            @Override
            public void run() {
                if (isSuccess(item)) {
                    GetFriendListResponseBody body = item.getResponse().body.get_friend_list_body;
                    // A missing next_cursor becomes 0 and a missing has_more becomes false.
                    long nextCursor = body.next_cursor == null ? 0 : body.next_cursor;
                    boolean hasMore = body.has_more != null && body.has_more;
                    Long totalCount = body.total_count;
                    // The full user_list is converted, and the same list is written, returned and
                    // used for notifications.
                    List<BIMFriendInfo> friends = BIMContactUtils.convertFriendInfoList(body.user_list);
                    boolean isFriendSuccess = dbHelper.getDao(BIMFriendDao.class).insertOrUpdateFriendListSync(friends);
                    IMLog.i(TAG, "FriendGetListHandler isFriendSuccess: " + isFriendSuccess);
                    // Notifications are sent only after a successful write, and only after the
                    // caller has received the page.
                    if (isFriendSuccess) {
                        FriendGetListHandler.this.callback.success(new BIMFriendListResult(nextCursor, hasMore, friends));
                        if (!friends.isEmpty()) {
                            for (BIMFriendInfo friend : friends) {
                                BIMClient.getInstance().getService(BIMContactExpandService.class)
                                        .notifyFriendAdd(friend);
                            }
                        }
                        IMLog.i(TAG, "FriendGetListHandler success");
                    } else {
                        // When the friend write fails, the callback still gets success, but with a
                        // null result instead of a page, so callers must handle null.
                        FriendGetListHandler.this.callback.success(null);
                    }
                } else {
                    IMLog.i(TAG, "FriendGetListHandler failed server error code:" + item.getCode() + " status:" + item.getStatus());
                    // The code is first wrapped by IMError.from and then mapped to a common server
                    // error code.
                    FriendGetListHandler.this.callback.failed(BIMErrorCode.getServerCommonErrorCode(IMError.from(item).getCode()));
                }
            }
        });
    }

    @Override
    protected boolean isSuccess(RequestItem item) {
        // Passing these checks lets handleResponse read get_friend_list_body without checking for
        // null.
        return item != null
                && item.getResponse() != null
                && item.getResponse().body != null
                && item.getResponse().body.get_friend_list_body != null
                && item.isSuccess();
    }


    public void get(long cursor, long limit) {
        IMLog.i(TAG, "FriendGetListHandler get cursor:" + cursor + " limit:" + limit);
        // Only negative cursors are clamped, so -3 is sent as 0 and 0 stays 0. A limit of zero or
        // below fails the callback without sending anything.
        if (cursor < 0) {
            cursor = 0;
        }
        if (limit <= 0) {
            callback.failed(BIMErrorCode.BIM_PARAMETER_ERROR);
            return;
        }
        // Requests older entries with the total count but without user profiles.
        GetFriendListRequestBody body = new GetFriendListRequestBody.Builder()
                .cursor(cursor)
                .limit(limit)
                .get_total_count(true)
                .direction(MessageDirection.OLDER)
                .with_user_profile(false)
                .build();
        sendRequest(new RequestBody.Builder().get_friend_list_body(body).build());
    }


    @Override
    protected boolean forceHttp() {
        // Returns true so that the base handler sends this command over HTTP.
        return true;
    }
}
