/*
 * Request body with one optional place string, null unless the caller sets it.
 */
package com.dalvoza.star.mvvm.model

data class StarPushBannerReq(
    var place: String? = null,
)
