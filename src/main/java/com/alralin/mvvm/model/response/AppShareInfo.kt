/*
 * Response model that implements java.io.Serializable so Java serialization can write it; all six
 * nullable fields default to null.
 */
package com.alralin.mvvm.model.response

import java.io.Serializable

data class AppShareInfo(
    var exploreId: Long? = null,
    var title: String? = null,
    var desc: String? = null,
    var coverImage: String? = null,
    var episodeNum: Int? = null,
    var shareUrl: String? = null,
) : Serializable
