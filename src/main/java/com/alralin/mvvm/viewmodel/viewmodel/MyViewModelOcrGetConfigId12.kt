/*
 * Callback that takes a BaseResp, publishes its msg to ocrGetConfigIdFaildResult, then ends the
 * loading state.
 */
package com.alralin.mvvm.viewmodel.viewmodel

import com.alralin.mvvm.model.response.BaseResp

internal class MyViewModelOcrGetConfigId12(private val viewModel: MyViewModel) :
    (BaseResp<String?>?) -> Unit {
    override fun invoke(it: BaseResp<String?>?) {
        // A null response publishes null.
        viewModel.ocrGetConfigIdFaildResult.value = it?.msg
        viewModel.hideLoading()
    }
}
