/*
 * Callback that takes a BaseResp, ends the loading state and publishes its msg to
 * exchangeCamiResult.
 */
package com.alralin.mvvm.viewmodel.viewmodel

import com.alralin.mvvm.model.response.BaseResp

internal class MyViewModelExchangeCami12(private val viewModel: MyViewModel) :
    (BaseResp<String>?) -> Unit {
    override fun invoke(it: BaseResp<String>?) {
        viewModel.hideLoading()
        // A null response publishes null.
        viewModel.exchangeCamiResult.value = it?.msg
    }
}
