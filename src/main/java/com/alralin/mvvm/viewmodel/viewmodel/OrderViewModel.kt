package com.alralin.mvvm.viewmodel.viewmodel

import androidx.lifecycle.MutableLiveData
import com.calrolix.lib_core.base.mvvm.BaseViewModel
import com.alralin.mvvm.model.request.OrderCopyrightPayReq
import com.alralin.mvvm.model.response.PublicResult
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

    var orderRefundResult = MutableLiveData<PublicResult?>()

    /** Applies for the refund of a paid order, with the user's reason. */
    fun orderRefund(id: String?, reason: String) {
        launchOnUI {
            repository.orderRefund(id, reason).fetchData { orderRefundResult.value = it }
        }
    }
}
