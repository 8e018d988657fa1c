package com.bytedance.im.app.custom.data

/** 优惠券消息的内容, registered with the IM UI kit. */
class BIMCouponElement
