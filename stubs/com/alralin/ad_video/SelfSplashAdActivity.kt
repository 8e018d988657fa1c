// Stand-in for the app's own splash ad screen: like MhxqSplashVideoActivity, there is never an ad to
// show here, so it goes straight on to the main screen.
package com.alralin.ad_video

import android.content.Context
import android.content.Intent

class SelfSplashAdActivity : MhxqSplashVideoActivity() {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, SelfSplashAdActivity::class.java))
        }
    }
}
