/*
 * Mutable request payload whose five nullable fields all default to null.
 */
package com.alralin.mvvm.model.request

data class VideoGoldenBeanAddReq(
    var num: Int? = null,
    var playletId: Long? = null,
    var timestamp: Long? = null,
    var sign: String? = null,
    var scope: Int? = null
)
