/*
 * Publishes the UserCashValueInfoBean to getCashInfoResult as received, with no checks, so null
 * reaches it too.
 */
package com.alralin.mvvm.viewmodel.viewmodel

import com.alralin.mvvm.model.response.UserCashValueInfoBean

class GetCashInfoCallback(private val viewModel: MainViewModel) : Function1<UserCashValueInfoBean?, Unit> {
    override fun invoke(bean: UserCashValueInfoBean?) {
        viewModel.getCashInfoResult.value = bean
    }
}
