/*
 * Launch activity built on BaseMvvmFoStartActivity that installs the androidx splash screen and
 * then gates startup on the same privacy-consent flag as SplashJudgeActivity. On each resume,
 * pending consent shows PrivacyAgreementDialog; agreeing clears is_first_install and continues,
 * and declining finishes. When the flag is already cleared, startup continues at once. Continuing
 * initialises OpenInstall, reads wake-up data from the launch intent and hands off to
 * JdrMainActivity. onNewIntent passes later intents to OpenInstall, and countDownCoroutines offers
 * a timed ticker whose Job the caller owns.
 */
package com.alralin

import android.content.Intent
import android.os.Bundle

import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen

import com.calrolix.lib_core.base.activity.BaseMvvmFoStartActivity
import com.calrolix.lib_core.storage.MMKVUtil
import com.calrolix.lib_core.util.LogUtil
import com.fm.openinstall.OpenInstall
import com.fm.openinstall.listener.AppWakeUpAdapter
import com.fm.openinstall.model.AppData
import com.alralin.ad_video.MhxqSplashVideoActivity
import com.alralin.mvvm.dialog.PrivacyAgreementDialog
import com.alralin.mvvm.viewmodel.viewmodel.MainViewModel
import com.normedex.gxsewl.R

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

class StartActivity : BaseMvvmFoStartActivity<MainViewModel>() {

    var job : Job? = null

    private var wakeUpAdapter: AppWakeUpAdapter = object : AppWakeUpAdapter() {
        override fun onWakeUp(appData: AppData?) {
            // 唤醒参数回调
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val splashScreen = installSplashScreen()
        setContentView(R.layout.activity_start)
        // The condition is false, so the splash is dismissed once the first frame is drawn.
        splashScreen.setKeepOnScreenCondition { false }
        val intent = getIntent()
        if (intent != null) {
            val bundle = intent.extras
            if (bundle != null) {
                val pageType = bundle.getString("pagetype")
                val id = bundle.getString("id")
                val ext = bundle.getString("ext")
                LogUtil.d("pageType")
            }
        }
    }

    /**
     * Uses the new intent rather than getIntent, which still returns the launch intent here, so
     * wake-up data arriving while this activity exists is still read.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        //接收从唤醒获取的参数
        OpenInstall.getWakeUp(intent, wakeUpAdapter)
    }

    override fun onResume() {
        super.onResume()
        // As in SplashJudgeActivity: PrivacyAgreementDialog closes itself on every pause, so it is
        // shown again on every resume. The consent flow decides when the main activity starts and
        // this activity finishes.
        showPrivacyAgreementDialog()
    }

    private fun showPrivacyAgreementDialog() {
        val mmkvUtil = MMKVUtil.getInstance("Local_Cache")
        // This is the same store and key as in SplashJudgeActivity, so consent given in either
        // launcher is remembered by both.
        val isFirstInstall = mmkvUtil.getBoolean("is_first_install",true)
        if (isFirstInstall) {
            // 如果是第一次安装，则显示隐私同意弹窗
            val privacyAgreementDialog = PrivacyAgreementDialog.newInstance()
            privacyAgreementDialog.showNow(supportFragmentManager, "")
            privacyAgreementDialog.agreeAgreement = {
                mmkvUtil.saveBoolean("is_first_install", false)
                initOnCreate()
            }
            // Declining closes only this activity; the flag stays true, so the dialog appears
            // again on the next launch.
            privacyAgreementDialog.disAgreeAgreement = { finish() }
        }else{
            initOnCreate()
        }
    }

    internal fun initOnCreate() {
        //启动
        OpenInstall.init(this)
        //获取唤醒参数
        OpenInstall.getWakeUp(intent, wakeUpAdapter)
        goMainActivity()
    }

    private fun goSplashAdActivity() {
        MhxqSplashVideoActivity.start(this)
        finish()
    }

    private fun goMainActivity() {
        JdrMainActivity.start(this)
        finish()
    }


    override fun initObserver() {
    }

    /**
     * Emits 0, 100, …, 5000 (51 values), with a 100 ms delay before each, so it runs about 5.1 s
     * unless cancelled. The first flowOn moves the emitting loop to Dispatchers.Default, and the
     * second runs onCompletion and onEach on Dispatchers.Main. onCompletion fires on normal end,
     * error or cancellation, so onFinish also runs when the returned Job is cancelled. With the
     * default GlobalScope, the ticker is not tied to this activity's lifetime.
     */
    fun countDownCoroutines(
        onFinish: () -> Unit,
        scope: CoroutineScope = GlobalScope
    ): Job {
        return flow {
            for (i in 0..5000 step 100) {
                delay(100)
                emit(i)
            }
        }
            .flowOn(Dispatchers.Default)
            .onCompletion { onFinish() }
            .onEach {
                LogUtil.d("countDownCoroutines onEach")
            }
            .flowOn(Dispatchers.Main)
            .launchIn(scope)
    }

}
