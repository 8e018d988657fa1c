/*
 * Wraps a nullable ArrayList of PlayletInfoModel rows.
 */
package com.alralin.mvvm.model.response

data class VideoHistoryCollectBean(
    var rows: ArrayList<PlayletInfoModel>? = null,
)
