/*
 * Video entry record that is Serializable, so it can be passed whole; every field is nullable and
 * defaults to null.
 */
package com.alralin.mvvm.model.response

import java.io.Serializable

/**
 * Counts such as goodNum and shareNum are held as strings, while isLike and ifCollection are Int.
 */
data class ExploreBean(
    var collectionNum: String? = null,
    var exploringDramaUser: ExploringDramaUser? = null,
    var goodNum: String? = null,
    var id: Long? = null,
    var playletId: Long? = null,
    var playletName: String? = null,
    var playetCover: String? = null,
    var shareNum: String? = null,
    var shareUrl: String? = null,
    var title: String? = null,
    var videoUrl: String? = null,
    var cover: String? = null,
    var synopsis: String? = null,
    var isLike: Int? = null,
    var ifCollection: Int? = null,
    var isFans: Int? = null,
    var playletAlbumStatus: Int? = null,
    var playletNum: Int? = null,
): Serializable
