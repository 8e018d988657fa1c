/*
 * Wraps the short-drama backend calls for view models: each suspend method forwards one request to
 * NetService.apiService, whose replies come in BaseResp, or to MhxqNetService.apiService, whose
 * replies come in BaseMhxqResp. Most request objects are flattened into a key-value map with
 * JsonUtils.entityToMap before sending; some are passed whole, and two detail calls build their
 * map by hand. The class keeps no state, so the methods need no call order and share nothing but
 * the two service objects they reach through their type names. Nothing here catches exceptions, so
 * any failure from a service call reaches the calling coroutine.
 */
package com.alralin.mvvm.viewmodel.repository

import com.calrolix.lib_core.storage.UserInfo
import com.calrolix.lib_core.util.JsonUtils
import com.alralin.mvvm.model.request.AddLookAdLogReq
import com.alralin.mvvm.model.request.CsjPlayletUnlockEpisodeReq
import com.alralin.mvvm.model.request.GetAdUnlockVideoReq
import com.alralin.mvvm.model.request.GetBuyPlayletUrlReq
import com.alralin.mvvm.model.request.HoneyBuyPlayletReq
import com.alralin.mvvm.model.request.PlayletActionReq
import com.alralin.mvvm.model.request.PlayletAdvertisingTypReq
import com.alralin.mvvm.model.request.PlayletDetailReq
import com.alralin.mvvm.model.request.PlayletListReq
import com.alralin.mvvm.model.request.PlayletOperationReq
import com.alralin.mvvm.model.request.PlayletRandomReq
import com.alralin.mvvm.model.request.PlayletRechargeListReq
import com.alralin.mvvm.model.request.PlayletRechargeReq
import com.alralin.mvvm.model.request.SaveAndGetPlayletLogReq
import com.alralin.mvvm.model.request.StarPushPlayletSearchReq
import com.alralin.mvvm.model.request.TheatreVipPlayletConfigReq
import com.alralin.mvvm.model.request.TheatreVipPlayletReq
import com.alralin.mvvm.model.request.TheatreVipPlayletUnlockReq
import com.alralin.mvvm.model.request.ThirdLoginBodyReq
import com.alralin.mvvm.model.response.AppVersionInfo
import com.alralin.mvvm.model.response.BaseMhxqResp
import com.alralin.mvvm.model.response.BaseResp
import com.alralin.mvvm.model.response.GetPlayletLogModel
import com.alralin.mvvm.model.response.PlayletAdvertisingTypeModel
import com.alralin.mvvm.model.response.PlayletDetailByIdModel
import com.alralin.mvvm.model.response.PlayletInfoModel
import com.alralin.mvvm.model.response.PlayletListBean
import com.alralin.mvvm.model.response.PlayletRechargeModel
import com.alralin.mvvm.model.response.PlayletSearchListBean
import com.alralin.mvvm.model.response.PublicResult
import com.alralin.mvvm.model.response.TheatrePlayletConfigModel
import com.alralin.mvvm.model.response.TheatreVipClassModel
import com.alralin.mvvm.model.response.UnlockPlayletListModel
import com.alralin.mvvm.model.response.UserCashValueInfoBean
import com.alralin.mvvm.model.response.VideoInfoModel
import com.alralin.mvvm.model.response.WalletInfoBean
import com.alralin.mvvm.network.NetService
import com.alralin.mvvm.network.mhxq.MhxqNetService

/**
 * Has no fields or constructor arguments, so a caller can create a new instance whenever it needs
 * one without losing state.
 */
class MhxqPlayletRepository {

    /**
     * Takes no arguments; the session that decides whose profile comes back is handled by the
     * service layer, not here.
     */
    suspend fun getUserInfo(): BaseResp<UserInfo> {
        return NetService.apiService.getUserInfo()
    }

    suspend fun getCdnUrl(): BaseResp<String> {
        return NetService.apiService.getCdnUrl()
    }

    /**
     * The request is sent as the map that entityToMap builds from its fields, not as an object.
     */
    suspend fun getHomePlayletRandom(req: PlayletRandomReq): BaseResp<List<PlayletInfoModel>> {
        return NetService.apiService.getHomePlayletRandom(JsonUtils.entityToMap(req))
    }

    //只传非空的查询参数
    suspend fun getPlayletDetail(req: PlayletDetailReq): BaseResp<PlayletDetailByIdModel> {
        JsonUtils.entityToMap(req)
        // The map is built by hand so that null or empty fields are left out instead of being sent
        // as blank values. For example, show = "1", tenantId = null and appid = "" give just
        // {isShow=1}. Note that show goes out under the key isShow.
        val map = mutableMapOf<String, Any?>()
        if (!req.show.isNullOrEmpty()) {
            map["isShow"] = req.show.toString()
        }
        if (!req.tenantId.isNullOrEmpty()) {
            map["tenantId"] = req.tenantId.toString()
        }
        if (!req.appid.isNullOrEmpty()) {
            map["appid"] = req.appid.toString()
        }
        // playletId is passed as its own first argument, outside the filtered map, so it is sent
        // even when every optional field is dropped.
        return NetService.apiService.getPlayletDetail(req.playletId, map)
    }

    //保存短剧播放记录
    suspend fun savePlayletLog(req: SaveAndGetPlayletLogReq): BaseResp<String> {
        return NetService.apiService.savePlayletLog(JsonUtils.entityToMap(req))
    }

    //获取短剧播放记录
    suspend fun getPlayletLog(req: SaveAndGetPlayletLogReq): BaseResp<GetPlayletLogModel> {
        return NetService.apiService.getPlayletLog(JsonUtils.entityToMap(req))
    }

    //获取蜂蜜充值列表
    suspend fun getHoneyRechargeList(req: PlayletRechargeListReq): BaseResp<List<PlayletRechargeModel>> {
        // Same request type as getVipRechargeList below; the two differ only in the service method
        // they call.
        return NetService.apiService.getRechargeList(JsonUtils.entityToMap(req))
    }

    //获取VIP充值列表
    suspend fun getVipRechargeList(req: PlayletRechargeListReq): BaseResp<List<PlayletRechargeModel>> {
        return NetService.apiService.getVipRechargeList(JsonUtils.entityToMap(req))
    }

    //蜂蜜充值
    suspend fun honeyRecharge(req: PlayletRechargeReq): BaseResp<String> {
        // Unlike the map-based lookups, the recharge request goes to the service as the whole
        // object.
        return NetService.apiService.honeyRecharge(req)
    }


    //VIP充值
    suspend fun vipRecharge(req: PlayletRechargeReq): BaseResp<String> {
        return NetService.apiService.vipRecharge(req)
    }

    //蜂蜜购买短剧
    suspend fun honeyBuyPlaylet(req: HoneyBuyPlayletReq): BaseResp<String> {
        // The request object is passed whole, not flattened into a map.
        return NetService.apiService.honeyBuyPlaylet(req)
    }

    //获取购买剧集地址
    suspend fun getBuyPlayletUrl(req: GetBuyPlayletUrlReq): BaseResp<VideoInfoModel> {
        return NetService.apiService.getBuyPlayletUrl(JsonUtils.entityToMap(req))
    }

    //获取钱包信息
    suspend fun getWallet(): BaseResp<WalletInfoBean> {
        return NetService.apiService.getWallet()
    }

    //短剧点赞、收藏、历史记录添加、历史记录清除
    suspend fun playletAction(req: PlayletActionReq): BaseResp<String> {
        // Per the comment above, one action call covers like, favourite, history add and history
        // clear.
        return NetService.apiService.playletAction(JsonUtils.entityToMap(req))
    }

    //历史记录、收藏列表
    suspend fun getPlayletHistoryList(req: PlayletListReq): BaseResp<PlayletListBean> {
        // The repository and service method names differ: this calls the shared playletList
        // endpoint, and the request decides between history and favourites.
        return NetService.apiService.playletList(JsonUtils.entityToMap(req))
    }

    //短剧搜索
    suspend fun playletSearch(req: StarPushPlayletSearchReq): BaseResp<PlayletSearchListBean> {
        return NetService.apiService.playletSearch(JsonUtils.entityToMap(req))
    }

    //获取搜索日志接口
    suspend fun getPlayletSearchLog(): BaseResp<List<String>> {
        // Takes no arguments and returns the stored search terms as plain strings.
        return NetService.apiService.playletSearchLog()
    }

    //清除搜索日志接口
    suspend fun playletSearchLogClear(): BaseResp<PublicResult> {
        return NetService.apiService.playletSearchLogClear()
    }

    //获取广告
    suspend fun playletAdvertisingType(req: PlayletAdvertisingTypReq): BaseResp<PlayletAdvertisingTypeModel> {
        // The service method is named getAdvertising, not after this method.
        return NetService.apiService.getAdvertising(JsonUtils.entityToMap(req))
    }

    //添加广告日志
    suspend fun addLookAdLog(req: AddLookAdLogReq): BaseResp<String> {
        JsonUtils.entityToMap(req)
        // Sends the request object itself to the service, not a map.
        return NetService.apiService.addLookAdLog(req)
    }

    //广告解锁视频
    suspend fun adUnlockVideo(req: GetAdUnlockVideoReq): BaseResp<PublicResult> {
        // Shares GetAdUnlockVideoReq with getAdUnlockVideo below; this one performs the unlock,
        // the other reads back the unlock record as a detail model.
        return NetService.apiService.adUnlockVideo(JsonUtils.entityToMap(req))
    }

    //广告解锁视频日志查询
    suspend fun getAdUnlockVideo(req: GetAdUnlockVideoReq): BaseResp<PlayletDetailByIdModel> {
        return NetService.apiService.getAdUnlockVideo(JsonUtils.entityToMap(req))
    }

    /**
     * First call to the second backend: it uses MhxqNetService and returns BaseMhxqResp, so
     * callers must read that wrapper and not BaseResp.
     */
    suspend fun getTheatreVipClass(): BaseMhxqResp<List<TheatreVipClassModel>> {
        return MhxqNetService.apiService.getTheatreVipClass()
    }

    suspend fun getTheatreVipPlaylet(req: TheatreVipPlayletReq): BaseMhxqResp<PlayletListBean> {
        return MhxqNetService.apiService.getTheatreVipPlaylet(JsonUtils.entityToMap(req))
    }

    suspend fun activityAdd(type: Int): BaseResp<PublicResult> {
        // The caller passes only an Int, which becomes the single "type" entry of the map sent to
        // the service.
        val map = mutableMapOf<String, Any?>()
        map["type"] = type
        return NetService.apiService.activityAdd(map)
    }

    //获取现金红包信息
    suspend fun getCashInfo(): BaseResp<UserCashValueInfoBean> {
        return NetService.apiService.getCashInfo()
    }

    //获取最近解锁短剧列表
    suspend fun unlockPlayList(): BaseResp<List<UnlockPlayletListModel>> {
        // Takes no arguments and returns the recently unlocked list as is.
        return NetService.apiService.unlockPlayList()
    }

    //穿山甲短剧解锁集数
    suspend fun csjPlayletUnlockEpisode(req: CsjPlayletUnlockEpisodeReq): BaseResp<List<Int>> {
        // The reply is a list of Ints; here they are not checked or sorted.
        return NetService.apiService.csjPlayletUnlockEpisode(JsonUtils.entityToMap(req))
    }

    //保存穿山甲短剧播放记录
    suspend fun saveCsjPlayletLog(req: SaveAndGetPlayletLogReq): BaseResp<String> {
        JsonUtils.entityToMap(req)
        // Sends the request as a body object, unlike getCsjPlayletLog, which sends the same
        // request type as a map.
        return NetService.apiService.csjPlayletWatchLogSave(req)
    }

    //保存穿山甲短剧播放次数
    suspend fun saveCsjPlayletWatchCount(req: SaveAndGetPlayletLogReq): BaseResp<String> {
        JsonUtils.entityToMap(req)
        // Takes the same request type as saveCsjPlayletLog but calls the service method for the
        // watch count.
        return NetService.apiService.csjPlayletWatchCountSave(req)
    }

    //获取穿山甲短剧历史记录
    suspend fun getCsjPlayletLog(req: SaveAndGetPlayletLogReq): BaseResp<ArrayList<PlayletInfoModel>?> {
        // The data type inside the reply is nullable, so callers must handle a reply with no list.
        return NetService.apiService.getCsjPlayletLog(JsonUtils.entityToMap(req))
    }

    //穿山甲收藏、点赞、历史记录添加、历史记录清除接口
    suspend fun csjPlayletAction(req: PlayletActionReq): BaseResp<String> {
        JsonUtils.entityToMap(req)
        // Passes the object whole, unlike playletAction above, which flattens the same request
        // type into a map.
        return NetService.apiService.csjPlayletAction(req)
    }

    //穿山甲短剧收藏列表查询
    suspend fun csjPlayletCollectList(req: PlayletActionReq): BaseResp<ArrayList<PlayletInfoModel>> {
        // Reuses PlayletActionReq for a list query, flattened into a map.
        return NetService.apiService.csjPlayletCollectList(JsonUtils.entityToMap(req))
    }

    //更新相关
    suspend fun getVersionInfo(): BaseResp<AppVersionInfo> {
        // The caller supplies nothing; the version query always sends type = "mfAndroid". A linked
        // map keeps the insertion order of its keys.
        val map = linkedMapOf<String, Any?>()
        map["type"] = "mfAndroid"
        return NetService.apiService.getVersionInfo(map)
    }

    //保存短剧播放记录
    suspend fun saveMhxqPlayletLog(req: SaveAndGetPlayletLogReq): BaseMhxqResp<String> {
        // Counterpart of savePlayletLog: same request type and map conversion, but sent through
        // MhxqNetService with a BaseMhxqResp reply.
        return MhxqNetService.apiService.savePlayletLog(JsonUtils.entityToMap(req))
    }

    //获取历史记录和收藏列表
    suspend fun getMhxqPlayletHistoryList(req: PlayletListReq): BaseMhxqResp<PlayletListBean> {
        // Counterpart of getPlayletHistoryList on the second backend.
        return MhxqNetService.apiService.playletList(JsonUtils.entityToMap(req))
    }

    //千帆查询免费剧配置
    suspend fun getMhxqTheatreVipPlayletConfig(req: TheatreVipPlayletConfigReq): BaseMhxqResp<List<TheatrePlayletConfigModel>> {
        // The request is flattened into a map, and the reply is a list of config models.
        return MhxqNetService.apiService.getMhxqTheatreVipPlayletConfig(JsonUtils.entityToMap(req))
    }

    suspend fun mhxqTheatreVipPlayletUnlock(req: TheatreVipPlayletUnlockReq): BaseMhxqResp<String> {
        // The unlock request goes out as an object; the extra parentheses do not change the
        // argument.
        return MhxqNetService.apiService.mhxqTheatreVipPlayletUnlock((req))
    }

    //千帆VIP充值
    suspend fun mhxqTheatreVipPlayletVipRecharge(req: PlayletRechargeReq): BaseMhxqResp<String> {
        // VIP recharge on the second backend, using the same PlayletRechargeReq as vipRecharge.
        return MhxqNetService.apiService.mhxqTheatreVipPlayletVipRecharge(req)
    }

    //千帆蜂蜜充值
    suspend fun mhxqHoneyRecharge(req: PlayletRechargeReq): BaseMhxqResp<String> {
        // Honey recharge on the second backend, using the same PlayletRechargeReq as
        // honeyRecharge.
        return MhxqNetService.apiService.mhxqHoneyRecharge(req)
    }

    //只传非空的查询参数
    suspend fun getMhxqPlayletDetail(req: PlayletDetailReq): BaseMhxqResp<PlayletDetailByIdModel> {
        JsonUtils.entityToMap(req)
        // Builds the same filtered map as getPlayletDetail, with the same isShow key and the same
        // rule of skipping null or empty values; only the target service and reply wrapper differ.
        // A change to one filter usually needs the same change in the other.
        val map = mutableMapOf<String, Any?>()
        if (!req.show.isNullOrEmpty()) {
            map["isShow"] = req.show.toString()
        }
        if (!req.tenantId.isNullOrEmpty()) {
            map["tenantId"] = req.tenantId.toString()
        }
        if (!req.appid.isNullOrEmpty()) {
            map["appid"] = req.appid.toString()
        }
        return MhxqNetService.apiService.getPlayletDetail(req.playletId, map)
    }

    //短剧点赞、收藏、历史记录添加、历史记录清除
    suspend fun mhxqPlayletAction(req: PlayletActionReq): BaseMhxqResp<String> {
        // Flattens the request into a map, like playletAction, but sends it through
        // MhxqNetService.
        return MhxqNetService.apiService.playletAction(JsonUtils.entityToMap(req))
    }

    //获取短剧播放记录
    suspend fun getMhxqPlayletLog(req: SaveAndGetPlayletLogReq): BaseMhxqResp<GetPlayletLogModel> {
        return MhxqNetService.apiService.getPlayletLog(JsonUtils.entityToMap(req))
    }

    //获取广告
    suspend fun mhxqPlayletAdvertisingType(req: PlayletAdvertisingTypReq): BaseMhxqResp<PlayletAdvertisingTypeModel> {
        // Same request type and call as playletAdvertisingType, sent to the second backend.
        return MhxqNetService.apiService.getAdvertising(JsonUtils.entityToMap(req))
    }

    //添加广告日志
    suspend fun addMhxqLookAdLog(req: AddLookAdLogReq): BaseMhxqResp<String> {
        JsonUtils.entityToMap(req)
        // Passes the request object itself to the service, the same as addLookAdLog.
        return MhxqNetService.apiService.addLookAdLog(req)
    }

    //广告解锁视频
    suspend fun adMhxqUnlockVideo(req: GetAdUnlockVideoReq): BaseMhxqResp<PublicResult> {
        // Second-backend version of adUnlockVideo with the same map conversion.
        return MhxqNetService.apiService.adUnlockVideo(JsonUtils.entityToMap(req))
    }

    //广告解锁视频日志查询
    suspend fun getMhxqAdUnlockVideo(req: GetAdUnlockVideoReq): BaseMhxqResp<PlayletDetailByIdModel> {
        // Second-backend version of getAdUnlockVideo, returning the same detail model.
        return MhxqNetService.apiService.getAdUnlockVideo(JsonUtils.entityToMap(req))
    }

    suspend fun getMhxqCdnUrl(): BaseMhxqResp<String> {
        // Second-backend version of getCdnUrl; the CDN address comes back as a plain string.
        return MhxqNetService.apiService.getCdnUrl()
    }

    //千帆SDK登录
    suspend fun sdkLogin(req: ThirdLoginBodyReq): BaseMhxqResp<UserInfo> {
        JsonUtils.entityToMap(req)
        // The login request is sent as an object, and the UserInfo reply is returned without being
        // stored, so the caller must persist it if needed.
        return MhxqNetService.apiService.sdkLogin(req)
    }

    suspend fun getShareGenerate(req: PlayletOperationReq): BaseResp<String> {
        // Although it sits after the second-backend methods, this call goes through NetService and
        // returns BaseResp.
        return NetService.apiService.getShareGenerate(JsonUtils.entityToMap(req))
    }
}
