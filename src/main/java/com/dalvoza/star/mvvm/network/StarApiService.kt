/*
 * Declares the app's user, withdrawal, material, task and promotion endpoints as Retrofit suspend
 * functions, each bound to a path built from StarApiConstant. Retrofit generates the
 * implementation. Calling a method from a coroutine sends one HTTP request, converts the body into
 * a StarBaseResp of the declared payload and returns it, or throws when the transport fails or the
 * status is not 2xx. GET methods take their parameters from a MutableMap that becomes the query
 * string, and POST methods send one request object as the body.
 */
package com.dalvoza.star.mvvm.network

import com.alralin.mvvm.model.request.AppletQrcodeReq
import com.alralin.mvvm.model.request.BalanceWithdrawReq
import com.alralin.mvvm.model.response.BannerModel
import com.alralin.mvvm.model.response.BaseUrlModel
import com.alralin.mvvm.model.response.BindBankCardInfoModel
import com.alralin.mvvm.model.request.GoodsBuyReq
import com.alralin.mvvm.model.response.MaterialConfigListModel
import com.alralin.mvvm.model.response.PlayletListBean
import com.alralin.mvvm.model.response.PlayletSearchListBean
import com.alralin.mvvm.model.response.PublicResult
import com.alralin.mvvm.model.response.SharePosterModel
import com.alralin.mvvm.model.request.StarMapAccountAddReq
import com.alralin.mvvm.model.response.StarMapAccountListModel
import com.alralin.mvvm.model.response.StarMapTaskListModel
import com.alralin.mvvm.model.response.StarMovieTicketListModel
import com.alralin.mvvm.model.response.StarPushBindDouyinModel
import com.alralin.mvvm.model.response.StarPushCourseModel
import com.alralin.mvvm.model.response.StarPushDouyinListModel
import com.alralin.mvvm.model.response.StarPushDyOrderDetailModel
import com.alralin.mvvm.model.response.StarPushIncomeDataModel
import com.alralin.mvvm.model.response.StarPushInviteInfoModel
import com.alralin.mvvm.model.response.StarPushOrderInfoModel
import com.alralin.mvvm.model.response.StarPushPerkModel
import com.alralin.mvvm.model.response.StarPushTheatreModel
import com.alralin.mvvm.model.response.StarReceiveMaterialModel
import com.alralin.mvvm.model.response.StarWithdrawLogItemModel
import com.alralin.mvvm.model.request.ThirdLoginBodyReq
import com.alralin.mvvm.model.response.UpdateAlipayInfoModel
import com.alralin.mvvm.model.request.UpdateAlipayInfoReq
import com.alralin.mvvm.model.response.UserMaterialInfoModel
import com.alralin.mvvm.model.request.VipCoinPayByBankCardReq
import com.alralin.mvvm.model.response.WithdrawResultModel
import com.dalvoza.star.storage.UserInfoBean

import java.util.ArrayList

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * Each method must carry exactly one HTTP annotation and each parameter one Retrofit annotation,
 * or Retrofit throws when it validates the method.
 */
interface StarApiService {
    /**
     * URL_BASE_GET is an absolute URL, so this request goes to that address whatever base URL the
     * client uses. The reply is a list of BaseUrlModel.
     */
    @GET(StarApiConstant.URL_BASE_GET)
    suspend fun getBaseUrl(): StarBaseResp<ArrayList<BaseUrlModel>>

    /**
     * Each map entry becomes one query parameter, with its value turned into text by Retrofit's
     * string conversion (toString by default). The payload is a bare String.
     */
    @GET(StarApiConstant.URL_BASE_SUB + StarApiConstant.U_GET_CODE)
    suspend fun getCode(@QueryMap params: MutableMap<String, Any>): StarBaseResp<String>

    /**
     * The converter registered on the Retrofit instance serializes the request object into the
     * POST body, and the reply payload is a UserInfoBean.
     */
    @POST(StarApiConstant.URL_BASE_SUB + StarApiConstant.U_Third_Login)
    suspend fun sdkLogin(@Body loginMod: ThirdLoginBodyReq): StarBaseResp<UserInfoBean>

    @POST(StarApiConstant.URL_BASE_SUB + StarApiConstant.U_Update_Alipay)
    suspend fun updateAlipayInfo(@Body req: UpdateAlipayInfoReq): StarBaseResp<UpdateAlipayInfoModel>

    @POST(StarApiConstant.URL_BASE_SUB + StarApiConstant.U_App_Qrcode)
    suspend fun getAppQrcode(): StarBaseResp<String>

    @POST(StarApiConstant.URL_BASE_SUB + StarApiConstant.U_Applet_Qrcode)
    suspend fun getAppletQrcode(@Body req: AppletQrcodeReq): StarBaseResp<String>

    @POST(StarApiConstant.URL_BASE_SUB + StarApiConstant.U_Balance_Withdraw)
    suspend fun balanceWithdraw(@Body req: BalanceWithdrawReq): StarBaseResp<WithdrawResultModel>

    @GET(StarApiConstant.URL_BASE_SUB + StarApiConstant.U_Balance_Withdraw_Hint)
    suspend fun balanceWithdrawHint(): StarBaseResp<String>

    @GET(StarApiConstant.URL_BASE_SUB + StarApiConstant.U_Get_Cdn_Url)
    suspend fun getCdnUrl(): StarBaseResp<String>

    @GET(StarApiConstant.URL_BASE_SUB + StarApiConstant.U_Share_Poster)
    suspend fun getSharePoster(): StarBaseResp<SharePosterModel>

    /**
     * getStarSettleLog and getStarWithdrawLog hit the same path and receive the same list type.
     * The first sends no query string, while the second sends whatever entries its map holds.
     */
    @GET(StarApiConstant.U_Star_Push_Settle_Log)
    suspend fun getStarSettleLog(): StarBaseResp<List<StarWithdrawLogItemModel>>

    @GET(StarApiConstant.U_Star_Push_Settle_Log)
    suspend fun getStarWithdrawLog(@QueryMap params: MutableMap<String, Any>): StarBaseResp<List<StarWithdrawLogItemModel>>

    @GET(StarApiConstant.U_Star_Map_Task_List)
    suspend fun getStarMapTaskList(@QueryMap params: MutableMap<String, Any>): StarBaseResp<StarMapTaskListModel>

    @GET(StarApiConstant.U_Star_Map_Account_List)
    suspend fun getStarMapAccountList(@QueryMap params: MutableMap<String, Any>): StarBaseResp<StarMapAccountListModel>

    @GET(StarApiConstant.U_Star_Map_Task_Brand_List)
    suspend fun getStarMapTaskBrandList(): StarBaseResp<List<String>>

    @GET(StarApiConstant.U_Star_Map_Task_Link)
    suspend fun getStarMapTaskLink(@QueryMap params: MutableMap<String, Any>): StarBaseResp<String>

    /**
     * The slash-leading path is used alone, so the body goes to
     * "/applet/mf/jl/task/add/star/account/info" on the base host.
     */
    @POST(StarApiConstant.U_Star_Map_Account_Add)
    suspend fun toStarMapAccountAdd(@Body req: StarMapAccountAddReq): StarBaseResp<String>

    @GET(StarApiConstant.U_Star_Map_Home_Task_List)
    suspend fun getStarMapHomeTaskList(): StarBaseResp<StarMapTaskListModel>

    @GET(StarApiConstant.U_Star_Map_Home_Task_List_More)
    suspend fun getStarMapHomeTaskListMore(@QueryMap params: MutableMap<String, Any>): StarBaseResp<StarMapTaskListModel>

    @GET(StarApiConstant.U_Star_Material_Config_List)
    suspend fun getMaterialConfigList (): StarBaseResp<List<MaterialConfigListModel>>

    @POST(StarApiConstant.U_Star_Material_Config_Buy)
    suspend fun materialBuy (@Body req: GoodsBuyReq): StarBaseResp<String>

    /**
     * This sends a VipCoinPayByBankCardReq to the confirm path. Like materialBuy, its reply
     * payload is a String.
     */
    @POST(StarApiConstant.U_Star_Material_Config_Buy_Bf_Confirm)
    suspend fun materialBuyBfConfirm (@Body req: VipCoinPayByBankCardReq): StarBaseResp<String>

    @GET(StarApiConstant.U_Star_Material_Receive)
    suspend fun getMaterial (@QueryMap params: MutableMap<String, Any>): StarBaseResp<StarReceiveMaterialModel>

    @GET(StarApiConstant.U_Star_Material_Receive_By_Ad)
    suspend fun getMaterialByAd (): StarBaseResp<String>

    @GET(StarApiConstant.U_Star_Material_Receive_By_New_User)
    suspend fun getMaterialByNewUser (): StarBaseResp<String>

    @GET(StarApiConstant.U_Star_User_Receive_Material_List)
    suspend fun getReceiveMaterialList(@QueryMap params: MutableMap<String, Any>): StarBaseResp<List<StarReceiveMaterialModel>>

    @GET(StarApiConstant.U_Star_User_Material_Info)
    suspend fun getUserMaterialInfo(): StarBaseResp<UserMaterialInfoModel>

    @GET(StarApiConstant.U_Star_User_Material_Shop)
    suspend fun getMaterialShopList(@QueryMap params: MutableMap<String, Any>): StarBaseResp<List<StarReceiveMaterialModel>>

    /**
     * The slash-less constant is joined with URL_BASE_SUB, so the request path is
     * "applet/explore/classifyMaterialList" relative to the base URL.
     */
    @GET(StarApiConstant.URL_BASE_SUB + StarApiConstant.U_Star_Push_Playlet)
    suspend fun getStarPushPlaylet(@QueryMap params: MutableMap<String, Any>): StarBaseResp<PlayletListBean>

    @GET(StarApiConstant.U_Star_Push_Movie_List)
    suspend fun getStarMovieTicket(@QueryMap params: MutableMap<String, Any>): StarBaseResp<StarMovieTicketListModel>

    @GET(StarApiConstant.U_Star_Push_Movie_Link)
    suspend fun getStarMovieLink(@QueryMap params: MutableMap<String, Any>): StarBaseResp<String>

    @GET(StarApiConstant.U_Star_Push_Qrcode_Url)
    suspend fun getStarQrcode(@QueryMap params: MutableMap<String, Any>): StarBaseResp<String>

    @GET(StarApiConstant.U_Star_Push_Course_List)
    suspend fun getStarCourseList(): StarBaseResp<List<StarPushCourseModel>>

    @GET(StarApiConstant.URL_BASE_SUB + StarApiConstant.U_Star_Push_Banner)
    suspend fun getStarPushBanner(@QueryMap params: MutableMap<String, Any>): StarBaseResp<List<BannerModel>>

    /**
     * Add, list and delete all use GET, so the data for each goes in the query string built from
     * the map rather than in a body.
     */
    @GET(StarApiConstant.U_Star_Push_Douyin_Add)
    suspend fun getStarDouyinAdd(@QueryMap params: MutableMap<String, Any>): StarBaseResp<String>

    @GET(StarApiConstant.U_Star_Push_Douyin_List)
    suspend fun getStarDouyinList(@QueryMap params: MutableMap<String, Any>): StarBaseResp<StarPushDouyinListModel>

    @GET(StarApiConstant.U_Star_Push_Douyin_Delete)
    suspend fun getStarDouyinDelete(@QueryMap params: MutableMap<String, Any>): StarBaseResp<String>

    /**
     * Search, history and clear share the "applet/playlet/mf/search" prefix. Only the search call
     * takes parameters, and clearing returns a PublicResult instead of a list.
     */
    @GET(StarApiConstant.URL_BASE_SUB + StarApiConstant.U_Star_Push_Playlet_Search)
    suspend fun playletSearch(@QueryMap params: MutableMap<String, Any>): StarBaseResp<PlayletSearchListBean>

    @GET(StarApiConstant.URL_BASE_SUB + StarApiConstant.U_Star_Push_Playlet_Search_Log)
    suspend fun playletSearchLog(): StarBaseResp<List<String>>

    @GET(StarApiConstant.URL_BASE_SUB + StarApiConstant.U_Star_Push_Playlet_Search_Log_Clear)
    suspend fun playletSearchLogClear(): StarBaseResp<PublicResult>

    @GET(StarApiConstant.U_Star_Push_Income_Data2)
    suspend fun getStarPushIncomeData2(): StarBaseResp<StarPushIncomeDataModel>

    /**
     * Order totals and novel data come back as StarPushIncomeDataModel, the same type the income
     * endpoints return, so one model covers these summary responses.
     */
    @GET(StarApiConstant.U_Star_Push_Order_Data)
    suspend fun getStarPushOrderTotalData(@QueryMap params: MutableMap<String, Any>): StarBaseResp<StarPushIncomeDataModel>

    @GET(StarApiConstant.U_Star_Push_Novel_Data)
    suspend fun getStarPushNovelData(@QueryMap params: MutableMap<String, Any>): StarBaseResp<StarPushIncomeDataModel>

    /**
     * U_Star_Push_Order2 already contains URL_BASE_SUB, so it is used without a second prefix.
     * getStarPushOrderData below reaches a different list through the user/promotion path.
     */
    @GET(StarApiConstant.U_Star_Push_Order2)
    suspend fun getStarPushOrderList(@QueryMap params: MutableMap<String, Any>): StarBaseResp<StarPushOrderInfoModel>

    @GET(StarApiConstant.URL_BASE_SUB + StarApiConstant.U_Star_Push_Order)
    suspend fun getStarPushOrderData(@QueryMap params: MutableMap<String, Any>): StarBaseResp<StarPushOrderInfoModel>

    @GET(StarApiConstant.URL_BASE_SUB + StarApiConstant.U_Star_Push_Perk)
    suspend fun getStarPushPerk(@QueryMap params: MutableMap<String, Any>): StarBaseResp<StarPushPerkModel>

    @GET(StarApiConstant.URL_BASE_SUB + StarApiConstant.U_Star_Push_Command)
    suspend fun getStarPushCommand(@QueryMap params: MutableMap<String, Any>): StarBaseResp<String>

    @GET(StarApiConstant.URL_BASE_SUB + StarApiConstant.U_Star_Push_Income_Data)
    suspend fun getStarPushIncomeData(): StarBaseResp<StarPushIncomeDataModel>

    @GET(StarApiConstant.URL_BASE_SUB + StarApiConstant.U_Star_Push_Dy_Order)
    suspend fun getStarPushDyOrder(@QueryMap params: MutableMap<String, Any>): StarBaseResp<StarPushOrderInfoModel>

    @GET(StarApiConstant.URL_BASE_SUB + StarApiConstant.U_Star_Push_Invite_Log)
    suspend fun getStarPushInviteLog(@QueryMap params: MutableMap<String, Any>): StarBaseResp<StarPushInviteInfoModel>

    @GET(StarApiConstant.URL_BASE_SUB + StarApiConstant.U_Star_Push_Dy_Order_Detail)
    suspend fun getStarPushDyOrderDetail(@QueryMap params: MutableMap<String, Any>): StarBaseResp<List<StarPushDyOrderDetailModel>>

    /**
     * The slash-less path is prefixed with URL_BASE_SUB, and the payload is the same UserInfoBean
     * type that sdkLogin returns.
     */
    @GET(StarApiConstant.URL_BASE_SUB + StarApiConstant.U_GET_USER_INFO)
    suspend fun getUserInfo(): StarBaseResp<UserInfoBean>

    @GET(StarApiConstant.U_Star_Push_Realized_Order)
    suspend fun getStarPushRealizedOrderList(@QueryMap params: MutableMap<String, Any>): StarBaseResp<StarPushOrderInfoModel>

    @GET(StarApiConstant.U_Star_Push_Realized_Data)
    suspend fun getStarPushRealizedData(@QueryMap params: MutableMap<String, Any>): StarBaseResp<StarPushIncomeDataModel>

    @GET(StarApiConstant.URL_BASE_SUB + StarApiConstant.U_Star_Push_Get_Wx_ZGH_Url)
    suspend fun getWxZGHUrl(@QueryMap params: MutableMap<String, Any>): StarBaseResp<String>

    @GET(StarApiConstant.URL_BASE_SUB + StarApiConstant.U_Star_Push_Get_BindingDouyinList)
    suspend fun getStarPushBindDouyinList(): StarBaseResp<List<StarPushBindDouyinModel>>

    @GET(StarApiConstant.URL_BASE_SUB + StarApiConstant.U_Star_Push_Douyin_TaskPlayletList)
    suspend fun getStarPushDouyinTaskPlayletList(@QueryMap params: MutableMap<String, Any>): StarBaseResp<StarMapTaskListModel>

    /**
     * Both the payload and the whole return value are nullable, so a response with no body, such
     * as a 204, yields null instead of an exception. List items may be null as well.
     */
    @GET(StarApiConstant.My_Bind_Bank_Card_List)
    suspend fun getMyBindBankCardList(@QueryMap params: MutableMap<String, Any>): StarBaseResp<List<BindBankCardInfoModel?>?>?

    @GET(StarApiConstant.U_Star_Search_Task)
    suspend fun starSearchTask(@QueryMap params: MutableMap<String, Any>): StarBaseResp<StarMapTaskListModel>

    /**
     * These use the slash-less douyin/mount constants with URL_BASE_SUB, giving paths like
     * "applet/douyin/mount/getMiniProgramList".
     */
    @GET(StarApiConstant.URL_BASE_SUB + StarApiConstant.U_Star_Push_Douyin_MiniProgramList)
    suspend fun getStarPushDouyinMiniProgramList(@QueryMap params: MutableMap<String, Any>): StarBaseResp<List<StarPushTheatreModel>>

    @GET(StarApiConstant.URL_BASE_SUB + StarApiConstant.U_Star_Push_Douyin_Link)
    suspend fun getStarPushDouyinLink(@QueryMap params: MutableMap<String, Any>): StarBaseResp<String>

    @GET(StarApiConstant.U_Star_Push_Yk_Douyin_Link)
    suspend fun getStarPushYkDouyinLink(@QueryMap params: MutableMap<String, Any>): StarBaseResp<String>

    /**
     * This call takes no parameters and returns its payload as a String for the caller to parse.
     */
    @GET(StarApiConstant.U_Get_Service_Charge)
    suspend fun getServiceCharge(): StarBaseResp<String>

    /**
     * As with the other link lookups, the map supplies the query parameters and the payload is a
     * String.
     */
    @GET(StarApiConstant.U_Star_Push_Applet_Link)
    suspend fun getStarPushAppletLink(@QueryMap params: MutableMap<String, Any>): StarBaseResp<String>
}
