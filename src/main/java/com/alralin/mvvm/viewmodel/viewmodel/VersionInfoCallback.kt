/*
 * Puts a nullable AppVersionInfo into the view model's getVersionInfoResult as received, null
 * included.
 */
package com.alralin.mvvm.viewmodel.viewmodel

import com.alralin.mvvm.model.response.AppVersionInfo

internal class VersionInfoCallback(private val viewModel: MainViewModel) : ((AppVersionInfo?) -> Unit) {
    override fun invoke(p1: AppVersionInfo?) {
        viewModel.getVersionInfoResult.value = p1
    }
}
