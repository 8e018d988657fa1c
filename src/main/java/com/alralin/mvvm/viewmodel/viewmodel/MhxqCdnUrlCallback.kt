/*
 * Stores the nullable string result in the view model's getMhxqCdnUrlResult, then logs the same
 * value through LogUtil.e.
 */
package com.alralin.mvvm.viewmodel.viewmodel

import com.calrolix.lib_core.util.LogUtil

internal class MhxqCdnUrlCallback(private val viewModel: MainViewModel) : ((String?) -> Unit) {

    override fun invoke(p1: String?) {
        viewModel.getMhxqCdnUrlResult.value = p1
        LogUtil.e("请求--mhxq--cdnurl--$p1")
    }
}
