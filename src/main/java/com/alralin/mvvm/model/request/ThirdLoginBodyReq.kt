/*
 * Request body whose nullable, mutable fields all default to null; implementing
 * java.io.Serializable lets instances go through Java object serialization.
 */
package com.alralin.mvvm.model.request

import java.io.Serializable

data class ThirdLoginBodyReq(
    var appName: String? = null,
    var appPackId: String? = null,
    var identification: String? = null,
    var agentCode: String? = null,
    var tenantId: String? = null,
    var timestamp: Long? = null,
    var phone: String? = null,
    var platform: String? = null,
    var sign: String? = null
) : Serializable
