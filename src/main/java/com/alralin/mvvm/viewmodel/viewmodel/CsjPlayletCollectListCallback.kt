/*
 * Stores the collected playlet list as given, null included, in csjPlayletCollectListResult, with
 * no copying or filtering here.
 */
package com.alralin.mvvm.viewmodel.viewmodel

import com.alralin.mvvm.model.response.PlayletInfoModel

class CsjPlayletCollectListCallback(private val viewModel: MainViewModel) : Function1<ArrayList<PlayletInfoModel>?, Unit> {
    override fun invoke(infos: ArrayList<PlayletInfoModel>?) {
        viewModel.csjPlayletCollectListResult.value = infos
    }
}
