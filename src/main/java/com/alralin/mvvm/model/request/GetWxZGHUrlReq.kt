/*
 * Request fields that all default to null, so a caller sets only the ones it has.
 */
package com.alralin.mvvm.model.request

data class GetWxZGHUrlReq(
    var appid:String? = null,
    var tenantId:Int? = null,
    var playType:Int? = null, //短剧观看方式
    var vid:Long? = null, //短剧id
    var agentCode:String? = null,
)
