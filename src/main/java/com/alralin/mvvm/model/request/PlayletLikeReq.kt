/*
 * Mutable holder of three nullable fields, each null unless the caller sets it.
 */
package com.alralin.mvvm.model.request

data class PlayletLikeReq(
    var relationId: Long? = null,
    var relationType: Int? = null,
    var type: Int? = null
)
