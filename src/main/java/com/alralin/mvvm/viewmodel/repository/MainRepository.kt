/*
 * Adds one-line suspend wrappers to MyRepository, each returning the service response unchanged.
 * Most go to NetService.apiService and return BaseResp. getMhxqCdnUrl and sdkLogin go to
 * MhxqNetService and return BaseMhxqResp. Request data goes out in three forms: the body object
 * itself, a map flattened from the object by JsonUtils.entityToMap, or a map built inline, as in
 * getUnlockVideoJiFen and getVersionInfo. No state is kept between calls.
 */
package com.alralin.mvvm.viewmodel.repository

import com.calrolix.lib_core.storage.UserInfo
import com.calrolix.lib_core.util.JsonUtils
import com.alralin.mvvm.model.request.AddSpeechVoiceVideoJiFenReq
import com.alralin.mvvm.model.request.DspLogInfoReq
import com.alralin.mvvm.model.request.GetVideoJiFenReq
import com.alralin.mvvm.model.request.IntegralForPlayletReq
import com.alralin.mvvm.model.request.IntegralForVipConfigReq
import com.alralin.mvvm.model.request.IntegralForVipReq
import com.alralin.mvvm.model.request.PayForUnlockOrVipReq
import com.alralin.mvvm.model.request.PlayletActionReq
import com.alralin.mvvm.model.request.PlayletShareInfoReq
import com.alralin.mvvm.model.request.SaveAndGetPlayletLogReq
import com.alralin.mvvm.model.request.ThirdLoginBodyReq
import com.alralin.mvvm.model.request.UpdateLocationInfoReq
import com.alralin.mvvm.model.response.AdConfigInfo
import com.alralin.mvvm.model.response.AppVersionInfo
import com.alralin.mvvm.model.response.BaseMhxqResp
import com.alralin.mvvm.model.response.BaseResp
import com.alralin.mvvm.model.response.BaseUrlModel
import com.alralin.mvvm.model.response.GetSelfAdDetailModel
import com.alralin.mvvm.model.response.GetVideoJiFen
import com.alralin.mvvm.model.response.IntegralForVipConfigBean
import com.alralin.mvvm.model.response.IntegralForVipInfoModel
import com.alralin.mvvm.model.response.PlayletInfoModel
import com.alralin.mvvm.model.response.PlayletShareInfoModel
import com.alralin.mvvm.model.response.PublicResult
import com.alralin.mvvm.model.response.UnlockPlayletConfigBean
import com.alralin.mvvm.model.response.UnlockPlayletListModel
import com.alralin.mvvm.model.response.WithdrawPrizeBean
import com.alralin.mvvm.network.NetService
import com.alralin.mvvm.network.mhxq.MhxqNetService

/**
 * The main screen's requests: the account ones of MyRepository, plus points, unlocks, ads and the
 * mini-program login.
 */
class MainRepository : MyRepository() {

    /**
     * Returns the list of base-URL entries as an ArrayList.
     */
    suspend fun getBaseUrl(): BaseResp<ArrayList<BaseUrlModel>> = NetService.apiService.getBaseUrl()

    /**
     * GetVideoJiFenReq is sent as an object, and the speech-voice variant below returns the same
     * GetVideoJiFen type.
     */
    suspend fun getVideoJiFen(req: GetVideoJiFenReq): BaseResp<GetVideoJiFen> = NetService.apiService.getVideoJiFen(req)

    suspend fun getSpeechVoiceVideoJiFen(req: AddSpeechVoiceVideoJiFenReq): BaseResp<GetVideoJiFen> =
        NetService.apiService.getSpeechVoiceVideoJiFen(req)

    /**
     * Unlocking and the integral purchases send their request objects whole and return a String
     * result.
     */
    suspend fun unlockPlay(req: PayForUnlockOrVipReq): BaseResp<String> = NetService.apiService.unlockPlay(req)

    suspend fun unlockPlayConfig(): BaseResp<List<UnlockPlayletConfigBean>> = NetService.apiService.unlockPlayConfig()

    suspend fun integralForVipList(): BaseResp<List<IntegralForVipInfoModel>> = NetService.apiService.integralForVipList()

    /**
     * Unlike integralForVip below, the config request is flattened into a map.
     */
    suspend fun integralForVipConfig(req: IntegralForVipConfigReq): BaseResp<IntegralForVipConfigBean> =
        NetService.apiService.integralForVipConfig(JsonUtils.entityToMap(req))

    suspend fun integralForVip(req: IntegralForVipReq): BaseResp<String> = NetService.apiService.integralForVip(req)

    suspend fun integralForPlaylet(req: IntegralForPlayletReq): BaseResp<String> = NetService.apiService.integralForPlaylet(req)

    suspend fun unlockPlayList(): BaseResp<List<UnlockPlayletListModel>> = NetService.apiService.unlockPlayList()

    /**
     * Builds a one-entry map from the argument; for example, advertiserType 3 goes out as
     * {"advertiserType": 3}.
     */
    suspend fun getUnlockVideoJiFen(advertiserType: Int): BaseResp<PublicResult> =
        NetService.apiService.getUnlockVideoJiFen(linkedMapOf<String, Any>("advertiserType" to advertiserType))

    suspend fun dspLogInfo(req: DspLogInfoReq): BaseResp<String> = NetService.apiService.dspLogInfo(req)

    suspend fun getSelfAdInfo(): BaseResp<GetSelfAdDetailModel> = NetService.apiService.getSelfAdInfo()

    suspend fun getPrizeList(): BaseResp<List<WithdrawPrizeBean>> = NetService.apiService.getPrizeList()

    /**
     * Takes no parameters and returns a String result.
     */
    suspend fun goSpeechVoiceAdd(): BaseResp<String> = NetService.apiService.goSpeechVoiceAdd()

    suspend fun updateLocationInfo(req: UpdateLocationInfoReq): BaseResp<PublicResult> = NetService.apiService.updateLocationInfo(req)

    /**
     * The request is flattened into a map, and csjPlayletCollectList takes the same
     * PlayletActionReq.
     */
    suspend fun playletAction(req: PlayletActionReq): BaseResp<String> = NetService.apiService.playletAction(JsonUtils.entityToMap(req))

    /**
     * Sends a one-entry linked map carrying a fixed type value.
     */
    suspend fun getVersionInfo(): BaseResp<AppVersionInfo> =
        NetService.apiService.getVersionInfo(linkedMapOf<String, Any?>("type" to "mfAndroid"))

    suspend fun getAdConfigInfo(): BaseResp<AdConfigInfo> = NetService.apiService.getAdConfig()

    /**
     * The list inside the response may be null, so callers must allow for a missing list.
     */
    suspend fun getCsjPlayletLog(req: SaveAndGetPlayletLogReq): BaseResp<ArrayList<PlayletInfoModel>?> =
        NetService.apiService.getCsjPlayletLog(JsonUtils.entityToMap(req))

    suspend fun csjPlayletCollectList(req: PlayletActionReq): BaseResp<ArrayList<PlayletInfoModel>> =
        NetService.apiService.csjPlayletCollectList(JsonUtils.entityToMap(req))

    /**
     * These two calls go to MhxqNetService, so their responses are BaseMhxqResp.
     */
    suspend fun getMhxqCdnUrl(): BaseMhxqResp<String> = MhxqNetService.apiService.getCdnUrl()

    suspend fun sdkLogin(req: ThirdLoginBodyReq): BaseMhxqResp<UserInfo> = MhxqNetService.apiService.sdkLogin(req)

    /**
     * The share-info request is flattened into a map before the call.
     */
    suspend fun getHomePlayletShareInfo(req: PlayletShareInfoReq): BaseResp<PlayletShareInfoModel> =
        NetService.apiService.getHomePlayletShareInfo(JsonUtils.entityToMap(req))
}
