/*
 * Deletes one friend on the server, then removes that friend from the local friend table and
 * reports the removed record to the listener. delete passes the uid as the request parameter, and
 * handleResponse reads it back only after a successful reply. No per-user failure list is checked,
 * so any successful reply leads to the local delete.
 */
package com.bytedance.im.imsdk.contact.user.handlers;

import com.bytedance.im.core.api.BIMClient;
import com.bytedance.im.core.api.enums.BIMErrorCode;
import com.bytedance.im.core.api.interfaces.BIMResultCallback;
import com.bytedance.im.core.client.callback.IRequestListener;
import com.bytedance.im.core.internal.link.handler.IMBaseHandler;
import com.bytedance.im.core.internal.queue.RequestItem;
import com.bytedance.im.core.model.IMError;
import com.bytedance.im.core.proto.DeleteFriendRequestBody;
import com.bytedance.im.core.proto.IMCMD;
import com.bytedance.im.core.proto.RequestBody;
import com.bytedance.im.imsdk.contact.user.data.BIMFriendDao;
import com.bytedance.im.imsdk.contact.user.data.helper.BIMContactDBHelper;
import com.bytedance.im.user.BIMContactExpandService;
import com.bytedance.im.user.api.model.BIMFriendInfo;

import java.util.Collections;

public class FriendDeleteHandler extends IMBaseHandler<BIMFriendInfo> {
    private BIMContactDBHelper dbHelper;

    public FriendDeleteHandler(IRequestListener<BIMFriendInfo> listener) {
        super(IMCMD.DELETE_FRIEND.getValue(), listener);
        dbHelper = BIMClient.getInstance().getService(BIMContactExpandService.class).getDbHelper();
    }

    @Override
    protected void handleResponse(RequestItem item, Runnable token) {
        if (isSuccess(item)) {
            Object[] params = item.getParams();
            // params[0] holds the long that delete passed to sendRequest, boxed on the way in; the
            // cast unboxes it.
            long userId = (long) params[0];
            // The listener is answered from this callback with the record the DAO reports
            // deleting, or null when the local delete fails.
            dbHelper.getDao(BIMFriendDao.class).deleteFriend(userId, new BIMResultCallback<BIMFriendInfo>() {
                @Override
                public void onSuccess(BIMFriendInfo info) {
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
        // Only a body is required, not a specific sub-body, because handleResponse reads nothing
        // from the reply.
        return item != null
                && item.getResponse() != null
                && item.getResponse().body != null
                && item.isSuccess();
    }


    public void delete(long uid) {
        DeleteFriendRequestBody body = new DeleteFriendRequestBody.Builder()
                .user_ids(Collections.singletonList(uid))
                .build();
        sendRequest(new RequestBody.Builder()
                .delete_friend_body(body)
                .build(), uid);
    }

    @Override
    protected boolean forceHttp() {
        return true;
    }

}
