/*
 * Publishes the returned URL to getWxZGHUrlResult and writes it out through LogUtil.e.
 */
package com.dalvoza.star.mvvm.viewmodel

import com.calrolix.lib_core.util.LogUtil

class StarPushViewModelWxZGHUrlSuccess(private val viewModel: StarPushViewModel) :
    Function1<String, Unit> {
    override fun invoke(it: String) {
        viewModel.getWxZGHUrlResult.value = it
        LogUtil.e("请求--wxgzh--url--$it")
    }

}
