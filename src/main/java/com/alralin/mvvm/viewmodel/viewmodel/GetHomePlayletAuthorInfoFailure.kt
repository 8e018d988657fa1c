/*
 * Publishes the failed response's data to getAuthorHomeInfoResult; a null response sets the field
 * to null, so observers should expect null.
 */
package com.alralin.mvvm.viewmodel.viewmodel

import com.alralin.mvvm.model.response.AuthorHomeInfoModel
import com.alralin.mvvm.model.response.BaseResp

/**
 * 获取创作者主页信息
 */
class GetHomePlayletAuthorInfoFailure(private val viewModel: PlayletViewModel) :
    (BaseResp<AuthorHomeInfoModel>?) -> Unit {
    override fun invoke(it: BaseResp<AuthorHomeInfoModel>?) {
        viewModel.getAuthorHomeInfoResult.value = it?.data
    }
}
