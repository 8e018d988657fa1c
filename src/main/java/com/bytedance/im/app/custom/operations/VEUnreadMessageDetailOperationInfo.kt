package com.bytedance.im.app.custom.operations

/** 消息操作：查看未读详情, registered with the IM UI kit. */
class VEUnreadMessageDetailOperationInfo
