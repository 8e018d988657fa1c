/*
 * Wraps a server reply's code, msg, data, requestId and expiretime, all with private setters so
 * callers only read them. It routes the reply by code: 200 yields data, 403 logs the user out, and
 * any other code goes to a failure path that either logs and toasts or hands the reply to a
 * callback.
 */
package com.dalvoza.star.mvvm.network

import com.dalvoza.star.storage.UserInfoUtil
import com.calrolix.lib_core.util.LogUtil
import com.calrolix.lib_core.util.ToastUtils

open class StarBaseResp<T> {

    var code: Int = 0
        private set

    var msg: String? = null
        private set

    var data: T? = null
        private set

    var requestId: String? = null
        private set

    var expiretime: Int = 0
        private set
    private var firstShowErrorToastTime: Long = 0

    companion object {
        const val CODE_SUCCESS = 200
        const val TOKEN_OUT = 403
        const val ERROR_CODE = -1
    }

    private val defaultFailed: (StarBaseResp<T>) -> Unit = {
        ToastUtils.normal(it.msg)
    }

    /**
     * Returns false, and restarts the one-second window, only when at least 1000 ms have passed
     * since the last false. Errors at t=0 and t=500 ms on the same object therefore toast once,
     * and the next toast can come from t=1000.
     */
    private fun isShowErrorToast(): Boolean {
        if (System.currentTimeMillis() - firstShowErrorToastTime >= 1000L) {
            firstShowErrorToastTime = System.currentTimeMillis()
            return false
        }
        return true
    }

    fun fetchData(): T? {
        return when (code) {
            CODE_SUCCESS -> data
            TOKEN_OUT -> {
                reLogin()
                null
            }
            else -> {
                LogUtil.e("not success : $code $msg $data")
                if (!isShowErrorToast()) {
                    ToastUtils.error(msg)
                }
                null
            }
        }
    }

    fun fetchData(success: ((T?) -> Unit)?) {
        fetchData(success, defaultFailed)
    }

    /**
     * On success, msg is passed to the callback, not data.
     */
    fun fetchCdnData(success: ((String?) -> Unit)?, failed: ((StarBaseResp<T>) -> Unit)?) {
        if (code == CODE_SUCCESS) {
            success?.invoke(msg)
        } else {
            failed?.invoke(this)
        }
    }

    fun fetchData(success: ((T?) -> Unit)?, failed: ((StarBaseResp<T>) -> Unit)?) {
        when (code) {
            CODE_SUCCESS -> {
                success?.invoke(data)
            }

            TOKEN_OUT -> {
                reLogin()
            }

            // A code of -1 runs neither callback.
            ERROR_CODE -> {

            }
            else -> {
                failed?.invoke(this)
            }
        }
    }

    private fun reLogin() {
        UserInfoUtil.logout()
    }

}
