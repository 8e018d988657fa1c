package com.bytedance.im.user;

import android.app.Application;

import com.bytedance.common.utility.Lists;
import com.bytedance.im.core.api.BIMClient;
import com.bytedance.im.core.api.enums.BIMConnectStatus;
import com.bytedance.im.core.api.enums.BIMErrorCode;
import com.bytedance.im.core.api.interfaces.BIMConnectListener;
import com.bytedance.im.core.api.interfaces.BIMConversationListListener;
import com.bytedance.im.core.api.interfaces.BIMResultCallback;
import com.bytedance.im.core.api.interfaces.BIMSimpleCallback;
import com.bytedance.im.core.api.model.BIMConversation;
import com.bytedance.im.core.api.model.BIMConversationListResult;
import com.bytedance.im.core.api.model.BIMUnReadInfo;
import com.bytedance.im.core.client.callback.IRequestListener;
import com.bytedance.im.core.internal.link.handler.IMBaseHandler;
import com.bytedance.im.core.internal.link.handler.IMHandlerCenter;
import com.bytedance.im.core.internal.queue.RequestItem;
import com.bytedance.im.core.internal.utils.IMLog;
import com.bytedance.im.core.model.IMError;
import com.bytedance.im.core.proto.FriendCommandMessage;
import com.bytedance.im.core.proto.IMCMD;
import com.bytedance.im.core.service.BIMConversationService;
import com.bytedance.im.core.service.ExpandService;
import com.bytedance.im.core.service.IMAccessor;
import com.bytedance.im.imsdk.contact.user.cmd.BIMFriendReceiver;
import com.bytedance.im.imsdk.contact.user.data.BIMBlackListDao;
import com.bytedance.im.imsdk.contact.user.data.BIMFriendApplyDao;
import com.bytedance.im.imsdk.contact.user.data.BIMFriendDao;
import com.bytedance.im.imsdk.contact.user.data.helper.BIMContactDBHelper;
import com.bytedance.im.imsdk.contact.user.handlers.FriendApplyHandler;
import com.bytedance.im.imsdk.contact.user.handlers.FriendBlackListAddHandler;
import com.bytedance.im.imsdk.contact.user.handlers.FriendBlackListDeleteHandler;
import com.bytedance.im.imsdk.contact.user.handlers.FriendCheckUserInBlackList;
import com.bytedance.im.imsdk.contact.user.handlers.FriendDeleteHandler;
import com.bytedance.im.imsdk.contact.user.handlers.FriendMarkApplyReadHandler;
import com.bytedance.im.imsdk.contact.user.handlers.FriendReplyHandler;
import com.bytedance.im.imsdk.contact.user.handlers.FriendSetUserInfoHandler;
import com.bytedance.im.imsdk.contact.user.handlers.FriendUpdateHandler;
import com.bytedance.im.imsdk.contact.user.handlers.NewFriendCmdMsgHandler;
import com.bytedance.im.imsdk.contact.user.repair.BIMUserInfoManager;
import com.bytedance.im.imsdk.contact.user.repair.FriendApplyPuller;
import com.bytedance.im.imsdk.contact.user.repair.FriendCmdPuller;
import com.bytedance.im.imsdk.contact.user.repair.FriendRepairManager;
import com.bytedance.im.imsdk.contact.user.unread.BIMFriendUnreadManager;
import com.bytedance.im.imsdk.contact.user.utils.BIMContactSPUtils;
import com.bytedance.im.imsdk.contact.user.utils.BIMFriendConversationUtils;
import com.bytedance.im.user.api.BIMFriendListener;
import com.bytedance.im.user.api.model.BIMApplyInfo;
import com.bytedance.im.user.api.model.BIMBlackListFriendInfo;
import com.bytedance.im.user.api.model.BIMBlackListResult;
import com.bytedance.im.user.api.model.BIMFriendApplyInfo;
import com.bytedance.im.user.api.model.BIMFriendApplyListResult;
import com.bytedance.im.user.api.model.BIMFriendInfo;
import com.bytedance.im.user.api.model.BIMFriendListResult;
import com.bytedance.im.user.api.model.BIMReplyInfo;
import com.bytedance.im.user.api.model.BIMUserFullInfo;
import com.bytedance.im.user.api.model.BIMUserInfoListResult;
import com.bytedance.im.user.api.model.BIMUserProfile;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * im-sdk内部联系人模块入口
 */
public class BIMContactExpandService implements ExpandService {

    private static final String TAG = "BIMContactExpandService";

    private BIMContactSPUtils contactSPUtils;

    private volatile BIMFriendUnreadManager unreadManager;

    private volatile BIMUserInfoManager userInfoManager;

    private BIMContactDBHelper dbHelper;

    private BIMFriendListener wrapperFriendListener;

    private BIMConnectListener connectListener;

    private List<BIMFriendListener> listenerList = new CopyOnWriteArrayList<>();
    private List<BIMConversationListListener> friendConversationListenerList =
        new CopyOnWriteArrayList<>();

    private volatile BIMFriendReceiver bimFriendReceiver;

    private final BIMFriendConversationUtils.FriendConversationListener
        friendConversationListener =
        new BIMFriendConversationUtils.FriendConversationListener() {
            @Override
            public void onNewConversation(List<BIMConversation> conversationList) {
                IMLog.i(TAG, "onNewConversation");
                conversationList =
                    BIMFriendConversationUtils.filterFriendConversation(conversationList);
                forceConversationNew(conversationList);
            }

            @Override
            public void onConversationChanged(List<BIMConversation> conversationList) {
                conversationList =
                    BIMFriendConversationUtils.filterFriendConversation(conversationList);
                if (!Lists.isEmpty(conversationList)) {
                    IMLog.i(TAG, "onConversationChanged: " + conversationList.size());
                    for (BIMConversationListListener listListener :
                        friendConversationListenerList) {
                        listListener.onConversationChanged(conversationList);
                    }
                    notifyFriendConversationListTotalUnRead();
                }
            }

            @Override
            public void onConversationDelete(List<BIMConversation> conversationList) {
                IMLog.i(TAG, "onConversationDelete");
                conversationList =
                    BIMFriendConversationUtils.filterFriendConversation(conversationList);
                forceConversationDelete(conversationList);
            }

            @Override
            public void onConversationRead(String conversationId, long readIndex) {

            }

            @Override
            public void onTotalUnreadMessageCountChanged(int count) {

            }

            @Override
            public void forceConversationNew(List<BIMConversation> conversationList) {
                if (!Lists.isEmpty(conversationList)) {
                    IMLog.i(TAG, "onNewConversation: " + conversationList.size());
                    for (BIMConversationListListener listListener :
                        friendConversationListenerList) {
                        listListener.onNewConversation(conversationList);
                    }
                    notifyFriendConversationListTotalUnRead();
                }
            }

            @Override
            public void forceConversationDelete(List<BIMConversation> conversationList) {
                if (!Lists.isEmpty(conversationList)) {
                    IMLog.i(TAG, "onConversationDelete: " + conversationList.size());
                    for (BIMConversationListListener listListener :
                        friendConversationListenerList) {
                        listListener.onConversationDelete(conversationList);
                    }
                    notifyFriendConversationListTotalUnRead();
                }
            }
        };

    public BIMContactExpandService() {
        // 添加对 NEW_FRIEND_MSG_NOTIFY 指令的特殊处理
        IMHandlerCenter.addFitHandlerIntercept(new IMHandlerCenter.FitHandlerIntercept() {
            @Override
            public IMBaseHandler fitHandler(IMCMD imcmd, RequestItem requestItem) {
                if (imcmd == IMCMD.NEW_FRIEND_MSG_NOTIFY) {
                    return new NewFriendCmdMsgHandler();
                }
                return null;
            }
        });
    }

    private void notifyFriendConversationListTotalUnRead() {
        final long startTime = System.currentTimeMillis();
        IMLog.i(TAG, "notifyFriendConversationListTotalUnRead() ");
        this.getFriendConversationListTotalUnreadCount(
            new BIMResultCallback<BIMUnReadInfo>() {
                @Override
                public void onSuccess(BIMUnReadInfo bimUnReadInfo) {
                    IMLog.i(
                        TAG,
                        "notifyFriendConversationListTotalUnRead onSuccess(): "
                            + bimUnReadInfo
                            + ", cost time: "
                            + (System.currentTimeMillis() - startTime));
                    if (bimUnReadInfo != null) {
                        int unreadCount = bimUnReadInfo.getUnreadCount();
                        for (BIMConversationListListener listener :
                            friendConversationListenerList) {
                            listener.onTotalUnreadMessageCountChanged(unreadCount);
                        }
                    }
                }

                @Override
                public void onFailed(BIMErrorCode code) {
                    IMLog.e(
                        TAG,
                        "notifyFriendConversationListTotalUnRead onFailed(): "
                            + code
                            + ", cost time: "
                            + (System.currentTimeMillis() - startTime));
                }
            });
    }

    public BIMContactSPUtils getContactSPUtils() {
        return contactSPUtils;
    }

    public BIMFriendUnreadManager getUnreadManager() {
        return unreadManager;
    }

    public BIMContactDBHelper getDbHelper() {
        return dbHelper;
    }

    @Override
    public void init(Application context, IMAccessor accessor) {
    }

    @Override
    public void onConfigReady(String config) {
    }

    @Override
    public void unInit(Application context) {
    }

    @Override
    public void onLogin(Application context, long uid) {
        IMLog.i(TAG, "contact module login uid" + uid);
        contactSPUtils =
            new BIMContactSPUtils(context, BIMClient.getInstance().getAppID(), uid);
        if (dbHelper != null) dbHelper.close();
        dbHelper = new BIMContactDBHelper(context, uid);
        bimFriendReceiver = new BIMFriendReceiver(this);
        unreadManager = new BIMFriendUnreadManager(this);
        userInfoManager = new BIMUserInfoManager(this);
        new FriendRepairManager(this).startInitPull();

        connectListener =
                new BIMConnectListener() {
                    @Override
                    public void onTokenInvalid(BIMErrorCode code) {
                    }

                    @Override
                    public void onConnectStatusChanged(BIMConnectStatus status) {
                        IMLog.i(
                            TAG,
                            "onConnectStatusChanged() status: "
                                + status
                                + " thread:"
                                + Thread.currentThread());
                        if (status == BIMConnectStatus.BIM_CONNECT_STATUS_CONNECTED) {
                            new FriendCmdPuller(BIMContactExpandService.this,
                                BIMFriendReceiver.FCMDSourceType.REPAIR_NET_CHANGE).start();
                        }
                    }
                };
        BIMClient.getInstance().addConnectListener(connectListener);
        // 监听会话变化，包括会话的新增、变更、删除
        BIMClient.getInstance().addConversationListener(friendConversationListener);
        // 内部监听联系人模块事件
        wrapperFriendListener =
            BIMFriendConversationUtils.createInnerFriendListener(friendConversationListener);
        listenerList.add(0, wrapperFriendListener);
    }

    @Override
    public void onLogout() {
        if (connectListener != null) {
            BIMClient.getInstance().removeConnectListener(connectListener);
            connectListener = null;
        }
        BIMClient.getInstance().removeConversationListener(friendConversationListener);
        listenerList.clear();
        friendConversationListenerList.clear();
    }

    public void addFriendListener(BIMFriendListener listener) {
        listenerList.add(listener);
    }

    public boolean removeFriendListener(BIMFriendListener listener) {
        return listenerList.remove(listener);
    }

    public List<BIMFriendListener> getListenerList() {
        return listenerList;
    }

    public void onReceiveMessage(FriendCommandMessage friendCmdMessage) {
        BIMContactSPUtils contactSPUtils = this.contactSPUtils;
        if (contactSPUtils == null) {
            IMLog.i(TAG, "onReceiveFriendCmdMessage contactSPUtils is null!");
            return;
        }
        long indexV2 = contactSPUtils.getCmdMsgIndexV2(0);
        long nextIndexV2 = indexV2 + 1;
        IMLog.i(
            TAG,
            "onReceiveFriendCmdMessage"
                + " msdId:"
                + friendCmdMessage.message_id
                + " nextIndexV2: "
                + nextIndexV2
                + " index:"
                + friendCmdMessage.index);
        if (nextIndexV2 == friendCmdMessage.index) {
            IMLog.i(TAG, "onReceiveFriendCmdMessage isContinue: true");
            if (bimFriendReceiver != null) {
                bimFriendReceiver.onReceive(
                    friendCmdMessage, BIMFriendReceiver.FCMDSourceType.PUSH);
            }
        } else if (nextIndexV2 < friendCmdMessage.index) {
            IMLog.i(
                TAG,
                "onReceiveFriendCmdMessage isContinue: false need puller"
                    + " index form: "
                    + nextIndexV2
                    + " to: "
                    + friendCmdMessage.index);
            new FriendCmdPuller(
                    this, BIMFriendReceiver.FCMDSourceType.REPAIR_LC_PULL)
                .start();
        } else {
            // 小于的话说明接收到的消息已经收过了，然后本地的index已经大于当前的index
            IMLog.i(TAG, "onReceiveFriendCmdMessage isContinue: false msgIndex<=localIndex");
        }
    }

    public void onPullReceiveMessage(
        FriendCommandMessage friendCmdMessage, BIMFriendReceiver.FCMDSourceType sourceType) {
        IMLog.i(TAG, "onPullFriendCmdMessage " + friendCmdMessage.message_id);
        if (bimFriendReceiver != null) {
            bimFriendReceiver.onReceive(friendCmdMessage, sourceType);
        }
    }

    public BIMFriendReceiver getBimFriendReceiver() {
        return bimFriendReceiver;
    }

    public void notifyFriendAgree(final BIMFriendApplyInfo applyInfo) {
        IMLog.i(TAG, "notifyFriendAgree applyInfo: " + applyInfo);
        final long uid = applyInfo.getFromUid();
        getUserFullInfo(
            uid,
            true,
            new BIMResultCallback<BIMUserFullInfo>() {
                @Override
                public void onSuccess(BIMUserFullInfo fullInfo) {
                    IMLog.i(TAG, "notifyFriendAgree getUserFullInfo success uid:" + uid);
                    applyInfo.setUserFullInfo(fullInfo);
                    for (BIMFriendListener listener : listenerList) {
                        listener.onFriendAgree(applyInfo);
                    }
                }

                @Override
                public void onFailed(BIMErrorCode code) {
                    IMLog.i(TAG, "notifyFriendAgree getUserFullInfo failed uid: "
                        + uid + " code:" + code);
                }
            });
    }

    public void notifyFriendAdd(final BIMFriendInfo friendInfo) {
        IMLog.i(TAG, "notifyFriendAdd friendInfo: " + friendInfo);
        final long uid = friendInfo.getUid();
        getUserFullInfo(
            friendInfo.getUid(),
            true,
            new BIMResultCallback<BIMUserFullInfo>() {
                @Override
                public void onSuccess(BIMUserFullInfo fullInfo) {
                    IMLog.i(TAG, "notifyFriendAdd getUserFullInfo success uid:" + uid);
                    for (BIMFriendListener listener : listenerList) {
                        listener.onFriendAdd(fullInfo);
                    }
                }

                @Override
                public void onFailed(BIMErrorCode code) {
                    IMLog.i(TAG, "notifyFriendAdd getUserFullInfo failed uid: "
                        + uid + " code:" + code);
                }
            });
    }

    public void notifyFriendDelete(final BIMFriendInfo friendInfo) {
        IMLog.i(TAG, "notifyFriendDelete friendInfo: " + friendInfo);
        final long uid = friendInfo.getUid();
        getUserFullInfo(
            uid,
            new BIMResultCallback<BIMUserFullInfo>() {
                @Override
                public void onSuccess(BIMUserFullInfo fullInfo) {
                    IMLog.i(TAG, "notifyFriendDelete getUserFullInfo success uid:"
                        + uid);
                    for (BIMFriendListener listener : listenerList) {
                        listener.onFriendDelete(fullInfo);
                    }
                }

                @Override
                public void onFailed(BIMErrorCode code) {
                    IMLog.i(TAG, "notifyFriendDelete getUserFullInfo failed uid: "
                        + uid + " code:" + code);
                }
            });
    }

    public void notifyFriendRefuse(final BIMFriendApplyInfo applyInfo) {
        IMLog.i(TAG, "notifyFriendRefuse applyInfo: " + applyInfo);
        final long uid = applyInfo.getFromUid();
        getUserFullInfo(
            uid,
            new BIMResultCallback<BIMUserFullInfo>() {
                @Override
                public void onSuccess(BIMUserFullInfo fullInfo) {
                    IMLog.i(TAG, "notifyFriendRefuse getUserFullInfo success uid:" + uid);
                    applyInfo.setUserFullInfo(fullInfo);
                    for (BIMFriendListener listener : listenerList) {
                        listener.onFriendRefuse(applyInfo);
                    }
                }

                @Override
                public void onFailed(BIMErrorCode code) {
                    IMLog.i(TAG, "notifyFriendRefuse getUserFullInfo failed uid: "
                        + uid + " code:" + code);
                }
            });
    }

    public void notifyFriendApply(final BIMFriendApplyInfo applyInfo) {
        IMLog.i(TAG, "notifyFriendApply applyInfo: " + applyInfo);
        final long uid = applyInfo.getFromUid();
        getUserFullInfo(
            applyInfo.getFromUid(),
            true,
            new BIMResultCallback<BIMUserFullInfo>() {
                @Override
                public void onSuccess(BIMUserFullInfo fullInfo) {
                    IMLog.i(TAG, "notifyFriendApply getUserFullInfo success uid:" + uid);
                    applyInfo.setUserFullInfo(fullInfo);
                    FriendApplyPuller.updateApplyCursor(
                        applyInfo.getIndex(),
                        FriendApplyPuller.UpdateCursorFrom.TYPE_APPLY_RECEIVE);
                    for (BIMFriendListener listener : listenerList) {
                        listener.onFriendApply(applyInfo);
                    }
                }

                @Override
                public void onFailed(BIMErrorCode code) {
                    IMLog.i(TAG, "notifyFriendApply getUserFullInfo failed uid: "
                        + uid + " code:" + code);
                }
            });
    }

    public void notifyFriendUpdate(final BIMFriendInfo friendInfo) {
        IMLog.i(TAG, "notifyFriendUpdate friendInfo " + friendInfo);
        final long uid = friendInfo.getUid();
        getUserFullInfo(
            friendInfo.getUid(),
            true,
            new BIMResultCallback<BIMUserFullInfo>() {
                @Override
                public void onSuccess(BIMUserFullInfo fullInfo) {
                    IMLog.i(TAG, "notifyFriendUpdate getUserFullInfo success uid:" + uid);
                    for (BIMFriendListener listener : listenerList) {
                        listener.onFriendUpdate(fullInfo);
                    }
                }

                @Override
                public void onFailed(BIMErrorCode code) {
                    IMLog.i(TAG, "notifyFriendUpdate getUserFullInfo failed uid: "
                        + uid + " code:" + code);
                }
            });
    }

    public void notifyUserProfileUpdate(final long uid) {
        IMLog.i(TAG, "notifyUserProfileUpdate uid " + uid);
        getUserFullInfo(
            uid,
            true,
            new BIMResultCallback<BIMUserFullInfo>() {
                @Override
                public void onSuccess(BIMUserFullInfo fullInfo) {
                    IMLog.i(
                        TAG, "notifyUserProfileUpdate getUserFullInfo success uid:"
                            + uid);
                    for (BIMFriendListener listener : listenerList) {
                        listener.onUserProfileUpdate(fullInfo);
                    }
                    if (fullInfo.isFriend()) {
                        for (BIMFriendListener listener : listenerList) {
                            listener.onFriendUpdate(fullInfo);
                        }
                    }
                }

                @Override
                public void onFailed(BIMErrorCode code) {
                    IMLog.i(
                        TAG,
                        "notifyUserProfileUpdate getUserFullInfo failed uid: "
                            + uid
                            + " code:"
                            + code);
                }
            });
    }

    public void notifyBlackListAdd(final BIMBlackListFriendInfo blackListFriendInfo) {
        IMLog.i(TAG, "notifyBlackListAdd blackUserInfo: " + blackListFriendInfo);
        getUserFullInfo(
            blackListFriendInfo.getUid(),
            true,
            new BIMResultCallback<BIMUserFullInfo>() {
                @Override
                public void onSuccess(BIMUserFullInfo fullInfo) {
                    for (BIMFriendListener listener : listenerList) {
                        listener.onBlackListAdd(fullInfo);
                    }
                }

                @Override
                public void onFailed(BIMErrorCode errorCode) {
                }
            });
    }

    public void notifyBlackListDelete(final BIMBlackListFriendInfo blackListFriendInfo) {
        IMLog.i(TAG, "notifyBlackListDelete blackUserInfo " + blackListFriendInfo);
        getUserFullInfo(
            blackListFriendInfo.getUid(),
            true,
            new BIMResultCallback<BIMUserFullInfo>() {
                @Override
                public void onSuccess(BIMUserFullInfo fullInfo) {
                    for (BIMFriendListener listener : listenerList) {
                        listener.onBlackListDelete(fullInfo);
                    }
                }

                @Override
                public void onFailed(BIMErrorCode errorCode) {
                }
            });
    }

    public void notifyBlackListChange(final BIMBlackListFriendInfo blackUserInfo) {
        IMLog.i(TAG, "notifyBlackListChange blackUserInfo " + blackUserInfo);
        getUserFullInfo(
            blackUserInfo.getUid(),
            true,
            new BIMResultCallback<BIMUserFullInfo>() {
                @Override
                public void onSuccess(BIMUserFullInfo fullInfo) {
                    for (BIMFriendListener listener : listenerList) {
                        listener.onBlackListUpdate(fullInfo);
                    }
                }

                @Override
                public void onFailed(BIMErrorCode errorCode) {
                }
            });
    }

    /**
     * 通知好友申请状态有更新
     */
    public void notifyFriendApplyUpdate(BIMFriendApplyInfo applyInfo) {
        IMLog.i(TAG, "notifyFriendApplyUpdate applyInfo " + applyInfo);
    }

    /**
     * 在主线程通知好友申请未读数变化
     */
    public void notifyUnreadCountChange(final int count) {
        IMLog.i(TAG, "notifyUnreadCountChange count " + count);
        BIMClient.getInstance()
            .getMainHandler()
            .post(
                new Runnable() {
                    @Override
                    public void run() {
                        for (BIMFriendListener listener : listenerList) {
                            listener.onFriendApplyUnreadCountChanged(count);
                        }
                    }
                });
    }

    public void addToBlackList(
        BIMBlackListFriendInfo info, final BIMResultCallback<BIMUserFullInfo> callback) {
        if (dbHelper == null) {
            callback.onFailed(BIMErrorCode.BIM_SDK_NOT_READY);
            return;
        }
        IRequestListener<BIMBlackListFriendInfo> requestListener =
            new IRequestListener<BIMBlackListFriendInfo>() {
                @Override
                public void onSuccess(BIMBlackListFriendInfo blackListFriendInfo) {
                    if (callback != null) {
						getUserFullInfo(blackListFriendInfo.getUid(), new BIMResultCallback<BIMUserFullInfo>() {
							@Override
							public void onSuccess(BIMUserFullInfo userFullInfo) {
								callback.onSuccess(userFullInfo);
							}

							@Override
							public void onFailed(BIMErrorCode code) {
								callback.onFailed(code);
							}
						});
                    }
                }

                @Override
                public void onFailure(IMError error) {
                    if (callback != null) {
                        callback.onFailed(
                            BIMErrorCode.getServerCommonErrorCode(error.getCode()));
                    }
                }
            };
        FriendBlackListAddHandler addHandler = new FriendBlackListAddHandler(requestListener);
        addHandler.add(info);
    }

    public void deleteFromBlackList(long uid, final BIMSimpleCallback callback) {
        if (dbHelper == null) {
            callback.onFailed(BIMErrorCode.BIM_SDK_NOT_READY);
            return;
        }
        IRequestListener<BIMBlackListFriendInfo> requestListener =
            new IRequestListener<BIMBlackListFriendInfo>() {
                @Override
                public void onSuccess(BIMBlackListFriendInfo blackListFriendInfo) {
                    if (callback != null) {
                        callback.onSuccess();
                    }
                }

                @Override
                public void onFailure(IMError error) {
                    if (callback != null) {
                        callback.onFailed(
                            BIMErrorCode.getServerCommonErrorCode(error.getCode()));
                    }
                }
            };
        FriendBlackListDeleteHandler deleteHandler = new FriendBlackListDeleteHandler(
            requestListener);
        deleteHandler.delete(uid);
    }

    public void checkUserInBlackList(
        List<Long> uids, final BIMResultCallback<Map<Long, Boolean>> callback) {
        if (dbHelper == null) {
            callback.onFailed(BIMErrorCode.BIM_SDK_NOT_READY);
            return;
        }
        IRequestListener<Map<Long, Boolean>> requestListener =
            new IRequestListener<Map<Long, Boolean>>() {
                @Override
                public void onSuccess(Map<Long, Boolean> result) {
                    if (callback != null) {
                        callback.onSuccess(result);
                    }
                }

                @Override
                public void onFailure(IMError error) {
                    if (callback != null) {
                        callback.onFailed(
                            BIMErrorCode.getServerCommonErrorCode(error.getCode()));
                    }
                }
            };
        FriendCheckUserInBlackList blackLists = new FriendCheckUserInBlackList(requestListener);
        blackLists.check(uids);
    }

    public void getBlackList(final BIMResultCallback<List<BIMUserFullInfo>> callback) {
        getBlackList(
            0,
            Long.MAX_VALUE,
            new BIMResultCallback<BIMUserInfoListResult>() {
                @Override
                public void onSuccess(BIMUserInfoListResult userInfoListResult) {
                    if (callback != null) {
                        callback.onSuccess(userInfoListResult.getFullInfoList());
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

    public void getBlackList(
        final long cursor,
        final long count,
        final BIMResultCallback<BIMUserInfoListResult> callback) {
        if (dbHelper == null) {
            callback.onFailed(BIMErrorCode.BIM_SDK_NOT_READY);
            return;
        }
        dbHelper
            .getDao(BIMBlackListDao.class)
            .getBlackList(
                cursor,
                count,
                new BIMResultCallback<BIMBlackListResult>() {
                    @Override
                    public void onSuccess(final BIMBlackListResult blackListResult) {
                        if (callback != null) {
                            final long nextCursor = blackListResult.getNextCursor();
                            final boolean hasMore = blackListResult.isHasMore();
                            List<BIMBlackListFriendInfo> blackList =
                                blackListResult.getBlackList();
                            if (blackList.isEmpty()) {
                                callback.onSuccess(
                                    new BIMUserInfoListResult(
                                        nextCursor, hasMore, new ArrayList<BIMUserFullInfo>()));
                            } else {
                                List<Long> uidList = new ArrayList<>();
                                for (BIMBlackListFriendInfo blackListFriendInfo : blackList) {
                                    uidList.add(blackListFriendInfo.getUid());
                                }
                                getUserFullInfoList(
                                    uidList,
                                    new BIMResultCallback<List<BIMUserFullInfo>>() {
                                        @Override
                                        public void onSuccess(List<BIMUserFullInfo> result) {
                                            callback.onSuccess(
                                                new BIMUserInfoListResult(nextCursor, hasMore, result));
                                        }

                                        @Override
                                        public void onFailed(BIMErrorCode code) {
                                            callback.onFailed(code);
                                        }
                                    });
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

    public void updateFriendAlias(final long uid, final String alias, final BIMSimpleCallback callback) {
        if (dbHelper == null) {
            callback.onFailed(BIMErrorCode.BIM_SDK_NOT_READY);
            return;
        }
        IRequestListener<Boolean> listener =
            new IRequestListener<Boolean>() {
                @Override
                public void onSuccess(Boolean aBoolean) {
                    if (callback != null) {
                        callback.onSuccess();
                    }
                }

                @Override
                public void onFailure(IMError error) {
                    if (callback != null) {
                        callback.onFailed(
                            BIMErrorCode.getServerCommonErrorCode(error.getCode()));
                    }
                }
            };
        FriendUpdateHandler handler = new FriendUpdateHandler(listener);
        handler.updateAlias(uid, alias);
    }

    public void getFriendList(final BIMResultCallback<List<BIMUserFullInfo>> callback) {
        getFriendList(
            0,
            Long.MAX_VALUE,
            new BIMResultCallback<BIMUserInfoListResult>() {
                @Override
                public void onSuccess(BIMUserInfoListResult userInfoListResult) {
                    if (callback != null) {
                        callback.onSuccess(userInfoListResult.getFullInfoList());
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

    public void getFriendList(
        final long cursor,
        final long count,
        final BIMResultCallback<BIMUserInfoListResult> callback) {
        if (dbHelper != null) {
            dbHelper
                .getDao(BIMFriendDao.class)
                .getFriendList(
                    cursor,
                    count,
                    new BIMResultCallback<BIMFriendListResult>() {
                        @Override
                        public void onSuccess(BIMFriendListResult friendListResult) {
                            IMLog.i(TAG, "getFriendList from DB success");
                            final long nextCursor = friendListResult.getNextCursor();
                            final boolean hasMore = friendListResult.isHasMore();
                            if (callback != null) {
                                List<BIMFriendInfo> friendList = friendListResult.getFriendList();
                                IMLog.i(TAG,
                                    "getFriendList from DB success friendList.size():"
                                        + friendList.size());
                                if (!friendList.isEmpty()) {
                                    List<Long> uidList = new ArrayList<>();
                                    for (BIMFriendInfo friendInfo : friendList) {
                                        uidList.add(friendInfo.getUid());
                                    }
                                    getUserFullInfoList(
                                        uidList,
                                        new BIMResultCallback<List<BIMUserFullInfo>>() {
                                            @Override
                                            public void onSuccess(List<BIMUserFullInfo> result) {
                                                IMLog.i(TAG,
                                                    "getFriendList  getUserFullInfoList success");
                                                callback.onSuccess(new BIMUserInfoListResult(
                                                        nextCursor, hasMore, result));
                                            }

                                            @Override
                                            public void onFailed(BIMErrorCode code) {
                                                IMLog.i(TAG,
                                                    "getFriendList  getUserFullInfoList failed"
                                                        + " code:"
                                                        + code);
                                                callback.onFailed(code);
                                            }
                                        });
                                } else {
                                    IMLog.i(TAG, "getFriendList from DB isEmpty");
                                    callback.onSuccess(
                                        new BIMUserInfoListResult(
                                            nextCursor, hasMore, new ArrayList<BIMUserFullInfo>()));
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
        } else {
            callback.onFailed(BIMErrorCode.BIM_SDK_NOT_READY);
        }
    }

    public void applyFriend(
        final BIMApplyInfo applyInfo, final BIMResultCallback<BIMFriendApplyInfo> callback) {
        if (dbHelper == null) {
            callback.onFailed(BIMErrorCode.BIM_SDK_NOT_READY);
            return;
        }
        IRequestListener<BIMFriendApplyInfo> listener =
            new IRequestListener<BIMFriendApplyInfo>() {
                @Override
                public void onSuccess(final BIMFriendApplyInfo result) {
                    if (callback != null) {
                        getUserFullInfo(
                            applyInfo.getUid(),
                            new BIMResultCallback<BIMUserFullInfo>() {
                                @Override
                                public void onSuccess(BIMUserFullInfo userFullInfo) {
                                    result.setUserFullInfo(userFullInfo);
                                    callback.onSuccess(result);
                                }

                                @Override
                                public void onFailed(BIMErrorCode code) {
                                    callback.onFailed(code);
                                }
                            });
                    }
                }

                @Override
                public void onFailure(IMError error) {
                    if (callback != null) {
                        callback.onFailed(
                            BIMErrorCode.getServerCommonErrorCode(error.getCode()));
                    }
                }
            };
        FriendApplyHandler handler = new FriendApplyHandler(listener);
        handler.apply(applyInfo);
    }

    public void deleteFriend(long userId, final BIMSimpleCallback callback) {
        if (dbHelper == null) {
            callback.onFailed(BIMErrorCode.BIM_SDK_NOT_READY);
            return;
        }
        IRequestListener<BIMFriendInfo> listener =
            new IRequestListener<BIMFriendInfo>() {
                @Override
                public void onSuccess(final BIMFriendInfo friendInfo) {
                    if (callback != null) {
                        if (friendInfo != null) {
                            if (wrapperFriendListener != null) {
                                getUserFullInfo(
                                    friendInfo.getUid(),
                                    new BIMResultCallback<BIMUserFullInfo>() {
                                        @Override
                                        public void onSuccess(BIMUserFullInfo userFullInfo) {
                                            IMLog.i(TAG,
                                                "deleteFriend getUserFullInfo success");
                                            wrapperFriendListener.onFriendDelete(
                                                userFullInfo);
                                        }

                                        @Override
                                        public void onFailed(BIMErrorCode code) {
                                            IMLog.i(TAG,
                                                "deleteFriend getUserFullInfo failed");
                                        }
                                    });
                            }
                            callback.onSuccess();
                        } else {
                            callback.onFailed(BIMErrorCode.BIM_DB_ERROR);
                        }
                    }
                }

                @Override
                public void onFailure(IMError error) {
                    if (callback != null) {
                        callback.onFailed(
                            BIMErrorCode.getServerCommonErrorCode(error.getCode()));
                    }
                }
            };
        FriendDeleteHandler handler = new FriendDeleteHandler(listener);
        handler.delete(userId);
    }

    public void getFriendApplyList(
        final long cursor,
        final long count,
        final BIMResultCallback<BIMFriendApplyListResult> callback) {
        if (dbHelper != null) {
            dbHelper
                .getDao(BIMFriendApplyDao.class)
                .getFriendApplyList(
                    cursor,
                    count,
                    new BIMResultCallback<BIMFriendApplyListResult>() {
                        @Override
                        public void onSuccess(BIMFriendApplyListResult friendApplyListResult) {
                            if (callback != null) {
                                if (friendApplyListResult.getApplyFriendList().isEmpty()) {
                                    callback.onSuccess(friendApplyListResult);
                                } else {
                                    List<BIMFriendApplyInfo> friendApplyInfoList =
                                        friendApplyListResult.getApplyFriendList();
                                    final List<Long> ids = new ArrayList<>();
                                    final Map<Long, List<BIMFriendApplyInfo>> applyInfoMap = new HashMap<>();
                                    for (BIMFriendApplyInfo bimFriendApplyInfo : friendApplyInfoList) {
                                        long uid = bimFriendApplyInfo.getFromUid();
                                        ids.add(uid);
                                        List<BIMFriendApplyInfo> sameUidList = applyInfoMap.get(uid);
                                        if (sameUidList == null) {
                                            sameUidList = new ArrayList<>();
                                            applyInfoMap.put(uid, sameUidList);
                                        }
                                        sameUidList.add(bimFriendApplyInfo);
                                    }

                                    getUserFullInfoList(
                                        ids,
                                        new BIMResultCallback<List<BIMUserFullInfo>>() {
                                            @Override
                                            public void onSuccess(List<BIMUserFullInfo> result) {
                                                for (BIMUserFullInfo userFullInfo : result) {
                                                    List<BIMFriendApplyInfo> sameUidList =
                                                        applyInfoMap.get(userFullInfo.getUid());
                                                    if (sameUidList != null) {
                                                        for (BIMFriendApplyInfo info : sameUidList) {
                                                            info.setUserFullInfo(userFullInfo);
                                                        }
                                                    }
                                                }
                                                callback.onSuccess(friendApplyListResult);
                                            }

                                            @Override
                                            public void onFailed(BIMErrorCode code) {
                                                callback.onFailed(code);
                                            }
                                        });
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
        } else {
            callback.onFailed(BIMErrorCode.BIM_SDK_NOT_READY);
        }
    }

    public void replyFriendApply(
        final BIMReplyInfo replyInfo, final BIMResultCallback<BIMFriendApplyInfo> callback) {
        if (dbHelper == null) {
            callback.onFailed(BIMErrorCode.BIM_SDK_NOT_READY);
            return;
        }
        IRequestListener<BIMFriendApplyInfo> listener =
            new IRequestListener<BIMFriendApplyInfo>() {
                @Override
                public void onSuccess(final BIMFriendApplyInfo result) {
                    if (result != null) {
                        if (callback != null) {

                            getUserFullInfo(
                                replyInfo.getUid(),
                                new BIMResultCallback<BIMUserFullInfo>() {
                                    @Override
                                    public void onSuccess(BIMUserFullInfo userFullInfo) {
                                        result.setUserFullInfo(userFullInfo);
                                        callback.success(result);
                                    }

                                    @Override
                                    public void onFailed(BIMErrorCode code) {
                                        callback.onFailed(code);
                                    }
                                });
                        }

                    } else {
                        if (callback != null) {
                            callback.failed(BIMErrorCode.BIM_DB_ERROR);
                        }
                    }
                }

                @Override
                public void onFailure(IMError error) {
                    if (callback != null) {
                        callback.onFailed(
                            BIMErrorCode.getServerCommonErrorCode(error.getCode()));
                    }
                }
            };
        FriendReplyHandler handler = new FriendReplyHandler(listener);
        handler.reply(replyInfo);
    }

    public void markFriendApplyRead(final BIMSimpleCallback callback) {
        if (dbHelper == null) {
            callback.onFailed(BIMErrorCode.BIM_SDK_NOT_READY);
            return;
        }
        IRequestListener<Boolean> listener =
            new IRequestListener<Boolean>() {
                @Override
                public void onSuccess(Boolean aBoolean) {
                    if (callback != null) {
                        callback.onSuccess();
                    }
                }

                @Override
                public void onFailure(IMError error) {
                    if (callback != null) {
                        callback.onFailed(
                            BIMErrorCode.getServerCommonErrorCode(error.getCode()));
                    }
                }
            };
        FriendMarkApplyReadHandler handler = new FriendMarkApplyReadHandler(listener);
        handler.mark();
    }

    public void getFriendApplyUnreadCount(final BIMResultCallback<Integer> callback) {
        BIMFriendUnreadManager manager = this.getUnreadManager();
        if (manager == null) {
            callback.onFailed(BIMErrorCode.BIM_SDK_NOT_READY);
            return;
        }
        manager.getApplyUnReadFromDB(callback);
    }

    public void getUserFullInfo(
        final long uid, final BIMResultCallback<BIMUserFullInfo> resultCallback) {
        getUserFullInfo(uid, false, resultCallback);
    }

    public void getUserFullInfo(
        final long uid,
        boolean forceRefresh,
        final BIMResultCallback<BIMUserFullInfo> callback) {
        userInfoManager.getUserFullInfo(uid, forceRefresh, callback);
    }

    public void getUserFullInfoList(
        final List<Long> uids, final BIMResultCallback<List<BIMUserFullInfo>> callback) {
        getUserFullInfoList(uids, false, callback);
    }

    public void getUserFullInfoList(
        final List<Long> uids,
        boolean forceRefresh,
        final BIMResultCallback<List<BIMUserFullInfo>> callback) {
        userInfoManager.getUserFullInfoList(uids, forceRefresh, callback);
    }

    public void setUserSelfPortrait(String url, final BIMResultCallback<BIMUserFullInfo> callback) {
        BIMUserProfile userProfile = new BIMUserProfile();
        userProfile.setPortraitUrl(url);
        updateUserSelfProfile(userProfile, callback);
    }

    public void setUserSelfNickName(String name, final BIMResultCallback<BIMUserFullInfo> callback) {
        BIMUserProfile userProfile = new BIMUserProfile();
        userProfile.setNickName(name);
        updateUserSelfProfile(userProfile, callback);
    }

    public void setUserSelfExt(Map<String, String> ext, final BIMResultCallback<BIMUserFullInfo> callback) {
        if (ext == null || ext.isEmpty()) {
            if (callback != null) {
                callback.onFailed(BIMErrorCode.BIM_PARAMETER_ERROR);
            }
        } else {
            BIMUserProfile userProfile = new BIMUserProfile();
            userProfile.setExt(ext);
            updateUserSelfProfile(userProfile, callback);
        }
    }

    public void updateUserSelfProfile(
        final BIMUserProfile userProfile, final BIMResultCallback<BIMUserFullInfo> callback) {
        FriendSetUserInfoHandler handler =
            new FriendSetUserInfoHandler(new BIMResultCallback<BIMUserProfile>() {
                @Override
                public void onSuccess(BIMUserProfile profile) {
                    userInfoManager.getUserFullInfo(
                        BIMClient.getInstance().getCurrentUserID(),
                        false,
                        new BIMResultCallback<BIMUserFullInfo>() {
                            @Override
                            public void onSuccess(BIMUserFullInfo userFullInfo) {
                                if (callback != null) {
                                    callback.onSuccess(userFullInfo);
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

                @Override
                public void onFailed(BIMErrorCode code) {
                    if (callback != null) {
                        callback.onFailed(code);
                    }
                }
            });
        handler.updateUserInfo(BIMClient.getInstance().getCurrentUserID(), userProfile);
    }

    public void addFriendConversationListener(BIMConversationListListener listener) {
        this.friendConversationListenerList.add(listener);
        this.notifyFriendConversationListTotalUnRead();
    }

    public void getFriendConversationList(
        final long cursor,
        final int count,
        final BIMResultCallback<BIMConversationListResult> callback) {
        if (dbHelper != null) {
            dbHelper
                .getDao(BIMFriendDao.class)
                .getAllFriendIdsAsync(
                    new BIMResultCallback<List<Long>>() {
                        @Override
                        public void onSuccess(List<Long> uidList) {
                            BIMConversationService service =
                                BIMClient.getInstance()
                                    .getServiceManager()
                                    .getService(BIMConversationService.class);
                            service.getFriendConversationList(cursor, count, uidList, callback);
                        }

                        @Override
                        public void onFailed(BIMErrorCode code) {
                            if (callback != null) {
                                callback.onFailed(code);
                            }
                        }
                    });
        } else {
            callback.onFailed(BIMErrorCode.BIM_SDK_NOT_READY);
        }
    }

    public void getFriendConversationListTotalUnreadCount(
        final BIMResultCallback<BIMUnReadInfo> callback) {
        if (dbHelper != null) {
            dbHelper
                .getDao(BIMFriendDao.class)
                .getAllFriendIdsAsync(
                    new BIMResultCallback<List<Long>>() {
                        @Override
                        public void onSuccess(List<Long> uidList) {
                            BIMConversationService service =
                                BIMClient.getInstance()
                                    .getServiceManager()
                                    .getService(BIMConversationService.class);
                            service.getFriendConversationTotalUnreadCount(uidList, callback);
                        }

                        @Override
                        public void onFailed(BIMErrorCode code) {
                            if (callback != null) {
                                callback.onFailed(code);
                            }
                        }
                    });
        } else {
            callback.onFailed(BIMErrorCode.BIM_SDK_NOT_READY);
        }
    }

    public void removeFriendConversationListener(BIMConversationListListener listener) {
        this.friendConversationListenerList.remove(listener);
    }
}
