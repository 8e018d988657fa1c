/*
 * Callback that forwards a received CardListModel unchanged into getCardListResult and leaves the
 * loading state untouched.
 */
package com.alralin.mvvm.viewmodel.viewmodel

import com.alralin.mvvm.model.response.CardListModel

internal class MyViewModelGetCardList11(private val viewModel: MyViewModel):(CardListModel) -> Unit{
    override fun invoke(it: CardListModel) {
        viewModel.getCardListResult.value = it
    }


}
