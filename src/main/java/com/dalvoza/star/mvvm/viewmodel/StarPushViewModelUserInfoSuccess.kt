/*
 * Publishes the fetched user info to getUserInfoResult, which is kept apart from sdkLoginResult
 * even though both carry UserInfoBean.
 */
package com.dalvoza.star.mvvm.viewmodel

import com.dalvoza.star.storage.UserInfoBean

class StarPushViewModelUserInfoSuccess(private val viewModel: StarPushViewModel) :
    Function1<UserInfoBean, Unit> {
    override fun invoke(it: UserInfoBean) {
        viewModel.getUserInfoResult.value = it
    }

}
