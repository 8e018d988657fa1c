/*
 * Advertising and creativity ids as strings plus two Int codes, all defaulting to null.
 */
package com.alralin.mvvm.model.request

data class DspLogInfoReq(
    var mfAdvertisingId: String? = null,
    var mfAdvertisingCreativityId: String? = null,
    var type: Int? = null,
    var tenantId: Int? = null,
)
