/*
 * Request carrying one optional mini-program type, null unless the caller sets it.
 */
package com.dalvoza.star.mvvm.model

data class StarPushTheatreListReq(
    var miniProgramType: Int? = null,
)
