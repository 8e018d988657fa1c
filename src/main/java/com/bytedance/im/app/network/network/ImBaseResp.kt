/*
 * Wraps each backend reply as code, msg, requestId, data and expiretime, and maps the code to one
 * of three outcomes: hand over data on 200, log the user out on 403, or report an error. The
 * fetchData form that returns a nullable value shows error toasts, throttled per instance. The
 * callback forms let callers supply their own failure handler, or fall back to a plain toast of
 * msg.
 */
package com.bytedance.im.app.network.network

import com.calrolix.lib_core.storage.UserInfoUtil
import com.calrolix.lib_core.util.LogUtil
import com.calrolix.lib_core.util.ToastUtils

open class ImBaseResp<T> {

    var code = 0
        private set

    /**
     * 错误信息
     */
    var msg: String? = null
        private set
    var requestId: String? = null
        private set

    /**
     * 数据请求成功
     */
    var data: T? = null
        private set

    /**
     * 时间
     */
    var expiretime = 0
        private set

    private var firstShowErrorToastTime = 0L

    /**
     * err 是否展示过
     */
    private fun isShowErrorToast(): Boolean {
        // The timestamp starts at 0, so the first call shows a toast. A call 400 ms after the last
        // shown toast returns true and suppresses the new one, while a call 1000 ms or more later
        // resets the window.
        if (System.currentTimeMillis() - firstShowErrorToastTime >= 1000) {
            firstShowErrorToastTime = System.currentTimeMillis()
        } else {
            return true
        }
        return false
    }

    /**
     * 获取结果数据
     */
    fun fetchData(): T? {
        if (code == CODE_SUCCESS) return data
        if (code == TOKEN_OUT) {
            reLogin()
        } else {
            LogUtil.e("not success : $code $msg $data")
            /**
             * 展示toast
             */
            if (!isShowErrorToast()) {
                ToastUtils.error(msg)
            }
        }
        return null
    }

    fun fetchData(success: ((t: T) -> Unit)?) {
        fetchData(success, defaultFailed)
    }

    fun fetchCdnData(success: ((t: String?) -> Unit)?, failed: ((t: ImBaseResp<T>) -> Unit)?) {
        if (code == CODE_SUCCESS) {
            success?.let { it(msg) }
        } else {
            failed?.invoke(this)
        }
    }

    fun fetchData(
        success: ((t: T) -> Unit)?,
        failed: ((t: ImBaseResp<T>) -> Unit)?
    ) {
        // Code -1 calls neither callback, and 403 logs out without calling failed. On 200 the data
        // is cast without a check, so a null data still reaches success.
        @Suppress("UNCHECKED_CAST")
        if (code == CODE_SUCCESS) success?.invoke(data as T)
        else if (code == TOKEN_OUT) reLogin()
        else if (code != ERROR_CODE) failed?.invoke(this)
    }

    /**
     * 显示toast
     */
    private val defaultFailed: (t: ImBaseResp<T>) -> Unit = { ToastUtils.normal(it?.msg) }

    /**
     * 重新登录
     */
    private fun reLogin() {
        UserInfoUtil.logout()
    }

    companion object {
        /**
         * 数据请求成功
         */
        const val CODE_SUCCESS = 200

        /**
         * 未定义错误
         */
        const val ERROR_CODE = -1

        /**
         * token过期
         */
        const val TOKEN_OUT = 403
    }

}
