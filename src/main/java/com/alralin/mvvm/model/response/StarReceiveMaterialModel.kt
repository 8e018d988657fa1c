package com.alralin.mvvm.model.response

import java.io.Serializable

/** A material package of the shop, or one material in it (url: its cloud-disk or video link). */
data class StarReceiveMaterialModel(
    var id: String? = null,
    var name: String? = null,
    var url: String? = null,
    var cover: String? = null,
    var time: String? = null,
) : Serializable
