package com.alralin.app

import com.bytedance.sdk.djx.DJXSdk
import com.alralin.common.utility.bus.Bus
import com.alralin.common.utility.bus.event.DPStartEvent

/**
 * 三方SDK初始化
 */
object InitApplication {

    /** Starts the short-drama SDK once; the screens waiting for it hear DPStartEvent. */
    @JvmStatic
    fun initDP() {
        if (DJXSdk.isStartSuccess()) return
        DJXSdk.start { isSuccess, _, _ ->
            Bus.getInstance().sendEvent(DPStartEvent(isSuccess))
        }
    }
}
