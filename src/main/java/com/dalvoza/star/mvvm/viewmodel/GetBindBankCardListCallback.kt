/*
 * Callback that stores the list of bound bank card models, null included, in
 * getBindBankCardListResult without filtering it.
 */
package com.dalvoza.star.mvvm.viewmodel

import com.alralin.mvvm.model.response.BindBankCardInfoModel

internal class GetBindBankCardListCallback(private val viewModel: StarPushViewModel) : (List<BindBankCardInfoModel>?) -> Unit {
    override fun invoke(it: List<BindBankCardInfoModel>?) {
        viewModel.getBindBankCardListResult.value = it
    }
}
