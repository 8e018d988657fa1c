/*
 * Response holder with four string amounts and a flag, all nullable and null by default.
 */
package com.dalvoza.pet.model.response

data class DiamondDebrisInfoModel(
    var diamondFragment: String? = null,
    var frozenDiamondFragment: String? = null,
    var flag: Boolean? = null,
    var thawedDiamondFragment: String? = null,
    var toBeReleasedDiamondFragment: String? = null
)
