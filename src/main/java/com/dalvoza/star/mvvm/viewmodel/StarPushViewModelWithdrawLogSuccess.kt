/*
 * Publishes the withdraw log list to getStarWithdrawLogResult, kept apart from the settle log
 * field that shares its item type.
 */
package com.dalvoza.star.mvvm.viewmodel

import com.alralin.mvvm.model.response.StarWithdrawLogItemModel

class StarPushViewModelWithdrawLogSuccess(private val viewModel: StarPushViewModel) :
    Function1<List<StarWithdrawLogItemModel>, Unit> {
    override fun invoke(it: List<StarWithdrawLogItemModel>) {
        viewModel.getStarWithdrawLogResult.value = it
    }

}
