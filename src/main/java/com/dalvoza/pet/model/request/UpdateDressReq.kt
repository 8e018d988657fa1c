package com.dalvoza.pet.model.request

/** Puts on (flag true) an item the user owns. */
data class UpdateDressReq(
    var userDressUpId: String? = null,
    var flag: Boolean? = null
)
