// Stand-in for the app's reward video ad screen: the ad network that fills it can't be had here. It
// shows no video; it reports the outcome its callers wait for, a video watched to the end (the
// complete listener, RESULT_OK for startActivityForResult callers), and closes.
package com.alralin.ad_video

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class MhxqRewardVideoActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        videoAdTypeListener?.invoke(AD_TYPE_REWARD_VIDEO)
        videoCompleteListener?.invoke()
        videoAdTypeListener = null
        videoCompleteListener = null
        setResult(Activity.RESULT_OK)
        finish()
    }

    companion object {
        /** The ad type reported: a reward video. */
        const val AD_TYPE_REWARD_VIDEO = 2
        private var videoCompleteListener: (() -> Unit)? = null
        private var videoAdTypeListener: ((Int) -> Unit)? = null

        /** showType: what the reward is for (1 golden beans / unlock, 2 self playlet unlock, 3 material). */
        @JvmStatic
        fun start(context: Context, showType: Int) {
            context.startActivity(Intent(context, MhxqRewardVideoActivity::class.java).putExtra("showType", showType))
        }

        @JvmStatic
        fun setVideoCompleteListener(listener: () -> Unit) {
            videoCompleteListener = listener
        }

        @JvmStatic
        fun setVideoAdTypeListener(listener: (Int) -> Unit) {
            videoAdTypeListener = listener
        }
    }
}
