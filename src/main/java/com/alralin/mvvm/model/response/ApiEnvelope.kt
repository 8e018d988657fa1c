package com.alralin.mvvm.model.response

import com.calrolix.lib_core.storage.UserInfoUtil
import com.calrolix.lib_core.util.LogUtil
import com.calrolix.lib_core.util.ToastUtils

/**
 * The backend's envelope {code, msg, data}, as the main, mini-program and pet APIs send it: 200
 * hands data to success, 403 logs out, -1 is dropped silently, any other code goes to failed (by
 * default a toast of msg). R is the envelope's own type, which the failure callbacks get.
 */
abstract class ApiEnvelope<out T, out R : ApiEnvelope<T, R>> {

    var code = 0
        private set

    var msg: String? = null
        private set

    var data: @UnsafeVariance T? = null
        private set

    /**
     * Data on success, otherwise null (after logging out on 403, or a toast of msg).
     */
    fun fetchData(): T? {
        if (code == CODE_SUCCESS) return data
        if (code == TOKEN_OUT) {
            UserInfoUtil.logout()
        } else {
            LogUtil.e("not success : $code $msg $data")
            ToastUtils.error(msg)
        }
        return null
    }

    fun fetchData(resultSuccess: ((t: T) -> Unit)?) {
        fetchData(resultSuccess) { ToastUtils.normal(it.msg) }
    }

    @Suppress("UNCHECKED_CAST")
    fun fetchData(resultSuccess: ((t: T) -> Unit)?, resultError: ((t: R) -> Unit)?) {
        when (code) {
            CODE_SUCCESS -> resultSuccess?.invoke(data as T)
            TOKEN_OUT -> UserInfoUtil.logout()
            ERROR_CODE -> {}
            else -> resultError?.invoke(this as R)
        }
    }

    /**
     * The CDN address comes in msg, so success gets msg, not data.
     */
    fun fetchCdnData(resultSuccess: ((t: String?) -> Unit)?, resultError: ((t: R) -> Unit)?) {
        if (code == CODE_SUCCESS) resultSuccess?.invoke(msg) else resultError?.invoke(this as R)
    }

    companion object {
        const val CODE_SUCCESS = 200
        const val ERROR_CODE = -1
        const val TOKEN_OUT = 403
    }
}
