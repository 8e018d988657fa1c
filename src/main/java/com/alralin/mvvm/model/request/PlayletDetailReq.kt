/*
 * A Long playletId plus three strings; tenantId is a String here but an Int in the other requests.
 */
package com.alralin.mvvm.model.request

data class PlayletDetailReq(
    var playletId: Long? = null,
    var show: String? = null,
    var tenantId: String? = null,
    var appid: String? = null,
)
