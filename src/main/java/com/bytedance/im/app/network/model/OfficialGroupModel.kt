/*
 * Holds eighteen mutable, nullable properties, and the generated equals, hashCode and copy cover
 * every one of them.
 */
package com.bytedance.im.app.network.model

/**
 * No property has a default, so callers must pass all eighteen arguments, even when the value is
 * null.
 */
data class OfficialGroupModel(
    var appId: Int?,
    var avatarUrl: String?,
    var conversationId: String?,
    var conversationShortId: Long?,
    var conversationType: Int?,
    var createTime: Int?,
    var creatorUserId: Int?,
    var description: String?,
    var ext: Ext?,
    var inboxType: Int?,
    var memberCount: Int?,
    var modifyTime: Int?,
    var name: String?,
    var notice: String?,
    var onlineCount: Int?,
    var otherUserId: Long?,
    var ownerUserId: Int?,
    var status: Int?
)
