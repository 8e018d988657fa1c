/*
 * Keeps a live group conversation alive by pinging it on its own background thread and reporting
 * every step to a listener. The constructor starts a HandlerThread named after the conversation.
 * startPing posts pingRunnable, which picks a long interval when the websocket is connected and a
 * short one otherwise, fires one asynchronous ping through PingLiveGroupHandler and schedules
 * itself again. Every lifecycle step and ping reply goes through statusChanged, which wraps it in
 * a PingInfo for the listener. stopPing cancels the cycle, ends the thread and drops the listener
 * once the stop notice has been delivered.
 */
package com.bytedance.im.live.ping;

import android.os.Handler;
import android.os.HandlerThread;
import android.util.Pair;

import com.bytedance.im.core.api.BIMClient;
import com.bytedance.im.core.api.enums.BIMConnectStatus;
import com.bytedance.im.core.api.model.BIMMessage;
import com.bytedance.im.core.client.callback.IRequestListener;
import com.bytedance.im.core.internal.utils.IMLog;
import com.bytedance.im.core.model.IMError;
import com.bytedance.im.live.hanlder.PingLiveGroupHandler;

public class LiveLifePingManager {

    private static final String TAG = "LiveLifePingManager";

    /**
     * Both intervals are in milliseconds and static, so the setters change them for every manager
     * at once; the short one is used while the websocket is down.
     */
    private static volatile long FREQUENT_INTERVAL = 1 * 1000;// 默认每秒同步一次
    private static volatile long CONFIG_INTERVAL = 30 * 1000;// 默认每30秒同步一次
    /**
     * Static and written by the ping thread of each instance, so it holds whichever instance chose
     * last; it is only read back for logging.
     */
    private static long interval = FREQUENT_INTERVAL;

    private long conversationShortId;
    private volatile PingStatus status = PingStatus.IDLE;
    private HandlerThread pingThread;
    private Handler pingHandler;
    private OnPingStatusChangedListener listener;

    public interface OnPingStatusChangedListener {

        void onPingStatusChanged(PingInfo pingInfo);

    }

    public enum PingStatus {
        IDLE,/**空闲*/
        PING_START,/**发起ping*/
        PING_ING,/**正在ping*/
        PING_SUCCESS,/**ping成功*/
        PING_FAILED,/**ping失败*/
        PING_STOP,/**暂停ping*/
    }

    public static class PingInfo {
        private PingStatus pingStatus;
        private BIMMessage serverLastMessage;
        private long onLineCount;

        public PingInfo(PingStatus pingStatus, BIMMessage serverLastMessage, long onLineCount) {
            this.pingStatus = pingStatus;
            this.serverLastMessage = serverLastMessage;
            this.onLineCount = onLineCount;
        }

        public PingStatus getPingStatus() {
            return pingStatus;
        }

        public BIMMessage getServerLastMessage() {
            return serverLastMessage;
        }

        public long getOnLineCount() {
            return onLineCount;
        }

        public void setOnLineCount(long onLineCount) {
            this.onLineCount = onLineCount;
        }

        @Override
        public String toString() {
            return "PingInfo{" +
                    "pingStatus=" + pingStatus +
                    ", serverLastMessage=" + serverLastMessage +
                    ", onLineCount=" + onLineCount +
                    '}';
        }
    }

    public LiveLifePingManager(long conversationShortId, OnPingStatusChangedListener listener) {
        this.conversationShortId = conversationShortId;
        this.listener = listener;
        // This IDLE notice runs on the constructing thread before the ping thread exists, so the
        // listener can receive a callback before the constructor returns.
        statusChanged(PingStatus.IDLE);
        pingThread = new HandlerThread("bim_live_ping_thread_" + conversationShortId);
        pingThread.start();
        pingHandler = new Handler(pingThread.getLooper());
    }

    public void startPing() {
        statusChanged(PingStatus.PING_START);
        // Removing first keeps repeated startPing calls from leaving two self-rescheduling chains
        // on the handler.
        pingHandler.removeCallbacks(pingRunnable);
        pingHandler.post(pingRunnable);
    }

    public void stopPing() {
        statusChanged(PingStatus.PING_STOP);
        pingHandler.removeCallbacks(pingRunnable);
        // quitSafely delivers messages already due but drops delayed ones, so the next scheduled
        // ping never runs; the thread is not recreated afterwards.
        pingThread.quitSafely();
    }

    /**
     * Takes seconds, e.g. setInterval(30) stores 30000 ms, used from the next run of any manager.
     */
    public static void setInterval(long interval) {
        LiveLifePingManager.CONFIG_INTERVAL = interval * 1000;
    }

    public static void setShortInterval(long shortInterval) {
        LiveLifePingManager.FREQUENT_INTERVAL = shortInterval * 1000;
    }

    private Runnable pingRunnable = new Runnable() {
        @Override
        public void run() {
            // With default values, a connected client pings every 30000 ms and a disconnected one
            // every 1000 ms.
            if (BIMClient.getInstance().getWsService() != null && BIMClient.getInstance().getWsService().isConnect()) {
                interval = CONFIG_INTERVAL;
            } else {
                interval = FREQUENT_INTERVAL;
            }
            IMLog.i(TAG, "pingRunnable interval:" + interval);
            realPing();
            // The ping is asynchronous, so the next run is scheduled without waiting for the
            // reply.
            pingHandler.postDelayed(pingRunnable, interval);
        }
    };

    public void realPing() {
        IMLog.i(TAG, "realPing()");
        statusChanged(PingStatus.PING_ING);
        new PingLiveGroupHandler(new IRequestListener<Pair<BIMMessage, Long>>() {
            @Override
            public void onSuccess(Pair<BIMMessage, Long> data) {
                // A reply without a message or a count is dropped, and the listener stays at
                // PING_ING until the next run.
                if (data == null || data.first == null | data.second == null) {
                    return;
                }
                statusChanged(PingStatus.PING_SUCCESS, data.first, data.second);
            }

            @Override
            public void onFailure(IMError error) {
                // A failed ping reports a count of 0, while lifecycle notices report -1.
                statusChanged(PingStatus.PING_FAILED, null, 0);
            }
        }).ping(conversationShortId);
    }

    private void statusChanged(PingStatus pingStatus) {
        // An online count of -1 marks a notice that carries no ping result.
        statusChanged(pingStatus, null, -1);
    }

    private void statusChanged(PingStatus pingStatus, BIMMessage message, long onLineCount) {
        this.status = pingStatus;
        IMLog.i(TAG, "ping statusChanged cid: " + conversationShortId + " status:" + status);
        // Reading the field once means a concurrent stop cannot clear it between the null check
        // and the call.
        OnPingStatusChangedListener currentListener = listener;
        if (currentListener != null) {
            currentListener.onPingStatusChanged(new PingInfo(status, message, onLineCount));
        }
        // Clearing after delivery lets PING_STOP itself reach the listener, while later replies
        // reach no one.
        if (status == PingStatus.PING_STOP) {
            listener = null;
        }
    }


    public void onConnectStatusChanged(BIMConnectStatus connectStatus) {
        // Reposting now applies the interval for the new connection state at once, instead of
        // after the old delay runs out.
        pingHandler.removeCallbacks(pingRunnable);
        pingHandler.post(pingRunnable);
        IMLog.i(TAG, "onConnectStatusChanged connectStatus: " + connectStatus + " interval: " + interval);
    }
}
