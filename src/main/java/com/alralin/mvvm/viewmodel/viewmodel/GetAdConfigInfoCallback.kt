/*
 * Publishes an unwrapped AdConfigInfo to getAdConfigInfoResult, the same field
 * GetAdConfigInfoRespCallback fills.
 */
package com.alralin.mvvm.viewmodel.viewmodel

import com.alralin.mvvm.model.response.AdConfigInfo

class GetAdConfigInfoCallback(private val viewModel: MainViewModel) : Function1<AdConfigInfo?, Unit> {
    override fun invoke(info: AdConfigInfo?) {
        viewModel.getAdConfigInfoResult.value = info
    }
}
