/*
 * Passes a nullable UserInfo into getUserInfoResult, separate from the field UserInfoByIdCallback
 * writes.
 */
package com.alralin.mvvm.viewmodel.viewmodel

import com.calrolix.lib_core.storage.UserInfo

internal class UserInfoCallback(private val viewModel: MainViewModel) : ((UserInfo?) -> Unit) {
    override fun invoke(p1: UserInfo?) {
        viewModel.getUserInfoResult.value = p1
    }
}
