/*
 * Mutable request payload of three nullable strings, each defaulting to null.
 */
package com.alralin.mvvm.model.request

data class VipPayByBankCardReq(
    var kqToken: String? = null,
    var orderNo: String? = null,
    var phoneCode: String? = null
)
