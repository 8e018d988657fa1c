/*
 * Repairs the local friend list cursor by paging the server friend list 20 entries at a time from
 * the stored cursor. start keeps the starting cursor for logging and calls pullInner. pullInner
 * reads the stored cursor, requests a page, stores the returned next cursor and repeats while the
 * server reports more. Every stopping path calls end(), whose body is empty here, as is failed.
 */
package com.bytedance.im.imsdk.contact.user.repair;

import com.bytedance.im.core.api.enums.BIMErrorCode;
import com.bytedance.im.core.api.interfaces.BIMResultCallback;
import com.bytedance.im.core.internal.utils.IMLog;
import com.bytedance.im.imsdk.contact.user.handlers.FriendGetListHandler;
import com.bytedance.im.imsdk.contact.user.repair.interfaces.RepairPuller;
import com.bytedance.im.user.BIMContactExpandService;
import com.bytedance.im.user.api.model.BIMFriendListResult;

public class FriendPuller implements RepairPuller {
    private static final String TAG = "FriendPuller";
    /**
     * Cursor read when start ran; it only appears in log lines.
     */
    private long startCursor;
    /**
     * Page size for every request.
     */
    private int limit = 20;
    private BIMContactExpandService service;


    public FriendPuller(BIMContactExpandService service) {
        this.service = service;
    }

    @Override
    public void start() {
        startCursor = service.getContactSPUtils().getFriendCursor(0);
        IMLog.i(TAG, "FriendPuller start: " + startCursor);
        pullInner();
    }

    private void pullInner() {
        // Final so the callback can read it. It is also the position the page is requested from.
        final long localCursor = service.getContactSPUtils().getFriendCursor(0);
        FriendGetListHandler getListHandler = new FriendGetListHandler(new BIMResultCallback<BIMFriendListResult>() {
            @Override
            public void onSuccess(final BIMFriendListResult facadeFriendListResult) {
                if (facadeFriendListResult != null) {
                    final long serverCursor = facadeFriendListResult.getNextCursor();
                    IMLog.i(TAG, "friend pullerInner localCursor: " + localCursor + " serverCursor:" + serverCursor);
                    // No progress from the server ends the pull here, so the recursion cannot loop
                    // on the same cursor.
                    if (serverCursor <= localCursor) {
                        IMLog.i(TAG, "friend pullerInner localCursor<=localCursor failed");
                        end();
                        return;
                    }

                    // Unlike the blacklist and apply pullers, this stores the server's next cursor
                    // as is, with no +1 and no separate larger-than check beyond the stall test
                    // above. Example: with 40 local and 60 from the server, 60 is stored and the
                    // next page asks from 60.
                    service.getContactSPUtils().setFriendCursor(0, serverCursor);

                    if (facadeFriendListResult.isHasMore()) {
                        // Recursion re-reads the cursor just stored, so each page follows on from
                        // the previous one.
                        pullInner();
                    } else {
                        end();
                        IMLog.i(TAG, "FriendPuller end() from: " + startCursor + "to: " + serverCursor);
                    }
                } else {
                    end();
                    IMLog.i(TAG, "FriendPuller failed dbError from: " + startCursor + "to: " + localCursor);
                }
            }

            @Override
            public void onFailed(BIMErrorCode code) {
                end();
                IMLog.i(TAG, "FriendPuller failed dbError from: " + startCursor + "to: " + localCursor);
            }
        });
        getListHandler.get(localCursor, limit);
    }


    @Override
    public void end() {

    }

    @Override
    public void failed(BIMErrorCode code) {

    }

}
