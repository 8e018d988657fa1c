/*
 * Publishes the logged-in user to sdkLoginResult, and the loading state is not changed here.
 */
package com.dalvoza.star.mvvm.viewmodel

import com.dalvoza.star.storage.UserInfoBean

class StarPushViewModelSdkLoginSuccess(private val viewModel: StarPushViewModel) :
    Function1<UserInfoBean, Unit> {
    override fun invoke(it: UserInfoBean) {
        viewModel.sdkLoginResult.value = it
    }

}
