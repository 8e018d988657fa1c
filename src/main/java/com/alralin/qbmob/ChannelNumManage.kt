package com.alralin.qbmob

import com.normedex.gxsewl.BuildConfig

/** The channel the app is published through, as the TB ad platform is told it. */
object ChannelNumManage {
    const val channelNum = "YOUR_CHANNEL_NUM"
    const val channelVersion = BuildConfig.VERSION_NAME
}
