/*
 * Publishes the InviteWithdrawInfoModel, null included, to getInviteWithdrawInfoResult without
 * checks or changes to loading.
 */
package com.alralin.mvvm.viewmodel.viewmodel

import com.alralin.mvvm.model.response.InviteWithdrawInfoModel

class GetInviteWithdrawInfoCallback(private val viewModel: MainViewModel) : Function1<InviteWithdrawInfoModel?, Unit> {
    override fun invoke(model: InviteWithdrawInfoModel?) {
        viewModel.getInviteWithdrawInfoResult.value = model
    }
}
