/*
 * On a failed Douyin link request, hides the loading indicator and shows the response message as a
 * toast without publishing any result.
 */
package com.dalvoza.star.mvvm.viewmodel

import com.dalvoza.star.mvvm.network.StarBaseResp
import com.calrolix.lib_core.util.ToastUtils

class StarPushViewModelYkDouyinLinkFailure(private val viewModel: StarPushViewModel) :
    Function1<StarBaseResp<String>?, Unit> {
    override fun invoke(it: StarBaseResp<String>?) {
        viewModel.hideLoading()
        ToastUtils.normal(it?.msg)
    }

}
