/*
 * Mutable data holder pairing a user id with a conversation short id.
 */
package com.bytedance.im.app.network.model

data class ImInGroupReq(var userId:String,var conversationShortId:String)
