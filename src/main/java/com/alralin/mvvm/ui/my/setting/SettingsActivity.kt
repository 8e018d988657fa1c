/*
 * Settings screen that shows the version, the real-name status and the inviter code, and opens the
 * related sub-screens. MyViewModel does the data work. onResume asks it for the invitation code,
 * user info and remaining real-name count, and initObserver writes each LiveData result into the
 * views or into realNameRemainCount. The real-name tap depends on both: the status label text set
 * by the user-info observer, and the count from its own observer. Logout is a request to the view
 * model, and the local cleanup runs only when logoutAppResult emits.
 */
package com.alralin.mvvm.ui.my.setting

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.calrolix.lib_core.base.activity.BaseMvvmActivity
import com.calrolix.lib_core.storage.UserInfoUtil
import com.calrolix.lib_core.util.ColorUtils
import com.calrolix.lib_core.util.DoubleCLickUtils
import com.calrolix.lib_core.util.ToastUtils
import com.alralin.app.MyApplication
import com.alralin.common.utility.bus.Bus
import com.alralin.common.utility.bus.event.LoginEvent
import com.alralin.mvvm.viewmodel.viewmodel.MyViewModel
import com.alralin.utils.ToastUtil
import com.alralin.webview.WebAgreementActivity
import com.alralin.webview.WebOcrActivity
import com.normedex.gxsewl.R
import com.calrolix.lib_core.constant.BaseUrlConstant

/**
 * 设置主页面
 */
class SettingsActivity : BaseMvvmActivity<MyViewModel>() {
    /**
     * Stays -1 until getRealNameNumberResult arrives. Because the real-name click needs a value
     * above 0, a tap before then shows the "used up" toast.
     */
    private var realNameRemainCount = -1
    override fun isSetFitSystemWindow() = false

    override fun getLayoutId() = R.layout.activity_settings

    override fun initView() {
        initTitleView()
        //版本号
        findViewById<TextView>(R.id.tv_app_version_name)?.text = "版本号:1.3.4"
        // The logout row is shown only for a logged-in user, and this is decided once when the
        // view is built.
        if (MyApplication.isNotLogin()) {
            findViewById<LinearLayout>(R.id.ll_logout).visibility = View.GONE
        } else {
            findViewById<LinearLayout>(R.id.ll_logout).visibility = View.VISIBLE
        }

        initViewListener()
        initTestListener()
    }

    /**
     * Refetched on every resume, so returning from the OCR or inviter screen refreshes the labels
     * and the count.
     */
    override fun onResume() {
        super.onResume()
        getInviteCode()
        mViewModel.getUserInfo() //获取用户数据 实名和用户信息
        mViewModel.ocrGetRealNameNumber()

    }

    override fun initData() {

    }

    private fun initTitleView() {
        setTitle("设置")
        mClBaseTitleLayout?.run {
            // Top padding equal to the status bar height keeps the title below the status bar,
            // since isSetFitSystemWindow returns false.
            setPadding(0, getStatusBarHeight(), 0, 0)
        }
        setStatusColor(ColorUtils.getColor(com.dalvoza.star.R.color.color_1d2328))
        setStatusBar(false)
        setTitleBgColor(ColorUtils.getColor(com.dalvoza.star.R.color.color_1d2328))
        setLeftImage(com.dalvoza.star.R.drawable.arrow_left_white)
        setTitleTextColor(ColorUtils.getColor(com.tb.mob.R.color.white))
    }

    private fun initViewListener() {
        //个人信息
        findViewById<LinearLayout>(R.id.ll_personal_info)?.setOnClickListener {
            PersonalInfoActivity.start(this)
        }

        //填写邀请人
        findViewById<LinearLayout>(R.id.ll_yaoqingren)?.setOnClickListener {
            startActivity(Intent(this, InviterActivity::class.java))
        }
        //实名
        findViewById<LinearLayout>(R.id.ll_real_name)?.setOnClickListener {
            // The label text is the only state checked here. "已实名" (verified) or any other text
            // makes the tap do nothing.
            if (findViewById<TextView>(R.id.real_name_status).text.toString()
                    .trim() == "未实名" || findViewById<TextView>(R.id.real_name_status).text.toString()
                    .trim() == "重新实名"
            ) {
                // For example, a count of 0 or the initial -1 shows the toast, while 1 opens
                // WebOcrActivity.
                if (realNameRemainCount > 0) {
                    WebOcrActivity.start(mContext, "实名认证")
                } else {
                    ToastUtils.normal("今日实名次数已用完")
                }
            }
        }

        //密码修改
        findViewById<LinearLayout>(R.id.ll_password)?.setOnClickListener {
            startActivity(Intent(this, PasswordActivity::class.java))
        }

        //用户协议
        findViewById<LinearLayout>(R.id.ll_xieyi)?.setOnClickListener {
            val intent = Intent(this, WebAgreementActivity::class.java)
            intent.putExtra("title", "用户协议")
            intent.putExtra("data", BaseUrlConstant.serverUrl("https://api.provider.example/userAgreement.html?isFromApp=true"))
            startActivity(intent)
        }

        //隐私政策
        findViewById<LinearLayout>(R.id.ll_yinsi)?.setOnClickListener {
            val intent = Intent(this, WebAgreementActivity::class.java)
            intent.putExtra("title", "隐私协议")
            intent.putExtra("data", BaseUrlConstant.serverUrl("https://api.provider.example/privacyPolicy.html?isFromApp=true"))
            startActivity(intent)
        }
        //退出app
        findViewById<LinearLayout>(R.id.ll_logout)?.setOnClickListener {
            // Rapid repeated taps are ignored so a second logout request is not sent.
            if (DoubleCLickUtils.isFastDoubleClick(it)) {
                return@setOnClickListener
            }
            logoutApp()
        }
        findViewById<LinearLayout>(R.id.ll_delete_account)?.setOnClickListener {
            if (DoubleCLickUtils.isFastDoubleClick(it)) {
                return@setOnClickListener
            }
            DeleteAccountActivity.start(mContext)
        }



    }

    /**
     * 获取邀请码
     */
    private fun getInviteCode() {
        mViewModel?.getInvitationCode()
    }


    /**
     * 退出登录
     */
    private fun logoutApp() {
        mViewModel?.logout()
    }

    override fun initObserver() {
        mViewModel?.run {
            //个人信息更新
            getUserInfoResult.observe(this@SettingsActivity) {
                run {
                    // A realNameStatus of 1 with isRestartRealName 1 gives "重新实名", which keeps the
                    // row tappable. A realNameStatus of 1 alone gives "已实名", and any other status
                    // gives "未实名".
                    if (it.realNameStatus == 1) {
                        if (it?.isRestartRealName == 1) {
                            //重新实名
                            findViewById<TextView>(R.id.real_name_status).text = "重新实名"
                        } else {
                            findViewById<TextView>(R.id.real_name_status).text = "已实名"
                        }
                    } else {
                        findViewById<TextView>(R.id.real_name_status).text = "未实名"
                    }
                }
            }

            //邀请码更新
            getInvitationCodeResult.observe(this@SettingsActivity) {
                //已经存在   只能填写一次
                findViewById<TextView>(R.id.tv_yaoqingren)?.text = it
                // The row stays clickable only while the returned code is null or empty. Once an
                // inviter code exists, it stops taking taps, so the inviter can be filled only
                // once.
                findViewById<LinearLayout>(R.id.ll_yaoqingren)?.run {
                    isClickable = it.isNullOrEmpty()
                }

            }
            //退出登录更新
            logoutAppResult.observe(this@SettingsActivity) {
                // Runs only after the view model reports success. The wait-look time is reset to
                // its default and the LoginEvent(false) broadcast is sent before
                // MyApplication.logout is called.
                ToastUtil.showToast(mContext, "退出登录成功")

                UserInfoUtil.setWaitLookTime(UserInfoUtil.getDefaultWaitLookTime())
                //通知各界面
                Bus.getInstance().sendEvent(LoginEvent(false))
                MyApplication.logout(this@SettingsActivity)
            }

            getRealNameNumberResult.observe(this@SettingsActivity) {
                // Holds the latest count for the real-name click check. Each resume fetches it
                // again.
                realNameRemainCount = it
            }
        }
    }

    private fun initTestListener() {

    }

    companion object {
        private const val TAG = "SettingsActivity"

        /**
         * Any Context can open this screen through this helper; no extras are passed.
         */
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, SettingsActivity::class.java)
            context.startActivity(intent)
        }
    }


}
