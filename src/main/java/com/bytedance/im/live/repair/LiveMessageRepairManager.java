/*
 * Finds gaps in a live group's message index sequence and pulls the missing messages from the
 * server. Callers pass the newest index they know of to checkMayPullMessage. isLeak compares it
 * with localLastIndexV2 and advances the index for in-order messages. On a gap the manager sets
 * isPulling and waits a random delay chosen by the online member count. It then pages from
 * localLastIndexV2 + 1, handing each body to LiveLifeManager.onRepairedMessage, until no page
 * remains or a request fails.
 */
package com.bytedance.im.live.repair;

import com.bytedance.im.core.api.BIMClient;
import com.bytedance.im.core.api.model.BIMConversation;
import com.bytedance.im.core.client.callback.IRequestListener;
import com.bytedance.im.core.internal.utils.IMLog;
import com.bytedance.im.core.model.IMError;
import com.bytedance.im.core.proto.MessageBody;
import com.bytedance.im.live.api.model.BIMLiveMsgBodyListResult;
import com.bytedance.im.live.hanlder.GetLiveGroupMessageHandler;
import com.bytedance.im.live.life.LiveLifeManager;

import java.util.List;
import java.util.Random;

public class LiveMessageRepairManager {

    private static final String TAG = "LiveMessageRepairManager";

    private LiveLifeManager liveLifeManager;
    private volatile boolean isPulling;
    private BIMConversation conversation;
    /**
     * -1 means no known index; while it holds, every check returns true and starts no pull.
     */
    private long localLastIndexV2 = -1;
    private int PAGE_SIZE = 20;

    /**
     * Static, so every manager draws its repair delay from the same list.
     */
    private static volatile List<DelayInfo> delayInfoList;

    public static void setDelayInfoList(List<DelayInfo> delayInfos) {
        LiveMessageRepairManager.delayInfoList = delayInfos;
    }

    public LiveMessageRepairManager(LiveLifeManager liveLifeManager, BIMConversation conversation, long localIndexV2) {
        this.localLastIndexV2 = localIndexV2;
        this.conversation = conversation;
        this.liveLifeManager = liveLifeManager;
        // Long.MAX_VALUE exceeds any known index, so joining with an index other than -1 always
        // starts a pull from localIndexV2 + 1.
        checkMayPullMessage(Long.MAX_VALUE, CheckFrom.JOIN);
    }

    /**
     * Returns true when a pull is started, one is already running, or the index is unknown; while
     * a pull runs, incoming indexes are not checked.
     */
    public synchronized boolean checkMayPullMessage(long latestIndexV2, CheckFrom from) {
        // 未完成初始化
        if (localLastIndexV2 == -1) {
            return true;
        }
        // 正在拉消息
        if (isPulling) {
            return true;
        }
        boolean needPull = isLeak(latestIndexV2, from);
        String logInfo = "checkIndexV2NeedPull() conversationShortId: "
                + conversation.getConversationShortID() + " from: " + from + " isLeak: " + needPull;
        if (needPull) {
            logInfo = (logInfo + " leak range: ["+ (localLastIndexV2 + 1) +"," + latestIndexV2 + "]");
        }
        IMLog.i(TAG, logInfo);
        if (needPull) {
            isPulling = true;
            long delayTime = getRepairDelay();
            IMLog.i(TAG, "delayTime: " + delayTime);
            BIMClient.getInstance().getMainHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The cursor is read when the delayed task runs, not when it is scheduled.
                    pullMessageList(localLastIndexV2 + 1, from);
                }
            }, delayTime);
        }
        return needPull;
    }


    private boolean isLeak(long latestIndexV2, CheckFrom from) {
        // Example with local 10: a received 12 is a gap [11,12], 11 advances local to 11, and 10
        // or lower is logged and ignored; other sources count a gap whenever latest exceeds local.
        if (from == CheckFrom.RECEIVE_MESSAGE && latestIndexV2 > localLastIndexV2 + 1) {
            return true;
        }
        if (from == CheckFrom.RECEIVE_MESSAGE && latestIndexV2 == localLastIndexV2 + 1) {
            localLastIndexV2 = latestIndexV2;
        } else if (from == CheckFrom.RECEIVE_MESSAGE) {
            IMLog.i(TAG, "conversationShortId: " + conversation.getConversationShortID() + " ignore: " + latestIndexV2);
        } else if (latestIndexV2 > localLastIndexV2) {
            return true;
        }
        return false;
    }


    private void pullMessageList(long cursor, CheckFrom from) {
        IMLog.i(TAG, "pullMessageList cursor:" + cursor + " from " + from);
        GetLiveGroupMessageHandler handler = new GetLiveGroupMessageHandler(new IRequestListener<BIMLiveMsgBodyListResult>() {
            @Override
            public void onSuccess(BIMLiveMsgBodyListResult result) {
                IMLog.i(TAG, "pullMessageList result: " + result);
                List<MessageBody> msgBodyList = result.getMsgBodyList();
                if (msgBodyList != null && !msgBodyList.isEmpty()) {
                    // 更新本地index
                    for (MessageBody messageBody : msgBodyList) {
                        liveLifeManager.onRepairedMessage(messageBody);
                        // After each page the index equals the index of the page's last body.
                        localLastIndexV2 = messageBody.index_in_conversation_v2;
                    }
                }
                if (result.isHasMore()) {
                    // isPulling stays true across pages and is cleared only on the last page or on
                    // failure.
                    pullMessageList(result.getNextCursor(), from);
                } else {
                    isPulling = false;
                }
            }

            @Override
            public void onFailure(IMError error) {
                // The index is left as it was, so a later check can find the same gap again.
                isPulling = false;
                IMLog.i(TAG, "error: " + error.getStatus());
            }
        });
        handler.get(conversation.getConversationShortID(), cursor, PAGE_SIZE);
    }

    private long getRepairDelay() {
        if (delayInfoList != null) {
            long memberCount = conversation.getOnLineMemberCount();
            for (DelayInfo delayInfo : delayInfoList) {
                // Entries with no positive time range are skipped, because nextInt needs a
                // positive bound.
                if (delayInfo.getTimeRange() <= 0) {
                    continue;
                }
                // The first entry whose member range covers the count wins, e.g. range 0..100 with
                // time 3000 gives a delay in [0, 3000); with no match the delay is 0.
                if (memberCount >= delayInfo.getMemberRange().start && memberCount <= delayInfo.getMemberRange().end) {
                    return new Random().nextInt((int) delayInfo.getTimeRange());
                }
            }
        }
        return 0;
    }

    public enum CheckFrom {
        JOIN, RECEIVE_MESSAGE, PING, CONNECTED
    }
}
