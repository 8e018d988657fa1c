package com.alralin.mvvm.model.response

import java.io.Serializable

/**
 * A playlet with its episodes; episodes past vipNum need VIP or an unlock.
 */
data class PlayletDetailByIdModel(
    var playletId: Long? = null,
    var playletName: String? = null,
    var synopsis: String? = null,
    var cover: String? = null,
    var officialVideos: MutableList<VideoInfoModel>? = null,
    var vipNum: Int? = null,
    var needVip: Int? = null,
    var isCollect: Boolean? = null,
    var mbAuto: Int? = null,
) : Serializable
