package com.alralin.mvvm.model.request

/** Field names as HttpConstant's T_MODIFY_PWD_* keys. */
data class UpdatePasswordReq(
    var password: String? = null,
    var confirmPassword: String? = null,
    var code: String? = null,
)
