package com.dalvoza.pet.model.request

/** The suit piece to merge, as the suit's list gives it. */
data class MergeSuitReq(
    var dressUpId: String? = null
)
