package com.bytedance.im.app.custom.ui

/** 优惠券消息的界面, registered with the IM UI kit. */
class BIMCouponMessageUI
