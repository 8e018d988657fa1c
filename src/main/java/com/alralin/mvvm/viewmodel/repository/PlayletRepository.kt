/*
 * Turns the app's short-drama screens' request objects into backend calls and hands back each
 * service's response wrapper unchanged. Most methods go to NetService and return BaseResp,
 * doneVideoTask goes to PerNetService and returns PetBaseResp, and the two Mhxq methods go to
 * MhxqNetService and return BaseMhxqResp. A method either converts its request with
 * JsonUtils.entityToMap and sends the map, or sends the request object itself, as the service
 * method's parameter type requires. The class keeps no state and catches nothing, so any exception
 * thrown by a service call reaches the calling coroutine, and the methods can be called in any
 * order.
 */
package com.alralin.mvvm.viewmodel.repository

import com.calrolix.lib_core.storage.UserInfo
import com.calrolix.lib_core.util.JsonUtils
import com.dalvoza.pet.model.request.DoneTaskReq
import com.dalvoza.pet.network.PerNetService
import com.dalvoza.pet.network.PetBaseResp
import com.alralin.mvvm.model.request.AddLookAdLogReq
import com.alralin.mvvm.model.request.CsjPlayletUnlockEpisodeReq
import com.alralin.mvvm.model.request.GetAdUnlockVideoReq
import com.alralin.mvvm.model.request.GetBuyPlayletUrlReq
import com.alralin.mvvm.model.request.GetPlayletExploreListReq
import com.alralin.mvvm.model.request.HoneyBuyPlayletReq
import com.alralin.mvvm.model.request.PlayletActionReq
import com.alralin.mvvm.model.request.PlayletAdvertisingTypReq
import com.alralin.mvvm.model.request.PlayletDetailReq
import com.alralin.mvvm.model.request.PlayletLikeReq
import com.alralin.mvvm.model.request.PlayletListReq
import com.alralin.mvvm.model.request.PlayletOperationReq
import com.alralin.mvvm.model.request.PlayletRandomReq
import com.alralin.mvvm.model.request.PlayletRechargeListReq
import com.alralin.mvvm.model.request.PlayletRechargeReq
import com.alralin.mvvm.model.request.SaveAndGetPlayletLogReq
import com.alralin.mvvm.model.request.StarPushPlayletSearchReq
import com.alralin.mvvm.model.request.TheatreVipPlayletReq
import com.alralin.mvvm.model.request.ThirdLoginBodyReq
import com.alralin.mvvm.model.request.VideoGoldenBeanAddReq
import com.alralin.mvvm.model.response.AppVersionInfo
import com.alralin.mvvm.model.response.AuthorHomeInfoModel
import com.alralin.mvvm.model.response.BaseMhxqResp
import com.alralin.mvvm.model.response.BaseResp
import com.alralin.mvvm.model.response.ExploreBean
import com.alralin.mvvm.model.response.ExploreListModel
import com.alralin.mvvm.model.response.GetPlayletLogModel
import com.alralin.mvvm.model.response.GetUserVideoInfo
import com.alralin.mvvm.model.response.PlayletAdvertisingTypeModel
import com.alralin.mvvm.model.response.PlayletDetailByIdModel
import com.alralin.mvvm.model.response.PlayletInfoModel
import com.alralin.mvvm.model.response.PlayletListBean
import com.alralin.mvvm.model.response.PlayletRechargeModel
import com.alralin.mvvm.model.response.PlayletSearchListBean
import com.alralin.mvvm.model.response.PublicResult
import com.alralin.mvvm.model.response.TheatreVipClassModel
import com.alralin.mvvm.model.response.UnlockPlayletListModel
import com.alralin.mvvm.model.response.UserCashValueInfoBean
import com.alralin.mvvm.model.response.VideoGoldenBeanInfo
import com.alralin.mvvm.model.response.VideoInfoModel
import com.alralin.mvvm.model.response.WalletInfoBean
import com.alralin.mvvm.network.NetService
import com.alralin.mvvm.network.mhxq.MhxqNetService

/**
 * des:短剧仓库
 */
class PlayletRepository {
    /**
     * csj短剧 收藏短剧列表
     */
    suspend fun csjPlayletLikeList(params: PlayletActionReq): BaseResp<ArrayList<PlayletInfoModel>> {
        // Calls the same csjPlayletCollectList endpoint with the same map conversion as
        // csjPlayletCollectList further down, so the two methods return the same result for the
        // same params.
        val body = JsonUtils.entityToMap(params)
        return NetService.apiService.csjPlayletCollectList(body)
    }

    /**
     * 推荐短剧
     */
    suspend fun getHomePlayletRandom(params: PlayletRandomReq): BaseResp<List<PlayletInfoModel>> {
        val body = JsonUtils.entityToMap(params)
        return NetService.apiService.getHomePlayletRandom(body)
    }

    suspend fun getUserInfo(): BaseResp<UserInfo> {
        return NetService.apiService.getUserInfo()
    }

    /**
     * This is the only call to PerNetService, and it returns PetBaseResp rather than BaseResp, so
     * callers must read its success and data through that other wrapper.
     */
    suspend fun doneVideoTask( requestData: DoneTaskReq): PetBaseResp<String> {
        return PerNetService.apiService.doneVideoTask(requestData)
    }

    suspend fun getUserVideoInfo(): BaseResp<GetUserVideoInfo>{
        return NetService.apiService.getUserVideoInfo()
    }

    /**
     * 获取cdn地址
     */
    suspend fun getCdnUrl(): BaseResp<String> {
        // This uses the main NetService; getMhxqCdnUrl asks MhxqNetService for a CDN address and
        // wraps it in BaseMhxqResp instead.
        return NetService.apiService.getCdnUrl()
    }

    /**
     * 首页短剧影视
     */
    suspend fun getHomePlayletExplore(params: GetPlayletExploreListReq): BaseResp<ExploreListModel> {
        // GetPlayletExploreListReq is shared by this method, getHomePlayletInfo,
        // getAuthorHomePlayletList and getHomePlayletAuthorInfo, so changing that class's fields
        // changes the maps all four send.
        val body = JsonUtils.entityToMap(params)
        return NetService.apiService.getHomePlayletExplore(body)
    }

    /**
     * 首页短剧影视
     */
    suspend fun getHomePlayletInfo(params: GetPlayletExploreListReq): BaseResp<ExploreBean> {
        val body = JsonUtils.entityToMap(params)
        return NetService.apiService.getHomePlayletInfo(body)
    }

    /**
     * 首页短剧影视
     */
    suspend fun getAuthorHomePlayletList(params: GetPlayletExploreListReq): BaseResp<PlayletListBean> {
        val body = JsonUtils.entityToMap(params)
        return NetService.apiService.getAuthorHomePlayletList(body)
    }


    /**
     * explore短视频操作
     */
    suspend fun homePlayletExploreOperation(params: PlayletOperationReq): BaseResp<String> {
        val body = JsonUtils.entityToMap(params)
        return NetService.apiService.homePlayletExploreOperation(body)
    }

    /**
     * 首页短剧影视点赞
     */
    suspend fun homePlayletExploreLike(params: PlayletLikeReq): BaseResp<String> {
        // The request object is passed as is, not as a map, so its encoding depends on how the
        // service method declares the parameter.
        return NetService.apiService.homePlayletExploreLike(params)
    }

    /**
     * 首页短剧作者信息
     */
    suspend fun getHomePlayletAuthorInfo(params: GetPlayletExploreListReq): BaseResp<AuthorHomeInfoModel> {
        val body = JsonUtils.entityToMap(params)
        return NetService.apiService.getHomePlayletAuthorInfo(body)
    }

    /**
     * 短剧详情
     */
    suspend fun getPlayletDetail(params: PlayletDetailReq): BaseResp<PlayletDetailByIdModel> {
        // Only playletId and the three optional fields below are sent: the map built from the
        // whole request is not passed on.
        val body = JsonUtils.entityToMap(params)
        // Holds only the optional fields that are set, each turned into a String. For example,
        // show = "1", tenantId = null and appid = "" give {"isShow": "1"}, and a request with none
        // of the three set gives an empty map.
        val map = mutableMapOf<String,Any>()
        if(!params.show.isNullOrEmpty()){
            // The field named show is sent under the key isShow, so the key has to change together
            // with the backend, not with the property name.
            map["isShow"] = "${params.show}"
        }
        if(!params.tenantId.isNullOrEmpty()){
            map["tenantId"] = "${params.tenantId}"
        }
        if(!params.appid.isNullOrEmpty()){
            map["appid"] = "${params.appid}"
        }
        // playletId travels as its own argument, separate from the optional map.
        return NetService.apiService.getPlayletDetail(params.playletId,map)
    }

    /**
     * 保存短剧历史
     */
    suspend fun savePlayletLog(params: SaveAndGetPlayletLogReq): BaseResp<String> {
        val body = JsonUtils.entityToMap(params)
        return NetService.apiService.savePlayletLog(body)
    }
    /**
     * 获取短剧历史
     */
    suspend fun getPlayletLog(params: SaveAndGetPlayletLogReq): BaseResp<GetPlayletLogModel> {
        val body = JsonUtils.entityToMap(params)
        return NetService.apiService.getPlayletLog(body)
    }

    /**
     * 蜂蜜充值列表
     */
    suspend fun getHoneyRechargeList(params: PlayletRechargeListReq): BaseResp<List<PlayletRechargeModel>> {
        val body = JsonUtils.entityToMap(params)
        // The honey list goes to the endpoint named getRechargeList, while the VIP list below has
        // its own endpoint. Both take the same request type.
        return NetService.apiService.getRechargeList(body)
    }

    /**
     * 会员充值列表
     */
    suspend fun getVipRechargeList(params: PlayletRechargeListReq): BaseResp<List<PlayletRechargeModel>> {
        val body = JsonUtils.entityToMap(params)
        return NetService.apiService.getVipRechargeList(body)
    }

    /**
     * 蜂蜜充值
     */
    suspend fun honeyRecharge(params: PlayletRechargeReq): BaseResp<String> {
        // honeyRecharge and vipRecharge take the same PlayletRechargeReq and differ only in the
        // endpoint, so the request type alone does not say which purchase is made.
        return NetService.apiService.honeyRecharge(params)
    }

    /**
     * 会员充值
     */
    suspend fun vipRecharge(params: PlayletRechargeReq): BaseResp<String> {
        return NetService.apiService.vipRecharge(params)
    }


    /**
     * 使用蜂蜜购买短剧
     */
    suspend fun honeyBuyPlaylet(params: HoneyBuyPlayletReq): BaseResp<String> {
        return NetService.apiService.honeyBuyPlaylet(params)
    }


    /**
     * 获取购买短剧url
     */
    suspend fun getBuyPlayletUrl(params: GetBuyPlayletUrlReq):BaseResp<VideoInfoModel>{
        val body = JsonUtils.entityToMap(params)
        return NetService.apiService.getBuyPlayletUrl(body)
    }


    /**
     * 钱包详情
     */
    suspend fun getWallet(): BaseResp<WalletInfoBean> {
        return NetService.apiService.getWallet()
    }

    /**
     * 收藏短剧
     */
    suspend fun playletAction(params: PlayletActionReq): BaseResp<String> {
        val body = JsonUtils.entityToMap(params)
        return NetService.apiService.playletAction(body)
    }

   /**
     * 获取短剧历史
     */
    suspend fun getPlayletHistoryList(params: PlayletListReq): BaseResp<PlayletListBean> {
        val body = JsonUtils.entityToMap(params)
        // Despite the method's name, this calls the playletList endpoint with the converted
        // PlayletListReq.
        return NetService.apiService.playletList(body)
    }

    /**
     * 搜索短剧
     */
    suspend fun playletSearch(params: StarPushPlayletSearchReq): BaseResp<PlayletSearchListBean> {
        val body = JsonUtils.entityToMap(params)
        return NetService.apiService.playletSearch(body)
    }

    /**
     * 获取搜索记录
     */
    suspend fun getPlayletSearchLog(): BaseResp<List<String>> {
        return NetService.apiService.playletSearchLog()
    }


    /**
     * 清空搜索记录
     */
    suspend fun playletSearchLogClear(): BaseResp<PublicResult> {
        return NetService.apiService.playletSearchLogClear()
    }

    /**
     * 获取广告类型
     */
    suspend fun playletAdvertisingType(params: PlayletAdvertisingTypReq):  BaseResp<PlayletAdvertisingTypeModel> {
        val body = JsonUtils.entityToMap(params)
        // The service method is called getAdvertising, and its result is typed as
        // PlayletAdvertisingTypeModel.
        return NetService.apiService.getAdvertising(body)
    }

    /**
     * 添加看广告日志
     */
    suspend fun addLookAdLog(params: AddLookAdLogReq): BaseResp<String> {
        JsonUtils.entityToMap(params)
        return NetService.apiService.addLookAdLog(params)
    }


    /**
     * 广告解锁视频
     */
    suspend fun adUnlockVideo(params: GetAdUnlockVideoReq): BaseResp<PublicResult> {
        val body = JsonUtils.entityToMap(params)
        return NetService.apiService.adUnlockVideo(body)
    }

    /**
     * 获取广告解锁视频
     */
    suspend fun getAdUnlockVideo(params: GetAdUnlockVideoReq): BaseResp<PlayletDetailByIdModel> {
        val body = JsonUtils.entityToMap(params)
        return NetService.apiService.getAdUnlockVideo(body)
    }

    /**
     * 剧场vip短剧分类
     */
    suspend fun getTheatreVipClass(): BaseResp<List<TheatreVipClassModel>> {
        return NetService.apiService.getTheatreVipClass()
    }

    /**
     * 剧场vip短剧
     */
    suspend fun getTheatreVipPlaylet(params: TheatreVipPlayletReq): BaseResp<PlayletListBean> {
        val body = JsonUtils.entityToMap(params)
        return NetService.apiService.getTheatreVipPlaylet(body)
    }

    suspend fun activityAdd(type:Int): BaseResp<PublicResult> {
        // Builds a one-entry body by hand instead of using a request class. For example,
        // activityAdd(3) sends {"type": 3}, and the Int is kept as a number, not turned into a
        // String as in getPlayletDetail.
        val body = mutableMapOf<String, Any>()
        body["type"] = type
        return NetService.apiService.activityAdd(body)
    }

    suspend fun getCashInfo(): BaseResp<UserCashValueInfoBean> {
        return NetService.apiService.getCashInfo()
    }

    suspend fun unlockPlayList(): BaseResp<List<UnlockPlayletListModel>> {
        return NetService.apiService.unlockPlayList()
    }

    /**
     * csj短剧 解锁
     */
    suspend fun csjPlayletUnlockEpisode(params: CsjPlayletUnlockEpisodeReq): BaseResp<List<Int>> {
        // The returned list of Int is passed through as received, and nothing here checks it
        // against the episodes that were asked for.
        val body = JsonUtils.entityToMap(params)
        return NetService.apiService.csjPlayletUnlockEpisode(body)
    }

    /**
     * csj短剧 保存看剧记录
     */
    suspend fun saveCsjPlayletLog(params: SaveAndGetPlayletLogReq): BaseResp<String> {
        JsonUtils.entityToMap(params)
        // The request object itself is the body here, as with the watch-count save below.
        return NetService.apiService.csjPlayletWatchLogSave(params)
    }

    /**
     * csj短剧 保存观看次数
     */
    suspend fun saveCsjPlayletWatchCount(params: SaveAndGetPlayletLogReq): BaseResp<String> {
        JsonUtils.entityToMap(params)
        return NetService.apiService.csjPlayletWatchCountSave(params)
    }

    /**
     * csj短剧 获取看剧记录
     */
    suspend fun getCsjPlayletLog(params: SaveAndGetPlayletLogReq): BaseResp<ArrayList<PlayletInfoModel>?>{
        // The payload type is a nullable list, so callers must handle a null list as well as
        // whatever failure BaseResp reports.
        val body = JsonUtils.entityToMap(params)
        return NetService.apiService.getCsjPlayletLog(body)
    }

    /**
     * csj短剧 短剧点赞、收藏操作
     */
    suspend fun csjPlayletAction(params: PlayletActionReq): BaseResp<String>{
        JsonUtils.entityToMap(params)
        // Like and collect go through this single endpoint with PlayletActionReq, the same type
        // that csjPlayletCollectList turns into a map for its query.
        return NetService.apiService.csjPlayletAction(params)
    }

    /**
     * csj短剧 收藏短剧列表
     */
    suspend fun csjPlayletCollectList(params: PlayletActionReq): BaseResp<ArrayList<PlayletInfoModel>> {
        val body = JsonUtils.entityToMap(params)
        return NetService.apiService.csjPlayletCollectList(body)
    }

    /**
     * 接口获取当前版本号
     */
    suspend fun getVersionInfo(): BaseResp<AppVersionInfo> {
        // The body is built here, and type is always the fixed value "mfAndroid", so callers
        // cannot ask for any other platform's version.
        val body = linkedMapOf<String, Any?>()
        body["type"] = "mfAndroid"
        return NetService.apiService.getVersionInfo(body)
    }

    suspend fun getMhxqCdnUrl(): BaseMhxqResp<String> {
        // MhxqNetService answers with BaseMhxqResp, so this CDN address is read through a
        // different wrapper than getCdnUrl's.
        return MhxqNetService.apiService.getCdnUrl()
    }

    suspend fun sdkLogin(params: ThirdLoginBodyReq): BaseMhxqResp<UserInfo> {
        JsonUtils.entityToMap(params)
        // The login request is sent as an object, and the result is the same UserInfo type that
        // getUserInfo returns, only inside BaseMhxqResp instead of BaseResp.
        return MhxqNetService.apiService.sdkLogin(params)
    }

    /**
     * 短剧金豆信息
     */
    suspend fun getPlayletGoldenBeanInfo(): BaseResp<VideoGoldenBeanInfo> {
        // This is one of three golden-bean calls. The other two add a bean task from a request
        // object and claim the reward with no parameters.
        return NetService.apiService.getPlayletGoldenBeanInfo()
    }

    /**
     * 短剧 添加金豆任务
     */
    suspend fun playletGoldenBeanAdd(params: VideoGoldenBeanAddReq): BaseResp<String> {
        // VideoGoldenBeanAddReq is passed straight to the service without being turned into a map.
        return NetService.apiService.playletGoldenBeanAdd(params)
    }

    /**
     * 短剧金豆奖励
     */
    suspend fun playletGoldenBeanReward(): BaseResp<String> {
        // No arguments are sent, so which reward is paid out is decided entirely by the service.
        return NetService.apiService.playletGoldenBeanReward()
    }
}
