/*
 * Forwards goods, material-package, bank-card and welfare-mall calls to NetService.apiService,
 * each as a suspend function that returns the BaseResp unchanged. It keeps no cache or state
 * between calls, so they can run in any order. Requests reach the service in two forms: detail and
 * order-list requests are flattened into a field map by JsonUtils.entityToMap, while goodsBuy and
 * materialBuy send the request object itself. The welfare-mall goods list takes a parameter map
 * the caller has already built.
 */
package com.alralin.mvvm.viewmodel.repository

import com.calrolix.lib_core.util.JsonUtils
import com.alralin.mvvm.model.request.GoodsBuyReq
import com.alralin.mvvm.model.request.GoodsDetailReq
import com.alralin.mvvm.model.request.GoodsOrderReq
import com.alralin.mvvm.model.response.BaseResp
import com.alralin.mvvm.model.response.BindBankCardInfoModel
import com.alralin.mvvm.model.response.GoodsModel
import com.alralin.mvvm.model.response.GoodsOrderInfoItemModel
import com.alralin.mvvm.model.response.MaterialConfigListModel
import com.alralin.mvvm.model.response.UserMaterialInfoModel
import com.alralin.mvvm.model.response.WelfareMallClassModel
import com.alralin.mvvm.model.response.WelfareMallConfigModel
import com.alralin.mvvm.model.response.WelfareMallGoodsModel
import com.alralin.mvvm.network.NetService

/**
 * Goods: physical goods (detail, buy, orders), the AI material packages, and the bank cards to
 * pay with.
 */
class GoodsRepository {

    /**
     * The request's fields are flattened into a map before the call.
     */
    suspend fun getGoodsDetail(req: GoodsDetailReq): BaseResp<GoodsModel> {
        return NetService.apiService.goodsDetail(JsonUtils.entityToMap(req))
    }

    /**
     * GoodsBuyReq is sent as an object rather than a map, and materialBuy takes the same request
     * type.
     */
    suspend fun goodsBuy(req: GoodsBuyReq): BaseResp<String> {
        return NetService.apiService.goodsBuy(req)
    }

    suspend fun goodsOrderList(req: GoodsOrderReq): BaseResp<List<GoodsOrderInfoItemModel>> {
        return NetService.apiService.goodsOrderList(JsonUtils.entityToMap(req))
    }

    /**
     * Takes no parameters and returns the bound cards as a list.
     */
    suspend fun getBindBankCardList(): BaseResp<List<BindBankCardInfoModel>> {
        return NetService.apiService.bankCardList()
    }

    suspend fun getMaterialConfigList(): BaseResp<List<MaterialConfigListModel>> {
        return NetService.apiService.getMaterialConfigList()
    }

    suspend fun getUserMaterialInfo(): BaseResp<UserMaterialInfoModel> {
        return NetService.apiService.getUserMaterialInfo()
    }

    suspend fun materialBuy(req: GoodsBuyReq): BaseResp<String> {
        return NetService.apiService.materialBuy(req)
    }

    /**
     * The ad and new-user material claims both take no parameters and return a String result.
     */
    suspend fun getMaterialByAd(): BaseResp<String> {
        return NetService.apiService.getMaterialByAd()
    }

    suspend fun getMaterialByNewUser(): BaseResp<String> {
        return NetService.apiService.getMaterialByNewUser()
    }

    suspend fun getWelfareMallConfig(): BaseResp<List<WelfareMallConfigModel>> {
        return NetService.apiService.getWelfareMallConfig()
    }

    suspend fun getWelfareMallClassList(): BaseResp<List<WelfareMallClassModel>> {
        return NetService.apiService.getWelfareMallClassList()
    }

    /**
     * Unlike the other map-based calls here, the caller builds this map directly.
     */
    suspend fun getWelfareMallGoodsList(params: Map<String, Any>): BaseResp<WelfareMallGoodsModel> {
        return NetService.apiService.getWelfareMallGoodsList(params)
    }
}
