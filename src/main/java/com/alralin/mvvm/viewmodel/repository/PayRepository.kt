package com.alralin.mvvm.viewmodel.repository

import com.calrolix.lib_core.util.JsonUtils
import com.alralin.mvvm.model.request.H5BlindBoxBuyReq
import com.alralin.mvvm.model.request.OrderCopyrightPayReq
import com.alralin.mvvm.model.response.BaseResp
import com.alralin.mvvm.model.response.PublicResult
import com.alralin.mvvm.network.NetService

class PayRepository {
    /**
     * 购买盲盒
     */
    suspend fun blindBoxBuy(req: H5BlindBoxBuyReq): BaseResp<String> {
        JsonUtils.entityToMap(req)
        // The request object itself is sent as the argument.
        return NetService.apiService.h5BlindBoxBuy(req)
    }

    suspend fun copyrightOrderPay(req: OrderCopyrightPayReq): BaseResp<String> {
        return NetService.apiService.copyrightOrderPay(JsonUtils.entityToMap(req))
    }

    /**
     * id may be null and goes into the map as it is; linkedMapOf keeps id before reason.
     */
    suspend fun orderRefund(id: String?, reason: String): BaseResp<PublicResult> =
        NetService.apiService.orderRefund(linkedMapOf("id" to id, "reason" to reason))
}
