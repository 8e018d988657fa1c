// Stand-in for the app's splash video ad screen: the ad network that fills it can't be had here,
// so there is never an ad to show and the screen goes straight on to the main screen.
package com.alralin.ad_video

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.alralin.JdrMainActivity

open class MhxqSplashVideoActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        JdrMainActivity.start(this)
        finish()
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, MhxqSplashVideoActivity::class.java))
        }
    }
}
