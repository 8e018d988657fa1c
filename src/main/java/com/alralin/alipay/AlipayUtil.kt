package com.alralin.alipay

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.alipay.sdk.app.PayTask
import com.calrolix.lib_core.util.ToastUtils

/**
 * Pays an order string from the server through Alipay. The payment runs off the main thread; its
 * result comes back on the main thread, where success calls the one handler held here (callers set
 * it right after starting the task) and anything else shows why nothing was paid.
 */
object AlipayUtil {
    private const val PAID = "9000"
    private const val CANCELLED = "6001"
    private val handler = Handler(Looper.getMainLooper())

    @JvmField
    var alipayPaySuccess: (() -> Unit)? = null

    fun setAlipayPaySuccess(action: () -> Unit) {
        alipayPaySuccess = action
    }

    fun alipayPayTask(orderInfo: String?, activity: Activity?) {
        if (activity == null) return
        Thread {
            val status = PayTask(activity).payV2(orderInfo ?: "", true)["resultStatus"]
            handler.post {
                when (status) {
                    PAID -> alipayPaySuccess?.invoke()
                    CANCELLED -> ToastUtils.normal("支付已取消")
                    else -> ToastUtils.normal("支付失败")
                }
            }
        }.start()
    }
}
