/*
 * Puts a nullable GetSelfAdDetailModel into the view model's getSelfAdInfoResult as received, with
 * null passed through unchanged.
 */
package com.alralin.mvvm.viewmodel.viewmodel

import com.alralin.mvvm.model.response.GetSelfAdDetailModel

internal class SelfAdInfoCallback(private val viewModel: MainViewModel) : ((GetSelfAdDetailModel?) -> Unit) {

    override fun invoke(p1: GetSelfAdDetailModel?) {
        viewModel.getSelfAdInfoResult.value = p1
    }
}
