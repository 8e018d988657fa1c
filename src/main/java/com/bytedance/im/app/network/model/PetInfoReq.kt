/*
 * Wraps a single nullable user id string, null by default.
 */
package com.bytedance.im.app.network.model

data class PetInfoReq(
    var userId: String? = null,
)
