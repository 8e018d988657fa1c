/*
 * Handles a failed material purchase by hiding the loading indicator and showing the response
 * message as a toast, while materialBuyResult is left untouched.
 */
package com.dalvoza.star.mvvm.viewmodel

import com.dalvoza.star.mvvm.network.StarBaseResp
import com.calrolix.lib_core.util.ToastUtils

class StarPushViewModelMaterialBuyFailure(private val viewModel: StarPushViewModel) :
    Function1<StarBaseResp<String>?, Unit> {
    override fun invoke(it: StarBaseResp<String>?) {
        viewModel.hideLoading()
        ToastUtils.normal(it?.msg)
    }

}
