package com.bytedance.im.imsdk.contact.user.handlers;

import com.bytedance.im.core.api.BIMClient;
import com.bytedance.im.core.api.enums.BIMErrorCode;
import com.bytedance.im.core.api.interfaces.BIMResultCallback;
import com.bytedance.im.core.internal.link.handler.IMBaseHandler;
import com.bytedance.im.core.internal.queue.RequestItem;
import com.bytedance.im.core.internal.utils.IMLog;
import com.bytedance.im.core.model.IMError;
import com.bytedance.im.core.proto.GetFriendReceiveApplyListRequestBody;
import com.bytedance.im.core.proto.GetFriendReceiveApplyListResponseBody;
import com.bytedance.im.core.proto.IMCMD;
import com.bytedance.im.core.proto.MessageDirection;
import com.bytedance.im.core.proto.RequestBody;
import com.bytedance.im.imsdk.contact.user.data.BIMFriendApplyDao;
import com.bytedance.im.imsdk.contact.user.data.helper.BIMContactDBHelper;
import com.bytedance.im.imsdk.contact.user.unread.BIMFriendUnreadManager;
import com.bytedance.im.imsdk.contact.user.utils.BIMContactUtils;
import com.bytedance.im.user.BIMContactExpandService;
import com.bytedance.im.user.api.model.BIMFriendApplyInfo;
import com.bytedance.im.user.api.model.BIMFriendApplyListResult;

import java.util.List;

/**
 * Pages through received friend applications over HTTP. Each page is stored in the local apply
 * table before the page is reported, and the page then drives the friend unread counter.
 */
public class FriendGetApplyListHandler extends IMBaseHandler<BIMFriendApplyListResult> {
    private static final String TAG = "FriendGetApplyListHandler";
    private BIMContactDBHelper dbHelper;
    private BIMResultCallback<BIMFriendApplyListResult> callback;

    public FriendGetApplyListHandler(BIMResultCallback<BIMFriendApplyListResult> callback) {
        super(IMCMD.GET_FRIEND_RECEIVE_APPLY_LIST.getValue());
        this.callback = callback;
        dbHelper = BIMClient.getInstance().getService(BIMContactExpandService.class).getDbHelper();
    }

    @Override
    protected void handleResponse(final RequestItem item, Runnable callback) {
        // Runs on the contact database executor, not the network callback, because the DAO write
        // below is synchronous.
        BIMContactDBHelper.submit(new Runnable() {
            @Override
            public void run() {
                BIMFriendUnreadManager bimFriendUnreadManager = BIMClient.getInstance().getService(BIMContactExpandService.class).getUnreadManager();
                if (isSuccess(item)) {
                    GetFriendReceiveApplyListResponseBody body = item.getResponse().body.get_friend_receive_apply_list_body;
                    IMLog.i(TAG, "nextCursor: " + body.next_cursor + " has_more: " + body.has_more + " read_index: " + body.read_index + " unread_count: " + body.unread_count);
                    // Missing optional fields become 0 or false. A response with no paging fields
                    // therefore reads as a final page with next cursor 0.
                    long nextCursor = body.next_cursor == null ? 0 : body.next_cursor;
                    boolean hasMore = body.has_more != null && body.has_more;
                    long readIndex = body.read_index == null ? 0 : body.read_index;
                    long unreadCount = body.unread_count == null ? 0 : body.unread_count;
                    List<BIMFriendApplyInfo> applyInfoList = BIMContactUtils.convertFriendApplyInfoList(body.user_list);
                    // The store result decides the outcome. If the write fails, the caller gets
                    // BIM_DB_ERROR and never receives the page.
                    boolean isApplyListSuccess = dbHelper.getDao(BIMFriendApplyDao.class).insertOrUpdateFriendApplyListSync(applyInfoList);
                    IMLog.i(TAG, "FriendGetApplyListHandler isApplyListSuccess: " + isApplyListSuccess);
                    if (isApplyListSuccess) {
                        // The caller's callback runs first, and per-item notifications to service
                        // listeners follow it.
                        FriendGetApplyListHandler.this.callback.success(new BIMFriendApplyListResult(nextCursor, hasMore, applyInfoList));
                        if (applyInfoList != null && !applyInfoList.isEmpty()) {
                            for (BIMFriendApplyInfo info : applyInfoList) {
                                BIMClient.getInstance().getService(BIMContactExpandService.class).notifyFriendApply(info);
                            }
                        }
                        // Only the final page settles the unread count from read_index and clears
                        // the initial value. Earlier pages only seed the count from the server's
                        // unread_count.
                        if (!hasMore) {
                            bimFriendUnreadManager.updateUnreadCount(readIndex, BIMFriendUnreadManager.UnReadFrom.TYPE_PULL_APPLY_END);
                            bimFriendUnreadManager.resetInitUnreadCount();
                        } else {
                            bimFriendUnreadManager.initUnreadCount(unreadCount);
                        }
                        IMLog.i(TAG, "FriendGetApplyListHandler success ");
                    } else {
                        FriendGetApplyListHandler.this.callback.failed(BIMErrorCode.BIM_DB_ERROR);
                        IMLog.i(TAG, "FriendGetApplyListHandler failed db error ");
                        // Like the final page, a failure clears the initial unread count.
                        bimFriendUnreadManager.resetInitUnreadCount();
                    }
                } else {
                    IMLog.i(TAG, "FriendGetApplyListHandler failed server error code:" + item.getCode() + " status:" + item.getStatus());
                    FriendGetApplyListHandler.this.callback.failed(BIMErrorCode.getServerCommonErrorCode(item.getCode()));
                    // Server failures also clear the initial unread count, so every ending path
                    // except an intermediate page resets it.
                    bimFriendUnreadManager.resetInitUnreadCount();
                }
            }
        });
    }

    @Override
    protected boolean isSuccess(RequestItem item) {
        return item != null
                && item.getResponse() != null
                && item.getResponse().body != null
                && item.getResponse().body.get_friend_receive_apply_list_body != null
                && item.isSuccess();
    }


    public void get(long cursor, long limit) {
        IMLog.i(TAG, "FriendGetApplyListHandler get cursor:" + cursor + " limit:" + limit);
        // A negative cursor becomes 0, which asks for the first page. A non-positive limit is
        // rejected before any request is sent.
        if (cursor <= 0) {
            cursor = 0;
        }
        if (limit <= 0) {
            callback.failed(BIMErrorCode.BIM_PARAMETER_ERROR);
            return;
        }
        // The read index and unread count are requested because handleResponse feeds them to the
        // unread manager.
        GetFriendReceiveApplyListRequestBody body = new GetFriendReceiveApplyListRequestBody.Builder()
                .cursor(cursor)
                .limit(limit)
                .get_total_count(true)
                .direction(MessageDirection.OLDER)
                .need_read_index(true)
                .need_unread_count(true)
                .with_user_profile(false)
                .build();
        sendRequest(new RequestBody.Builder().get_friend_receive_apply_list_body(body).build());
    }

    @Override
    protected boolean forceHttp() {
        return true;
    }

}
