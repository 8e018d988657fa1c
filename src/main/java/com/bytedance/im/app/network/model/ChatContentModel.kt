/*
 * Chat message payload holding text, a content type that defaults to 1, and sex.
 */
package com.bytedance.im.app.network.model

data class ChatContentModel(
    var text: String? = null,
    var contentType: Int? = 1,
    var sex: Int? = null
)
