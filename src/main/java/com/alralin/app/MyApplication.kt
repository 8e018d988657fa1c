package com.alralin.app

import android.app.Activity
import android.app.Application
import com.calrolix.lib_core.LibCore
import com.calrolix.lib_core.network.TokenUtils
import com.calrolix.lib_core.storage.LocalCacheUtil
import com.calrolix.lib_core.storage.UserInfo
import com.calrolix.lib_core.storage.UserInfoUtil
import com.alralin.AppLifecycleManager
import com.alralin.common.utility.bus.Bus
import com.alralin.common.utility.bus.event.LoginEvent
import com.alralin.helper.OaidHelper
import com.alibaba.android.arouter.launcher.ARouter
import com.tencent.mm.opensdk.openapi.WXAPIFactory

open class MyApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        // Storage first: every later step may read the stored user.
        LibCore.init(this)
        // AndroidUtilCode, whose own manifest provider would do it; this build merges no library
        // manifests.
        com.blankj.utilcode.util.Utils.init(this)
        AppLifecycleManager.init(this)
        // The device's OAID, which the login and the web pages send.
        OaidHelper({ oaid -> LocalCacheUtil.setOaid(oaid) }, "msaoaidsec").getDeviceIds(this)
        // The share and login requests to WeChat need the app registered first.
        WXAPIFactory.createWXAPI(this, WECHAT_APP_ID, true).registerApp(WECHAT_APP_ID)
        // The pet module's task and real-name buttons navigate through ARouter.
        ARouter.init(this)
    }

    companion object {

        private const val WECHAT_APP_ID = "YOUR_WECHAT_APP_ID"

        @JvmStatic
        fun isNotLogin(): Boolean = UserInfoUtil.isNotLogin()

        /** Keeps the session of a login, so that the calls that follow it are made as that user. */
        @JvmStatic
        fun handleLoginInfo(userInfo: UserInfo) {
            TokenUtils.saveToken(userInfo.sessionId)
            UserInfoUtil.saveUserLoginInfo(userInfo)
        }

        /** Keeps the user's details and tells every screen that a user is logged in. */
        @JvmStatic
        fun handleUserInfo(userInfo: UserInfo) {
            UserInfoUtil.updateUser(userInfo)
            Bus.getInstance().sendEvent(LoginEvent(true))
        }

        /** Drops the session and the stored user, and closes the screen that logged out. */
        @JvmStatic
        fun logout(activity: Activity) {
            UserInfoUtil.logout()
            activity.finish()
        }
    }
}
