/*
 * Wraps a nullable list of TradeLogItemModel rows.
 */
package com.alralin.mvvm.model.response

data class TradeLogInfoModel(
    var rows: List<TradeLogItemModel>? = null,
)
