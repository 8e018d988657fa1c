package com.alralin.mvvm.model.request

/**
 * All eight fields default to null, so a request may set any subset.
 */
data class UpdateUserInfoReq(
    /**
     * avatarUrl : string
     * education : string
     * nickName : string
     * birthday : string
     */
    var avatarUrl: String?=null,
    var education: String?=null,
    var nickName: String?=null,
    var birthday: String?=null,
    var gender: Int?=null,
    var province: String?=null,
    var city: String?=null,
    var area: String?=null,
)
