/*
 * Publishes the string returned after adding a star map account to getStarMapAccountAddResult.
 */
package com.dalvoza.star.mvvm.viewmodel

class StarPushViewModelToStarMapAccountAddSuccess(private val viewModel: StarPushViewModel) :
    Function1<String, Unit> {
    override fun invoke(it: String) {
        viewModel.getStarMapAccountAddResult.value = it
    }

}
