/*
 * Pay and client Int type codes with a String id, all nullable.
 */
package com.alralin.mvvm.model.request

data class OrderCopyrightPayReq(
    var payType: Int? = null,
    var clientType: Int? = null,
    var id: String? = null,
)
