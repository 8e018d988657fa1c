package com.alralin.mvvm.network

import com.calrolix.lib_core.storage.UserInfo
import com.alralin.mvvm.model.request.AddLookAdLogReq
import com.alralin.mvvm.model.request.AddSpeechVoiceVideoJiFenReq
import com.alralin.mvvm.model.request.AppletQrcodeReq
import com.alralin.mvvm.model.request.ApplyContractReq
import com.alralin.mvvm.model.request.ApplyWithdrawReq
import com.alralin.mvvm.model.request.BalanceWithdrawReq
import com.alralin.mvvm.model.request.DspLogInfoReq
import com.alralin.mvvm.model.request.ExchangeCamiReq
import com.alralin.mvvm.model.request.GetVideoJiFenReq
import com.alralin.mvvm.model.request.GoodsBuyReq
import com.alralin.mvvm.model.request.H5BlindBoxBuyReq
import com.alralin.mvvm.model.request.HoneyBuyPlayletReq
import com.alralin.mvvm.model.request.IntegralForPlayletReq
import com.alralin.mvvm.model.request.IntegralForVipReq
import com.alralin.mvvm.model.request.OcrSaveInfoReq
import com.alralin.mvvm.model.request.PayForUnlockOrVipReq
import com.alralin.mvvm.model.request.PlayletActionReq
import com.alralin.mvvm.model.request.PlayletLikeReq
import com.alralin.mvvm.model.request.PlayletRechargeReq
import com.alralin.mvvm.model.request.SaveAndGetPlayletLogReq
import com.alralin.mvvm.model.request.StarMapAccountAddReq
import com.alralin.mvvm.model.request.TheatreVipPlayletUnlockReq
import com.alralin.mvvm.model.request.ThirdLoginBodyReq
import com.alralin.mvvm.model.request.UpdateAlipayInfoReq
import com.alralin.mvvm.model.request.UpdateLocationInfoReq
import com.alralin.mvvm.model.request.UserBindBankCardReq
import com.alralin.mvvm.model.request.VideoGoldenBeanAddReq
import com.alralin.mvvm.model.request.VipCoinPayByBankCardReq
import com.alralin.mvvm.model.request.VipPayByBankCardReq
import com.alralin.mvvm.model.response.AdConfigInfo
import com.alralin.mvvm.model.response.AppVersionInfo
import com.alralin.mvvm.model.response.ApplyContractModel
import com.alralin.mvvm.model.response.AuthorHomeInfoModel
import com.alralin.mvvm.model.response.BannerModel
import com.alralin.mvvm.model.response.BaseResp
import com.alralin.mvvm.model.response.BaseUrlModel
import com.alralin.mvvm.model.response.BindBankCardInfoModel
import com.alralin.mvvm.model.response.CardListModel
import com.alralin.mvvm.model.response.DramaBeanModel
import com.alralin.mvvm.model.response.ExploreBean
import com.alralin.mvvm.model.response.ExploreListModel
import com.alralin.mvvm.model.response.GetPlayletLogModel
import com.alralin.mvvm.model.response.GetSelfAdDetailModel
import com.alralin.mvvm.model.response.GetUserVideoInfo
import com.alralin.mvvm.model.response.GetVideoJiFen
import com.alralin.mvvm.model.response.GoodsModel
import com.alralin.mvvm.model.response.GoodsOrderInfoItemModel
import com.alralin.mvvm.model.response.HomeBannerModel
import com.alralin.mvvm.model.response.IntegralForVipConfigBean
import com.alralin.mvvm.model.response.IntegralForVipInfoModel
import com.alralin.mvvm.model.response.InviteWithdrawInfoModel
import com.alralin.mvvm.model.response.MaterialConfigListModel
import com.alralin.mvvm.model.response.MentorWxModel
import com.alralin.mvvm.model.response.OcrTokenModel
import com.alralin.mvvm.model.response.OrderInfoModel
import com.alralin.mvvm.model.response.PlayletAdvertisingTypeModel
import com.alralin.mvvm.model.response.PlayletDetailByIdModel
import com.alralin.mvvm.model.response.PlayletInfoModel
import com.alralin.mvvm.model.response.PlayletListBean
import com.alralin.mvvm.model.response.PlayletRechargeModel
import com.alralin.mvvm.model.response.PlayletSearchListBean
import com.alralin.mvvm.model.response.PlayletShareInfoModel
import com.alralin.mvvm.model.response.PublicResult
import com.alralin.mvvm.model.response.RewardLogModel
import com.alralin.mvvm.model.response.SharePosterModel
import com.alralin.mvvm.model.response.SpeechVoiceCountBean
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
import com.alralin.mvvm.model.response.TheatrePlayletConfigModel
import com.alralin.mvvm.model.response.TheatreVipClassModel
import com.alralin.mvvm.model.response.TradeLogInfoModel
import com.alralin.mvvm.model.response.UnlockPlayletConfigBean
import com.alralin.mvvm.model.response.UnlockPlayletListModel
import com.alralin.mvvm.model.response.UpdateAlipayInfoModel
import com.alralin.mvvm.model.response.UpdateAvatarBean
import com.alralin.mvvm.model.response.UserCashValueInfoBean
import com.alralin.mvvm.model.response.UserMaterialInfoModel
import com.alralin.mvvm.model.response.VideoGoldenBeanInfo
import com.alralin.mvvm.model.response.VideoHistoryCollectBean
import com.alralin.mvvm.model.response.VideoInfoModel
import com.alralin.mvvm.model.response.WalletBalanceModel
import com.alralin.mvvm.model.response.WalletDetailModel
import com.alralin.mvvm.model.response.WalletInfoBean
import com.alralin.mvvm.model.response.WelfareMallClassModel
import com.alralin.mvvm.model.response.WelfareMallConfigModel
import com.alralin.mvvm.model.response.WelfareMallGoodsModel
import com.alralin.mvvm.model.response.WithdrawLogModel
import com.alralin.mvvm.model.response.WithdrawPrizeBean
import com.alralin.mvvm.model.response.WithdrawResultModel

import okhttp3.MultipartBody

import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.QueryMap

/**************************API网络服务接口定义**************************/

@JvmSuppressWildcards
interface ApiService {
    /**
     * 用户手机号账号登录接口
     */
    @GET("applet/app/user/register_or_login")
    suspend fun appLogin(@QueryMap params: Map<String, Any?>): BaseResp<UserInfo>

    /**
     * 支付宝第三方登录
     */
    @GET("applet/user/alipay/system/oauth")
    suspend fun alipayBind(@QueryMap params: Map<String, Any>): BaseResp<PublicResult>

    /**
     * 获取支付宝授权码
     */
    @GET("applet/user/alipay/system/get")
    suspend fun alipayAuth(): BaseResp<String>

    /**
     * 根据用户id查询用户信息
     */
    @GET("applet/mine/index/list/{userId}")
    suspend fun getUserInfoById(@Path("userId") userId: String): BaseResp<UserInfo>

    /**
     * 获取用户信息接口
     */
    @GET("applet/system/type/getUserInfo")
    suspend fun getUserInfo(): BaseResp<UserInfo>

    /**
     * 创建邀请码
     */
    @POST("applet/mine/index/inviteQrcode")
    suspend fun getAppQrcode(): BaseResp<String>

    /**
     * 获取appid唤醒的小程序码
     */
    @POST("applet/mf/wx/min/get/unlimited/qRCode")
    suspend fun getAppletQrcode(@Body req: AppletQrcodeReq): BaseResp<String>

    /**
     * 获取历史、收藏列表
     */
    @GET("applet/playlet/list")
    suspend fun getHistoryCollectList(@QueryMap params: Map<String, Any?>): BaseResp<VideoHistoryCollectBean>

    /**
     * 获取剧集详情
     */
    @GET("applet/playlet/detail/{playletId}")
    suspend fun getPlayletDetail(
        @Path("playletId") playletId: Long?,
        @QueryMap params: Map<String, Any?>
    ): BaseResp<PlayletDetailByIdModel>

    /**
     * 获取剧集列表
     */
    @GET("applet/playlet/list")
    suspend fun playletList(@QueryMap params: Map<String, Any>): BaseResp<PlayletListBean>

    /**
     * 快手用户行为保存
     */
    @POST("applet/playlet/action")
    suspend fun playletAction(@QueryMap params: Map<String, Any>): BaseResp<String>

    /**
     * 查询剧集搜索记录
     */
    @GET("applet/playlet/mf/search/record/get")
    suspend fun playletSearchLog(): BaseResp<List<String>>

    /**
     * 清空剧集搜索记录
     */
    @GET("applet/playlet/mf/search/record/clear")
    suspend fun playletSearchLogClear(): BaseResp<PublicResult>

    /**
     * 根据搜索内容关键字查询剧集
     */
    @GET("applet/playlet/mf/search/page/list")
    suspend fun playletSearch(@QueryMap params: Map<String, Any>): BaseResp<PlayletSearchListBean>

    /**
     * 保存快剪剧集的观看记录
     */
    @POST("applet/playlet/watch/record/save")
    suspend fun savePlayletLog(@QueryMap params: Map<String, Any>): BaseResp<String>

    /**
     * 获取公众号链接
     */
    @GET("applet/mine/index/getWxGZHUrl")
    suspend fun getWxZGHUrl(@QueryMap params: Map<String, Any>): BaseResp<String>

    /**
     * 获取顶部轮播图
     */
    @GET("/applet/explore/recommendList")
    suspend fun homeBanner(@QueryMap params: Map<String, Any>): BaseResp<List<HomeBannerModel>>

    /**
     * 获取快剪剧集的最后观看记录
     */
    @GET("applet/playlet/watch/record/last")
    suspend fun getPlayletLog(@QueryMap params: Map<String, Any>): BaseResp<GetPlayletLogModel>

    /**
     * 随机获取剧集列表
     */
    @GET("applet/playlet/random")
    suspend fun getHomePlayletRandom(@QueryMap params: Map<String, Any>): BaseResp<List<PlayletInfoModel>>

    /**
     * 获取APP配置信息
     */
    @GET("applet/app/user/app_settings")
    suspend fun getVersionInfo(@QueryMap params: LinkedHashMap<String, Any?>): BaseResp<AppVersionInfo>

    /**
     * 更新用户信息
     */
    @GET("applet/mine/index/updateUser")
    suspend fun updateUserInfo(@QueryMap params: Map<String, Any>): BaseResp<String>

    /**
     * 修改密码
     */
    @FormUrlEncoded
    @POST("applet/mine/index/updatePassword")
    suspend fun modifyPwd(@FieldMap params: Map<String, Any?>): BaseResp<PublicResult>

    /**
     * 获取剧集播放地址
     */
    @GET("applet/playlet/getPlayletNumUrl")
    suspend fun getBuyPlayletUrl(@QueryMap params: Map<String, Any>): BaseResp<VideoInfoModel>

    /**
     * 用户注销账号
     */
    @GET("/applet/app/user/close/account")
    suspend fun deleteAccount(): BaseResp<PublicResult>

    /**
     * 用户取消注销账号
     */
    @GET("/applet/app/user/close/cancel")
    suspend fun cancelDeleteAccount(@QueryMap params: LinkedHashMap<String, Any?>): BaseResp<PublicResult>

    /**
     * 更新支付宝账号或姓名
     */
    @POST("applet/app/user/update/alipay")
    suspend fun updateAlipayInfo(@Body req: UpdateAlipayInfoReq): BaseResp<UpdateAlipayInfoModel>

    /**
     * 抖音广告 用户行为反馈
     */
    @GET("/applet/ad/log/updateIsClick")
    suspend fun adUnlockVideo(@QueryMap params: Map<String, Any>): BaseResp<PublicResult>

    /**
     * 绘蓝 用户激励视频行为保存
     */
    @POST("/applet/ad/log/add")
    suspend fun addLookAdLog(@Body req: AddLookAdLogReq): BaseResp<String>

    /**
     * 根据广告id查询剧集
     */
    @GET("/applet/playlet/info/triplet")
    suspend fun getAdUnlockVideo(@QueryMap params: Map<String, Any?>): BaseResp<PlayletDetailByIdModel>

    /**
     * 根据用户ID获取CDN链接地址
     */
    @GET("applet/mine/index/getCdnUrl")
    suspend fun getCdnUrl(): BaseResp<String>

    /**
     * 动态获取应用基础接口地址
     */
    @GET("https://storage.example/url/url.txt")
    suspend fun getBaseUrl(): BaseResp<ArrayList<BaseUrlModel>>

    /**
     * 更新头像
     */
    @Multipart
    @POST("applet/mine/info/modify/avatar")
    suspend fun updateAvatar(@Part req: MutableList<MultipartBody.Part>): BaseResp<UpdateAvatarBean>

    /**
     * 修改昵称
     */
    @PUT("applet/mine/info/modify/nick")
    suspend fun updateNickname(@QueryMap params: Map<String, Any?>): BaseResp<String>

    /**
     * 一键登录
     */
    @GET("applet/app/user/one_click_login")
    suspend fun loginOne(@QueryMap params: Map<String, Any?>): BaseResp<UserInfo>

    /**
     * 查询穿山甲广告配置
     */
    @GET("/applet/login/getAdvertisingId")
    suspend fun getAdvertising(@QueryMap params: Map<String, Any?>): BaseResp<PlayletAdvertisingTypeModel>

    /**
     * 注册或更换用户账号时发送验证码
     */
    @GET("applet/app/user/send_code")
    suspend fun getCode(@QueryMap params: Map<String, Any?>): BaseResp<String>

    /**
     * 图片验证码验证
     */
    @GET("applet/app/user/captcha/send/code")
    suspend fun getCodeByImgCode(@QueryMap params: Map<String, Any?>): BaseResp<String>

    /**
     * 退出登录
     */
    @POST("applet/app/user/logout")
    suspend fun logout():BaseResp<PublicResult>

    /**
     * 用户绑定更新邀请码
     */
    @GET("applet/mine/index/bindInvitationCode")
    suspend fun bindInvitationCode(@QueryMap map: Map<String, Any?>):BaseResp<String>

    /**
     * 用户活动记录添加
     */
    @GET("applet/mf/user/activity/add")
    suspend fun activityAdd(@QueryMap map: Map<String, Any?>):BaseResp<PublicResult>

    /**
     * 用户详情查询
     */
    @GET("/api/mall/user/getUserInfoByUserId")
    suspend fun userInfo(@QueryMap map: Map<String, Any?>):BaseResp<UserInfo>

    /**
     * 获取第三方分享地址
     */
    @GET("applet/share/generate")
    suspend fun getShareGenerate(@QueryMap params: Map<String, Any?>):BaseResp<String>

    /**
     * 获取邀请码
     */
    @GET("applet/mine/index/get/invitation/code")
    suspend fun getInvitationCode():BaseResp<String>

    /**
     * 获取分享信息
     */
    @GET("applet/share/info")
    suspend fun getHomePlayletShareInfo(@QueryMap params: Map<String, Any>):BaseResp<PlayletShareInfoModel>

    /**
     * 获取当前星推用户是否有特权
     */
    @GET("applet/user/promotion/command/get/identity")
    suspend fun getStarPushPerk(@QueryMap params: Map<String, Any>):BaseResp<StarPushPerkModel>

    /**
     * 获取后台动态配置的短剧素材列表
     */
    @GET("applet/explore/classifyMaterialList")
    suspend fun getStarPushPlaylet(@QueryMap params: Map<String, Any>):BaseResp<PlayletListBean>

    /**
     * 获取banner显示的列表（合集）
     */
    @GET("applet/explore/recommendList")
    suspend fun getStarPushBanner(@QueryMap params: Map<String, Any>): BaseResp<List<BannerModel>>

    /**
     * 获取星推结算记录列表
     */
    @GET("/applet/douyin/mount/purse/info/list")
    suspend fun getStarSettleLog(): BaseResp<List<StarWithdrawLogItemModel>>

    /**
     * 获取剧场分类列表
     */
    @GET("/applet/playlet/classify/list")
    suspend fun getTheatreVipClass(): BaseResp<List<TheatreVipClassModel>>

    /**
     * 获取剧场分类短剧列表
     * pageNum
     * pageSize
     */
    @GET("/applet/explore/classifyList")
    suspend fun getTheatreVipPlaylet(@QueryMap params: Map<String, Any>): BaseResp<PlayletListBean>

    /**
     * 获取星推二维码
     */
    @GET("/applet/dz/getQrCode")
    suspend fun getStarQrcode(@QueryMap params: Map<String, Any>): BaseResp<String>

    /**
     * 获取抖音暗语
     * arg0
     * initiator
     */
    @GET("applet/user/promotion/command/getCommand")
    suspend fun getStarPushCommand(@QueryMap params: Map<String, Any>): BaseResp<String>

    /**
     * 获抖音地址(星推计划剧场观看地址链接)
     * priority
     */
    @GET("applet/douyin/mount/getAgentLink2")
    suspend fun getStarPushDouyinLink(@QueryMap params: Map<String, Any>): BaseResp<String>

    /**
     * 获取星推剧场列表(小程序列表)
     * type
     * windowCode
     * adPacId
     */
    @GET("applet/douyin/mount/getMiniProgramList")
    suspend fun getStarPushDouyinMiniProgramList(@QueryMap params: Map<String, Any>): BaseResp<List<StarPushTheatreModel>>

    /**
     * 获取星推短剧列表
     * unionId
     * thirdPartyAppId
     */
    @GET("applet/douyin/mount/getTaskList")
    suspend fun getStarPushDouyinTaskPlayletList(@QueryMap params: Map<String, Any>): BaseResp<PlayletListBean>

    /**
     * 获取星推订单列表（老收益）
     * userId
     * receiver
     * startDate
     * endDate
     * orderFilterType
     */
    @GET("applet/user/promotion/command/order/list")
    suspend fun getStarPushOrderData(@QueryMap params: Map<String, Any>): BaseResp<StarPushOrderInfoModel>

    /**
     * 获取星推订单列表（新）
     */
    @GET("applet/douyin/mount/order/list")
    suspend fun getStarPushOrderList(@QueryMap params: Map<String, Any>): BaseResp<StarPushOrderInfoModel>

    /**
     * 获取星推收益数据（旧）
     * userId
     * receiver
     * startDate
     * endDate
     */
    @GET("applet/user/promotion/command/dy/video/total/data")
    suspend fun getStarPushDyOrderDetail(@QueryMap params: Map<String, Any>): BaseResp<List<StarPushDyOrderDetailModel>>

    /**
     * 获取星推订单聚合列表（旧）
     * userId
     * receiver
     * startDate
     * endDate
     * videoId
     * orderFilterType
     */
    @GET("applet/user/promotion/command/dy/video/data")
    suspend fun getStarPushDyOrder(@QueryMap params: Map<String, Any>): BaseResp<StarPushOrderInfoModel>

    /**
     * 星推邀请记录（旧）
     * userId
     * receiver
     * startDate
     * endDate
     */
    @GET("applet/user/promotion/command/invite/user/data")
    suspend fun getStarPushInviteLog(@QueryMap params: Map<String, Any>): BaseResp<StarPushInviteInfoModel>

    /**
     * 获取星推收益数据（旧）
     */
    @GET("applet/user/promotion/command/commission/data")
    suspend fun getStarPushIncomeData(): BaseResp<StarPushIncomeDataModel>

    /**
     * 获取星推收益数据（新）
     */
    @GET("/applet/douyin/mount/commission/data/info")
    suspend fun getStarPushIncomeData2(): BaseResp<StarPushIncomeDataModel>

    /**
     * 获取星推小说订单数据
     */
    @GET("/applet/douyin/mount/fiction/order/data/info")
    suspend fun getStarPushNovelData(@QueryMap params: Map<String, Any>): BaseResp<StarPushIncomeDataModel>

    /**
     * 获取星推订单汇总数据
     */
    @GET("/applet/douyin/mount/order/data/info")
    suspend fun getStarPushOrderTotalData(@QueryMap params: Map<String, Any>): BaseResp<StarPushIncomeDataModel>

    /**
     * 获取星推变现数据
     */
    @GET("/applet/douyin/mount/realization/data/info")
    suspend fun getStarPushRealizedData(@QueryMap params: Map<String, Any>): BaseResp<StarPushIncomeDataModel>

    /**
     * 获取星推变现订单列表
     */
    @GET("/applet/douyin/mount/realization/order/list")
    suspend fun getStarPushRealizedOrderList(@QueryMap params: Map<String, Any>): BaseResp<StarPushOrderInfoModel>

    /**
     * 获取星推小程序链接
     */
    @GET("/applet/mf/my/get/link")
    suspend fun getStarPushAppletLink(@QueryMap params: Map<String, Any>): BaseResp<String>

    /**
     * 获取抖音已绑定列表
     */
    @GET("applet/douyin/mount/getBindingDouyinList")
    suspend fun getStarPushBindDouyinList(): BaseResp<List<StarPushBindDouyinModel>>

    /**
     * 删除抖音投放id
     *
     * @param params
     * {
     * douYinId	string
     * description: 要删除的抖音ID
     * required: true
     * schema:
     * type: string
     * }
     * @return
     * {
     * description: 成功
     * content:
     * application/json;charset=UTF-8:
     * schema:
     * type: object
     * }
     */
    @GET("/applet/douyin/miniProgram/del/douYinId")
    suspend fun getStarDouyinDelete(@QueryMap params: Map<String, Any>): BaseResp<String>

    /**
     * 抖音投放新增接口（支持批量新增）
     *  @param params
     *   {
     *     douYinIds	string
     *  *description: 抖音投放信息列表，多个抖音ID用逗号分隔
     *  *required: true
     *  *schema:
     *  *type: string
     *   }
     *@return
     *{
     *description: 成功
     *content:
     *application/json;charset=UTF-8:
     *schema:
     *type: object
     *}
     */
    @GET("/applet/douyin/miniProgram/add/douYinId")
    suspend fun getStarDouyinAdd(@QueryMap params: Map<String, Any>): BaseResp<String>

    /**
     * 抖音投放账号列表分页
     */
    @GET("/applet/douyin/miniProgram/douYinId/page/list")
    suspend fun getStarDouyinList(@QueryMap params: Map<String, Any>): BaseResp<StarPushDouyinListModel>

    /**
     * 获取星推提现记录
     * page  页码
     * pageSize  每页记录数
     */
    @GET("/applet/douyin/mount/purse/info/list")
    suspend fun getStarWithdrawLog(@QueryMap params: Map<String, Any>): BaseResp<List<StarWithdrawLogItemModel>>

    /**
     * 获取作者主页信息
     */
    @GET("applet/drama/userInfo")
    suspend fun getHomePlayletAuthorInfo(@QueryMap params: Map<String, Any>): BaseResp<AuthorHomeInfoModel>

    /**
     * 获取作者首页短剧信息
     */
    @GET("applet/drama/playlet/page")
    suspend fun getAuthorHomePlayletList(@QueryMap params: Map<String, Any>): BaseResp<PlayletListBean>

    /**
     * 获取短剧详情信息
     */
    @GET("applet/drama/info")
    suspend fun getHomePlayletInfo(@QueryMap params: Map<String, Any>): BaseResp<ExploreBean>

    /**
     * 获取短剧探索列表
     */
    @GET("applet/drama/page")
    suspend fun getHomePlayletExplore(@QueryMap params: Map<String, Any>): BaseResp<ExploreListModel>

    /**
     * 快手短剧用户行为记录
     */
    @GET("applet/drama/operation")
    suspend fun homePlayletExploreOperation(@QueryMap params: Map<String, Any>): BaseResp<String>

    /**
     * 短剧点赞
     */
    @POST("applet/userLikes/update")
    suspend fun homePlayletExploreLike(@Body req: PlayletLikeReq): BaseResp<String>

    /**
     * 穿山甲（铂略）短剧用户行为保存
     */
    @POST("/applet/armadillo/playlet/action/record/add")
    suspend fun csjPlayletAction(@Body req: PlayletActionReq): BaseResp<String>

    /**
     * 获取用户剧集收藏记录
     */
    @GET("/applet/armadillo/playlet/action/record/list")
    suspend fun csjPlayletCollectList(@QueryMap params: Map<String, Any?>): BaseResp<ArrayList<PlayletInfoModel>>

    /**
     * 查询穿山剧集剧集解锁记录
     */
    @GET("/applet/mfUser/unlockPlaylet/getList")
    suspend fun csjPlayletUnlockEpisode(@QueryMap params: Map<String, Any?>): BaseResp<List<Int>>

    /**
     * 获取穿山甲根据剧集id获取观看记录
     */
    @GET("/applet/armadillo/playlet/watch/record/last")
    suspend fun getCsjPlayletLog(@QueryMap params: Map<String, Any?>): BaseResp<ArrayList<PlayletInfoModel>?>

    /**
     * 保存穿山甲/绘蓝剧集的观看记录
     */
    @POST("/applet/armadillo/playlet/watch/record/save")
    suspend fun csjPlayletWatchLogSave(@Body req: SaveAndGetPlayletLogReq): BaseResp<String>

    /**
     * 保存穿山甲观看剧集次数
     */
    @POST("/applet/armadillo/playlet/watch/num/record/add")
    suspend fun csjPlayletWatchCountSave(@Body req: SaveAndGetPlayletLogReq): BaseResp<String>

    /**
     * 查询抖音任务视频信息
     */
    @GET("applet/dPUserTask/video/info")
    suspend fun getUserVideoInfo(): BaseResp<GetUserVideoInfo>

    /**
     * 查询用户默认金币任务是否完成
     */
    @GET("applet/activity/base/getGoldBeans")
    suspend fun getPlayletGoldenBeanInfo(): BaseResp<VideoGoldenBeanInfo>

    /**
     * 保存用户金豆
     */
    @POST("applet/activity/base/addGoldBeans")
    suspend fun playletGoldenBeanAdd(@Body req: VideoGoldenBeanAddReq): BaseResp<String>

    /**
     * 领取用户金币
     */
    @POST("applet/activity/base/receiveGoldBeans")
    suspend fun playletGoldenBeanReward(): BaseResp<String>

    /**
     * 银行卡预签约
     */
    @POST("applet/user/bankInfo/readyApplyContract")
    suspend fun readyApplyContract(@Body req: ApplyContractReq): BaseResp<ApplyContractModel>

    /**
     * 用户绑定银行卡
     */
    @POST("applet/user/bankInfo/pre/add")
    suspend fun prepareBindBankCard(@Body req: UserBindBankCardReq): BaseResp<String>

    /**
     * 获取签署短链接
     */
    @GET("applet/user/bankInfo/add/info")
    suspend fun bindBankCard(@QueryMap params: Map<String, Any?>): BaseResp<String>

    /**
     * 删除绑定银行卡
     */
    @GET("applet/user/bankInfo/del")
    suspend fun unbindBankCard(@QueryMap params: Map<String, Any?>): BaseResp<String>

    /**
     * 获取用户绑定银行卡信息列表
     */
    @GET("applet/user/bankInfo/list")
    suspend fun bankCardList(): BaseResp<List<BindBankCardInfoModel>>

    /**
     * 获取分享推广海报
     */
    @GET("applet/mine/recommendation/task/poster/list")
    suspend fun getSharePoster(): BaseResp<SharePosterModel>

    /**
     * 查询导师微信
     */
    @GET("applet/mine/recommendation/task/tutor/phone")
    suspend fun getMentorWx(): BaseResp<MentorWxModel>

    /**
     * 查询用户奖励明细记录
     */
    @GET("applet/mine/recommendation/task/get/reword/list")
    suspend fun rewardLog(): BaseResp<List<RewardLogModel>>

    /**
     * 查询用户邀请补贴提现记录
     */
    @GET("applet/mine/recommendation/task/get/withdraw/list")
    suspend fun withdrawLog(@QueryMap params: Map<String, Any?>): BaseResp<WithdrawLogModel>

    /**
     * 分享推广任务提现提示
     */
    @GET("applet/mine/recommendation/task/withdrawalHint")
    suspend fun balanceWithdrawHint(): BaseResp<String>

    /**
    * 分享推广任务提现
    */
    @POST("applet/mine/recommendation/task/withdrawal")
    suspend fun balanceWithdraw(@Body req: BalanceWithdrawReq): BaseResp<WithdrawResultModel>

    /**
     * 获取用户邀请补贴信息
     */
    @GET("applet/mine/recommendation/task/get/invite/info")
    suspend fun inviteWithdrawInfo(): BaseResp<InviteWithdrawInfoModel>

    /**
     * 获取剧集详情 豆包短剧
     * COUNT 剧集总数
     * OFFSET 偏移数量
     */
    @GET("/applet/mine/honey/jdList")
    suspend fun getDramaDetail(@QueryMap params: Map<String, Any?>): BaseResp<List<DramaBeanModel>>

    /**
     * 获取用户美豆钱包
     */
    @GET("/applet/mine/honey/balance/v2")
    suspend fun getWalletBalance(): BaseResp<WalletBalanceModel>

    /**
     * 获取用户美豆交易记录
     */
    @GET("/applet/mine/honey/detail/v2")
    suspend fun getWalletDetail(@QueryMap params: Map<String, Any>): BaseResp<WalletDetailModel>

    /**
     * 用户开通vip支付接口
     * orderid
     */
    @POST("applet/system/type/buyVip")
    suspend fun vipRecharge(@Body req: PlayletRechargeReq): BaseResp<String>

    /**
     * 版权预售订单支付
     */
    @GET("applet/copyright/presale/pay")
    suspend fun copyrightOrderPay(@QueryMap params: Map<String, Any>): BaseResp<String>

    /**
     * 获取所有订单
     */
    @GET("applet/order/all/page/list")
    suspend fun getOrderList(@QueryMap params: Map<String, Any>): BaseResp<OrderInfoModel>

    /**
     * 用户美豆充值
     * orderid
     */
    @POST("applet/mine/honey/mbOrder")
    suspend fun honeyRecharge(@Body req: PlayletRechargeReq): BaseResp<String>

    /**
     * 用户使用美豆购买剧集
     * honeyMbOrderid
     */
    @POST("applet/mine/honey/mbPay")
    suspend fun honeyBuyPlaylet(@Body req: HoneyBuyPlayletReq): BaseResp<String>

    /**
     * 获取自有广告详情
     */
    @GET("applet/mf/advertising/getDetail")
    suspend fun getSelfAdInfo(): BaseResp<GetSelfAdDetailModel>

    /**
     * 获取美豆充值档位
     */
    @GET("applet/mine/userHoneyMbrecharge/list")
    suspend fun getRechargeList(@QueryMap params: Map<String, Any>): BaseResp<List<PlayletRechargeModel>>

    /**
     * 获取vip充值档位
     */
    @GET("applet/system/type/list")
    suspend fun getVipRechargeList(@QueryMap params: Map<String, Any>): BaseResp<List<PlayletRechargeModel>>

    /**
     *  用户获取星钻充值订单
     */
    @POST("applet/mine/honey/starlightOrder")
    suspend fun xingZuanRecharge(@Body req: PlayletRechargeReq): BaseResp<String>

    /**
     * 美豆版用户美豆充值
     */
    @POST("applet/mine/honey/mbOrder")
    suspend fun mhxqHoneyRecharge(@Body req: PlayletRechargeReq): BaseResp<String>

    /**
     * 获取剧场vip短剧配置
     */
    @GET("/applet/video/getSettingInfo")
    suspend fun getMhxqTheatreVipPlayletConfig(@QueryMap params: Map<String, Any?>): BaseResp<List<TheatrePlayletConfigModel>>

    /**
     * 剧场vip短剧解锁
     */
    @POST("/applet/video/unlocking")
    suspend fun mhxqTheatreVipPlayletUnlock(@Body req: TheatreVipPlayletUnlockReq): BaseResp<String>

    /**
     * 获取热播排行榜
     */
    @GET("applet/explore/newhotPlayTopList")
    suspend fun getTopList():BaseResp<VideoHistoryCollectBean>

    /**
     * 美豆版vip充值
     */
    @POST("/applet/system/type/video/buyVip")
    suspend fun mhxqTheatreVipPlayletVipRecharge(@Body req: PlayletRechargeReq): BaseResp<String>


    /**************************Vip积分相关接口**************************/

    /**
     * 获取用户现金积分
     */
    @POST("applet/mf/advertising/integral/info")
    suspend fun getCashInfo(): BaseResp<UserCashValueInfoBean>

    /**
     * 获取出广积分银行卡提现金额配置
     */
    @GET("applet/mf/advertising/integral/which")
    suspend fun getAdConfig(): BaseResp<AdConfigInfo>

    /**
     * 获取积分提现手续费
     */
    @GET("/applet/mf/advertising/integral/withdraw/service/charge")
    suspend fun getServiceCharge(): BaseResp<String>

    /**
     * 金豆兑换vip会员接口
     */
    @POST("applet/mf/integral/vip/conversionVip")
    suspend fun integralForVip(@Body req: IntegralForVipReq): BaseResp<String>

    /**
     * 出广积分提现接口
     */
    @POST("applet/mf/advertising/integral/withdraw")
    suspend fun applyWithdraw(@Body req: ApplyWithdrawReq): BaseResp<String>

    /**
     * 获取积分兑换vip列表接口
     */
    @GET("applet/mf/integral/vip/list")
    suspend fun integralForVipList(): BaseResp<List<IntegralForVipInfoModel>>

    /**
     * 获取积分兑换vip配置详情
     */
    @GET("applet/mf/integral/vip/score/getDetail")
    suspend fun integralForVipConfig(@QueryMap map: Map<String, Any?>): BaseResp<IntegralForVipConfigBean>

    /**
     * 获取视频观看积分接口
     */
    @POST("applet/mf/advertising/integral/watch/video")
    suspend fun getVideoJiFen(@Body req: GetVideoJiFenReq): BaseResp<GetVideoJiFen>

    /**
     * 观看激励视频返回积分接口
     */
    @POST("applet/mf/advertising/integral/unlock/video")
    suspend fun getUnlockVideoJiFen(@Body params: LinkedHashMap<String, Any>): BaseResp<PublicResult>

    /**
     * 查询语音红包每日积分次数
     */
    @GET("applet/mf/advertising/integral/red/integral/day/count")
    suspend fun getSpeechVoiceCount(): BaseResp<SpeechVoiceCountBean>

    /**
     * 语音红包观看记录
     */
    @GET("applet/mf/advertising/integral/red/integral/watch")
    suspend fun goSpeechVoiceAdd(): BaseResp<String>

    /**
     * 通过积分兑换解锁剧集接口
     */
    @POST("applet/mf/integral/vip/conversionPlaylet")
    suspend fun integralForPlaylet(@Body req: IntegralForPlayletReq): BaseResp<String>

    /**
     * 通过积分兑换解锁剧集配置请求接口
     */
    @GET("applet/mf/advertising/integral/unlock/playlet/set")
    suspend fun unlockPlayConfig(): BaseResp<List<UnlockPlayletConfigBean>>

    /**
     * 通过积分兑换解锁剧集配置接口
     */
    @POST("applet/mf/advertising/integral/pay")
    suspend fun unlockPlay(@Body req: PayForUnlockOrVipReq): BaseResp<String>

    /**
     * 查询通过积分解锁剧集列表接口
     */
    @GET("applet/mf/advertising/integral/unlock/playlet/list")
    suspend fun unlockPlayList(): BaseResp<List<UnlockPlayletListModel>>

    /**
     * 订单退款
     */
    @GET("applet/copyright/presale/order/refund")
    suspend fun orderRefund(@QueryMap params: Map<String, Any?>): BaseResp<PublicResult>

    /**
     * 获取星推课程列表
     */
    @GET("/applet/video/course/list")
    suspend fun getStarCourseList(): BaseResp<List<StarPushCourseModel>>

    /**
     * 获取天目推广列表
     * pageNum
     * pageSize
     */
    @GET("/applet/mf/jl/task/page/list")
    suspend fun getStarMapTaskList(@QueryMap params: Map<String, Any?>): BaseResp<StarMapTaskListModel>

    /**
     * 获取天目品牌列表
     */
    @GET("/applet/mf/jl/task/brand/list")
    suspend fun getStarMapTaskBrandList(): BaseResp<List<String>>

    /**
     * 获取天目小程序跳转链接
     * taskNo
     */
    @GET("/applet/mf/jl/task/get/link")
    suspend fun getStarMapTaskLink(@QueryMap params: Map<String, Any?>): BaseResp<String>

    /**
     * 获取天目推广账号添加列表
     * pageNum
     * pageSize
     */
    @GET("/applet/mf/jl/task/user/star/info/page/list")
    suspend fun getStarMapAccountList(@QueryMap params: Map<String, Any?>): BaseResp<StarMapAccountListModel>

    /**
     * 天目->添加账号
     */
    @POST("/applet/mf/jl/task/add/star/account/info")
    suspend fun toStarMapAccountAdd(@Body req: StarMapAccountAddReq): BaseResp<String>

    /**
     * 获取电影小程序跳转链接
     */
    @GET("/applet/mf/ju/get/link")
    suspend fun getStarMovieLink(@QueryMap params: Map<String, Any?>): BaseResp<String>

    /**
     * 星推->影视（电影票）列表
     */
    @GET("/applet/mf/jh/movie/page/list")
    suspend fun getStarMovieTicket(@QueryMap params: Map<String, Any?>): BaseResp<StarMovieTicketListModel>

    /**
     * 获取宝箱内的卡列表
     * merchantNo（商家编号，0代表盲盒，非0代表该次宝箱内的商家编号）
     */
    @GET("/applet/qm/blindBoxCard/list")
    suspend fun getCardList(@QueryMap params: Map<String, Any?>): BaseResp<CardListModel>

    /**
     * 兑换福卡兑换
     * cid
     * code
     * merchantNo（商家编号，0代表盲盒，非0代表该次宝箱内的商家编号）
     * wares
     */
    @POST("/applet/vip/card/receive")
    suspend fun exchangeCami(@Body req: ExchangeCamiReq): BaseResp<String>

    /**
     * 使用福卡购买盲盒消费者福卡
     * boxCardDetailId  宝箱内的详细商品id
     * boxMasterId 盲盒大卡id
     * boxMasterType 大卡类型（1=宝箱  2=周期宝箱   3=每日宝箱 ）
     * cardActivityId  商家福卡活动id
     * fitExchange  是否进行兑换（true=是  false=否）
     */
    @POST("applet/new/blindBox/buyV2")
    suspend fun h5BlindBoxBuy(@Body req: H5BlindBoxBuyReq): BaseResp<String>

    /**
     * 获取新的SDK接口登录
     * appId:应用id
     * timestamp: 时间戳
     * sessionToken:抖音Session token
     * loginSource:登录来源(必填:ANDROID-安卓,IOS-苹果)
     */
    @POST("applet/app/user/tripartiteLogin")
    suspend fun sdkLogin(@Body req: ThirdLoginBodyReq): BaseResp<UserInfo>

    /**
     * 根据配置Id查询用户认证的实名数量
     */
    @GET("/applet/mine/info/getTheNumberOfRealNames")
    suspend fun ocrGetRealNameNumber(): BaseResp<Int>

    /**
     * 根据configId获取STS临时访问token
     */
    @GET("/applet/mine/info/getVolcanicCloudsSessionToken")
    suspend fun ocrGetSTSToken(): BaseResp<OcrTokenModel?>

    /**
     * 根据使用volcanicCloudsH5ConfigId获取赤瞳验证H5配置ID
     */
    @GET("/applet/mine/info/getVolcanicCloudsH5ConfigId")
    suspend fun ocrGetConfigId(): BaseResp<String?>

    /**
     * 将实名信息保存
     * bizToken:BizToken为本次认证的唯一标识符
     */
    @POST("/applet/mine/info/saveVolcanicCloudsRealName")
    suspend fun ocrSaveVolcengineInfo(@Body req: OcrSaveInfoReq): BaseResp<Boolean>


    /**
     * *****************************福利商城相关接口***************************** //
     */

    /**
     * 获取福利商城版块列表配置
     */
    @GET("applet/integral/shopping/plate/bannerList")
    suspend fun getWelfareMallConfig():BaseResp<List<WelfareMallConfigModel>>

    /**
     * 获取福利商城分类配置接口
     */
    @GET("applet/integral/shopping/product/category/list")
    suspend fun getWelfareMallClassList():BaseResp<List<WelfareMallClassModel>>

    /**
     * 获取福利商品列表
     * pageNum
     * pageSize
     * productCategoryId  分类ID
     * productType  商品类型（整体给0）
     * sortType  排序类型  （0=默认排序  1=销量降序  2=价格升序  3=价格降序  ）
     * userId
     */
    @GET("applet/integral/shopping/product/list")
    suspend fun getWelfareMallGoodsList(@QueryMap params: Map<String, Any>):BaseResp<WelfareMallGoodsModel>

    /**
     * 获取福利商城商品订单判断（是否准许提交订单）
     */
    @GET("applet/integral/shopping/orders/isExistOrder")
    suspend fun getWelfareMallOrderStatus():BaseResp<String>

    /**
     * 获取提现奖品列表
     */
    @GET("applet/mf/lottery/goods/list")
    suspend fun getPrizeList():BaseResp<List<WithdrawPrizeBean>>

    /**
     * 0元素材包接口（绘蓝 盲盒升级接口）
     */
    @GET("/applet/materialPackage/list")
    suspend fun getMaterialConfigList():BaseResp<List<MaterialConfigListModel>>

    /**
     * 剧场外广告模式0元素材接口（绘蓝 绑定成功领取——剧场内的）
     */
    @GET("/applet/materialPackage/advertisementReceive")
    suspend fun getMaterialByAd():BaseResp<String>

    /**
     * 领取新用户0元元素材包接口（绘蓝）
     */
    @GET("/applet/materialPackage/newUReceive")
    suspend fun getMaterialByNewUser():BaseResp<String>

    /**
     * 获取素材商城列表接口（绘蓝）
     * userId
     */
    @GET("/applet/materialPackage/materialsShop")
    suspend fun getMaterialShopList(@QueryMap params: Map<String, Any>):BaseResp<List<StarReceiveMaterialModel>>

    /**
     * 获取用户素材信息
     */
    @GET("/applet/materialPackage/userMaterialInfo")
    suspend fun getUserMaterialInfo():BaseResp<UserMaterialInfoModel>

    /**
     * 用户购买叠加（模特试衣）0元包接口  包括模维云和绘蓝
     * id
     * sourceCode
     */
    @POST("/applet/materialPackage/order/buy")
    suspend fun materialBuy(@Body req: GoodsBuyReq):BaseResp<String>

    /**
     * 佰匪（bf）购买素材包（0元素材包）
     *
     * sourceCode
     */
    @POST("/applet/materialPackage/order/bf/confirmPay")
    suspend fun materialBuyBfConfirm(@Body req: VipCoinPayByBankCardReq):BaseResp<String>

    /**
     * 用户购买皮肤包调用微信支付之后的接口（星钻）
     */
    @POST("applet/jdr/goods/bf/confirmPay")
    suspend fun materialBfConfirmPay(@Body req: VipPayByBankCardReq):BaseResp<String>

    /**
     * 购买商品
     */
    @POST("/applet/jdr/goods/buy")
    suspend fun goodsBuy(@Body req: GoodsBuyReq):BaseResp<String>

    /**
     * 获取商品详情
     */
    @GET("/applet/jdr/goods/info")
    suspend fun goodsDetail(@QueryMap params: Map<String, Any?>):BaseResp<GoodsModel>

    /**
     * 获取商品订单列表
     */
    @GET("/applet/jdr/goods/orders")
    suspend fun goodsOrderList(@QueryMap params: Map<String, Any?>):BaseResp<List<GoodsOrderInfoItemModel>>

    /**
     * 获取用户解锁素材包（0元素材包）
     * soureceCode
     * type
     * userId
     */
    @GET("/applet/materialPackage/myMaterials")
    suspend fun getReceiveMaterialList(@QueryMap params: Map<String, Any?>):BaseResp<List<StarReceiveMaterialModel>>

    /**
     * APP埋点接口
     */
    @POST("applet/mf/advertising/log/add")
    suspend fun dspLogInfo(@Body req: DspLogInfoReq):BaseResp<String>

    /**
     * 用户上传经纬度
     */
    @POST("/applet/user/location/add")
    suspend fun updateLocationInfo(@Body req: UpdateLocationInfoReq):BaseResp<PublicResult>

    /**
     * 佰匪（bf）购买道具（贴纸）
     * goodsSourceCode
     * type
     */
    @POST("applet/system/type/bf/confirmPay")
    suspend fun bfConfirmPay(@Body req: VipPayByBankCardReq):BaseResp<String>

    /**
     * 语音红包视频积分领取
     */
    @POST("applet/mf/advertising/integral/red/integral/add")
    suspend fun getSpeechVoiceVideoJiFen(@Body req: AddSpeechVoiceVideoJiFenReq):BaseResp<GetVideoJiFen>

    /**
     * 获取星推计划提现进度列表
     */
    @GET("applet/mine/newWallet/getWallet")
    suspend fun getWallet():BaseResp<WalletInfoBean>

    /**
     * 星推计划提现记录列表
     * pageNumber
     */
    @GET("/applet/mine/newWallet/list")
    suspend fun tradeLog(@QueryMap params: Map<String, Any?>): BaseResp<TradeLogInfoModel>

    /**
     * 星推计划0元素材包弹窗提示
     */
    @GET("/applet/materialPackage/receive")
    suspend fun getMaterial(@QueryMap params: Map<String, Any?>): BaseResp<StarReceiveMaterialModel>

    /**
     * 获取星推短剧跳转地址
     */
    @GET("/applet/mf/yk/get/link")
    suspend fun getStarPushYkDouyinLink(@QueryMap params: Map<String, Any?>): BaseResp<String>

}
