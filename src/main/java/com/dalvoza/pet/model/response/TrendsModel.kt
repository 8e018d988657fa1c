package com.dalvoza.pet.model.response

import java.io.Serializable

/** A dynamic (trend) of the pet with the picture of the suit it wears. */
data class TrendsModel(
    var content: String? = null,
    var imgUrl: String? = null,
    var createTime: String? = null
) : Serializable
