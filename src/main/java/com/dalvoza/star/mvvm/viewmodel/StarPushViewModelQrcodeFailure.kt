/*
 * On a failed QR code request, hides the loading indicator and shows the response message as a
 * toast, while getStarQrcodeResult keeps its previous value.
 */
package com.dalvoza.star.mvvm.viewmodel

import com.dalvoza.star.mvvm.network.StarBaseResp
import com.calrolix.lib_core.util.ToastUtils

class StarPushViewModelQrcodeFailure(private val viewModel: StarPushViewModel) :
    Function1<StarBaseResp<String>?, Unit> {
    override fun invoke(it: StarBaseResp<String>?) {
        viewModel.hideLoading()
        ToastUtils.normal(it?.msg)
    }

}
