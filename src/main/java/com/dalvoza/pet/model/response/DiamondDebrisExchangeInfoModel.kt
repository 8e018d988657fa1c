/*
 * Response holder that keeps amounts and rate as strings, with every field null by default.
 */
package com.dalvoza.pet.model.response

data class DiamondDebrisExchangeInfoModel(
    var diamond: String? = null,
    var diamondFragment: String? = null,
    var rate: String? = null,
    var flag: Boolean? = null
)
