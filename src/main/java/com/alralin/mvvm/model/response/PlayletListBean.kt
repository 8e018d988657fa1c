/*
 * Nullable holder pairing three integer counters with a list of PlayletInfoModel rows.
 */
package com.alralin.mvvm.model.response

data class PlayletListBean(
    var current: Int? = null,
    var rowCount: Int? = null,
    var total: Int? = null,
    var rows: List<PlayletInfoModel>? = null
)
