/*
 * Handles a failed app login by hiding the loading state and showing the response message. For one
 * specific message it also publishes a placeholder user.
 */
package com.alralin.mvvm.viewmodel.viewmodel

import com.calrolix.lib_core.storage.UserInfo
import com.calrolix.lib_core.util.ToastUtils
import com.alralin.mvvm.model.response.BaseResp

class AppLoginErrorCallback(private val viewModel: MainViewModel) : Function1<BaseResp<UserInfo?>?, Unit> {
    override fun invoke(userInfoBaseResp: BaseResp<UserInfo?>?) {
        viewModel.hideLoading()
        ToastUtils.normal(userInfoBaseResp?.msg)
        // Unregistered account: report it with status -1
        if (userInfoBaseResp?.msg?.contains("请先注册") == true) {
            // A fresh UserInfo whose only set value is status -1.
            val userInfo = UserInfo()
            userInfo.userStatus = -1
            viewModel.appLoginResult.value = userInfo
        }
    }
}
