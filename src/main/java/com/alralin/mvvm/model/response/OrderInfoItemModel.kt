/*
 * One order's ids, number, Int codes and counts, payMoney as a Double, times and image url;
 * Serializable, so it can be put in an Intent extra or a Bundle.
 */
package com.alralin.mvvm.model.response

import java.io.Serializable

data class OrderInfoItemModel(
    var orderId: String? = null,
    var orderStatus: Int? = null,
    var typeName: String? = null,
    var counts: Int? = null,
    var payMoney: Double? = null,
    var orderNo: String? = null,
    var transactionId: String? = null,
    var createTime: String? = null,
    var payTime: String? = null,
    var type: Int? = null,
    var imgUrl: String? = null,
) : Serializable
