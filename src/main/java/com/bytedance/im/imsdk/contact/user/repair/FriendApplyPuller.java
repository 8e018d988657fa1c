/*
 * Repairs the local friend-application cursor by paging the server's application list 20 entries
 * at a time and storing the cursor after each page. start notes the cursor it began from.
 * pullInner then reads the stored cursor, requests a page from it, advances the cursor through
 * updateApplyCursor and repeats while the server reports more. The static cursor helpers reach the
 * service through the BIMClient singleton. Their UpdateCursorFrom argument only labels the log
 * line. end and failed have empty bodies here.
 */
package com.bytedance.im.imsdk.contact.user.repair;

import com.bytedance.im.core.api.BIMClient;
import com.bytedance.im.core.api.enums.BIMErrorCode;
import com.bytedance.im.core.api.interfaces.BIMResultCallback;
import com.bytedance.im.core.internal.utils.IMLog;
import com.bytedance.im.imsdk.contact.user.handlers.FriendGetApplyListHandler;
import com.bytedance.im.imsdk.contact.user.repair.interfaces.RepairPuller;
import com.bytedance.im.imsdk.contact.user.utils.BIMContactSPUtils;
import com.bytedance.im.user.BIMContactExpandService;
import com.bytedance.im.user.api.model.BIMFriendApplyListResult;

public class FriendApplyPuller implements RepairPuller {
    private static final String TAG = "FriendApplyPuller";
    /**
     * Cursor at the moment start ran; used only in log lines.
     */
    private long startCursor;
    private int limit = 20;
    private BIMContactExpandService service;


    public FriendApplyPuller(BIMContactExpandService service) {
        this.service = service;
    }

    /**
     * Writes serverCursor + 1 only when it exceeds the stored cursor, so a late or repeated update
     * cannot move it backward. Example: with 41 stored, server cursor 40 gives 41, which is not
     * larger, so nothing is written. Nothing happens when the service has no SP utils.
     */
    public static void updateApplyCursor(long serverCursor, UpdateCursorFrom from) {
        BIMContactExpandService service = (BIMContactExpandService) BIMClient.getInstance().getService(BIMContactExpandService.class);
        BIMContactSPUtils spUtils = service.getContactSPUtils();
        IMLog.i(TAG, "updateApplyCursor spUtils: " + spUtils);
        if (spUtils != null) {
            // 更新cursor
            long index = serverCursor + 1;
            long localCursor = getLocalApplyCursor();
            IMLog.i(TAG, "updateApplyCursor from: " + from + " newIndex: " + index + " oldIndex: " + localCursor);
            if (index > localCursor) {
                spUtils.setFriendApplyCursor(0, index);
            }
        }
    }

    /**
     * Returns 0 when the SP utils are missing, and pullInner then asks from 0.
     */
    public static long getLocalApplyCursor() {
        BIMContactExpandService service = (BIMContactExpandService) BIMClient.getInstance().getService(BIMContactExpandService.class);
        BIMContactSPUtils spUtils = service.getContactSPUtils();
        if (spUtils != null) {
            return spUtils.getFriendApplyCursor(0);
        }
        return 0;
    }

    @Override
    public void start() {
        startCursor = service.getContactSPUtils().getFriendApplyCursor(0);
        IMLog.i(TAG, "FriendApplyPuller start: " + startCursor);
        pullInner();
    }

    private void pullInner() {
        // Re-read every round, so each request starts at the cursor the previous page stored.
        long localCursor = getLocalApplyCursor();
        IMLog.i(TAG, "FriendApplyPuller pullInner start: " + localCursor);
        FriendGetApplyListHandler applyListHandler = new FriendGetApplyListHandler(new BIMResultCallback<BIMFriendApplyListResult>() {
            @Override
            public void onSuccess(BIMFriendApplyListResult result) {
                if (result != null) {
                    long serverCursor = result.getNextCursor();
                    IMLog.i(TAG, "FriendApplyPuller pullerInner localCursor: " + localCursor + " serverCursor:" + serverCursor);
                    // A server cursor at or behind the local one counts as no progress, so the
                    // pull stops here without calling end().
                    if (serverCursor <= localCursor) {
                        IMLog.i(TAG, "FriendApplyPuller pullerInner serverCursor<=localCursor failed");
                        return;
                    }

                    updateApplyCursor(serverCursor, UpdateCursorFrom.PULL);

                    // More data remains, so the next request starts from the cursor that
                    // updateApplyCursor just stored.
                    if (result.isHasMore()) {
                        pullInner();
                    } else {
                        end();
                        IMLog.i(TAG, "FriendApplyPuller end() from: " + startCursor + "to: " + serverCursor);
                    }
                } else {
                    // A null result ends the pull with the cursor left at its last stored value.
                    end();
                    IMLog.i(TAG, "FriendApplyPuller end dbError from: " + startCursor + "to: " + localCursor);
                }
            }

            @Override
            public void onFailed(BIMErrorCode code) {
                end();
                IMLog.i(TAG, "FriendApplyPuller end serverError from: " + startCursor + "to: " + localCursor);
            }
        });
        applyListHandler.get(localCursor, limit);
    }

    @Override
    public void end() {

    }

    @Override
    public void failed(BIMErrorCode code) {

    }

    /**
     * Label passed to updateApplyCursor. It only appears in that method's log line and does not
     * change what is stored.
     */
    public enum UpdateCursorFrom {
        PULL,
        TYPE_APPLY_SEND,
        TYPE_APPLY_RECEIVE,
    }
}
