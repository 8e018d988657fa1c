/*
 * Each public method launches a coroutine with launchOnUI, awaits one GoodsRepository call and,
 * through fetchData, sets the data on its own LiveData, which the screen observes. The methods
 * don't depend on one another, so they can be called in any order. Each result goes to exactly one
 * LiveData field, named after its method.
 */
package com.alralin.mvvm.viewmodel.viewmodel

import androidx.lifecycle.MutableLiveData
import com.calrolix.lib_core.base.mvvm.BaseViewModel
import com.alralin.mvvm.model.request.GoodsBuyReq
import com.alralin.mvvm.model.request.VipCoinBankListReq
import com.alralin.mvvm.model.response.BindBankCardInfoModel
import com.alralin.mvvm.model.response.MaterialConfigListModel
import com.alralin.mvvm.model.response.UserMaterialInfoModel
import com.alralin.mvvm.viewmodel.repository.GoodsRepository

/**
 * The AI material packages of the VIP centre: the packages, the user's materials, buying one, and
 * the free claims by ad and for new users.
 */
class StarPushViewModel : BaseViewModel() {
    /**
     * Created on first use.
     */
    private val repository by lazy { GoodsRepository() }

    /**
     * Observers attach to the LiveData instance, so a field must not be reassigned after a screen
     * starts observing it.
     */
    var materialConfigListResult = MutableLiveData<List<MaterialConfigListModel>?>()
    var userMaterialInfoResult = MutableLiveData<UserMaterialInfoModel?>()
    var materialBuyResult = MutableLiveData<String?>()
    var getMaterialByAdResult = MutableLiveData<String?>()
    var getMaterialByNewUserResult = MutableLiveData<String?>()
    var getBindBankCardListResult = MutableLiveData<MutableList<BindBankCardInfoModel>?>()

    fun getBindBankCardList(req: VipCoinBankListReq) {
        launchOnUI {
            // toMutableList copies the response list into a new mutable list, which the field's
            // MutableList type requires.
            repository.getBindBankCardList().fetchData { getBindBankCardListResult.value = it.toMutableList() }
        }
    }

    fun getMaterialConfigList() {
        launchOnUI {
            repository.getMaterialConfigList().fetchData { materialConfigListResult.value = it }
        }
    }

    fun getUserMaterialInfo() {
        launchOnUI {
            repository.getUserMaterialInfo().fetchData { userMaterialInfoResult.value = it }
        }
    }

    fun materialBuy(req: GoodsBuyReq) {
        launchOnUI {
            repository.materialBuy(req).fetchData { materialBuyResult.value = it }
        }
    }

    /**
     * The ad claim and the new-user claim below take no parameters and post String results.
     */
    fun getMaterialByAd() {
        launchOnUI {
            repository.getMaterialByAd().fetchData { getMaterialByAdResult.value = it }
        }
    }

    fun getMaterialByNewUser() {
        launchOnUI {
            repository.getMaterialByNewUser().fetchData { getMaterialByNewUserResult.value = it }
        }
    }
}
