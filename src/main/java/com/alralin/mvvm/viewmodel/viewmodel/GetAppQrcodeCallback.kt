/*
 * Publishes the returned string, null included, unchanged to getAppQrcodeResult.
 */
package com.alralin.mvvm.viewmodel.viewmodel

class GetAppQrcodeCallback(private val viewModel: MainViewModel) : Function1<String?, Unit> {
    override fun invoke(s: String?) {
        viewModel.getAppQrcodeResult.value = s
    }
}
