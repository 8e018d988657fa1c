package com.alralin.mvvm.model.response

import java.io.Serializable

/**
 * One playlet in a list row: history and collections read the watch fields, rank rows rankList.
 */
data class PlayletInfoModel(
    var playletId: Long? = null,
    var playletName: String? = null,
    var cover: String? = null,
    var synopsis: String? = null,
    var playletType: Int? = null,
    var playletTags: List<String>? = null,
    var classify: String? = null,
    var classifyName: String? = null,
    var episodeNum: Int? = null,
    var currentNum: Int? = null,
    var currentWatchNum: Int? = null,
    var num: Int? = null,
    var total: Int? = null,
    var isCollect: Boolean? = null,
    var rank: String? = null,
    var heat: Double? = null,
    var rankList: MutableList<PlayletInfoModel>? = null,
    var createTime: String? = null,
    var recordTime: String? = null,
    var lastTime: String? = null,
    var horizontalPoster: String? = null,
    var poster: String? = null,
    var favoriteNum: Int? = null,
) : Serializable
