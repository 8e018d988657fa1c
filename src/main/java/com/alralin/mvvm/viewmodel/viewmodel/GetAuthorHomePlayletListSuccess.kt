/*
 * Logs success and publishes the received PlayletListBean to getAuthorHomePlayletListResult, the
 * same field the failure callback writes.
 */
package com.alralin.mvvm.viewmodel.viewmodel

import com.calrolix.lib_core.util.LogUtil
import com.alralin.mvvm.model.response.PlayletListBean

/**
 * 获取创作者的短剧列表 成功
 */
class GetAuthorHomePlayletListSuccess(private val viewModel: PlayletViewModel) :
    (PlayletListBean) -> Unit {
    override fun invoke(it: PlayletListBean) {
        LogUtil.i("qwer 获取创作者短剧列表--成功")
        viewModel.getAuthorHomePlayletListResult.value = it
    }
}
