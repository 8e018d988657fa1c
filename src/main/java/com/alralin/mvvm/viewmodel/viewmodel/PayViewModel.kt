/*
 * Starts a blind box purchase through PayRepository and reports the outcome. A success string goes
 * to blindBoxBuyResult, and a failure message is shown as a toast. Loading is shown before the
 * coroutine is launched, and each of the two fetchData branches hides it.
 */
package com.alralin.mvvm.viewmodel.viewmodel

import androidx.lifecycle.MutableLiveData

import com.calrolix.lib_core.base.mvvm.BaseViewModel
import com.calrolix.lib_core.util.ToastUtils
import com.alralin.mvvm.model.request.H5BlindBoxBuyReq
import com.alralin.mvvm.viewmodel.repository.PayRepository

class PayViewModel : BaseViewModel() {
    /**
     * Created on first use, so no repository is built until a purchase is made.
     */
    private val repository  by lazy {
        PayRepository()
    }
    var blindBoxBuyResult=MutableLiveData<String>()



    fun blindBoxBuy(req:H5BlindBoxBuyReq){
        showLoading()
        launchOnUI{
            val result = repository.blindBoxBuy(req)
            // The first lambda publishes the returned string, and the second shows the response
            // msg.
            result.fetchData(
                {
                    hideLoading()
                    blindBoxBuyResult.value=it
                },
                {
                    hideLoading()
                    ToastUtils.normal(it?.msg)
                }
            )
        }
    }
}
