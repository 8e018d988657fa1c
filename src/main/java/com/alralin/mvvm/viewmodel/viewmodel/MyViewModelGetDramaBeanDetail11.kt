/*
 * Callback that stores a received list of DramaBeanModel in walletDramaBeanResult as is, so an
 * empty list is published too.
 */
package com.alralin.mvvm.viewmodel.viewmodel

import com.alralin.mvvm.model.response.DramaBeanModel

internal class MyViewModelGetDramaBeanDetail11(private val viewModel: MyViewModel):(List<DramaBeanModel>) -> Unit{
    override fun invoke(it: List<DramaBeanModel>) {
        viewModel.walletDramaBeanResult.value = it
    }
}
