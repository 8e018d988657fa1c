/*
 * Repairs the local blacklist cursor by paging the server blacklist 20 entries at a time from the
 * stored cursor, moving the stored cursor forward after each page. start records the cursor it
 * began from and calls pullInner. pullInner re-reads the stored cursor on every round, so each
 * page starts where updateBlackListCursor left the previous one. Paging stops when the server
 * reports no more data, returns a cursor not beyond the local one, returns null, or fails. end and
 * failed have empty bodies in this class.
 */
package com.bytedance.im.imsdk.contact.user.repair;

import com.bytedance.im.core.api.BIMClient;
import com.bytedance.im.core.api.enums.BIMErrorCode;
import com.bytedance.im.core.api.interfaces.BIMResultCallback;
import com.bytedance.im.core.internal.utils.IMLog;
import com.bytedance.im.imsdk.contact.user.handlers.FriendGetBlackListHandler;
import com.bytedance.im.imsdk.contact.user.repair.interfaces.RepairPuller;
import com.bytedance.im.imsdk.contact.user.utils.BIMContactSPUtils;
import com.bytedance.im.user.BIMContactExpandService;
import com.bytedance.im.user.api.model.BIMBlackListResult;

public class BlackListPuller implements RepairPuller {
    private static final String TAG = "BlackListPuller";
    /**
     * Cursor seen when start ran; it only appears in log lines, to show how far a pull moved.
     */
    private long startCursor;
    /**
     * Page size passed to every server request.
     */
    private int limit = 20;
    private BIMContactExpandService service;


    public BlackListPuller(BIMContactExpandService service) {
        this.service = service;
    }

    /**
     * Stores serverCursor + 1 as the next cursor, but only if that is larger than the stored
     * value, so the cursor never moves back. Example: with 20 stored, server cursor 25 stores 26,
     * while server cursor 10 gives 11 and leaves 20. The service is reached through the BIMClient
     * singleton, so no puller instance is needed, and nothing happens while the SP utils are null.
     */
    public static void updateBlackListCursor(long serverCursor) {
        BIMContactExpandService service = (BIMContactExpandService) BIMClient.getInstance().getService(BIMContactExpandService.class);
        BIMContactSPUtils spUtils = service.getContactSPUtils();
        IMLog.i(TAG, "updateBlackListCursor spUtils: " + spUtils);
        if (spUtils != null) {
            // 更新cursor
            long index = serverCursor + 1;
            long localCursor = getLocalBlackListCursor();
            IMLog.i(TAG, "updateBlackListCursor newIndex: " + index + " oldIndex: " + localCursor);
            if (index > localCursor) {
                spUtils.setBlackListCursor(0, index);
            }
        }
    }

    /**
     * Falls back to 0 when the service has no SP utils, and pullInner then requests from 0.
     */
    public static long getLocalBlackListCursor() {
        BIMContactExpandService service = (BIMContactExpandService) BIMClient.getInstance().getService(BIMContactExpandService.class);
        BIMContactSPUtils spUtils = service.getContactSPUtils();
        if (spUtils != null) {
            return spUtils.getBlackListCursor(0);
        }
        return 0;
    }

    @Override
    public void start() {
        startCursor = service.getContactSPUtils().getBlackListCursor(0);
        IMLog.i(TAG, " start: " + startCursor);
        pullInner();
    }

    private void pullInner() {
        long localCursor = getLocalBlackListCursor();
        IMLog.i(TAG, " pullInner start: " + localCursor);
        FriendGetBlackListHandler getBlackListHandler = new FriendGetBlackListHandler(new BIMResultCallback<BIMBlackListResult>() {
            @Override
            public void onSuccess(BIMBlackListResult result) {
                if (result != null) {
                    long serverCursor = result.getNextCursor();
                    IMLog.i(TAG, "pullerInner localCursor: " + localCursor + " serverCursor:" + serverCursor);
                    // A cursor that does not pass the local one means no progress. This returns
                    // without calling end(), which also stops the recursion.
                    if (serverCursor <= localCursor) {
                        IMLog.i(TAG, "pullerInner serverCursor<=localCursor failed");
                        return;
                    }

                    updateBlackListCursor(serverCursor);

                    // Each further page is a new request started from inside this callback,
                    // reading the cursor just written.
                    if (result.isHasMore()) {
                        pullInner();
                    } else {
                        end();
                        IMLog.i(TAG, "end() from: " + startCursor + "to: " + serverCursor);
                    }
                } else {
                    end();
                    IMLog.i(TAG, "failed end dbError from: " + startCursor + "to: " + localCursor);
                }
            }

            @Override
            public void onFailed(BIMErrorCode code) {
                end();
                IMLog.i(TAG, "failed end serverError from: " + startCursor + "to: " + localCursor);
            }
        });
        getBlackListHandler.get(localCursor, limit);
    }

    @Override
    public void end() {

    }

    @Override
    public void failed(BIMErrorCode code) {

    }

}
