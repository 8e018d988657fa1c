/*
 * Publishes the user material info response to userMaterialInfoResult and leaves the loading state
 * alone.
 */
package com.dalvoza.star.mvvm.viewmodel

import com.alralin.mvvm.model.response.UserMaterialInfoModel

class StarPushViewModelUserMaterialInfoSuccess(private val viewModel: StarPushViewModel) :
    Function1<UserMaterialInfoModel, Unit> {
    override fun invoke(it: UserMaterialInfoModel) {
        viewModel.userMaterialInfoResult.value = it
    }

}
