/*
 * Publishes the returned string to getCdnUrlResult first, then writes the same value to the error
 * log.
 */
package com.alralin.mvvm.viewmodel.viewmodel

import com.calrolix.lib_core.util.LogUtil

class GetCdnUrlCallback(private val viewModel: MainViewModel) : Function1<String?, Unit> {
    override fun invoke(s: String?) {
        viewModel.getCdnUrlResult.value = s
        LogUtil.e("请求--cdnurl--$s")
    }
}
