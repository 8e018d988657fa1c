/*
 * Callback that writes the share poster model, or null, into getSharePosterResult unchanged.
 */
package com.dalvoza.star.mvvm.viewmodel

import com.alralin.mvvm.model.response.SharePosterModel

internal class GetSharePosterCallback(private val viewModel: StarPushViewModel) : (SharePosterModel?) -> Unit {
    override fun invoke(it: SharePosterModel?) {
        viewModel.getSharePosterResult.value = it
    }
}
