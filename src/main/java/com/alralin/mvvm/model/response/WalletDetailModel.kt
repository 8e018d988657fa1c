/*
 * Wraps a Row list alongside current, rowCount and total counters.
 */
package com.alralin.mvvm.model.response

data class WalletDetailModel (
    var current: Int,
    var rowCount: Int,
    var rows: List<Row>,
    var total: Int,
)
