/*
 * Callback that stores the received string in getCdnUrlResult and then logs it at error level.
 */
package com.dalvoza.star.mvvm.viewmodel

import com.calrolix.lib_core.util.LogUtil

internal class GetCdnUrlCallback(private val viewModel: StarPushViewModel) : (String?) -> Unit {
    override fun invoke(it: String?) {
        viewModel.getCdnUrlResult.value = it
        LogUtil.e("请求--cdn--url--$it")
    }
}
