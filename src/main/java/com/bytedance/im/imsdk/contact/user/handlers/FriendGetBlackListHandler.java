/*
 * Fetches one page of the blacklist over the request pipeline, saves it to the local contact
 * database and reports it to the caller. get checks its arguments, builds the request and sends
 * it; the base handler later passes the reply to handleResponse. handleResponse hands its work to
 * BIMContactDBHelper.submit, which stores the friend info carried by blacklist entries, then the
 * blacklist itself, then calls the callback and raises one blacklist-add notification per entry.
 * The callback and the database helper are fixed in the constructor and shared by every request
 * sent through one instance.
 */
package com.bytedance.im.imsdk.contact.user.handlers;

import com.bytedance.im.core.api.BIMClient;
import com.bytedance.im.core.api.enums.BIMErrorCode;
import com.bytedance.im.core.api.interfaces.BIMResultCallback;
import com.bytedance.im.core.internal.link.handler.IMBaseHandler;
import com.bytedance.im.core.internal.queue.RequestItem;
import com.bytedance.im.core.internal.utils.IMLog;
import com.bytedance.im.core.model.IMError;
import com.bytedance.im.core.proto.BlackUserInfo;
import com.bytedance.im.core.proto.GetBlackListRequestBody;
import com.bytedance.im.core.proto.GetBlackListResponseBody;
import com.bytedance.im.core.proto.IMCMD;
import com.bytedance.im.core.proto.MessageDirection;
import com.bytedance.im.core.proto.RequestBody;
import com.bytedance.im.imsdk.contact.user.data.BIMBlackListDao;
import com.bytedance.im.imsdk.contact.user.data.BIMFriendDao;
import com.bytedance.im.imsdk.contact.user.data.helper.BIMContactDBHelper;
import com.bytedance.im.imsdk.contact.user.utils.BIMContactUtils;
import com.bytedance.im.user.BIMContactExpandService;
import com.bytedance.im.user.api.model.BIMBlackListFriendInfo;
import com.bytedance.im.user.api.model.BIMBlackListResult;
import com.bytedance.im.user.api.model.BIMFriendInfo;

import java.util.ArrayList;
import java.util.List;

public class FriendGetBlackListHandler extends IMBaseHandler<BIMBlackListResult> {

    private static final String TAG = "FriendGetBlackListHandler";
    /**
     * Taken from the contact expand service at construction; both the friend DAO and the blacklist
     * DAO used in handleResponse come from this helper.
     */
    private BIMContactDBHelper dbHelper;
    /**
     * The only outcome channel for this handler: failed for a bad limit, a server error or a
     * failed blacklist write, and success with the page otherwise.
     */
    private BIMResultCallback<BIMBlackListResult> callback;


    public FriendGetBlackListHandler(BIMResultCallback<BIMBlackListResult> callback) {
        // Only the command id is given to the base class, with no listener, so results go out
        // through this class's own callback rather than a base-class result path.
        super(IMCMD.GET_BLACK_LIST.getValue());

        this.callback = callback;
        dbHelper = BIMClient.getInstance().getService(BIMContactExpandService.class).getDbHelper();
    }

    @Override
    protected void handleResponse(final RequestItem item, Runnable callback) {
        // Everything below runs inside the Runnable passed to BIMContactDBHelper.submit; the
        // Runnable parameter of handleResponse is never used.
        BIMContactDBHelper.submit(new Runnable() {
            @Override
            public void run() {
                if (isSuccess(item)) {
                    GetBlackListResponseBody body = item.getResponse().body.get_black_list_response_body;
                    IMLog.i(TAG, "nextCursor: " + body.next_cursor + " has_more: " + body.has_more);
                    // Absent fields fall back: a missing next_cursor becomes 0 and a missing
                    // has_more becomes false.
                    long nextCursor = body.next_cursor == null ? 0 : body.next_cursor;
                    boolean hasMore = body.has_more != null && body.has_more;
                    // Only entries that carry friend_info are converted and saved to the friend
                    // table, before the blacklist write; if no entry has friend info, the friend
                    // write is skipped.
                    if (body.black_user_list != null) {
                        List<BIMFriendInfo> friends = new ArrayList<>();
                        for (BlackUserInfo blackUserInfo : body.black_user_list) {
                            if (blackUserInfo.friend_info != null) {
                                friends.add(BIMContactUtils.convertFriendInfo(blackUserInfo.friend_info));
                            }
                        }
                        if (friends.size() > 0) {
                            dbHelper.getDao(BIMFriendDao.class).insertOrUpdateFriendListSync(friends);
                        }
                    }
                    // Conversion covers the whole black_user_list, including entries without
                    // friend info.
                    List<BIMBlackListFriendInfo> blackListFriendInfoList = BIMContactUtils.convertBlackListInfo(body.black_user_list);

                    // The outcome depends on this blacklist write alone; the result of the friend
                    // write above is not checked.
                    boolean isBlockSuccess = dbHelper.getDao(BIMBlackListDao.class).insertOrUpdateBlackListSync(blackListFriendInfoList);
                    IMLog.i(TAG, "FriendGetApplyListHandler isBlockSuccess: " + isBlockSuccess);
                    if (isBlockSuccess) {
                        // The caller gets the page before any blacklist-add notification is sent
                        // for its entries.
                        FriendGetBlackListHandler.this.callback.success(new BIMBlackListResult(nextCursor, hasMore, blackListFriendInfoList));
                        if (!blackListFriendInfoList.isEmpty()) {
                            for (BIMBlackListFriendInfo info : blackListFriendInfoList) {
                                BIMClient.getInstance().getService(BIMContactExpandService.class).notifyBlackListAdd(info);
                            }
                        }
                        IMLog.i(TAG, "success ");
                    } else {
                        FriendGetBlackListHandler.this.callback.failed(BIMErrorCode.BIM_DB_ERROR);
                        IMLog.i(TAG, "failed db error ");
                    }
                } else {
                    IMLog.i(TAG, "failed server error code:" + item.getCode() + " status:" + item.getStatus());
                    // The item's raw code is mapped to a common server error code before the
                    // callback is failed.
                    FriendGetBlackListHandler.this.callback.failed(BIMErrorCode.getServerCommonErrorCode(item.getCode()));
                }
            }
        });

    }

    @Override
    protected boolean isSuccess(RequestItem item) {
        // All five checks must pass, so handleResponse can read get_black_list_response_body
        // without further null checks.
        return item != null
                && item.getResponse() != null
                && item.getResponse().body != null
                && item.getResponse().body.get_black_list_response_body != null
                && item.isSuccess();
    }


    public void get(long cursor, long limit) {
        IMLog.i(TAG, "get cursor:" + cursor + " limit:" + limit);
        // Cursors of zero or below are sent as 0, so -5 becomes 0. A limit of zero or below fails
        // at once, and no request is sent.
        if (cursor <= 0) {
            cursor = 0;
        }
        if (limit <= 0) {
            callback.failed(BIMErrorCode.BIM_PARAMETER_ERROR);
            return;
        }
        // Asks for entries older than the cursor, together with the total count and user profiles.
        GetBlackListRequestBody body = new GetBlackListRequestBody.Builder()
                .cursor(cursor)
                .limit(limit)
                .get_total_count(true)
                .direction(MessageDirection.OLDER)
                .with_user_profile(true)
                .build();
        sendRequest(new RequestBody.Builder().get_black_list_request_body(body).build());
    }

    @Override
    protected boolean forceHttp() {
        // Returns true to tell the base handler that this command must go over HTTP.
        return true;
    }
}
