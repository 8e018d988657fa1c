/*
 * Publishes the code string, null included, unchanged to getCodeByImgCodeResult.
 */
package com.alralin.mvvm.viewmodel.viewmodel

class GetCodeByImgCodeCallback(private val viewModel: MainViewModel) : Function1<String?, Unit> {
    override fun invoke(code: String?) {
        viewModel.getCodeByImgCodeResult.value = code
    }
}
