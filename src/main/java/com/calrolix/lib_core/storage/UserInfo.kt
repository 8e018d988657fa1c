package com.calrolix.lib_core.storage

/**
 * Every field has a default, so a UserInfo can be built with no arguments. Only userId and token
 * are val, so changing them needs copy(). Defaults are mixed: nickName, province, city and area
 * start as "", gender and the status/identity flags start at 0, starType at 1, and the rest at
 * null. Equality compares every field.
 */
data class UserInfo(
    // 用户ID
    val userId: String?=null,
    // Session ID
    var sessionId: String?=null,
    // 是否实名认证
    var isRealName: Int?=null,
    // 是否设置密码
    var isSetPassword: Int?=null,
    // 是否注册
    var isRegister: Int?=null,
    // 用户状态
    var userStatus: Int?=null,
    // token
    val token:String?=null,
    // 昵称
    var nickName: String?="",
    // 头像
    var avatar: String?=null,
    // 生日
    var birthday: String?=null,
    // 省
    var province: String?="",
    // 市
    var city: String?="",
    // 区
    var area: String?="",
    // 性别
    var gender: Int?=0,
    // 邀请码
    var inviteCode: String?=null,
    // 邀请链接
    var invitePageUrl: String?=null,
    // 头像链接
    var avatarUrl: String?=null,
    // 手机号
    var phone: String?=null,
    // 才艺
    var talentName: String?=null,
    // 支付宝
    var alipay: String?=null,
    // 支付宝人名
    var alipayname: String?=null,
    // 微信名
    var wxName: String?=null,
    // 微信头像
    var wxHeadimgurl: String?=null,
    // 天数
    var days: String?=null,
    // 兴趣信息
    var interestInfo: String?=null,
    // 兴趣名称
    var interestName: String?=null,
    // 兴趣图片
    var interestPic: String?=null,
    // 原价
    var originPrice: String?=null,
    // 优惠标志
    var preferentialFlag: String?=null,
    // 类型结束时间
    var typeEndTime: String?=null,
    // 类型信息
    var typeInfo: String?=null,
    // 类型名称
    var typeName: String?=null,
    // 类型价格
    var typePrice: String?=null,
    // 类型排序
    var typeSort: String?=null,
    // 类型开始时间
    var typeStartTime: String?=null,
    // 类型状态
    var typeStatus: String?=null,
    // VIP状态
    var vipStatus: String?=null,
    // VIP有效期
    var vipExpiresTime: String?=null,
    // 星主类型
    var starType: Int?=1,
    // 星客身份
    var starIdentity: Int? = 0,
    // 身份标示
    var identity: Int?=0,
    // 等级ID
    var newLevel: Int?=null,
    // 等级图标
    var levelIcon: String?=null,
    // 实名认证状态
    var realNameStatus: Int?=0,
    // 是否重新实名
    var isRestartRealName: Int?=0,
)
