/*
 * Puts the nullable WithdrawPrizeBean list as received into the view model's integralPrizeResult,
 * with no filtering or copying.
 */
package com.alralin.mvvm.viewmodel.viewmodel

import com.alralin.mvvm.model.response.WithdrawPrizeBean

internal class PrizeListCallback(private val viewModel: MainViewModel) : ((List<WithdrawPrizeBean>?) -> Unit) {

    override fun invoke(p1: List<WithdrawPrizeBean>?) {
        viewModel.integralPrizeResult.value = p1
    }
}
