/*
 * Launch activity that gates startup on privacy consent: each resume checks the is_first_install
 * flag in the Local_Cache MMKV store. If consent is still pending, it shows
 * PrivacyAgreementDialog. That dialog's agree callback clears the flag and continues, and its
 * disagree callback closes the activity. With the flag already cleared, startup continues at once.
 * Continuing initialises OpenInstall, passes it the launch intent for wake-up data, then starts
 * JdrMainActivity and finishes.
 */
package com.alralin

import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.calrolix.lib_core.storage.MMKVUtil
import com.fm.openinstall.OpenInstall
import com.fm.openinstall.listener.AppWakeUpAdapter
import com.fm.openinstall.model.AppData
import com.alralin.ad_video.MhxqSplashVideoActivity
import com.alralin.ad_video.SelfSplashAdActivity
import com.alralin.mvvm.dialog.PrivacyAgreementDialog
import com.normedex.gxsewl.R

/**
 * 启动类
 */
class SplashJudgeActivity : FragmentActivity(), AdConfigManager.AdConfigCallback {
    override fun onAdPlatformReceived(
        advertiserType: Int,
        advertisingName: String,
        advertising: Int
    ) {
    }

    private var wakeUpAdapter: AppWakeUpAdapter = object : AppWakeUpAdapter() {
        override fun onWakeUp(appData: AppData?) {
            // 唤醒参数回调
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash_judge)
    }

    override fun onResume() {
        super.onResume()
        showPrivacyAgreementDialog()
    }


    internal fun initOnCreate() {
        //项目启动从这里
        OpenInstall.init(this)
        //获取唤醒参数
        OpenInstall.getWakeUp(intent, wakeUpAdapter)
        goMainActivity()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
    }

    override fun onPause() {
        super.onPause()
    }

    private fun showPrivacyAgreementDialog() {
        val mmkvUtil = MMKVUtil.getInstance("Local_Cache")
        // The default of true means a fresh install, or a cleared store, counts as a first
        // install.
        val isFirstInstall = mmkvUtil.getBoolean("is_first_install", true)
        if (isFirstInstall) {
            // 如果是第一次安装，则显示隐私同意弹窗
            val privacyAgreementDialog = PrivacyAgreementDialog.newInstance()
            privacyAgreementDialog.showNow(supportFragmentManager, "")
            // The callbacks are assigned right after showNow returns, before any tap on the dialog
            // can be handled on the main thread.
            privacyAgreementDialog.agreeAgreement = {
                mmkvUtil.saveBoolean("is_first_install", false)
                initOnCreate()
            }
            privacyAgreementDialog.disAgreeAgreement = { finish() }
        } else {
            initOnCreate()
        }
    }

    private fun goSelfAd() {
        SelfSplashAdActivity.start(this)
        finish()
    }

    private fun goMainActivity() {
        JdrMainActivity.start(this)
        finish()
    }

    private fun goSplashAdActivity() {
        MhxqSplashVideoActivity.start(this)
        // 确保调用finish()方法结束当前Activity
        finish()
    }
}
