/*
 * Publishes the UserInfo received on success to thirdLoginResult on the view model passed in at
 * construction.
 */
package com.alralin.mvvm.viewmodel.viewmodel

import com.calrolix.lib_core.storage.UserInfo

/**
 * token获取成功
 */
class SdkLoginSuccess(private val viewModel: PlayletViewModel) : (UserInfo) -> Unit {
    override fun invoke(info: UserInfo) {
        viewModel.thirdLoginResult.value = info
    }
}
