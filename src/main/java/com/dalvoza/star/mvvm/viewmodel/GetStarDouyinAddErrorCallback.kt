/*
 * Failure callback for the add request: it hides loading and shows the response's msg as a toast,
 * passing null when the response itself is null.
 */
package com.dalvoza.star.mvvm.viewmodel

import com.dalvoza.star.mvvm.network.StarBaseResp
import com.calrolix.lib_core.util.ToastUtils

internal class GetStarDouyinAddErrorCallback(private val viewModel: StarPushViewModel) : (StarBaseResp<String>?) -> Unit {
    override fun invoke(it: StarBaseResp<String>?) {
        viewModel.hideLoading()
        ToastUtils.normal(it?.msg)
    }
}
