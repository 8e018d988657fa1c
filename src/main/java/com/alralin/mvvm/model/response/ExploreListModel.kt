package com.alralin.mvvm.model.response

/**
 * 视频明细模型
 */
data class ExploreListModel(
    var current: Int,
    var rowCount: Int,
    var rows: List<ExploreBean>,
    var total: Int,
)
