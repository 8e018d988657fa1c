/*
 * One order's icon, number and name, a goods count, money as a Double and an Int status.
 */
package com.alralin.mvvm.model.response

data class GoodsOrderInfoItemModel(
    var itemIcon: String? = null,
    var orderNo: String? = null,
    var orderName: String? = null,
    var goodsNum: Int? = null,
    var orderMoney: Double? = null,
    var orderStatus: Int? = null,
)
