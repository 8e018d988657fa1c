/*
 * Remaining chat count, plus a flag saying whether chatting is free.
 */
package com.bytedance.im.app.network.model

data class ChatCountModel(
    var chatCount: Int? = null,
    var free: Boolean? = null
){

}
