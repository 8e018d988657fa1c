/*
 * Passes a nullable UserInfo from third-party login into the view model's thirdLoginResult
 * unchanged.
 */
package com.alralin.mvvm.viewmodel.viewmodel

import com.calrolix.lib_core.storage.UserInfo

internal class ThirdLoginCallback(private val viewModel: MainViewModel) : ((UserInfo?) -> Unit) {

    override fun invoke(p1: UserInfo?) {
        viewModel.thirdLoginResult.value = p1
    }
}
