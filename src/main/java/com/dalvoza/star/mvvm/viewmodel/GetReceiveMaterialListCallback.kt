/*
 * Callback that stores the received-material list, null included, in getReceiveMaterialListResult
 * without changing it.
 */
package com.dalvoza.star.mvvm.viewmodel

import com.alralin.mvvm.model.response.StarReceiveMaterialModel

internal class GetReceiveMaterialListCallback(private val viewModel: StarPushViewModel) : (List<StarReceiveMaterialModel>?) -> Unit {
    override fun invoke(it: List<StarReceiveMaterialModel>?) {
        viewModel.getReceiveMaterialListResult.value = it
    }
}
