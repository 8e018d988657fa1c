/*
 * Forwards home and theatre calls, sending the version check to NetService and every other call to
 * MhxqNetService, and returns each response unchanged. Calls with a request object flatten it into
 * a map with JsonUtils.entityToMap, except sdkLogin, which sends its body as is. No state is kept,
 * so the calls can be made in any order.
 */
package com.alralin.mvvm.viewmodel.repository

import com.calrolix.lib_core.storage.UserInfo
import com.calrolix.lib_core.util.JsonUtils
import com.alralin.mvvm.model.request.GetHistoryCollectReq
import com.alralin.mvvm.model.request.HomeBannerReq
import com.alralin.mvvm.model.request.TheatreVipPlayletReq
import com.alralin.mvvm.model.request.ThirdLoginBodyReq
import com.alralin.mvvm.model.response.AppVersionInfo
import com.alralin.mvvm.model.response.BaseMhxqResp
import com.alralin.mvvm.model.response.BaseResp
import com.alralin.mvvm.model.response.HomeBannerModel
import com.alralin.mvvm.model.response.PlayletInfoModel
import com.alralin.mvvm.model.response.PlayletListBean
import com.alralin.mvvm.model.response.TheatreVipClassModel
import com.alralin.mvvm.model.response.VideoHistoryCollectBean
import com.alralin.mvvm.network.NetService
import com.alralin.mvvm.network.mhxq.MhxqNetService

/**
 * The home and theatre tabs: the theatre's classes, banners and lists come from the mini-program
 * ("Mhxq") API, the version check from the main API.
 */
class HomeRepository {

    //更新相关
    suspend fun getVersionInfo(): BaseResp<AppVersionInfo> {
        // A linked map keeps the order of the query parameters, and its only entry is a fixed type
        // value.
        val map = linkedMapOf<String, Any?>()
        map["type"] = "mfAndroid"
        return NetService.apiService.getVersionInfo(map)
    }

    /**
     * Responses from the Mhxq service come wrapped in BaseMhxqResp rather than BaseResp.
     */
    suspend fun getHomeBanner(req: HomeBannerReq): BaseMhxqResp<List<HomeBannerModel>> {
        return MhxqNetService.apiService.homeBanner(JsonUtils.entityToMap(req))
    }

    suspend fun getMhxqCdnUrl(): BaseMhxqResp<String> {
        return MhxqNetService.apiService.getCdnUrl()
    }

    /**
     * The login body is sent whole, and the result carries a UserInfo.
     */
    suspend fun sdkLogin(req: ThirdLoginBodyReq): BaseMhxqResp<UserInfo> {
        return MhxqNetService.apiService.sdkLogin(req)
    }

    suspend fun getTheatreVipClass(): BaseMhxqResp<List<TheatreVipClassModel>> {
        return MhxqNetService.apiService.getTheatreVipClass()
    }

    suspend fun getTheatreVipPlaylet(req: TheatreVipPlayletReq): BaseMhxqResp<PlayletListBean> {
        return MhxqNetService.apiService.getTheatreVipPlaylet(JsonUtils.entityToMap(req))
    }

    suspend fun getHistoryCollectList(req: GetHistoryCollectReq): BaseMhxqResp<VideoHistoryCollectBean> {
        return MhxqNetService.apiService.getHistoryCollectList(JsonUtils.entityToMap(req))
    }

    //好剧推荐
    suspend fun getTheatreVipPlayletMiddleList(req: TheatreVipPlayletReq): BaseMhxqResp<List<PlayletInfoModel>?> {
        // Because of type erasure the cast checks only the outer BaseMhxqResp, so the element type
        // is not verified here.
        @Suppress("UNCHECKED_CAST")
        return MhxqNetService.apiService.mhxqPlayletMiddleList(JsonUtils.entityToMap(req)) as BaseMhxqResp<List<PlayletInfoModel>?>
    }

    //新剧热播榜
    suspend fun getTheatreVipPlayletRankList(req: TheatreVipPlayletReq): BaseMhxqResp<PlayletListBean> {
        // Uses the same TheatreVipPlayletReq as the middle list and the theatre list, flattened
        // the same way.
        return MhxqNetService.apiService.mhxqPlayletRankList(JsonUtils.entityToMap(req))
    }
}
