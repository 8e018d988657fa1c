/*
 * Callback that takes a BaseResp, ends the loading state and shows its msg as a toast.
 */
package com.alralin.mvvm.viewmodel.viewmodel

import com.calrolix.lib_core.util.ToastUtils
import com.alralin.mvvm.model.response.BaseResp

internal class MyViewModelXingZuanRecharge12(private val viewModel: MyViewModel) :
    (BaseResp<String>?) -> Unit {
    override fun invoke(it: BaseResp<String>?) {
        viewModel.hideLoading()
        // A null response passes a null msg to the toast call.
        ToastUtils.normal(it?.msg)
    }
}
