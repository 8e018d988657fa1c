/*
 * Hands a nullable Int result to the view model's getRealNameNumberResult unchanged, null
 * included.
 */
package com.alralin.mvvm.viewmodel.viewmodel

internal class RealNameNumberCallback(private val viewModel: MainViewModel) : ((Int?) -> Unit) {

    override fun invoke(p1: Int?) {
        viewModel.getRealNameNumberResult.value = p1
    }
}
