/*
 * Wraps a nullable list of OrderInfoItemModel rows, null by default.
 */
package com.alralin.mvvm.model.response

data class OrderInfoModel(
    var rows: List<OrderInfoItemModel>? = null,
)
