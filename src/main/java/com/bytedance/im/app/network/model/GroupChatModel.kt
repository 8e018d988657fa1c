/*
 * Carries a chat entry's type, nickname and avatar link, and every property has a default, so it
 * can be built with no arguments.
 */
package com.bytedance.im.app.network.model

/**
 * type starts at 1, while the two text fields start as null.
 */
data class GroupChatModel(
    var type: Int? = 1,

    var nickname: String? = null,
    var userAvatarUrl: String? = null
)
