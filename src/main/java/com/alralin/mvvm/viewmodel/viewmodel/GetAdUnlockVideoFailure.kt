/*
 * Handles a failed response by posting a default-constructed PlayletDetailByIdModel to
 * getAdUnlockVideoListResult, then showing the response message as a toast.
 */
package com.alralin.mvvm.viewmodel.viewmodel

import com.calrolix.lib_core.util.ToastUtils
import com.alralin.mvvm.model.response.BaseResp
import com.alralin.mvvm.model.response.PlayletDetailByIdModel

/**
 * 获取解锁视频详情 失败
 */
class GetAdUnlockVideoFailure(private val viewModel: PlayletViewModel) :
    (BaseResp<PlayletDetailByIdModel>?) -> Unit {
    override fun invoke(it: BaseResp<PlayletDetailByIdModel>?) {
        // A new model is posted instead of the response data, so observers get a non-null value on
        // failure.
        val model = PlayletDetailByIdModel()
        viewModel.getAdUnlockVideoListResult.value = model
        ToastUtils.normal(it?.msg)
    }
}
