/*
 * Holds one trade record; every constructor argument is required and non-nullable.
 */
package com.alralin.mvvm.model.response

data class Row(
    var createTime: String,
    var flowDirection: Int,
    var id: Int,
    var status: Int,
    var tradeName: String,
    var tradeNumber: Double,
    var userBalance: Double
)
