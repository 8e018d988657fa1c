/*
 * Hands a nullable string result to the view model's playletActionResult unchanged, null included.
 */
package com.alralin.mvvm.viewmodel.viewmodel

internal class PlayletActionCallback(private val viewModel: MainViewModel) : ((String?) -> Unit) {

    override fun invoke(p1: String?) {
        viewModel.playletActionResult.value = p1
    }
}
