/*
 * Request holder with two optional, mutable string fields, both null by default.
 */
package com.alralin.mvvm.model.request

data class StarQrcodeReq    (
    var taskId: String?=null,
    var agentCode: String?=null
)
