/*
 * An adLogId string, the playlet's type, id and number, and Int total, source and tenant codes,
 * all nullable.
 */
package com.alralin.mvvm.model.request

data class GetAdUnlockVideoReq(
    var adLogId: String? = null,
    var playletType: Int? = null,
    var playletId: Long? = null,
    var playletNum: Int? = null,
    var total: Int? = null,
    var source: Int? = null,
    var tenantId: Int? = null,
)
