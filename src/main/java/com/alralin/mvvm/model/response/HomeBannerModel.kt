/*
 * Shares BannerModel's isSkip, skipType, interiorType, link and content fields, and adds a type
 * and a Long playletId.
 */
package com.alralin.mvvm.model.response

data class HomeBannerModel(
    var type: Int? = null,
    var playletId: Long? = null,
    var isSkip: Int? = null,
    var skipType: Int? = null,
    var interiorType: Int? = null,
    var link: String? = null,
    var content: String? = null,
)
