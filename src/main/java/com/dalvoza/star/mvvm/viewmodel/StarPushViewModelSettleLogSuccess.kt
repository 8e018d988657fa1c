/*
 * Publishes the settle log list to getStarSettleLogResult, which has the same item type as the
 * withdraw log handler but is a separate field.
 */
package com.dalvoza.star.mvvm.viewmodel

import com.alralin.mvvm.model.response.StarWithdrawLogItemModel

class StarPushViewModelSettleLogSuccess(private val viewModel: StarPushViewModel) :
    Function1<List<StarWithdrawLogItemModel>, Unit> {
    override fun invoke(it: List<StarWithdrawLogItemModel>) {
        viewModel.getStarSettleLogResult.value = it
    }

}
