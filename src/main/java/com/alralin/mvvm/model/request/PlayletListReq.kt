/*
 * Mutable holder of three nullable filters; any left unset stays null.
 */
package com.alralin.mvvm.model.request

data class PlayletListReq(
    var history: Boolean? = null,
    var action: Int? = null,
    var agentCode:String?=null

)
