/*
 * Hands a nullable string result to the view model's integralForPlayletResult unchanged, null
 * included.
 */
package com.alralin.mvvm.viewmodel.viewmodel

internal class IntegralForPlayletCallback(private val viewModel: MainViewModel) : ((String?) -> Unit) {

    override fun invoke(p1: String?) {
        viewModel.integralForPlayletResult.value = p1
    }
}
