/*
 * Adds one user to the current user's blacklist on the server and mirrors the entry into the local
 * blacklist table. add wraps the caller's BIMBlackListFriendInfo into a one-element BlackInfo list
 * and passes that same object as the request parameter; handleResponse reads it back to see
 * whether the server listed that uid among per-user failures. A listed failure becomes an error
 * carrying the server's failed code; otherwise a new record stamped with the server time is
 * written locally and passed to the listener. Unlike most handlers here, forceHttp is not
 * overridden.
 */
package com.bytedance.im.imsdk.contact.user.handlers;

import com.bytedance.im.core.api.BIMClient;
import com.bytedance.im.core.api.enums.BIMErrorCode;
import com.bytedance.im.core.api.interfaces.BIMSimpleCallback;
import com.bytedance.im.core.client.callback.IRequestListener;
import com.bytedance.im.core.internal.link.handler.IMBaseHandler;
import com.bytedance.im.core.internal.queue.RequestItem;
import com.bytedance.im.core.model.IMError;
import com.bytedance.im.core.proto.AddUserToBlackRequestBody;
import com.bytedance.im.core.proto.BlackInfo;
import com.bytedance.im.core.proto.FailedInfo;
import com.bytedance.im.core.proto.IMCMD;
import com.bytedance.im.core.proto.RequestBody;
import com.bytedance.im.imsdk.contact.user.data.BIMBlackListDao;
import com.bytedance.im.imsdk.contact.user.data.helper.BIMContactDBHelper;
import com.bytedance.im.user.BIMContactExpandService;
import com.bytedance.im.user.api.model.BIMBlackListFriendInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FriendBlackListAddHandler extends IMBaseHandler<BIMBlackListFriendInfo> {
    private static final String TAG = "FriendBlackListAddHandler";
    /**
     * Fetched once from the contact expand service in the constructor; used only to reach the
     * blacklist DAO after a successful reply.
     */
    private BIMContactDBHelper dbHelper;

    public FriendBlackListAddHandler(IRequestListener<BIMBlackListFriendInfo> listener) {
        super(IMCMD.ADD_USER_TO_BLACK.getValue(), listener);
        dbHelper = BIMClient.getInstance().getService(BIMContactExpandService.class).getDbHelper();
    }

    @Override
    protected void handleResponse(RequestItem item, Runnable token) {
        // params[0] is the object add passed to sendRequest.
        Object[] requestParams = item.getParams();
        BIMBlackListFriendInfo info = ((BIMBlackListFriendInfo) requestParams[0]);

        if (isSuccess(item)) {
            // The request as a whole can succeed while individual users fail, so failed_info is
            // scanned for the requested uid; a null list means no user failed.
            boolean isContain = false;
            FailedInfo failedInfo = null;
            List<FailedInfo> failedInfoList = item.getResponse().body.add_user_to_black_response_body.failed_info;
            if (failedInfoList != null) {
                for (FailedInfo info1 : failedInfoList) {
                    // The boxed failed_user_id is unboxed for ==, so the ids are compared by
                    // value.
                    if (info1.failed_user_id == info.getUid()) {
                        isContain = true;
                        failedInfo = info1;
                        break;
                    }
                }
            }
            // Example: adding uid 42 while failed_info holds an entry for 42 gives the listener an
            // error with that entry's failed code, and no local write happens.
            if (isContain) {
                callbackError(IMError.newBuilder().code(failedInfo.failed_code.getValue()).build());
                return;
            }

            // A fresh record is built rather than reusing the caller's object, carrying only uid,
            // ext and the server time as creation time.
            long serverTime = BIMClient.getInstance().getServerTime();
            BIMBlackListFriendInfo friendInfo = new BIMBlackListFriendInfo();
            friendInfo.setUid(info.getUid());
            friendInfo.setExt(info.getExt());
            friendInfo.setCreateTime(serverTime);
            // The listener is answered from this callback; a local failure still reports a result,
            // with null, rather than an error.
            dbHelper.getDao(BIMBlackListDao.class).insertOrUpdateBlackListWithCheck(friendInfo, new BIMSimpleCallback() {
                @Override
                public void success() {
                    super.success();
                }

                @Override
                public void onSuccess() {
                    callbackResult(friendInfo);
                }

                @Override
                public void onFailed(BIMErrorCode error) {
                    callbackResult(null);
                }
            });
        } else {
            callbackError(IMError.from(item));
        }
    }

    @Override
    protected boolean isSuccess(RequestItem item) {
        return item != null
                && item.getResponse() != null
                && item.getResponse().body != null
                && item.getResponse().body.add_user_to_black_response_body != null
                && item.isSuccess();
    }


    public void add(BIMBlackListFriendInfo info) {
        if (info == null) {
            // A null argument fails at once with the fixed code -1015, and no request is sent.
            callbackError(IMError.newBuilder().code(-1015).build());
            return;
        }
        AddUserToBlackRequestBody body = new AddUserToBlackRequestBody.Builder()
                .black_info(convertBlackListInfo(Collections.singletonList(info)))
                .build();
        sendRequest(new RequestBody.Builder()
                .add_user_to_black_request_body(body)
                .build(), info);
    }

    /**
     * Maps each entry to a protocol BlackInfo of uid and ext, keeping order; add always passes one
     * element, so one BlackInfo results.
     */
    private List<BlackInfo> convertBlackListInfo(List<BIMBlackListFriendInfo> blacks) {
        List<BlackInfo> blackInfoList = new ArrayList<>();
        Map<Long, BlackInfo> blackInfoMap = new HashMap<>();
        for (BIMBlackListFriendInfo i : blacks) {
            blackInfoList.add(new BlackInfo(i.getUid(), i.getExt()));
        }
        return blackInfoList;
    }

}
