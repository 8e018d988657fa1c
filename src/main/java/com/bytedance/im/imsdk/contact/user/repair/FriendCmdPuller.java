/*
 * Replays friend command messages from the server in order, 20 per request, handing each one to
 * the expand service with the source that triggered the pull. A class-wide isPulling flag, set
 * under the class lock in start, lets only one pull run at a time across all instances, and it is
 * cleared on each path where a pull ends. If the stored command cursor still holds DEFAULT_CURSOR,
 * no history is replayed: pullInit stores the index of one latest command so that later pulls
 * begin after it. Otherwise pullInner requests from the stored cursor plus one and keeps
 * requesting while the server reports more.
 */
package com.bytedance.im.imsdk.contact.user.repair;

import com.bytedance.im.core.api.enums.BIMErrorCode;
import com.bytedance.im.core.client.callback.IRequestListener;
import com.bytedance.im.core.internal.utils.IMLog;
import com.bytedance.im.core.model.IMError;
import com.bytedance.im.core.proto.FriendCommandMessage;
import com.bytedance.im.imsdk.contact.user.cmd.BIMFriendReceiver;
import com.bytedance.im.imsdk.contact.user.cmd.inner.CmdFriendListResult;
import com.bytedance.im.imsdk.contact.user.handlers.FriendGetCmdMsgHandler;
import com.bytedance.im.imsdk.contact.user.repair.interfaces.RepairPuller;
import com.bytedance.im.user.BIMContactExpandService;

public class FriendCmdPuller implements RepairPuller {
    private static final String TAG = "FriendCmdPuller";
    /**
     * Stored cursor value meaning no command history has been set up yet; start sends it to
     * pullInit instead of pullInner.
     */
    public static final long DEFAULT_CURSOR = -100;
    /**
     * Shared by all instances. It is volatile so that clears made in callback code are seen by the
     * next start.
     */
    private static volatile boolean isPulling = false;
    private long startCursor;
    private BIMContactExpandService service;
    private BIMFriendReceiver.FCMDSourceType sourceType;
    public FriendCmdPuller(BIMContactExpandService service, BIMFriendReceiver.FCMDSourceType sourceType) {
        this.service = service;
        this.sourceType = sourceType;
    }

    @Override
    public void start() {
        // The check and the set happen under one class lock, so two concurrent starts cannot both
        // see false. A second start while a pull runs returns at once, and its source is only
        // logged.
        synchronized (FriendCmdPuller.class) {
            if (isPulling) {
                IMLog.i(TAG, "FriendCmdPuller is pulling return! source: " + sourceType);
                return;
            }
            isPulling = true;
        }
        startCursor = service.getContactSPUtils().getCmdMsgIndexV2(0);
        IMLog.i(TAG, "FriendCmdPuller start: " + startCursor);
        if (startCursor == DEFAULT_CURSOR) {
            pullInit();
        } else {
            pullInner();
        }
    }

    /**
     * Requests up to 20 commands starting one past the stored cursor. This method does not write
     * the cursor: each recursive round re-reads the stored value, so the requested position only
     * moves if a new cursor has been stored between rounds. Example: with 57 stored, the request
     * asks from 58.
     */
    private void pullInner() {
		// 本地最新的cursor
        long finalLocalIndexV = service.getContactSPUtils().getCmdMsgIndexV2(0) + 1;
        FriendGetCmdMsgHandler getCmdMsgHandler = new FriendGetCmdMsgHandler(new IRequestListener<CmdFriendListResult>() {
            @Override
            public void onSuccess(CmdFriendListResult cmdFriendListResult) {
				// 服务端回包
                long serverIndexV2 = cmdFriendListResult.getNextCursor();
                // Commands go to the service one at a time, in the order the server listed them,
                // before the paging decision is made.
                for (FriendCommandMessage cmd : cmdFriendListResult.getList()) {
                    service.onPullReceiveMessage(cmd, sourceType);
                }

                if (cmdFriendListResult.isHasMore()) {
                    // 还有更多，继续拉
                    IMLog.i(TAG, "FriendCmdPuller localCursor: " + finalLocalIndexV + " serverIndexV2:" + serverIndexV2);
                    // A next cursor not past the requested position means the server made no
                    // progress. The pull stops and frees the flag without calling end().
                    if (serverIndexV2 <= finalLocalIndexV) {
                        IMLog.i(TAG, "FriendCmdPuller localCursor<=localCursor failed");
                        isPulling = false;
                        return;
                    }
                    // The flag stays set across recursive rounds, so a start arriving mid-pull is
                    // still turned away.
                    pullInner();
                } else {
                    end();
                    IMLog.i(TAG, "FriendCmdPuller end() from: " + startCursor + " to: " + serverIndexV2);
                    isPulling = false;
                }
            }

            @Override
            public void onFailure(IMError error) {
                IMLog.i(TAG, "FriendCmdPuller failed() from: " + startCursor + "to: " + finalLocalIndexV);
                isPulling = false;
            }
        });
        getCmdMsgHandler.loadFromOldToNew(finalLocalIndexV, 20);
    }

    /**
     * First-time setup that skips older history: it asks for the latest command and stores the
     * index of the first entry returned. Example: index 57 stores 57, so the next pull asks from
     * 58. With a null result, an empty list or a null index, -1 is stored, so the next pull asks
     * from 0. A failure writes nothing and is not retried, so the stored value stays
     * DEFAULT_CURSOR and the next start runs init again.
     */
    private void pullInit() {
        FriendGetCmdMsgHandler getCmdMsgHandler = new FriendGetCmdMsgHandler(new IRequestListener<CmdFriendListResult>() {
            @Override
            public void onSuccess(CmdFriendListResult cmdFriendListResult) {
                long initIndex = -1;
                if (cmdFriendListResult != null && !cmdFriendListResult.getList().isEmpty() && cmdFriendListResult.getList().get(0).index != null) {
                    initIndex = cmdFriendListResult.getList().get(0).index;
                }
                IMLog.i(TAG, "FriendCmdPuller pullInit() success initIndex: " + initIndex);
                service.getContactSPUtils().setCmdMsgIndexV2(0, initIndex);
                isPulling = false;
            }

            @Override
            public void onFailure(IMError error) {
                // 不重试
                IMLog.i(TAG, "FriendCmdPuller onFailure() success error: " + error);
                isPulling = false;
            }
        });
        // 取最新的一条
        getCmdMsgHandler.getLastCmdMessage();
    }

    @Override
    public void end() {

    }

    @Override
    public void failed(BIMErrorCode code) {

    }

}
