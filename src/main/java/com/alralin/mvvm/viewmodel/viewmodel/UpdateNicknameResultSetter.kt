/*
 * Callback that stores each nickname it receives in the view model.
 */
package com.alralin.mvvm.viewmodel.viewmodel

internal class UpdateNicknameResultSetter(
    private val viewModel :MainViewModel
):(String) -> Unit {
    override fun invoke(nickname: String) {
        // Overwrites any earlier value.
        viewModel.updateNicknameResult.value=nickname
    }
}
