/*
 * Logs the failure, then posts the response's data to getAuthorHomePlayletListResult; a null
 * response posts null.
 */
package com.alralin.mvvm.viewmodel.viewmodel

import com.calrolix.lib_core.util.LogUtil
import com.alralin.mvvm.model.response.BaseResp
import com.alralin.mvvm.model.response.PlayletListBean

/**
 * 获取创作者的短剧列表 失败
 */
class GetAuthorHomePlayletListFailure(private val viewModel: PlayletViewModel) :
    (BaseResp<PlayletListBean>?) -> Unit {
    override fun invoke(it: BaseResp<PlayletListBean>?) {
        // String concatenation turns a null data value into the text null in the log.
        LogUtil.i("qwer 获取创作者短剧列表--失败" + it?.data)
        viewModel.getAuthorHomePlayletListResult.value = it?.data
    }
}
