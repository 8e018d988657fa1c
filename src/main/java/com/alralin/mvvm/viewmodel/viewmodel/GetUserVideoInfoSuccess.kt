/*
 * Copies the received GetUserVideoInfo into getUserVideoInfoResult of the view model passed in at
 * construction.
 */
package com.alralin.mvvm.viewmodel.viewmodel

import com.alralin.mvvm.model.response.GetUserVideoInfo

/**
 * 获取个人视频信息
 */

class GetUserVideoInfoSuccess(private val viewModel: PlayletViewModel) :
    (GetUserVideoInfo) -> Unit {
    override fun invoke(info: GetUserVideoInfo) {
        viewModel.getUserVideoInfoResult.value = info
    }
}
