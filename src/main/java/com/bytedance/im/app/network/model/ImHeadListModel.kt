/*
 * Pairs an id with a pic and a type, all strings defaulting to null, so partial data still yields
 * an instance.
 */
package com.bytedance.im.app.network.model

data class ImHeadListModel(
    var id: String? = null,
    var pic: String? = null,
    var type: String? = null
)
