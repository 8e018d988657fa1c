package com.alralin.mvvm.viewmodel.viewmodel

import androidx.lifecycle.MutableLiveData
import com.calrolix.lib_core.base.mvvm.BaseViewModel
import com.alralin.mvvm.model.request.OrderCopyrightPayReq
import com.alralin.mvvm.viewmodel.repository.PayRepository

/**
 * Orders: paying a copyright pre-sale order gives the Alipay order string.
 */
class OrderViewModel : BaseViewModel() {
    private val repository by lazy { PayRepository() }

    var copyrightOrderPayResult = MutableLiveData<String?>()

    fun copyrightOrderPay(req: OrderCopyrightPayReq) {
        launchOnUI {
            repository.copyrightOrderPay(req).fetchData { copyrightOrderPayResult.value = it }
        }
    }
}
