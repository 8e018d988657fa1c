/*
 * Failure callback for the new-user material request: it hides loading, then shows the response's
 * msg as a toast, passing null when the response is null.
 */
package com.dalvoza.star.mvvm.viewmodel

import com.dalvoza.star.mvvm.network.StarBaseResp
import com.calrolix.lib_core.util.ToastUtils

internal class GetMaterialByNewUserErrorCallback(private val viewModel: StarPushViewModel) : (StarBaseResp<String>?) -> Unit {
    override fun invoke(it: StarBaseResp<String>?) {
        viewModel.hideLoading()
        ToastUtils.normal(it?.msg)
    }
}
