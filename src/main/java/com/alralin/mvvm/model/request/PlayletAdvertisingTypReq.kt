/*
 * An app id string and an Int tenant id, both null by default.
 */
package com.alralin.mvvm.model.request

data class PlayletAdvertisingTypReq(
    var appId: String? = null,
    var tenantId: Int? = null,
)
