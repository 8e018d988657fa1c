/*
 * Updates the server-side state of one blacklisted user without writing to the local database.
 * update sends the uid and ext as a single BlackInfo and passes the caller's object as the request
 * parameter. When the reply succeeds and lists no failure for that uid, the listener gets that
 * same object back unchanged; a listed failure gives an error with the server's failed code, and
 * any other failure an error built from the item.
 */
package com.bytedance.im.imsdk.contact.user.handlers;

import com.bytedance.im.core.api.BIMClient;
import com.bytedance.im.core.client.callback.IRequestListener;
import com.bytedance.im.core.internal.link.handler.IMBaseHandler;
import com.bytedance.im.core.internal.queue.RequestItem;
import com.bytedance.im.core.model.IMError;
import com.bytedance.im.core.proto.BlackInfo;
import com.bytedance.im.core.proto.FailedInfo;
import com.bytedance.im.core.proto.IMCMD;
import com.bytedance.im.core.proto.RequestBody;
import com.bytedance.im.core.proto.UpdateBlackUserStateRequestBody;
import com.bytedance.im.imsdk.contact.user.data.helper.BIMContactDBHelper;
import com.bytedance.im.user.BIMContactExpandService;
import com.bytedance.im.user.api.model.BIMBlackListFriendInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FriendBlackListUpdateHandler extends IMBaseHandler<BIMBlackListFriendInfo> {
    private static final String TAG = "FriendBlackListUpdateHandler";
    private BIMContactDBHelper dbHelper;

    public FriendBlackListUpdateHandler(IRequestListener<BIMBlackListFriendInfo> listener) {
        super(IMCMD.UPDATE_BLACK_USER_STATE.getValue(), listener);
        dbHelper = BIMClient.getInstance().getService(BIMContactExpandService.class).getDbHelper();
    }

    @Override
    protected void handleResponse(RequestItem item, Runnable token) {
        Object[] requestParams = item.getParams();
        // params[0] is the object update passed to sendRequest.
        BIMBlackListFriendInfo info = ((BIMBlackListFriendInfo) requestParams[0]);
        if (isSuccess(item)) {
            boolean isContain = false;
            FailedInfo failedInfo = null;
            List<FailedInfo> failedInfoList = item.getResponse().body.update_black_user_state_response_body.failed_info;
            // A null failed_info list counts as no per-user failures.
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
            if (isContain) {
                // Example: updating uid 7 while failed_info holds an entry for 7 reports that
                // entry's failed code instead of a result.
                callbackError(IMError.newBuilder().code(failedInfo.failed_code.getValue()).build());
                return;
            }
            // Returns the caller's own object with no server time added and no local write.
            callbackResult(info);
        } else {
            callbackError(IMError.from(item));
        }
    }

    @Override
    protected boolean isSuccess(RequestItem item) {
        return item != null
                && item.getResponse() != null
                && item.getResponse().body != null
                && item.getResponse().body.update_black_user_state_response_body != null
                && item.isSuccess();
    }


    public void update(BIMBlackListFriendInfo info) {
        if (info == null) {
            // A null argument fails at once with the fixed code -1015, and no request is sent.
            callbackError(IMError.newBuilder().code(-1015).build());
            return;
        }
        UpdateBlackUserStateRequestBody body = new UpdateBlackUserStateRequestBody.Builder()
                .black_info(convertBlackListInfo(Collections.singletonList(info)))
                .build();
        sendRequest(new RequestBody.Builder()
                .update_black_user_state_request_body(body)
                .build(), info);
    }

    /**
     * Maps each entry to a protocol BlackInfo of uid and ext, keeping order; update always passes
     * one element.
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
