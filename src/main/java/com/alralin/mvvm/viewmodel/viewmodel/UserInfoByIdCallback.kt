/*
 * Passes a nullable UserInfo looked up by id into getUserInfoByIdResult unchanged.
 */
package com.alralin.mvvm.viewmodel.viewmodel

import com.calrolix.lib_core.storage.UserInfo

internal class UserInfoByIdCallback(private val viewModel: MainViewModel) : ((UserInfo?) -> Unit) {

    override fun invoke(p1: UserInfo?) {
        viewModel.getUserInfoByIdResult.value = p1
    }
}
