/*
 * Asks the server which of the given users are in the current user's blacklist and hands the
 * server's uid-to-boolean map straight to the listener. Both check overloads end in one request
 * that carries no request parameter, so handleResponse relies only on the reply; failures are
 * logged before being reported.
 */
package com.bytedance.im.imsdk.contact.user.handlers;

import com.bytedance.im.core.client.callback.IRequestListener;
import com.bytedance.im.core.internal.link.handler.IMBaseHandler;
import com.bytedance.im.core.internal.queue.RequestItem;
import com.bytedance.im.core.internal.utils.IMLog;
import com.bytedance.im.core.model.IMError;
import com.bytedance.im.core.proto.IMCMD;
import com.bytedance.im.core.proto.RequestBody;
import com.bytedance.im.core.proto.UserIsInMyBlackRequestBody;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class FriendCheckUserInBlackList extends IMBaseHandler<Map<Long, Boolean>> {
    private static final String TAG = "FriendCheckUserInBlackList";

    public FriendCheckUserInBlackList(IRequestListener<Map<Long, Boolean>> listener) {
        super(IMCMD.USER_IS_IN_MY_BLACK.getValue(), listener);
    }

    @Override
    protected void handleResponse(RequestItem item, Runnable token) {
        if (isSuccess(item)) {
            // The map goes out exactly as the server returned it; isSuccess has already ensured it
            // is not null.
            Map<Long, Boolean> blackMap = item.getResponse().body.user_is_in_my_black_response_body.isIn;
            callbackResult(blackMap);
        } else {
            IMLog.e(TAG, "request failed: " + IMError.from(item));
            callbackError(IMError.from(item));
        }
    }

    @Override
    protected boolean isSuccess(RequestItem item) {
        // Unlike the other handlers, this also requires the isIn map, so a successful callback
        // never delivers null.
        return item != null
                && item.getResponse() != null
                && item.getResponse().body != null
                && item.getResponse().body.user_is_in_my_black_response_body != null
                && item.getResponse().body.user_is_in_my_black_response_body.isIn != null
                && item.isSuccess();
    }

    public void check(long uid) {
        // A single uid is wrapped in a one-element list and sent through the list overload.
        check(Collections.singletonList(uid));
    }

    public void check(List<Long> uidList) {
        UserIsInMyBlackRequestBody body = new UserIsInMyBlackRequestBody.Builder()
                .user_id(uidList).build();
        // No parameters are attached, since the reply alone says which uid maps to which flag.
        sendRequest(new RequestBody.Builder().user_is_in_my_black_request_body(body).build());
    }

    @Override
    protected boolean forceHttp() {
        return true;
    }

}
