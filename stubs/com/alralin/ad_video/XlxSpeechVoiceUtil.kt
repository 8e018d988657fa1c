// Stand-in for the app's entry to the speech-voice (read-aloud) reward ad: the ad network that hands
// out the voice ads can't be had here, so there is never an ad to read. Asking for one says so and
// reports the outcome its listeners wait for as not watched (LookVideoEvent false), so no reward is
// given.
package com.alralin.ad_video

import android.app.Activity
import com.alralin.common.utility.bus.Bus
import com.alralin.common.utility.bus.event.LookVideoEvent
import com.calrolix.lib_core.util.ToastUtils

object XlxSpeechVoiceUtil {

    /** The welfare page's voice red packet. */
    @JvmStatic
    fun loadSpeechVoiceFromWelfare(activity: Activity) {
        ToastUtils.normal("暂无可领取的语音红包")
        Bus.getInstance().sendEvent(LookVideoEvent(false, "0"))
    }
}
