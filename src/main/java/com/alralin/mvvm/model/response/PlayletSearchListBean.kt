/*
 * Same counters as PlayletListBean, but the PlayletInfoModel items sit under list, not rows.
 */
package com.alralin.mvvm.model.response

data class PlayletSearchListBean(
    var current: Int? = null,
    var rowCount: Int? = null,
    var total: Int? = null,
    var list: List<PlayletInfoModel>? = null
)
