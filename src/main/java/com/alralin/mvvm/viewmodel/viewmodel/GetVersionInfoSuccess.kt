/*
 * Stores the received AppVersionInfo in getVersionInfoResult as is, without comparing or
 * inspecting any of its fields.
 */
package com.alralin.mvvm.viewmodel.viewmodel

import com.alralin.mvvm.model.response.AppVersionInfo

/**
 * 是否需要更新版本
 */

class GetVersionInfoSuccess(private val viewModel: PlayletViewModel) :
    (AppVersionInfo) -> Unit {
    override fun invoke(info: AppVersionInfo) {
        viewModel.getVersionInfoResult.value = info
    }
}
