package com.alralin.mvvm.model.response

/**
 * A banner: its picture (content), and where a tap leads (isSkip 1: it leads somewhere; skipType 1 inside the
 * app, interiorType 1 a web page; skipType 2 the system browser).
 */
data class BannerModel(
    var name: String? = null,
    var content: String? = null,
    var isSkip: Int? = null,
    var skipType: Int? = null,
    var interiorType: Int? = null,
    var link: String? = null,
)
