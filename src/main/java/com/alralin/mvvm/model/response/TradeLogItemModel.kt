/*
 * One trade's number, name and creation time plus an Int flowDirection code.
 */
package com.alralin.mvvm.model.response

data class TradeLogItemModel(
    var tradeNumber: String? = null,
    var flowDirection: Int? = null,
    var tradeName: String? = null,
    var createTime: String? = null,
)
