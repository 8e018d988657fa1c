/*
 * Publishes the log-info reply string, null included, to dspLogInfoResult.
 */
package com.alralin.mvvm.viewmodel.viewmodel

class DspLogInfoCallback(private val viewModel: MainViewModel) : Function1<String?, Unit> {
    override fun invoke(s: String?) {
        viewModel.dspLogInfoResult.value = s
    }
}
