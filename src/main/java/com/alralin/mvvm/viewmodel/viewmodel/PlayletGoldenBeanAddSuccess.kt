/*
 * Stores the String result of a successful call in playletGoldenBeanAddResult on the view model
 * given at construction.
 */
package com.alralin.mvvm.viewmodel.viewmodel

/**
 * 短剧金豆增加 成功
 */
class PlayletGoldenBeanAddSuccess(private val viewModel: PlayletViewModel) :
    (String) -> Unit {
    override fun invoke(result: String) {
        viewModel.playletGoldenBeanAddResult.value = result
    }
}
