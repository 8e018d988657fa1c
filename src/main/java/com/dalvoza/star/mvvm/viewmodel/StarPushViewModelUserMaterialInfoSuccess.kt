package com.dalvoza.star.mvvm.viewmodel

import com.dalvoza.star.mvvm.model.UserMaterialInfoModel

class StarPushViewModelUserMaterialInfoSuccess(private val viewModel: StarPushViewModel) :
    Function1<UserMaterialInfoModel, Unit> {
    /**
     * Publishes the material info; this callback does not hide loading.
     */
    override fun invoke(it: UserMaterialInfoModel) {
        viewModel.userMaterialInfoResult.value = it
    }

}
