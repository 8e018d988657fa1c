/*
 * Builds full user records for a list of uids: profiles come either straight from the server or
 * from the local user table, with only the missing uids fetched from the server, and each profile
 * is then joined with its local friend and blacklist rows. getUserFullInfo wraps one uid into
 * getUserFullInfoList, which goes through getUserProfileList and then combineFullInfo. Every stage
 * reports through a callback, so an error from any stage reaches the caller's onFailed. The
 * database helper taken from the expand service at construction is shared by all stages.
 */
package com.bytedance.im.imsdk.contact.user.repair;

import com.bytedance.im.core.api.enums.BIMErrorCode;
import com.bytedance.im.core.api.interfaces.BIMResultCallback;
import com.bytedance.im.core.internal.utils.IMLog;
import com.bytedance.im.imsdk.contact.user.data.BIMBlackListDao;
import com.bytedance.im.imsdk.contact.user.data.BIMFriendDao;
import com.bytedance.im.imsdk.contact.user.data.BIMUserDao;
import com.bytedance.im.imsdk.contact.user.data.helper.BIMContactDBHelper;
import com.bytedance.im.imsdk.contact.user.handlers.FriendGetUserInfoListHandler;
import com.bytedance.im.user.BIMContactExpandService;
import com.bytedance.im.user.api.model.BIMBlackListFriendInfo;
import com.bytedance.im.user.api.model.BIMFriendInfo;
import com.bytedance.im.user.api.model.BIMUserFullInfo;
import com.bytedance.im.user.api.model.BIMUserProfile;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BIMUserInfoManager {
    private static final String TAG = "BIMUserInfoManager";
    /**
     * Taken once from the service in the constructor; getUserProfileList fails with
     * BIM_SDK_NOT_READY while it is null.
     */
    private BIMContactDBHelper dbHelper;
    private BIMContactExpandService contactExpandService;

    public BIMUserInfoManager(BIMContactExpandService contactExpandService) {
        this.contactExpandService = contactExpandService;
        this.dbHelper = contactExpandService.getDbHelper();
    }


    /**
     * Single-uid form of getUserFullInfoList: only the first entry of the returned list is passed
     * on, and an empty or null list is reported as BIM_DB_ERROR rather than as success.
     */
    public void getUserFullInfo(long uid, boolean syncServer, final BIMResultCallback<BIMUserFullInfo> callback) {
        getUserFullInfoList(Collections.singletonList(uid), syncServer, new BIMResultCallback<List<BIMUserFullInfo>>() {
            @Override
            public void onSuccess(List<BIMUserFullInfo> bimUserFullInfos) {
                if (callback != null) {
                    if (bimUserFullInfos != null && !bimUserFullInfos.isEmpty()) {
                        callback.onSuccess(bimUserFullInfos.get(0));
                    } else {
                        callback.onFailed(BIMErrorCode.BIM_DB_ERROR);
                    }
                }
            }

            @Override
            public void onFailed(BIMErrorCode code) {
                if (callback != null) {
                    callback.onFailed(code);
                }
            }
        });
    }

    /**
     * A null or empty uid list fails with BIM_PARAMETER_ERROR before anything is fetched. With
     * syncServer true, every profile comes from the server; otherwise the local table is tried
     * first. An empty or null profile result is also reported as BIM_PARAMETER_ERROR when a
     * callback is given, so it does not reach combineFullInfo.
     */
    public void getUserFullInfoList(final List<Long> uidList, boolean syncServer, final BIMResultCallback<List<BIMUserFullInfo>> callback) {
        IMLog.i(TAG, "getUserFullInfoList() start");
        if (uidList == null || uidList.isEmpty()) {
            callback.onFailed(BIMErrorCode.BIM_PARAMETER_ERROR);
            return;
        }

        IMLog.i(TAG, "getUserFullInfoList() start callback: " + callback + " uidList.size(): " + uidList.size());

        getUserProfileList(uidList, syncServer, new BIMResultCallback<List<BIMUserProfile>>() {
            @Override
            public void onSuccess(final List<BIMUserProfile> list) {
                IMLog.i(TAG, "getUserFullInfoList() success");
                if (list == null || list.isEmpty()) {
                    if (callback != null) {
                        callback.onFailed(BIMErrorCode.BIM_PARAMETER_ERROR);
                        return;
                    }
                }
                combineFullInfo(list, callback);
            }

            @Override
            public void onFailed(BIMErrorCode code) {
                IMLog.i(TAG, "getUserFullInfoList() failed code:" + code);
                if (callback != null) {
                    callback.onFailed(code);
                }
            }
        });

    }

    /**
     * The work runs as a task handed to BIMContactDBHelper.submit, which reads the friend row and
     * the blacklist row for each profile with the synchronous DAO calls. The output has one
     * BIMUserFullInfo per profile, in the order of the profile list, with the DAO results passed
     * as returned. The list is delivered through callback.success rather than onSuccess.
     */
    private void combineFullInfo(final List<BIMUserProfile> list, final BIMResultCallback<List<BIMUserFullInfo>> callback) {
        IMLog.i(TAG, "combineFullInfo() callback: " + callback);
        BIMContactDBHelper.submit(new Runnable() {
            @Override
            public void run() {
                List<BIMUserFullInfo> resultList = new ArrayList<>();
                for (BIMUserProfile info : list) {
                    BIMFriendDao friendDao = dbHelper.getDao(BIMFriendDao.class);
                    BIMFriendInfo friendInfo = friendDao.getFriendInfoSync(info.getUid());
                    BIMBlackListDao blackListDao = dbHelper.getDao(BIMBlackListDao.class);
                    BIMBlackListFriendInfo blackListInfo = blackListDao.getBlackListInfoSync(info.getUid());
                    BIMUserFullInfo fullInfo = new BIMUserFullInfo(info, friendInfo, blackListInfo);
                    resultList.add(fullInfo);
                }

                if (callback != null) {
                    callback.success(resultList);
                }
            }
        });
    }


    /**
     * Routes the request to the server-only path or the local-first path. The null dbHelper check
     * guards both routes, so even a pure server sync fails with BIM_SDK_NOT_READY when the helper
     * is missing.
     */
    private void getUserProfileList(final List<Long> uidList, boolean syncServer, final BIMResultCallback<List<BIMUserProfile>> callback) {
        IMLog.i(TAG, "getUserProfileList() start syncServer:" + syncServer);
        if (dbHelper == null) {
            callback.onFailed(BIMErrorCode.BIM_SDK_NOT_READY);
            return;
        }

        if (syncServer) {
            syncUserProfileFromServer(uidList, callback);
        } else {
            getUserProfileFromLocalThenFromServer(uidList, callback);
        }
    }

    /**
     * Asks the server for every uid in the list and forwards the handler's list or error as it
     * comes. This method does not reorder or filter the result.
     */
    private void syncUserProfileFromServer(List<Long> uidList, final BIMResultCallback<List<BIMUserProfile>> callback) {
        IMLog.i(TAG, "syncUserProfileFromServer() start ");
        FriendGetUserInfoListHandler userInfoListHandler = new FriendGetUserInfoListHandler(new BIMResultCallback<List<BIMUserProfile>>() {
            @Override
            public void onSuccess(List<BIMUserProfile> bimUserProfiles) {
                IMLog.i(TAG, "syncUserProfileFromServer() success ");
                if (callback != null) {
                    callback.onSuccess(bimUserProfiles);
                }
            }

            @Override
            public void onFailed(BIMErrorCode code) {
                IMLog.i(TAG, "syncUserProfileFromServer() failed ");
                if (callback != null) {
                    callback.onFailed(code);
                }

            }
        });
        userInfoListHandler.get(uidList);
    }


    /**
     * Reads what the local table holds, asks the server only for the uids it lacks, and merges
     * both into one list in request order. Example: for uids [1, 2, 3] with 1 and 3 stored
     * locally, [2] is left for the server, and after the server answers the result is profiles 1,
     * 2, 3 in that order. A failed local read is passed to the caller without trying the server.
     */
    private void getUserProfileFromLocalThenFromServer(final List<Long> uidList, final BIMResultCallback<List<BIMUserProfile>> callback) {
        IMLog.i(TAG, "getUserProfileFromLocalThenFromServer() start ");
        // 先查本地
        BIMUserDao userDao = dbHelper.getDao(BIMUserDao.class);
        userDao.getUserProfileList(uidList, new BIMResultCallback<List<BIMUserProfile>>() {
            @Override
            public void onSuccess(List<BIMUserProfile> infos) {
                IMLog.i(TAG, "getUserProfileFromLocalThenFromServer() success ");
                // Keyed by uid so the final list can be rebuilt in the order of uidList whatever
                // order either source returns. A server profile overwrites a local one with the
                // same uid.
                final Map<Long, BIMUserProfile> orderMap = new HashMap<>();
                List<Long> remainUidList = new ArrayList<>();
                // Copy of the request list. Each local hit removes one matching occurrence through
                // remove(Object), so what is left still needs a server fetch; a uid requested
                // twice but stored once stays in the list once.
                remainUidList.addAll(uidList);
                if (infos != null) {
                    for (BIMUserProfile info : infos) {
                        orderMap.put(info.getUid(), info);
                        remainUidList.remove(info.getUid());
                    }
                }

                // 完成从服务端拉取用户信息
                if (!remainUidList.isEmpty()) {
                    // 如果没有， 则走从服务端请求同步资料的方法
                    FriendGetUserInfoListHandler userInfoListHandler = new FriendGetUserInfoListHandler(new BIMResultCallback<List<BIMUserProfile>>() {
                        @Override
                        public void onSuccess(List<BIMUserProfile> bimUserProfiles) {
                            if (callback != null) {
                                // With a null callback, the server result is dropped, because
                                // nothing would receive it.
                                for (BIMUserProfile info : bimUserProfiles) {
                                    orderMap.put(info.getUid(), info);
                                }

                                List<BIMUserProfile> result = new ArrayList<>();
                                // There is one entry per requested uid, in request order,
                                // duplicates included. A uid that neither store returned is
                                // left out.
                                for (long uid : uidList) {
                                    BIMUserProfile profile = orderMap.get(uid);
                                    if (profile != null) {
                                        result.add(profile);
                                    }
                                }

                                callback.onSuccess(result);
                            }
                        }

                        @Override
                        public void onFailed(BIMErrorCode code) {
                            if (callback != null) {
                                callback.onFailed(code);
                            }
                        }
                    });
                    // Only the uids not found locally are sent to the server.
                    userInfoListHandler.get(remainUidList);
                } else {
                    // Every requested uid was found locally, so each get below returns a profile
                    // and the list has one entry per requested uid.
                    List<BIMUserProfile> result = new ArrayList<>();
                    for (long uid : uidList) {
                        result.add(orderMap.get(uid));
                    }
                    if (callback != null) {
                        callback.onSuccess(result);
                    }
                }

            }

            @Override
            public void onFailed(BIMErrorCode code) {
                IMLog.i(TAG, "getUserProfileFromLocalThenFromServer() failed code:" + code);
                if (callback != null) {
                    callback.onFailed(code);
                }
            }
        });
    }


}
