// Stand-in for the veIM (BytePlus IM) server, which this project cannot reach: it answers the
// commands the app's jobs send, for the logged-in user, from lists it keeps in memory. Each user's
// black list: who is in it, adding (not oneself, not twice). Profiles: it holds none, so a batch
// lookup answers an empty list. Any other command is answered with a server error.
package com.bytedance.im.core.internal.link.handler;

import com.bytedance.im.core.api.BIMClient;
import com.bytedance.im.core.api.enums.BIMErrorCode;
import com.bytedance.im.core.internal.queue.RequestItem;
import com.bytedance.im.core.proto.AddUserToBlackResponseBody;
import com.bytedance.im.core.proto.BlackInfo;
import com.bytedance.im.core.proto.FailedInfo;
import com.bytedance.im.core.proto.IMCMD;
import com.bytedance.im.core.proto.Profile;
import com.bytedance.im.core.proto.ProfileBatchGetInfoResponseBody;
import com.bytedance.im.core.proto.RequestBody;
import com.bytedance.im.core.proto.Response;
import com.bytedance.im.core.proto.ResponseBody;
import com.bytedance.im.core.proto.UserIsInMyBlackResponseBody;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class StandInImServer {
    private static final Map<Long, Map<Long, BlackInfo>> blackLists = new HashMap<>();

    static synchronized void answer(RequestItem item) {
        long me = BIMClient.getInstance().getCurrentUserID();
        if (me == 0) {
            item.setCode(BIMErrorCode.BIM_NOT_LOGIN.getValue());
            return;
        }
        Map<Long, BlackInfo> black = blackLists.get(me);
        if (black == null) blackLists.put(me, black = new HashMap<>());
        RequestBody request = item.getBody();
        ResponseBody response = new ResponseBody();
        if (item.getCmd() == IMCMD.USER_IS_IN_MY_BLACK.getValue()) {
            Map<Long, Boolean> isIn = new HashMap<>();
            for (Long uid : request.user_is_in_my_black_request_body.user_id) isIn.put(uid, black.containsKey(uid));
            response.user_is_in_my_black_response_body = new UserIsInMyBlackResponseBody(isIn);
        } else if (item.getCmd() == IMCMD.ADD_USER_TO_BLACK.getValue()) {
            List<FailedInfo> failed = new ArrayList<>();
            for (BlackInfo info : request.add_user_to_black_request_body.black_info) {
                if (info.black_user_id == me) failed.add(new FailedInfo(info.black_user_id, BIMErrorCode.BIM_SERVER_ADD_SELF_BLACK_NOT_ALLOW));
                else if (black.containsKey(info.black_user_id)) failed.add(new FailedInfo(info.black_user_id, BIMErrorCode.BIM_SERVER_AlREADY_IN_BLACK));
                else black.put(info.black_user_id, info);
            }
            response.add_user_to_black_response_body = new AddUserToBlackResponseBody(failed);
        } else if (item.getCmd() == IMCMD.PROFILE_BATCH_GET_INFO.getValue()) {
            response.profile_batch_get_info_body = new ProfileBatchGetInfoResponseBody(new ArrayList<Profile>());
        } else {
            item.setCode(BIMErrorCode.BIM_SERVER_ERROR.getValue());
            return;
        }
        item.setResponse(new Response(response));
    }
}
