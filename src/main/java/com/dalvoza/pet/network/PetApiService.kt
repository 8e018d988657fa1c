/*
 * Declares the pet backend's HTTP endpoints as a Retrofit interface of suspend functions, each
 * pairing a path constant from PetApiConstant with a request shape and a PetBaseResp payload type.
 * GET calls send either nothing or a query map, while POST calls send one request object
 * serialized as the body. Retrofit resolves paths without a leading slash against the base URL's
 * full path, but the real-name count path starts with "/". With a base URL whose path is /x/,
 * dPUser/info becomes /x/dPUser/info, while that call goes to
 * /applet/mine/info/getTheNumberOfRealNames with /x/ dropped. Because these suspend functions
 * return the body type, a non-2xx status is thrown as an HttpException instead of being returned
 * as a PetBaseResp.
 */
package com.dalvoza.pet.network

import com.calrolix.lib_core.storage.UserInfo
import com.dalvoza.pet.model.request.ChatContentReq
import com.dalvoza.pet.model.request.ChatCountBuyReq
import com.dalvoza.pet.model.request.DoneTaskReq
import com.dalvoza.pet.model.request.DressUpReq
import com.dalvoza.pet.model.request.DynamicCreateReq
import com.dalvoza.pet.model.request.DynamicListReq
import com.dalvoza.pet.model.request.ExchangeDiamondDebrisReq
import com.dalvoza.pet.model.request.ExchangeDressItem
import com.dalvoza.pet.model.request.ExchangeDressReq
import com.dalvoza.pet.model.request.GiveDigitalShowReq
import com.dalvoza.pet.model.request.MergeSuitReq
import com.bytedance.im.app.network.model.PageListReq
import com.dalvoza.pet.model.request.UpdateDressReq
import com.dalvoza.pet.model.request.UseDressReq
import com.bytedance.im.app.network.model.ChatContentModel
import com.bytedance.im.app.network.model.ChatCountBuyConfigModel
import com.bytedance.im.app.network.model.ChatCountModel
import com.dalvoza.pet.model.response.DiamondDebrisExchangeInfoModel
import com.dalvoza.pet.model.response.DiamondDebrisInfoModel
import com.dalvoza.pet.model.response.DigitalShowDetailInfoModel
import com.dalvoza.pet.model.response.DressUpListModel
import com.dalvoza.pet.model.response.DressUpModel
import com.dalvoza.pet.model.response.GiveSkinListModel
import com.bytedance.im.app.network.model.PetFriendModel
import com.dalvoza.pet.model.response.TaskModel
import com.dalvoza.pet.model.response.TrendsModel
import com.dalvoza.pet.model.response.UserBindStatusModel
import com.bytedance.im.app.network.model.ImUserInfoModel
import com.dalvoza.pet.model.response.WalletRecordListModel

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface PetApiService {

    //创建用户,回传性别
    @POST(PetApiConstant.Pet_User_Create)
    suspend fun createUser(
        @Body req: SexReq
    ): PetBaseResp<ImUserInfoModel>

    /**
     * Each map entry becomes one query parameter, with its value written in string form, and an
     * empty map sends the bare path.
     */
    @GET(PetApiConstant.Pet_User_Backpakc_Dress_Up)
    suspend fun getBackPack(
        @QueryMap params: MutableMap<String, Any>
    ): PetBaseResp<MutableList<DressUpModel>>

    //工具类获取
    @GET(PetApiConstant.U_Get_Cdn_Url)
    suspend fun getCdnUrl(): PetBaseResp<String>


    /**
     * The dress purchase calls return a String or a list of strings, but this debris exchange
     * returns only a Boolean payload inside PetBaseResp.
     */
    @POST(PetApiConstant.U_Exchange_Diamond_Debris)
    suspend fun exchangeDiamondDebris(
        @Body req: ExchangeDiamondDebrisReq
    ): PetBaseResp<Boolean>

    //获取用户信息
    @GET(PetApiConstant.Pet_Get_UserInfo)
    suspend fun getPetInfo(): PetBaseResp<ImUserInfoModel>

    //获取User标识信息
    @GET(PetApiConstant.U_GET_USER_INFO)
    suspend fun getUserInfo(): PetBaseResp<UserInfo>

    //获取IM token
    @GET(PetApiConstant.U_GET_IM_USER_TOKEN)
    suspend fun getImUserToken(): PetBaseResp<String>

    // 实名认证数量获取
    @GET("/" + PetApiConstant.URL_BASE_SUB + "mine/info/getTheNumberOfRealNames")
    suspend fun ocrGetRealNameNumber(): PetBaseResp<Int>

    // 获取用户绑定状态
    @GET(PetApiConstant.U_Get_User_Bind_Status)
    suspend fun getUserBindStatus(): PetBaseResp<UserBindStatusModel>


    //提币碎片
    @GET(PetApiConstant.U_Diamond_Debris_Exchange_Info)
    suspend fun diamondDebrisExchangeInfo(): PetBaseResp<DiamondDebrisExchangeInfoModel>


    /**
     * Sends a single ExchangeDressItem as the body, unlike exchangeDress, which posts an
     * ExchangeDressReq and gets a list of strings back.
     */
    @POST(PetApiConstant.U_Diamond_Debris_Exchange_DressUp)
    suspend fun diamondDebrisExchangeDress(
        @Body req: ExchangeDressItem
    ): PetBaseResp<String>


    //钻石碎片交换数字藏品

    @GET(PetApiConstant.Pet_Diamond_Debris_Info)
    suspend fun getDiamondDebrisInfo(): PetBaseResp<DiamondDebrisInfoModel>

    /**
     * Pages with the same PageListReq body as getWalletDetail and getGiveList, and decodes into
     * the same WalletRecordListModel as getWalletDetail, so a change to that model affects both
     * calls.
     */
    @POST(PetApiConstant.Pet_Diamond_Debris_List)
    suspend fun getDiamondDebrisList(
        @Body req: PageListReq
    ): PetBaseResp<WalletRecordListModel>

    /**
     * Takes no parameters, so this call cannot narrow the returned tips to a single item.
     */
    @GET(PetApiConstant.Pet_Digital_Show_Detail_Info)
    suspend fun getDigitalShowDetailInfo(): PetBaseResp<DigitalShowDetailInfoModel>

    /**
     * Returns the same DressUpModel list type as getBackPack, so both query-map calls share one
     * item model.
     */
    @GET(PetApiConstant.Pet_Digital_Show_By_Suit)
    suspend fun digitalShowBySuit(
        @QueryMap params: MutableMap<String, Any>
    ): PetBaseResp<MutableList<DressUpModel>>

    @POST(PetApiConstant.Pet_User_Merge_Suit)
    suspend fun userMergeSuit(
        @Body req: MergeSuitReq
    ): PetBaseResp<String>


    /**
     * Like getBackPack, its only inputs are the query-map entries, because the path itself carries
     * no parameters.
     */
    @GET(PetApiConstant.Pet_Friend_List)
    suspend fun getFriendList(
        @QueryMap params: MutableMap<String, Any>
    ): PetBaseResp<MutableList<PetFriendModel>>


    /**
     * Fetches the purchase options with no parameters, while chatCountBuy below posts a
     * ChatCountBuyReq and reports the outcome as a Boolean.
     */
    @GET(PetApiConstant.Pet_Chat_Count_Buy_Config)
    suspend fun chatCountBuyConfig(): PetBaseResp<MutableList<ChatCountBuyConfigModel>>

    @POST(PetApiConstant.Pet_Chat_Count_Buy)
    suspend fun chatCountBuy(
        @Body req: ChatCountBuyReq
    ): PetBaseResp<Boolean>

    //宠物对话提示Tips
    @GET(PetApiConstant.Pet_Chat_Tips)
    suspend fun getPetChatTips(): PetBaseResp<MutableList<String>>

    //获取聊天次数获取
    @GET(PetApiConstant.Pet_Get_Chat_Count)
    suspend fun getChatCount(): PetBaseResp<ChatCountModel>

    //发送聊天内容消耗次数
    @POST(PetApiConstant.Pet_Chat_Content)
    suspend fun getChatContent(
        @Body req: ChatContentReq
    ): PetBaseResp<ChatContentModel>

    //消费记录
    @POST(PetApiConstant.Pet_User_Wallet_Detail)
    suspend fun getWalletDetail(
        @Body req: PageListReq
    ): PetBaseResp<WalletRecordListModel>

    //查询我的背包
    @POST(PetApiConstant.Pet_User_DressUp)
    suspend fun getDressUp(
        @Body req: DressUpReq
    ): PetBaseResp<DressUpListModel>

    //查询任务
    @GET(PetApiConstant.Pet_User_Task_Day)
    suspend fun getTaskList(): PetBaseResp<MutableList<TaskModel>>

    //完成任务
    @POST(PetApiConstant.Pet_User_Task_Done)
    suspend fun doneTask(
        @Body req: DoneTaskReq
    ): PetBaseResp<String>

    //完成广告任务
    @POST(PetApiConstant.Pet_User_Ad_Task_Done)
    suspend fun doneAdTask(
        @Body req: DoneTaskReq
    ): PetBaseResp<String>

    //完成视频广告任务
    @POST(PetApiConstant.Pet_User_Video_Task_Done)
    suspend fun doneVideoTask(
        @Body req: DoneTaskReq
    ): PetBaseResp<String>


    //购买数字图鉴
    @POST(PetApiConstant.Pet_User_Buy_DressUp)
    suspend fun exchangeDress(
        @Body req: ExchangeDressReq
    ): PetBaseResp<MutableList<String>>

    //使用数字图鉴
    @POST(PetApiConstant.Pet_User_Use_DressUp)
    suspend fun useDressUp(
        @Body req: UseDressReq
    ): PetBaseResp<String>

    //动态列表
    @POST(PetApiConstant.Pet_User_Dynamic_List)
    suspend fun getUserDynamicList(
        @Body req: DynamicListReq
    ): PetBaseResp<MutableList<TrendsModel>>

    //动态删除
    @POST(PetApiConstant.Pet_User_Dynamic_Delete)
    suspend fun userDynamicDelete(
        @Body req: DynamicCreateReq
    ): PetBaseResp<Boolean>

    //发布动态
    @POST(PetApiConstant.Pet_User_Dynamic_Release)
    suspend fun userDynamicRelease(
        @Body req: DynamicCreateReq
    ): PetBaseResp<Boolean>

    /**
     * Posts to the dress/up/update path, which is a different endpoint from useDressUp's
     * dress/up/use, and takes an UpdateDressReq rather than a UseDressReq.
     */
    @POST(PetApiConstant.Pet_User_Dress_Up)
    suspend fun putOnDressUp(
        @Body req: UpdateDressReq
    ): PetBaseResp<String>

    /**
     * Pages through a POST body rather than query parameters, and the result is a
     * GiveSkinListModel.
     */
    @POST(PetApiConstant.Pet_GET_GIVE_LIST)
    suspend fun getGiveList(
        @Body req: PageListReq
    ): PetBaseResp<GiveSkinListModel>

    /**
     * Shares the GiveDigitalShowReq body type with userGiveDigitalShow, but its payload is a
     * String, while the give call returns a Boolean.
     */
    @POST(PetApiConstant.Pet_PICK_UP)
    suspend fun toPickUp(
        @Body req: GiveDigitalShowReq
    ): PetBaseResp<String>

    @POST(PetApiConstant.Pet_User_Give_DigitalShow)
    suspend fun userGiveDigitalShow(
        @Body req: GiveDigitalShowReq
    ): PetBaseResp<Boolean>



}
