package com.bytedance.im.app.network.network

/**
 * 官方群
 */
const val U_GET_IM_OFFICIAL_GROUP = "applet/im/getGroupTop"
