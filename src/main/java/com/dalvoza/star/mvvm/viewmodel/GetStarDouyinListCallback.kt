/*
 * Callback that stores the list model, null included, in getStarDouyinListResult; unlike the add
 * and delete callbacks, it does not hide loading.
 */
package com.dalvoza.star.mvvm.viewmodel

import com.alralin.mvvm.model.response.StarPushDouyinListModel

internal class GetStarDouyinListCallback(private val viewModel: StarPushViewModel) : (StarPushDouyinListModel?) -> Unit {
    override fun invoke(it: StarPushDouyinListModel?) {
        viewModel.getStarDouyinListResult.value = it
    }
}
