package com.bytedance.im.app.custom.operations

/** 消息操作：查看消息详情, registered with the IM UI kit. */
class VEMessageDetailOperationInfo
