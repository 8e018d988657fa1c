/*
 * A type code, creativity id and image url; GetSelfAdDetailModel holds a list of these.
 */
package com.alralin.mvvm.model.response

data class MaterialsModel(
    var type: Int? = null,
    var mfAdvertisingCreativityId: String? = null,
    var imageUrl: String? = null,
)
