/*
 * Publishes the returned string, null included, unchanged to getAppletQrcodeResult, which is
 * separate from getAppQrcodeResult.
 */
package com.alralin.mvvm.viewmodel.viewmodel

class GetAppletQrcodeCallback(private val viewModel: MainViewModel) : Function1<String?, Unit> {
    override fun invoke(s: String?) {
        viewModel.getAppletQrcodeResult.value = s
    }
}
