/*
 * Holds one user's account, session, profile, invite, payout-account and membership-plan values as
 * a single data class, with every property nullable and defaulted so a partial record can still be
 * built.
 */
package com.dalvoza.star.storage

/**
 * Only userId and token are val, so changing them means building a new instance, for example with
 * copy; every other field can be reassigned in place. Generated equals and hashCode compare all
 * the constructor properties.
 */
data class UserInfoBean(
    var identification: String? = null,
    val userId: String? = "",
    var sessionId: String? = null,
    var isRealName: Int? = null,
    var isSetPassword: Int? = null,
    var isRegister: Int? = null,
    val token: String? = null,
    var nickName: String? = "星球小主",
    var avatar: String? = null,
    var birthday: String? = null,
    var province: String? = "",
    var city: String? = "",
    var area: String? = "",
    var gender: Int? = 0,
    var inviteCode: String? = null,
    var invitePageUrl: String? = null,
    var avatarUrl: String? = null,
    var phone: String? = null,
    var talentName: String? = null,
    var alipay: String? = null,
    var alipayname: String? = null,
    var wxName: String? = null,
    var wxHeadimgurl: String? = null,

    var days: String? = null,
    var interestInfo: String? = null,
    var interestName: String? = null,
    var interestPic: String? = null,
    var originPrice: String? = null,
    var preferentialFlag: String? = null,
    var typeEndTime: String? = null,
    var typeInfo: String? = null,
    var typeName: String? = null,
    var typePrice: String? = null,
    var typeSort: String? = null,
    var typeStartTime: String? = null,
    var typeStatus: String? = null,
    var vipStatus: String? = null, // 是否VIP
    var vipExpiresTime: String? = null, // VIP到期时间

    var starType: Int? = 1,
    var starIdentity:Int? = 0,
    var identity: Int? = 0,
)
