/*
 * Callback that stores each user-info string it receives in the view model.
 */
package com.alralin.mvvm.viewmodel.viewmodel

internal class UpdateUserInfoResultSetter(
    private val viewModel: MainViewModel
) : (String) -> Unit {
    override fun invoke(userInfo: String) {
        // The most recent call's value is kept.
        viewModel.updateUserInfoResult.value = userInfo
    }
}
