/*
 * Reads friend command messages from the server page by page and delivers them through the
 * listener given to the base handler. Two public entry points funnel into one private get:
 * loadFromOldToNew pages forward from a cursor, and getLastCmdMessage asks for a single message in
 * reverse from Long.MAX_VALUE. The reply is turned into a CmdFriendListResult on the spot, with no
 * database step, and is sent via callbackResult or callbackError.
 */
package com.bytedance.im.imsdk.contact.user.handlers;

import com.bytedance.im.core.client.callback.IRequestListener;
import com.bytedance.im.core.internal.link.handler.IMBaseHandler;
import com.bytedance.im.core.internal.queue.RequestItem;
import com.bytedance.im.core.internal.utils.IMLog;
import com.bytedance.im.core.model.IMError;
import com.bytedance.im.core.proto.FriendCommandMessage;
import com.bytedance.im.core.proto.IMCMD;
import com.bytedance.im.core.proto.ListCommandMessageRequestBody;
import com.bytedance.im.core.proto.ListCommandMessageResponseBody;
import com.bytedance.im.core.proto.RequestBody;
import com.bytedance.im.imsdk.contact.user.cmd.inner.CmdFriendListResult;

import java.util.ArrayList;
import java.util.List;

public class FriendGetCmdMsgHandler extends IMBaseHandler<CmdFriendListResult> {
    private static final String TAG = "FriendGetCmdMsgHandler";

    public FriendGetCmdMsgHandler(IRequestListener<CmdFriendListResult> listener) {
        super(IMCMD.GET_FRIEND_COMMAND_MESSAGE.getValue(), listener);
    }

    @Override
    protected void handleResponse(final RequestItem item, Runnable callback) {
        // The check also guarantees that list_command_message_response_body is non-null before it
        // is read.
        if (isSuccess(item)) {
            ListCommandMessageResponseBody body = item.getResponse().body.list_command_message_response_body;
            boolean hasMore = body.has_more != null && body.has_more;
            // A missing next_cursor becomes 0 and a missing has_more becomes false.
            long indexV2 = body.next_cursor == null ? 0 : body.next_cursor;
            List<FriendCommandMessage> resultList = body.messages;
            // A null or empty message list always yields cursor 0, hasMore false and an empty
            // list, whatever cursor the server returned.
            if (resultList == null || resultList.isEmpty()) {
                callbackResult(new CmdFriendListResult(0, false, new ArrayList<FriendCommandMessage>()));
            } else {
                callbackResult(new CmdFriendListResult(indexV2, hasMore, resultList));
            }
            IMLog.i(TAG, "FriendGetCmdMsgHandler success ");
        } else {
            IMLog.i(TAG, "FriendGetCmdMsgHandler failed server error code:" + item.getCode() + " status:" + item.getStatus());
            // The error passed on is built from the whole request item by IMError.from.
            callbackError(IMError.from(item));
        }
    }

    @Override
    protected boolean isSuccess(RequestItem item) {
        return item != null
                && item.getResponse() != null
                && item.getResponse().body != null
                && item.getResponse().body.list_command_message_response_body != null
                && item.isSuccess();
    }

    /**
     * No range checks are made here; the cursor and limit are sent exactly as given.
     */
    private void get(long cursor, long limit, boolean reverse) {
        IMLog.i(TAG, "FriendGetCmdMsgHandler get indexV2:" + cursor + " limit:" + limit);
        ListCommandMessageRequestBody body = new ListCommandMessageRequestBody.Builder()
                .cursor(cursor)
                .limit(limit)
                .reverse(reverse)
                .build();
        sendRequest(new RequestBody.Builder().list_command_message_request_body(body).build());
    }

    public void loadFromOldToNew(long cursor, long limit) {
        get(cursor, limit, false);
    }


    /**
     * Passing Long.MAX_VALUE as the cursor, with reverse set and limit 1, starts from the far end
     * of the list and returns at most one message.
     */
    public void getLastCmdMessage() {
        get(Long.MAX_VALUE, 1, true);
    }

    @Override
    protected boolean forceHttp() {
        return true;
    }
}
