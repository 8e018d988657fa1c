/*
 * Callback that writes the received list of base URL models, or null, into getBaseUrlResult.
 */
package com.dalvoza.star.mvvm.viewmodel

import com.alralin.mvvm.model.response.BaseUrlModel

internal class GetBaseUrlCallback(private val viewModel: StarPushViewModel) : (ArrayList<BaseUrlModel>?) -> Unit {
    override fun invoke(it: ArrayList<BaseUrlModel>?) {
        viewModel.getBaseUrlResult.value = it
    }
}
