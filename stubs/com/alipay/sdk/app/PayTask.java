// Stand-in for the Alipay payment SDK's PayTask (the SDK hands the order to the Alipay app or its
// web cashier, neither of which can be had here). Like a user who closes the cashier, every payment
// answers resultStatus 6001 (cancelled): nothing is ever paid. Only a test's own call to
// answerNextPay can make the next payment answer another status.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static String nextStatus;

    public PayTask(Activity activity) {
    }

    /** For tests only: the status the next payV2 answers (e.g. "9000" paid); later ones answer cancelled again. */
    public static synchronized void answerNextPay(String resultStatus) {
        nextStatus = resultStatus;
    }

    private static synchronized String takeStatus() {
        String status = nextStatus == null ? "6001" : nextStatus;
        nextStatus = null;
        return status;
    }

    /** Runs the payment of orderInfo (off the main thread, as the SDK requires) and returns its result. */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        String status = orderInfo == null || orderInfo.isEmpty() ? "4000" : takeStatus();
        result.put("resultStatus", status);
        result.put("result", "");
        result.put("memo", "9000".equals(status) ? "" : "6001".equals(status) ? "用户中途取消" : "订单支付失败");
        return result;
    }
}
