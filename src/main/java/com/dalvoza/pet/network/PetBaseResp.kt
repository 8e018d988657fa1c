package com.dalvoza.pet.network

import com.calrolix.lib_core.storage.UserInfoUtil
import com.calrolix.lib_core.util.LogUtil
import com.calrolix.lib_core.util.ToastUtils

/**
 * The pet API's envelope {code, msg, data}: 200 hands data (which may be null) to success, 403 logs out, -1 is dropped
 * silently, any other code goes to failed (by default a toast of msg).
 */
open class PetBaseResp<out T> {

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

    fun fetchData(resultSuccess: ((t: T?) -> Unit)?) {
        fetchData(resultSuccess) { ToastUtils.normal(it.msg) }
    }

    fun fetchData(resultSuccess: ((t: T?) -> Unit)?, resultError: ((t: PetBaseResp<T>) -> Unit)?) {
        when (code) {
            CODE_SUCCESS -> resultSuccess?.invoke(data)
            TOKEN_OUT -> UserInfoUtil.logout()
            ERROR_CODE -> {}
            else -> resultError?.invoke(this)
        }
    }

    companion object {
        const val CODE_SUCCESS = 200
        const val ERROR_CODE = -1
        const val TOKEN_OUT = 403
    }
}
