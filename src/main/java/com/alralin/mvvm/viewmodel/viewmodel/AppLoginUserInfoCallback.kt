/*
 * Routes a logged-in user by status. Statuses 1 and 3 hide loading and show a fixed toast, while
 * any other status or a null user is published to appLoginResult.
 */
package com.alralin.mvvm.viewmodel.viewmodel

import com.calrolix.lib_core.storage.UserInfo
import com.calrolix.lib_core.util.ToastUtils

class AppLoginUserInfoCallback(private val viewModel: MainViewModel) : Function1<UserInfo?, Unit> {
    override fun invoke(userInfo: UserInfo?) {
        // Only the else branch publishes, and it leaves loading shown.
        when {
            userInfo?.userStatus == 1 -> {
                viewModel.hideLoading()
                ToastUtils.normal("当前账号异常,请联系管理员.")
            }

            userInfo?.userStatus == 3 -> {
                viewModel.hideLoading()
                ToastUtils.normal("当前账号已注销请重新注册")
            }

            else -> viewModel.appLoginResult.value = userInfo
        }
    }
}
