/*
 * Sends a friend application to another user and, once the server accepts it, records the pending
 * application in the local contact database before answering the listener. apply builds the
 * request from a BIMApplyInfo and hands that same object to sendRequest as the request parameter,
 * so handleResponse can read it back from item.getParams()[0] to fill the stored record. The
 * listener receives the stored record, null when the local write fails, or an error when the reply
 * is missing, unsuccessful or has no apply_id.
 */
package com.bytedance.im.imsdk.contact.user.handlers;

import android.text.TextUtils;

import com.bytedance.im.core.api.BIMClient;
import com.bytedance.im.core.api.enums.BIMErrorCode;
import com.bytedance.im.core.api.interfaces.BIMResultCallback;
import com.bytedance.im.core.client.callback.IRequestListener;
import com.bytedance.im.core.internal.link.handler.IMBaseHandler;
import com.bytedance.im.core.internal.queue.RequestItem;
import com.bytedance.im.core.internal.utils.IMLog;
import com.bytedance.im.core.model.IMError;
import com.bytedance.im.core.proto.IMCMD;
import com.bytedance.im.core.proto.RequestBody;
import com.bytedance.im.core.proto.SendFriendApplyRequestBody;
import com.bytedance.im.core.proto.SendFriendApplyResponseBody;
import com.bytedance.im.imsdk.contact.user.data.BIMFriendApplyDao;
import com.bytedance.im.imsdk.contact.user.data.helper.BIMContactDBHelper;
import com.bytedance.im.user.BIMContactExpandService;
import com.bytedance.im.user.api.enums.BIMFriendStatus;
import com.bytedance.im.user.api.model.BIMApplyInfo;
import com.bytedance.im.user.api.model.BIMFriendApplyInfo;

public class FriendApplyHandler extends IMBaseHandler<BIMFriendApplyInfo> {
    private static final String TAG = "FriendApplyHandler";
    /**
     * Fetched once from the contact expand service when the handler is built; handleResponse uses
     * it to reach the friend-apply DAO.
     */
    private BIMContactDBHelper dbHelper;

    public FriendApplyHandler(IRequestListener<BIMFriendApplyInfo> listener) {
        super(IMCMD.SEND_FRIEND_APPLY.getValue(), listener);
        dbHelper = BIMClient.getInstance().getService(BIMContactExpandService.class).getDbHelper();
    }

    @Override
    protected void handleResponse(RequestItem item, Runnable token) {
        // isSuccess also requires send_friend_apply_body to be present, so reading its fields
        // below cannot hit a null body.
        if (isSuccess(item)) {
            BIMApplyInfo applyInfo = ((BIMApplyInfo) item.getParams()[0]);
            BIMFriendApplyInfo friendApplyInfo = new BIMFriendApplyInfo();
            SendFriendApplyResponseBody send_friend_apply_body = item.getResponse().body.send_friend_apply_body;
            // A missing index is stored as 0; unboxing a null Long directly would throw.
            long index = send_friend_apply_body.index == null ? 0 : send_friend_apply_body.index;
            // A reply the server marks successful but without an apply_id is still reported as an
            // error built from the item, and nothing is written locally.
            if (TextUtils.isEmpty(send_friend_apply_body.apply_id)) {
                IMLog.i(TAG, "apply_id is Empty!");
                callbackError(IMError.from(item));
                return;
            }
            // The application time comes from the client's server-time clock, not from the reply;
            // the sender is the logged-in user and the receiver is the uid the caller applied to.
            long serverTime = BIMClient.getInstance().getServerTime();
            friendApplyInfo.setFromUid(BIMClient.getInstance().getCurrentUserID());
            friendApplyInfo.setToUid(applyInfo.getUid());
            friendApplyInfo.setApplyId(send_friend_apply_body.apply_id);
            friendApplyInfo.setIndex(index);
            friendApplyInfo.setApplyTime(serverTime);
            friendApplyInfo.setStatus(BIMFriendStatus.BIM_FRIEND_STATUS_APPLY);
            friendApplyInfo.setExt(applyInfo.getExt());
            // The listener is answered only from this callback, after the local insert or update
            // finishes; a local failure still reports a result, with null, rather than an error.
            dbHelper.getDao(BIMFriendApplyDao.class).insertOrUpdateFriendApply(friendApplyInfo, new BIMResultCallback<BIMFriendApplyInfo>() {
                @Override
                public void success(BIMFriendApplyInfo object) {
                    super.success(object);
                }

                @Override
                public void onSuccess(BIMFriendApplyInfo applyInfo) {
                    callbackResult(applyInfo);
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
                && item.getResponse().body.send_friend_apply_body != null
                && item.isSuccess();
    }

    /**
     * 向 applyInfo 中的用户发送好友申请
     */
    public void apply(BIMApplyInfo applyInfo) {
        // A null argument fails at once with the fixed code -1015, and no request is sent.
        if (applyInfo == null) {
            callbackError(IMError.newBuilder().code(-1015).build());
            return;
        }
        SendFriendApplyRequestBody body = new SendFriendApplyRequestBody.Builder()
                .to_user_id(applyInfo.getUid())
                .ext(applyInfo.getExt())
                .build();
        // applyInfo travels as the request parameter, which is how handleResponse recovers the
        // target uid and ext.
        sendRequest(new RequestBody.Builder()
                .send_friend_apply_body(body)
                .build(), applyInfo);
    }

    @Override
    protected boolean forceHttp() {
        return true;
    }
}
