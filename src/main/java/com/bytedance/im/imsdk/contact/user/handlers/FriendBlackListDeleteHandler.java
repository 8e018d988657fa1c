/*
 * Removes one user from the blacklist on the server, then deletes the matching local blacklist
 * entry. delete sends a one-element user id list and passes the uid itself as the request
 * parameter, which handleResponse reads back from params[0]. If the server lists that uid among
 * failed users, the listener gets an error with its failed code; otherwise the DAO deletion runs
 * and the record it reports, or null on a local failure, goes to the listener.
 */
package com.bytedance.im.imsdk.contact.user.handlers;

import com.bytedance.im.core.api.BIMClient;
import com.bytedance.im.core.api.enums.BIMErrorCode;
import com.bytedance.im.core.api.interfaces.BIMResultCallback;
import com.bytedance.im.core.client.callback.IRequestListener;
import com.bytedance.im.core.internal.link.handler.IMBaseHandler;
import com.bytedance.im.core.internal.queue.RequestItem;
import com.bytedance.im.core.model.IMError;
import com.bytedance.im.core.proto.FailedInfo;
import com.bytedance.im.core.proto.IMCMD;
import com.bytedance.im.core.proto.RemoveUserFromBlackRequestBody;
import com.bytedance.im.core.proto.RequestBody;
import com.bytedance.im.imsdk.contact.user.data.BIMBlackListDao;
import com.bytedance.im.imsdk.contact.user.data.helper.BIMContactDBHelper;
import com.bytedance.im.user.BIMContactExpandService;
import com.bytedance.im.user.api.model.BIMBlackListFriendInfo;

import java.util.Collections;
import java.util.List;

public class FriendBlackListDeleteHandler extends IMBaseHandler<BIMBlackListFriendInfo> {
    private static String TAG = "FriendBlackListDeleteHandler";
    private BIMContactDBHelper dbHelper;

    public FriendBlackListDeleteHandler(IRequestListener<BIMBlackListFriendInfo> listener) {
        super(IMCMD.REMOVE_USER_FROM_BLACK.getValue(), listener);
        dbHelper = BIMClient.getInstance().getService(BIMContactExpandService.class).getDbHelper();
    }

    @Override
    protected void handleResponse(RequestItem item, Runnable token) {
        Object[] requestParams = item.getParams();
        // params[0] holds the long that delete passed to sendRequest, boxed on the way in; the
        // cast unboxes it.
        long userId = (long) requestParams[0];
        if (isSuccess(item)) {
            boolean isContain = false;
            FailedInfo failedInfo = null;
            List<FailedInfo> failedInfoList = item.getResponse().body.remove_user_from_black_response_body.failed_info;
            // Scans the per-user failures for the requested uid; equals boxes userId to a Long, so
            // ids are compared by value.
            for (FailedInfo info : failedInfoList) {
                if (info.failed_user_id.equals(userId)) {
                    isContain = true;
                    failedInfo = info;
                    break;
                }
            }
            if (isContain) {
                // A per-user failure ends the call with the server's failed code, and the local
                // entry is left in place.
                callbackError(IMError.newBuilder().code(failedInfo.failed_code.getValue()).build());
                return;
            }
            // The listener gets whatever record the DAO reports deleting; a local failure gives
            // null rather than an error.
            dbHelper.getDao(BIMBlackListDao.class).deleteBlackList(userId, new BIMResultCallback<BIMBlackListFriendInfo>() {
                @Override
                public void onSuccess(BIMBlackListFriendInfo info) {
                    callbackResult(info);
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
                && item.getResponse().body.remove_user_from_black_response_body != null
                && item.isSuccess();
    }


    /**
     * uid is primitive, so no null check is needed; the request always carries exactly one id.
     */
    public void delete(long uid) {
        RemoveUserFromBlackRequestBody body = new RemoveUserFromBlackRequestBody.Builder()
                .user_id(Collections.singletonList(uid))
                .build();
        sendRequest(new RequestBody.Builder()
                .remove_user_from_black_request_body(body)
                .build(), uid);
    }

    @Override
    protected boolean forceHttp() {
        return true;
    }
}
