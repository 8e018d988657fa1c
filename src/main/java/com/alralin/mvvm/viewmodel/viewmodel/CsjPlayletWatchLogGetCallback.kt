/*
 * Stores the fetched watch-log list as given, null included, in csjPlayletWatchLogGetResult
 * without copying or filtering.
 */
package com.alralin.mvvm.viewmodel.viewmodel

import com.alralin.mvvm.model.response.PlayletInfoModel

class CsjPlayletWatchLogGetCallback(private val viewModel: MainViewModel) : Function1<ArrayList<PlayletInfoModel>?, Unit> {
    override fun invoke(infos: ArrayList<PlayletInfoModel>?) {
        viewModel.csjPlayletWatchLogGetResult.value = infos
    }
}
