/*
 * A jump link and tenant id with a nested creativity object that holds its advertising id and a
 * list of MaterialsModel entries.
 */
package com.alralin.mvvm.model.response

data class GetSelfAdDetailModel(
    var jumpLink: String? = null,
    var tenantId: Int? = null,
    var mfAdvertisingCreativity: MfAdvertisingCreativity? = null,
) {
    data class MfAdvertisingCreativity(
        var mfAdvertisingId: String? = null,
        var materials: List<MaterialsModel>? = null,
    )
}
