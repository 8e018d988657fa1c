/*
 * Forwards the add result, possibly null, unchanged into the view model's activityAddResult field.
 */
package com.alralin.mvvm.viewmodel.viewmodel

import com.alralin.mvvm.model.response.PublicResult

class ActivityAddResultCallback(private val viewModel: MainViewModel) : Function1<PublicResult?, Unit> {
    override fun invoke(result: PublicResult?) {
        viewModel.activityAddResult.value = result
    }
}
