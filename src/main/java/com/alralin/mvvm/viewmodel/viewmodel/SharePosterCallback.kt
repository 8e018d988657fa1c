/*
 * Puts a nullable SharePosterModel into the view model's getSharePosterResult as received, null
 * included.
 */
package com.alralin.mvvm.viewmodel.viewmodel

import com.alralin.mvvm.model.response.SharePosterModel

internal class SharePosterCallback(private val viewModel: MainViewModel) : ((SharePosterModel?) -> Unit) {

    override fun invoke(p1: SharePosterModel?) {
        viewModel.getSharePosterResult.value = p1
    }
}
