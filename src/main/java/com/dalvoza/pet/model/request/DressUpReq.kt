package com.dalvoza.pet.model.request

/** Backpack query: itemType 1-4 for a slot (with type 0), or type 1 suits, type 2 digital shows. */
data class DressUpReq(
    var itemType: Int? = null,
    var type: Int? = null
)
