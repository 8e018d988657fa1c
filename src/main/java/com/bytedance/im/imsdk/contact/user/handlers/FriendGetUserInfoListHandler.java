/*
 * Fetches profiles for a batch of user ids, builds exactly one BIMUserProfile per requested id,
 * and hands the list to the user DAO to store. get validates the ids, keeps the list in
 * requestList and sends the request; handleResponse later matches the returned profiles against
 * that stored list. The DAO call receives the listener, so on the success path the caller's result
 * comes from insertOrUpdateUser rather than from this class. get must run before a response
 * arrives, because handleResponse reads requestList.
 */
package com.bytedance.im.imsdk.contact.user.handlers;

import com.bytedance.im.core.api.BIMClient;
import com.bytedance.im.core.api.enums.BIMErrorCode;
import com.bytedance.im.core.api.interfaces.BIMResultCallback;
import com.bytedance.im.core.internal.link.handler.IMBaseHandler;
import com.bytedance.im.core.internal.queue.RequestItem;
import com.bytedance.im.core.internal.utils.IMLog;
import com.bytedance.im.core.model.IMError;
import com.bytedance.im.core.proto.IMCMD;
import com.bytedance.im.core.proto.Profile;
import com.bytedance.im.core.proto.ProfileBatchGetInfoRequestBody;
import com.bytedance.im.core.proto.RequestBody;
import com.bytedance.im.imsdk.contact.user.data.BIMUserDao;
import com.bytedance.im.imsdk.contact.user.data.helper.BIMContactDBHelper;
import com.bytedance.im.user.BIMContactExpandService;
import com.bytedance.im.user.api.model.BIMUserProfile;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FriendGetUserInfoListHandler extends IMBaseHandler<List<BIMUserProfile>> {
    private static final String TAG = "FriendGetUserInfoListHandler";
    private BIMResultCallback<List<BIMUserProfile>> listener;
    /**
     * This field holds the caller's own list by reference. A second get on the same instance
     * before the reply arrives replaces it, so the reply is matched against the newer list.
     */
    private List<Long> requestList;
    private BIMContactDBHelper dbHelper;

    public FriendGetUserInfoListHandler(BIMResultCallback<List<BIMUserProfile>> listener) {
        super(IMCMD.PROFILE_BATCH_GET_INFO.getValue());
        this.listener = listener;
        dbHelper = BIMClient.getInstance().getService(BIMContactExpandService.class).getDbHelper();
    }

    @Override
    protected void handleResponse(RequestItem item, Runnable callback) {
        if (this.isSuccess(item)) {
            List<Profile> profileList = item.getResponse().body.profile_batch_get_info_body.profiles;
            List<BIMUserProfile> resultUserProfiles = new ArrayList<>();
            // Null profiles are skipped. If two profiles share a uid, the later one wins in the
            // map.
            Map<Long, Profile> profileMap = new HashMap<>();
            if (profileList != null && !profileList.isEmpty()) {
                for (Profile p : profileList) {
                    if (p != null) {
                        profileMap.put(p.uid, p);
                    }
                }
            }
            // The output follows the request list, not the reply. For request [1, 2, 3] with a
            // reply of profiles 3 and 1, the result is [profile 1, blank 2, profile 3]; profiles
            // that were not requested are dropped, and a repeated id appears twice.
            for (Long uid : requestList) {
                BIMUserProfile bimUserProfile;
                Profile profile = profileMap.get(uid);
                if (profile != null) {
                    bimUserProfile = new BIMUserProfile(profile.uid, profile.nick_name,
                            profile.protrait, profile.ext, profile.create_time, profile.modify_time);
                } else {
                    // For an id the server did not return, a placeholder is built with an empty
                    // nickname, an empty portrait, an empty ext map and times of 0.
                    bimUserProfile = new BIMUserProfile(uid, "", "",
                            new HashMap<String, String>(), 0, 0);
                }
                resultUserProfiles.add(bimUserProfile);
            }
            IMLog.i(TAG, "handleResponse success profileList: " + (profileList == null ? 0 : profileList.size()));
            // The listener is not called here on success; the DAO receives it and reports the
            // outcome of the write.
            dbHelper.getDao(BIMUserDao.class).insertOrUpdateUser(resultUserProfiles, listener);
        } else {
            IMLog.i(TAG, "handleResponse failed profileList code: " + item.getCode());
            this.listener.failed(BIMErrorCode.getServerCommonErrorCode(item.getCode()));
        }
    }

    @Override
    protected boolean isSuccess(RequestItem item) {
        // Unlike the other checks, the item is not checked for null here; success needs the
        // response, its body, profile_batch_get_info_body and the item's own success flag.
        return ((item.getResponse() != null)
                && (item.getResponse().body != null)
                && (item.getResponse().body.profile_batch_get_info_body != null)
                && (item.isSuccess()));
    }

    public void get(List<Long> uids) {
        // A null or empty id list fails at once, and requestList is left unchanged.
        if (uids == null || uids.isEmpty()) {
            this.listener.failed(BIMErrorCode.BIM_PARAMETER_ERROR);
            return;
        }
        this.requestList = uids;
        ProfileBatchGetInfoRequestBody body = new ProfileBatchGetInfoRequestBody.Builder()
                .userids(uids)
                .build();
        sendRequest(new RequestBody.Builder().profile_batch_get_info_body(body).build());
    }

    @Override
    protected boolean forceHttp() {
        // Returns true so that the base handler sends the batch request over HTTP.
        return true;
    }
}
