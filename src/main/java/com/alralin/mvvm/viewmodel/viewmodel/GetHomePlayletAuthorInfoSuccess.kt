/*
 * Writes the received AuthorHomeInfoModel into getAuthorHomeInfoResult, the same field
 * GetHomePlayletAuthorInfoFailure fills with possibly null data.
 */
package com.alralin.mvvm.viewmodel.viewmodel

import com.alralin.mvvm.model.response.AuthorHomeInfoModel

/**
 * 获取创作者主页信息
 */
class GetHomePlayletAuthorInfoSuccess(private val viewModel: PlayletViewModel) :
    (AuthorHomeInfoModel) -> Unit {
    override fun invoke(it: AuthorHomeInfoModel) {
        viewModel.getAuthorHomeInfoResult.value = it
    }
}
