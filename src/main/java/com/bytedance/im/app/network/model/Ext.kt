/*
 * Holds a last message's content, time and sender, plus category and level text, all nullable, as
 * a value class with generated equality and copy.
 */
package com.bytedance.im.app.network.model

/**
 * No parameter has a default, so all eight values must be passed, though any of them may be null.
 */
data class Ext(
    var classify: String?,
    var isExist: String?,
    var s: String?,
    var type: String?,
    var lastMsgContent: String?,
    var lastMsgCreateTime: Long?,
    var lastMsgSender: Long?,
    var level: String?
)
