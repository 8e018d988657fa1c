/*
 * Hands a nullable string result to the view model's integralForVipResult unchanged, null
 * included.
 */
package com.alralin.mvvm.viewmodel.viewmodel

internal class IntegralForVipCallback(private val viewModel: MainViewModel) : ((String?) -> Unit) {

    override fun invoke(p1: String?) {
        viewModel.integralForVipResult.value = p1
    }
}
