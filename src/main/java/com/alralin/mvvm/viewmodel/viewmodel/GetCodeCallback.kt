/*
 * Publishes the code string, null included, to getCodeResult.
 */
package com.alralin.mvvm.viewmodel.viewmodel

class GetCodeCallback(private val viewModel: MainViewModel) : Function1<String?, Unit> {
    override fun invoke(code: String?) {
        viewModel.getCodeResult.value = code
    }
}
