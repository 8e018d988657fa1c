/*
 * Describes one group member's display and relationship data in a mutable value class whose every
 * property is nullable and has a default.
 */
package com.bytedance.im.app.network.model

/**
 * nickname and nickName are separate properties, so setting one leaves the other unchanged, and
 * isBlock and isFriend default to null, which compares unequal to false.
 */
data class GroupMemberModel(
    var type: Int? = 1,
    var nickname: String? = null,
    var userAvatarUrl: String? = null,

    var coverType: Int? = 0,
    var uid: Long? = null,
    var portraitUrl: String? = null,
    var nickName: String? = null,
    var alias: String? = null,
    var memberAlias: String? = null,
    var memberPortraitUrl: String? = null,
    var isBlock: Boolean? = null,
    var isFriend: Boolean? = null
)
