/*
 * Publishes the BaseUrlModel list to getBaseUrlResult as received, passing a null or empty list
 * through unchanged.
 */
package com.alralin.mvvm.viewmodel.viewmodel

import com.alralin.mvvm.model.response.BaseUrlModel

class GetBaseUrlCallback(private val viewModel: MainViewModel) : Function1<ArrayList<BaseUrlModel>?, Unit> {
    override fun invoke(list: ArrayList<BaseUrlModel>?) {
        viewModel.getBaseUrlResult.value = list
    }
}
