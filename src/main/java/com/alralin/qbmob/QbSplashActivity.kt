/*
 * Shows a TbManager splash ad in a full-screen container, then opens JdrMainActivity and closes
 * itself. The ad callbacks and the resume/pause lifecycle both go through next(), and the canJump
 * flag makes the jump happen only while the screen is in the foreground.
 */
package com.alralin.qbmob

import android.content.Context
import android.content.Intent
import android.widget.FrameLayout
import com.calrolix.lib_core.base.activity.BaseConfigActivity
import com.calrolix.lib_core.util.LogUtil
import com.alralin.JdrMainActivity
import com.tb.mob.TbManager
import com.tb.mob.config.TbSplashConfig
import com.normedex.gxsewl.R

class QbSplashActivity : BaseConfigActivity() {

    private var mSplashContainer: FrameLayout? = null
    private var canJump = false

    companion object {
        @JvmStatic
        fun start(context: Context?) {
            val intent = Intent(context, QbSplashActivity::class.java)
            context?.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_qb_splash
    }

    override fun isShowTitleBar(): Boolean {
        return false
    }

    override fun initView() {
        setFullScreen()
        mSplashContainer = findViewById(R.id.splash_container)
        loadSplash()
    }

    override fun initData() {
        LogUtil.e("请求--趣变广告开屏--")
    }

    override fun onResume() {
        super.onResume()
        // next() runs before canJump is set, so the first resume never jumps on its own; it jumps
        // only if the ad already failed or was dismissed and armed the flag.
        next()
        canJump = true
    }

    override fun onPause() {
        super.onPause()
        canJump = false
    }

    /**
     * A call while canJump is false only arms it, and a later call performs the jump. If the ad
     * ends while the screen is paused, for example after a click, this call just arms the flag and
     * the next onResume jumps.
     */
    private fun next() {
        if (canJump) {
            JdrMainActivity.start(this)
            finish()
        } else {
            canJump = true
        }
    }

    private fun loadSplash() {
        TbManager.loadSplash(TbSplashConfig.Builder()
                .codeId(TbConfig.splashCodeId)
                .channelNum(ChannelNumManage.channelNum)
                .channelVersion(ChannelNumManage.channelVersion)
                .container(mSplashContainer)
                .build(), this@QbSplashActivity,
                object : TbManager.SplashLoadListener {
                    override fun onExposure(eCPM: Int) {
                    }

                    override fun onTick(millisUntilFinished: Long) {
                    }

                    override fun onClicked() {

                    }

                    override fun onDismiss() {
                        next()
                    }

                    override fun onFail(s: String) {
                        next()
                    }

                })
    }

}
