/*
 * On SDK login failure, posts the response data (null when the response itself is null) to
 * sdkLoginResult, the same field the success path uses, then shows the message as a toast.
 */
package com.dalvoza.star.mvvm.viewmodel

import com.dalvoza.star.mvvm.network.StarBaseResp
import com.dalvoza.star.storage.UserInfoBean
import com.calrolix.lib_core.util.ToastUtils

class StarPushViewModelSdkLoginFailure(private val viewModel: StarPushViewModel) :
    Function1<StarBaseResp<UserInfoBean>?, Unit> {
    override fun invoke(it: StarBaseResp<UserInfoBean>?) {
        viewModel.sdkLoginResult.value = it?.data
        ToastUtils.normal(it?.msg)
    }

}
