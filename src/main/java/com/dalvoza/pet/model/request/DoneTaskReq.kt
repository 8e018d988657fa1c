package com.dalvoza.pet.model.request

/** A finished task: the time it was done and the signature over it. */
data class DoneTaskReq(
    var timestamp: Long? = null,
    var sign: String? = null
)
