/*
 * Wraps the calls on StarNetService.apiService in suspend functions so view models reach the
 * backend through one class. Each method reads apiService when it is called and returns whatever
 * that call returns, so the return types come from the service declarations and change when they
 * change. Most methods turn their request object into a map with JsonUtils.entityToMap before the
 * call, a few pass the object itself, and the rest take no arguments. Nothing here catches
 * exceptions, so network or parsing failures reach the calling coroutine unchanged.
 */
package com.dalvoza.star.mvvm.viewmodel

import com.alralin.mvvm.model.request.AppletQrcodeReq
import com.alralin.mvvm.model.request.BalanceWithdrawReq
import com.alralin.mvvm.model.request.GetCodeReq
import com.alralin.mvvm.model.request.GetWxZGHUrlReq
import com.alralin.mvvm.model.request.GoodsBuyReq
import com.bytedance.im.app.network.model.PageListReq
import com.dalvoza.star.mvvm.model.StarAiMaterialReq
import com.dalvoza.star.mvvm.model.StarDouyinAddAndDeleteReq
import com.alralin.mvvm.model.request.StarMapAccountAddReq
import com.dalvoza.star.mvvm.model.StarMapAccountListReq
import com.alralin.mvvm.model.request.StarMapTaskReq
import com.dalvoza.star.mvvm.model.StarMaterialStoreReq
import com.alralin.mvvm.model.request.StarMovieTicketLinkReq
import com.dalvoza.star.mvvm.model.StarMovieTicketReq
import com.dalvoza.star.mvvm.model.StarPushBannerReq
import com.alralin.mvvm.model.request.StarPushCommandReq
import com.alralin.mvvm.model.request.StarPushDouyinLinkReq
import com.dalvoza.star.mvvm.model.StarPushDyOrderDetailReq
import com.dalvoza.star.mvvm.model.StarPushDyOrderReq
import com.dalvoza.star.mvvm.model.StarPushInviteLogReq
import com.dalvoza.star.mvvm.model.StarPushOrderReq
import com.dalvoza.star.mvvm.model.StarPushOrderTotalReq
import com.dalvoza.star.mvvm.model.StarPushPlayletListReq
import com.alralin.mvvm.model.request.StarPushPlayletSearchReq
import com.dalvoza.star.mvvm.model.StarPushTaskPlayletListReq
import com.dalvoza.star.mvvm.model.StarPushTheatreListReq
import com.alralin.mvvm.model.request.StarQrcodeReq
import com.dalvoza.star.mvvm.model.StarWithdrawLogReq
import com.alralin.mvvm.model.request.ThirdLoginBodyReq
import com.alralin.mvvm.model.request.UpdateAlipayInfoReq
import com.alralin.mvvm.model.request.VipCoinBankListReq
import com.dalvoza.star.mvvm.network.StarBaseResp
import com.dalvoza.star.mvvm.network.StarNetService
import com.dalvoza.star.storage.UserInfoBean
import com.calrolix.lib_core.util.JsonUtils

/**
 * Has no fields, so any instance behaves the same as any other; every instance goes through the
 * one apiService reached via StarNetService.
 */
class StarPushRepository {



    /**
     * Like the other expression-bodied members, its return type is whatever apiService.getBaseUrl
     * declares. Being suspend, it can only be called from a coroutine or another suspend function.
     */
    suspend fun getBaseUrl() = StarNetService.apiService.getBaseUrl()


    // The request is converted to a map, but the login call itself sends the request object.
    suspend fun sdkLogin(req: ThirdLoginBodyReq): StarBaseResp<UserInfoBean> {
        JsonUtils.entityToMap(req)
        return StarNetService.apiService.sdkLogin(req)
    }

    suspend fun getUserInfo() =
        StarNetService.apiService.getUserInfo()


   suspend fun getCdnUrl() =
        StarNetService.apiService.getCdnUrl()

    /**
     * The map-based pattern starts here: the service receives the output of entityToMap rather
     * than the request object. A field added to the request type is sent only if entityToMap
     * places it in that map.
     */
    suspend fun getStarPushBanner(req: StarPushBannerReq) =
        StarNetService.apiService.getStarPushBanner(JsonUtils.entityToMap(req))

    suspend fun getStarPushPlaylet(req: StarPushPlayletListReq) =
        StarNetService.apiService.getStarPushPlaylet(JsonUtils.entityToMap(req))

    suspend fun getStarPushCommand(req: StarPushCommandReq) =
        StarNetService.apiService.getStarPushCommand(JsonUtils.entityToMap(req))

    /**
     * This method, the next two, getStarPushPerk and getStarMapTaskLink all take
     * StarPushDouyinLinkReq and map it the same way. A field added for one of these endpoints
     * therefore goes into the requests of all five.
     */
    suspend fun getStarPushDouyinLink(req: StarPushDouyinLinkReq) =
        StarNetService.apiService.getStarPushDouyinLink(JsonUtils.entityToMap(req))


    suspend fun getStarPushYkDouyinLink(req: StarPushDouyinLinkReq) =
        StarNetService.apiService.getStarPushYkDouyinLink(JsonUtils.entityToMap(req))


    suspend fun getStarPushAppletLink(req: StarPushDouyinLinkReq) =
        StarNetService.apiService.getStarPushAppletLink(JsonUtils.entityToMap(req))



    suspend fun getStarPushDouyinMiniProgramList(req: StarPushTheatreListReq) =
        StarNetService.apiService.getStarPushDouyinMiniProgramList(JsonUtils.entityToMap(req))

    suspend fun getStarPushDouyinTaskPlayletList(req: StarPushTaskPlayletListReq) =
        StarNetService.apiService.getStarPushDouyinTaskPlayletList(JsonUtils.entityToMap(req))

    /**
     * Takes no parameters and passes none on, so nothing from the caller affects this request.
     */
    suspend fun getStarPushBindDouyinList() =
        StarNetService.apiService.getStarPushBindDouyinList()

    suspend fun getStarPushPerk(req: StarPushDouyinLinkReq) =
        StarNetService.apiService.getStarPushPerk(JsonUtils.entityToMap(req))

    suspend fun getStarPushIncomeData() =
        StarNetService.apiService.getStarPushIncomeData()

    suspend fun getStarPushIncomeData2() =
        StarNetService.apiService.getStarPushIncomeData2()

    /**
     * getStarPushNovelData and getStarPushRealizedData also use StarPushOrderTotalReq, so all
     * three receive the same mapped fields and differ only in the service method they call.
     */
    suspend fun getStarPushOrderTotalData(req: StarPushOrderTotalReq) =
        StarNetService.apiService.getStarPushOrderTotalData(JsonUtils.entityToMap(req))

    /**
     * getStarPushOrderList and getStarPushRealizedOrder share StarPushOrderReq with this method.
     * Swapping which service method one of them calls silently changes the endpoint, because the
     * request shape stays the same.
     */
    suspend fun getStarPushOrderData(req: StarPushOrderReq) =
        StarNetService.apiService.getStarPushOrderData(JsonUtils.entityToMap(req))

    suspend fun getStarPushOrderList(req: StarPushOrderReq) =
        StarNetService.apiService.getStarPushOrderList(JsonUtils.entityToMap(req))


    suspend fun getStarPushDyOrder(req: StarPushDyOrderReq) =
        StarNetService.apiService.getStarPushDyOrder(JsonUtils.entityToMap(req))

    suspend fun getStarPushDyOrderDetail(req: StarPushDyOrderDetailReq) =
        StarNetService.apiService.getStarPushDyOrderDetail(JsonUtils.entityToMap(req))


    suspend fun getStarPushNovelData(req: StarPushOrderTotalReq) =
        StarNetService.apiService.getStarPushNovelData(JsonUtils.entityToMap(req))

    suspend fun getStarPushRealizedData(req: StarPushOrderTotalReq) =
        StarNetService.apiService.getStarPushRealizedData(JsonUtils.entityToMap(req))

    /**
     * The repository method drops the List suffix: it forwards to
     * apiService.getStarPushRealizedOrderList. Search for that name when tracing this endpoint.
     */
    suspend fun getStarPushRealizedOrder(req: StarPushOrderReq) =
        StarNetService.apiService.getStarPushRealizedOrderList(JsonUtils.entityToMap(req))


    suspend fun getStarPushInviteLog(req: StarPushInviteLogReq) =
        StarNetService.apiService.getStarPushInviteLog(JsonUtils.entityToMap(req))

    suspend fun getWxZGHUrl(req: GetWxZGHUrlReq) =
        StarNetService.apiService.getWxZGHUrl(JsonUtils.entityToMap(req))

    /**
     * Passes BalanceWithdrawReq itself, with no entityToMap step. getAppletQrcode,
     * toStarMapAccountAdd, materialBuy and updateAlipayInfo do the same, so changing how JsonUtils
     * maps entities has no effect on these five requests.
     */
    suspend fun balanceWithdraw(req: BalanceWithdrawReq) =
        StarNetService.apiService.balanceWithdraw(req)

    suspend fun balanceWithdrawHint() =
        StarNetService.apiService.balanceWithdrawHint()


    suspend fun playletSearch(req: StarPushPlayletSearchReq)=
        StarNetService.apiService.playletSearch(JsonUtils.entityToMap(req))

    suspend fun getServiceCharge()=
        StarNetService.apiService.getServiceCharge()


    suspend fun getAppQrcode()=
        StarNetService.apiService.getAppQrcode()

    suspend fun getSharePoster()=
        StarNetService.apiService.getSharePoster()


    /**
     * Named withdrawLog here but forwards to apiService.getStarWithdrawLog. settleLog below
     * likewise calls getStarSettleLog.
     */
    suspend fun withdrawLog(req: StarWithdrawLogReq)=
        StarNetService.apiService.getStarWithdrawLog(JsonUtils.entityToMap(req))

    suspend fun settleLog()=
        StarNetService.apiService.getStarSettleLog()

    suspend fun getAppletQrcode(req: AppletQrcodeReq)=
        StarNetService.apiService.getAppletQrcode(req)

    suspend fun getStarCourseList()=
        StarNetService.apiService.getStarCourseList()

    suspend fun getStarQrcode(req: StarQrcodeReq)=
        StarNetService.apiService.getStarQrcode(JsonUtils.entityToMap(req))

    suspend fun getStarMovieTicket(req: StarMovieTicketReq)=
        StarNetService.apiService.getStarMovieTicket(JsonUtils.entityToMap(req))

    suspend fun getStarMovieLink(req: StarMovieTicketLinkReq)=
        StarNetService.apiService.getStarMovieLink(JsonUtils.entityToMap(req))

    suspend fun getStarDouyinList(req: PageListReq)=
        StarNetService.apiService.getStarDouyinList(JsonUtils.entityToMap(req))

    /**
     * Add and delete take the same request type and map it identically. Which action happens
     * depends only on the service method chosen, getStarDouyinAdd or getStarDouyinDelete.
     */
    suspend fun starDouyinAdd(req: StarDouyinAddAndDeleteReq)=
        StarNetService.apiService.getStarDouyinAdd(JsonUtils.entityToMap(req))


    suspend fun starDouyinDelete(req: StarDouyinAddAndDeleteReq)=
        StarNetService.apiService.getStarDouyinDelete(JsonUtils.entityToMap(req))

    /**
     * Both this method and getStarMapHomeTaskListMore send a mapped StarMapTaskReq.
     * getStarMapHomeTaskList sends no request fields at all.
     */
    suspend fun getStarMapTaskList(req: StarMapTaskReq)=
        StarNetService.apiService.getStarMapTaskList(JsonUtils.entityToMap(req))


    suspend fun getStarMapHomeTaskList( )=
        StarNetService.apiService.getStarMapHomeTaskList()

    suspend fun getStarMapHomeTaskListMore(req: StarMapTaskReq)=
        StarNetService.apiService.getStarMapHomeTaskListMore(JsonUtils.entityToMap(req))

    suspend fun getStarMapTaskBrandList()=
        StarNetService.apiService.getStarMapTaskBrandList()


    suspend fun getStarMapTaskLink(req: StarPushDouyinLinkReq)=
        StarNetService.apiService.getStarMapTaskLink(JsonUtils.entityToMap(req))


    suspend fun getStarMapAccountList(req: StarMapAccountListReq)=
        StarNetService.apiService.getStarMapAccountList(JsonUtils.entityToMap(req))

    /**
     * Hands StarMapAccountAddReq to the service as an object, while the neighbouring account list
     * call uses entityToMap.
     */
    suspend fun toStarMapAccountAdd(req: StarMapAccountAddReq)=
        StarNetService.apiService.toStarMapAccountAdd(req)


    suspend fun getMaterialConfigList()=
        StarNetService.apiService.getMaterialConfigList()

    suspend fun getUserMaterialInfo()=
        StarNetService.apiService.getUserMaterialInfo()

    suspend fun materialBuy(req: GoodsBuyReq)=
        StarNetService.apiService.materialBuy(req)

    suspend fun getMaterialByAd()=
        StarNetService.apiService.getMaterialByAd()

    suspend fun getMaterialByNewUser()=
        StarNetService.apiService.getMaterialByNewUser()


    /**
     * getReceiveMaterialList shares StarAiMaterialReq and the same mapping, so the two calls send
     * identical fields for the same request.
     */
    suspend fun getMaterial(req: StarAiMaterialReq)=
        StarNetService.apiService.getMaterial(JsonUtils.entityToMap(req))


    suspend fun getReceiveMaterialList(req: StarAiMaterialReq)=
        StarNetService.apiService.getReceiveMaterialList(JsonUtils.entityToMap(req))


    suspend fun getMaterialShopList(req: StarMaterialStoreReq)=
        StarNetService.apiService.getMaterialShopList(JsonUtils.entityToMap(req))


    /**
     * Forwards to apiService.getMyBindBankCardList; the repository and service names differ here.
     */
    suspend fun getBindBankCardList(req: VipCoinBankListReq)=
        StarNetService.apiService.getMyBindBankCardList(JsonUtils.entityToMap(req))

    /**
     * Reuses StarPushTaskPlayletListReq, the type that getStarPushDouyinTaskPlayletList also maps,
     * but calls apiService.starSearchTask. A change to that request type therefore affects both
     * the list and the search requests.
     */
    suspend fun getStarPushSearchTaskList(req: StarPushTaskPlayletListReq)=
        StarNetService.apiService.starSearchTask(JsonUtils.entityToMap(req))

    suspend fun updateAlipayInfo(req: UpdateAlipayInfoReq)=
        StarNetService.apiService.updateAlipayInfo(req)

    /**
     * Maps GetCodeReq like most calls and returns the service result unchanged. Any failure from
     * apiService.getCode propagates to the caller.
     */
    suspend fun getCode(req: GetCodeReq)=
        StarNetService.apiService.getCode(JsonUtils.entityToMap(req))
}
