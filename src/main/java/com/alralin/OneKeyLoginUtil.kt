/*
 * Drives one-key phone-number login and falls back to AppLoginDialog when that path can't be used.
 * setAuthThemeConfig stores the host FragmentActivity and immediately shows the fallback dialog.
 * openLoginActivity opens the auth page through OneKeyLoginManager. Once a token is reported, the
 * token goes to the backend through HttpHelper.loginOne, and the user is then fetched with
 * getUserInfo. getHConfig builds a ShanYanUIConfig for a dialog-style auth page with a custom
 * header, an "other way" link and an agreement bar. All state lives in the companion object, so
 * one stored activity is shared by every caller.
 */
package com.alralin

import android.app.Activity
import android.graphics.Color
import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.chuanglan.shanyan_sdk.OneKeyLoginManager
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig
import com.dalvoza.star.R
import com.alralin.model.bean.respon.LoginResponInfo
import com.alralin.model.bean.respon.UserResponInfo
import com.alralin.mvvm.dialog.AppLoginDialog
import com.alralin.network.HttpHelper
import com.alralin.utils.AbScreenUtils
import com.alralin.utils.UI2Utils

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import org.json.JSONObject
import com.calrolix.lib_core.constant.BaseUrlConstant

class OneKeyLoginUtil {
    companion object {
        private val privacyLayout: RelativeLayout? = null
        /**
         * Set only by setAuthThemeConfig; while it is null, skipToLoginDialog only closes the auth
         * page, and login error toasts receive it as their context.
         */
        private var mContext : FragmentActivity? = null

        var onStateChanged : ((Int) -> Unit)? = null
        var oneKeyLoginSuccess : ((String)->Unit)? = null

        fun setAuthThemeConfig(context: FragmentActivity) {
            this.mContext = context
            // The first thing done is to close any open auth page and show AppLoginDialog, so
            // calling this alone never opens the one-key page.
            skipToLoginDialog()
        }

        /**
         * Drawables are read from context's resources and both TextViews are created in that
         * context, so the built config is tied to the activity passed in.
         */
        private fun getHConfig(context: FragmentActivity): ShanYanUIConfig {
            val closeDrawable = context.resources.getDrawable(R.drawable.ic_close)
            val logoDrawable = context.resources.getDrawable(com.normedex.gxsewl.R.drawable.bg_theatre_title)
            val bgImgDialog = context.resources.getDrawable(com.normedex.gxsewl.R.drawable.bg_dialog_2)
            val checkDrawable = context.resources.getDrawable(com.normedex.gxsewl.R.drawable.login_demo_check_cus)
            val unCheckDrawable = context.resources.getDrawable(com.normedex.gxsewl.R.drawable.login_demo_uncheck_cus)
            val tv_license_privacy: TextView = TextView(context)
            tv_license_privacy.text = "登录/注册"
            tv_license_privacy.setTextColor(-12959668)
            tv_license_privacy.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            tv_license_privacy.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            val tv_params: RelativeLayout.LayoutParams = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            tv_params.setMargins(0, 0, 0, 0)
            tv_params.addRule(RelativeLayout.CENTER_HORIZONTAL)
            tv_license_privacy.setLayoutParams(tv_params)
            val tv_others: TextView = TextView(context)
            tv_others.text = "其他方式登录"
            tv_others.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
            val tv_params3: RelativeLayout.LayoutParams = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // The margin is converted from dp to pixels because layout params take pixels; this
            // places the link 200 dp below the top of its container.
            tv_params3.setMargins(0, AbScreenUtils.dp2px(context, 200f), 0, 0)
            tv_params3.addRule(RelativeLayout.CENTER_HORIZONTAL)
            tv_others.setLayoutParams(tv_params3)
            // Vertical offsets in dp grow from the number field at 50 to the slogan at 90 to the
            // login button at 130, which keeps them stacked in that order inside the 370 dp high
            // dialog. The dialog spans the full screen width in dp and the agreement bar is 50 dp
            // narrower, e.g. 360 dp gives 310 dp. The agreement box starts unchecked.
            return ShanYanUIConfig.Builder() // 竖屏对应的授权页配置
                .setActivityTranslateAnim(
                    "login_demo_bottom_in_anim",
                    "login_demo_bottom_out_anim"
                ) //授权页唤起动画 进入和退出动画的资源文件，进入动画和退出动画的资源文件必须同时传入
                //授权页主体是否使用弹窗模式(以竖屏为基准)
                //弹窗宽度(单位dp)
                //弹窗高度(单位dp)
                //弹窗关于X轴偏移
                //弹窗关于Y轴偏移
                //弹窗对话框模式下是否允许点击dialog外部区域关闭页面
                .setDialogTheme(
                    true,
                    UI2Utils.getScreenWidthDp(context).toInt(),
                    370,
                    0,
                    0,
                    true
                ) //授权页背景图片设置
                .setAuthBGImgPath(bgImgDialog) //授权页导航条名称
                .setNavText("") //授权页导航条返回按钮图片设置
                .setNavReturnImgPath(closeDrawable)
                //返回按键距右侧偏移量(单位dp)
                .setNavReturnBtnOffsetRightX(25)
                //返回按键宽度和高度(单位dp)
                .setNavReturnBtnWidth(15)
                .setNavReturnBtnHeight(15)
                .addCustomView(
                    tv_license_privacy,
                    false,
                    false, null
                )
                //隐藏logo 默认显示
                .setLogoHidden(true) //号码栏关于Y轴偏移量(单位dp)
                .setNumFieldOffsetY(50)
                .setNumberBold(true)
                .setNumberSize(25)
                //Slogan距离导航条底部的偏移量(单位dp)
                .setSloganOffsetY(90)
                .setSloganTextSize(13)
                //登录按钮配置
                .setLogBtnOffsetY(130)
                .setLogBtnText("本机号码一键登录")
                .setLogBtnTextSize(18)
                .setLogBtnImgPath(logoDrawable)
                // 其他方式登录按钮，点击后跳转到登录弹窗
                .addCustomView(tv_others,
                    true,
                    false
                ) { _, _ -> skipToLoginDialog() }
                .setCheckedImgPath(checkDrawable)
                .setUncheckedImgPath(unCheckDrawable)
                .setCheckBoxWH(20, 20) // 同意协议选框大小
                .setPrivacyOffsetX(0) // 协议栏关于X轴的偏移
                .setPrivacyOffsetBottomY(20) // 协议栏距底部的偏移
                .setPrivacyWidth(UI2Utils.getScreenWidthDp(context).toInt() - 50) // 用户协议栏宽度
                .setPrivacyGravityHorizontalCenter(true) // 协议栏居中
                .setPrivacyOffsetGravityLeft(true) // 协议栏居左
                .setPrivacyTextSize(12) // 协议文字字号
                .setOperatorPrivacyAtLast(true) // 运营商隐私条款放在最后
                .setPrivacySmhHidden(true)
                .setPrivacyState(false) // 协议栏默认勾选状态
                .setAppPrivacyColor( // 应用协议字体颜色
                    Color.parseColor("#777777"),
                    Color.parseColor("#1966CC")
                )
                .setAppPrivacyOne("《用户协议》",
                    BaseUrlConstant.serverUrl("https://api.app.example/userAgreement.html?isFromApp=true"))
                .setAppPrivacyTwo("《隐私政策》",
                    BaseUrlConstant.serverUrl("https://api.app.example/privacyPolicy.html?isFromApp=true"))
                .setPrivacyText("已阅读并同意", "、", "和", "", "")
                .build()
        }

        /**
         * Opens the auth page with two callbacks: the first reports whether the page opened, and
         * the second reports the login attempt. Any exception, including a result that isn't valid
         * JSON, is printed and swallowed, so the user then sees no toast.
         */
        fun openLoginActivity(activity: Activity?) {
            OneKeyLoginManager.getInstance().openLoginAuth(true,
                { code, result ->
                    try {
                        //接下来可根据自己的需求处理自己想要的数据和逻辑
                        if (code != 1000) {
                            // optString yields an empty string when innerDesc is absent, so the
                            // toast may be blank; the fallback dialog then replaces the page.
                            AbScreenUtils.showToast(
                                activity,
                                JSONObject(result).optString("innerDesc")
                            )
                            skipToLoginDialog()
                        }else{
                            //拉起授权页成功后显示协议栏
                            setPrivacyLayoutVisible()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            ) { code, result ->
                try {
                    // 1011 only shows a toast and leaves the loading state as it is. Any other
                    // code besides 1000 also hides the loading indicator; e.g. a result of
                    // {"innerDesc":"x"} hides loading and shows "x".
                    when (code) {
                        1011 -> {
                            AbScreenUtils.showToast(
                                activity,
                                JSONObject(result).optString("innerDesc")
                            )
                        }
                        1000 -> {
                            //获取token成功回调
                            val token = JSONObject(result).getString("token")
                            loginWithToken(token)
                            // This finish happens right after the request is started, not after it
                            // returns; a null activity is skipped.
                            activity?.finish()
                        }
                        else -> {
                            OneKeyLoginManager.getInstance().setLoadingVisibility(false)
                            AbScreenUtils.showToast(
                                activity,
                                JSONObject(result).optString("innerDesc")
                            )
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        private fun skipToLoginDialog() {
            // The auth page is closed before the dialog is shown, and showNow commits the dialog
            // at once on the stored activity's fragment manager.
            OneKeyLoginManager.getInstance().finishAuthActivity()
            mContext?.let { AppLoginDialog.newInstance().showNow(it.supportFragmentManager,"") }
        }

        private fun loginWithToken(token: String) {

            //连接app后台，验证token信息
            requestLogin(token)
        }

        private fun requestLogin(token: String) {
            // onSubscribe ignores the Disposable, so the request can't be cancelled from here.
            val loginObserver = object : Observer<LoginResponInfo> {
                override fun onSubscribe(d: Disposable) {}

                // User info is fetched only after the login response arrives. Neither request is
                // retried; a login error is also shown to the user.
                override fun onNext(t: LoginResponInfo) {
                    handleLoginInfo(t.data)
                    requestUserInfo()
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    // Falls back to toString when the Throwable has no message, so the toast text
                    // is never null.
                    AbScreenUtils.showToast(mContext, e.message ?: e.toString())
                }

                override fun onComplete() {}
            }
            HttpHelper.getInstance().loginOne(token, loginObserver)
        }

        internal fun handleLoginInfo(data: LoginResponInfo.LoginUserInfo?) {
            //移动用户登录并获取用户信息，请自行处理
        }

        private fun requestUserInfo() {
            //验证通过之后获取用户信息
            val userObserver = object : Observer<UserResponInfo> {
                override fun onSubscribe(d: Disposable) {}

                override fun onNext(t: UserResponInfo) {
                    handleUserInfo(t.data)
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                }

                override fun onComplete() {}
            }
            HttpHelper.getInstance().getUserInfo(userObserver)
        }

        internal fun handleUserInfo(data: UserResponInfo.UserInfo?) {
            //进行相关操作。保存登录状态。用户信息数据
        }

        /**
         * 显示协议栏
         */
        private fun setPrivacyLayoutVisible() {
            if (privacyLayout != null) {
                privacyLayout?.setVisibility(View.VISIBLE)
            }
        }
    }
}
