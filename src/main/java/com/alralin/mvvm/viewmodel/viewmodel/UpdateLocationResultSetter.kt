/*
 * Function-typed callback that passes each PublicResult it receives into the view model.
 */
package com.alralin.mvvm.viewmodel.viewmodel

import com.alralin.mvvm.model.response.PublicResult

internal class UpdateLocationResultSetter(
    private val viewModel :MainViewModel
):(PublicResult) -> Unit {
    override fun invoke(result: PublicResult) {
        // Each call overwrites the previous value.
        viewModel.updateLocationResult.value=result
    }
}
