/*
 * Carries an advertising id, a playlet's id, number and name, and several Int type codes; every
 * field is nullable and defaults to null.
 */
package com.alralin.mvvm.model.request

data class AddLookAdLogReq(
    var advertisingId: String? = null,
    var tenantId: Int? = null,
    var playletId: Long? = null,
    var playletNum: Int? = null,
    var type: Int? = null,
    var source: Int? = null,
    var advertisingType: Int? = null,
    var playletType: Int? = null,
    var playletName: String? = null,
)
