/*
 * Success callback that hides loading before it stores the string in getMaterialByNewUserResult.
 */
package com.dalvoza.star.mvvm.viewmodel

internal class GetMaterialByNewUserCallback(private val viewModel: StarPushViewModel) : (String?) -> Unit {
    override fun invoke(it: String?) {
        viewModel.hideLoading()
        viewModel.getMaterialByNewUserResult.value = it
    }
}
