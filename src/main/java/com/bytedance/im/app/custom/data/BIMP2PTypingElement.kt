package com.bytedance.im.app.custom.data

/** 单聊“对方正在输入”消息的内容, registered with the IM UI kit. */
class BIMP2PTypingElement
