/*
 * Holds two nullable Int codes, starType and starIdentity.
 */
package com.alralin.mvvm.model.response

data class StarPushInviteLogModel(
    var starType: Int? = null,
    var starIdentity: Int? = null,
)
