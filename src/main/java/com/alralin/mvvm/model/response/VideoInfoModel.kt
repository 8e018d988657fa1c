/*
 * A number, an m3u8 stream url and a cover; Serializable like PlayletDetailByIdModel, which lists
 * these.
 */
package com.alralin.mvvm.model.response

import java.io.Serializable

data class VideoInfoModel(
    var num: Int? = null,
    var m3u8url: String? = null,
    var numCover: String? = null,
) : Serializable
