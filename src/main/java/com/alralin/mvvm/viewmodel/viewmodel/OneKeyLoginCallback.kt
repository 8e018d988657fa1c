/*
 * Passes a nullable UserInfo from one-key login into the view model's oneKeyLoginResult unchanged.
 */
package com.alralin.mvvm.viewmodel.viewmodel

import com.calrolix.lib_core.storage.UserInfo

internal class OneKeyLoginCallback(private val viewModel: MainViewModel) : ((UserInfo?) -> Unit) {
    override fun invoke(p1: UserInfo?) {
        viewModel.oneKeyLoginResult.value = p1
    }
}
