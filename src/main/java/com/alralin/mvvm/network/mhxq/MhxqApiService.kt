/*
 * Declares the app's backend HTTP calls as one Retrofit interface: login and account, short-drama
 * browsing and play records, purchases and VIP recharge, ad-based points and withdrawals, goods
 * exchange, and promotion statistics. Retrofit builds the implementation, and each function
 * suspends the calling coroutine until the response is parsed into either BaseResp or
 * BaseMhxqResp. Arguments travel as query maps, form fields, JSON bodies, multipart parts or path
 * segments, as the annotations pick. A path starting with "/" resolves from the host root; one
 * without it is appended to the base URL's path.
 */
package com.alralin.mvvm.network.mhxq

import com.calrolix.lib_core.storage.UserInfo
import com.alralin.mvvm.model.request.AddLookAdLogReq
import com.alralin.mvvm.model.request.AddSpeechVoiceVideoJiFenReq
import com.alralin.mvvm.model.request.AppletQrcodeReq
import com.alralin.mvvm.model.request.ApplyWithdrawReq
import com.alralin.mvvm.model.request.BalanceWithdrawReq
import com.alralin.mvvm.model.request.DspLogInfoReq
import com.alralin.mvvm.model.request.GetVideoJiFenReq
import com.alralin.mvvm.model.request.GoodsBuyReq
import com.alralin.mvvm.model.request.HoneyBuyPlayletReq
import com.alralin.mvvm.model.request.IntegralForPlayletReq
import com.alralin.mvvm.model.request.IntegralForVipReq
import com.alralin.mvvm.model.request.PayForUnlockOrVipReq
import com.alralin.mvvm.model.request.PlayletActionReq
import com.alralin.mvvm.model.request.PlayletRechargeReq
import com.alralin.mvvm.model.request.SaveAndGetPlayletLogReq
import com.alralin.mvvm.model.request.StarMapAccountAddReq
import com.alralin.mvvm.model.request.TheatreVipPlayletUnlockReq
import com.alralin.mvvm.model.request.ThirdLoginBodyReq
import com.alralin.mvvm.model.request.UpdateAlipayInfoReq
import com.alralin.mvvm.model.request.UpdateLocationInfoReq
import com.alralin.mvvm.model.response.AdConfigInfo
import com.alralin.mvvm.model.response.AppVersionInfo
import com.alralin.mvvm.model.response.BannerModel
import com.alralin.mvvm.model.response.BaseMhxqResp
import com.alralin.mvvm.model.response.BaseResp
import com.alralin.mvvm.model.response.GetPlayletLogModel
import com.alralin.mvvm.model.response.GetSelfAdDetailModel
import com.alralin.mvvm.model.response.GetVideoJiFen
import com.alralin.mvvm.model.response.GoodsModel
import com.alralin.mvvm.model.response.GoodsOrderInfoItemModel
import com.alralin.mvvm.model.response.HomeBannerModel
import com.alralin.mvvm.model.response.IntegralForVipConfigBean
import com.alralin.mvvm.model.response.IntegralForVipInfoModel
import com.alralin.mvvm.model.response.InviteWithdrawInfoModel
import com.alralin.mvvm.model.response.MentorWxModel
import com.alralin.mvvm.model.response.OrderInfoModel
import com.alralin.mvvm.model.response.PlayletAdvertisingTypeModel
import com.alralin.mvvm.model.response.PlayletDetailByIdModel
import com.alralin.mvvm.model.response.PlayletInfoModel
import com.alralin.mvvm.model.response.PlayletListBean
import com.alralin.mvvm.model.response.PlayletRechargeModel
import com.alralin.mvvm.model.response.PlayletSearchListBean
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
import com.alralin.mvvm.model.response.StarWithdrawLogItemModel
import com.alralin.mvvm.model.response.TheatrePlayletConfigModel
import com.alralin.mvvm.model.response.TheatreVipClassModel
import com.alralin.mvvm.model.response.TradeLogInfoModel
import com.alralin.mvvm.model.response.UnlockPlayletConfigBean
import com.alralin.mvvm.model.response.UnlockPlayletListModel
import com.alralin.mvvm.model.response.UpdateAlipayInfoModel
import com.alralin.mvvm.model.response.UpdateAvatarBean
import com.alralin.mvvm.model.response.UserCashValueInfoBean
import com.alralin.mvvm.model.response.VideoHistoryCollectBean
import com.alralin.mvvm.model.response.VideoInfoModel
import com.alralin.mvvm.model.response.WalletInfoBean
import com.alralin.mvvm.model.response.WithdrawLogModel
import com.alralin.mvvm.model.response.WithdrawPrizeBean
import com.alralin.mvvm.model.response.WithdrawResultModel

import java.util.ArrayList
import java.util.LinkedHashMap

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

interface MhxqApiService {

    // region ==================== 用户/认证相关 ====================

    /**APP登录*/
    @GET("applet/app/user/register_or_login")
    suspend fun appLogin(@QueryMap params: MutableMap<String, Any?>): BaseResp<UserInfo>

    /**一键登录*/
    @GET("applet/app/user/one_click_login")
    suspend fun loginOne(@QueryMap params: MutableMap<String, Any?>): BaseResp<UserInfo>

    /**绑定支付宝*/
    @GET("applet/user/alipay/system/oauth")
    suspend fun alipayBind(@QueryMap params: MutableMap<String, Any>): BaseResp<PublicResult>

    /**获取支付宝授权code*/
    @GET("applet/user/alipay/system/get")
    suspend fun alipayAuth(): BaseResp<String>

    /**上报位置信息*/
    @POST("/applet/user/location/add")
    suspend fun updateLocationInfo(@Body req: UpdateLocationInfoReq): BaseResp<PublicResult>

    /**注销账号*/
    @GET("/applet/app/user/close/account")
    suspend fun deleteAccount(): BaseResp<PublicResult>

    /**取消注销*/
    @GET("/applet/app/user/close/cancel")
    suspend fun cancelDeleteAccount(): BaseResp<PublicResult>

    /**退出登录*/
    @POST("applet/app/user/logout")
    suspend fun logout(): BaseResp<PublicResult>

    /**设置邀请码*/
    @GET("applet/mine/index/bindInvitationCode")
    suspend fun bindInvitationCode(@QueryMap map: MutableMap<String, Any>): BaseResp<String>

    /**更改用户信息*/
    @GET("applet/mine/index/updateUser")
    suspend fun updateUserInfo(@QueryMap params: MutableMap<String, Any>): BaseResp<String>

    /**修改密码*/
    @FormUrlEncoded
    @POST("applet/mine/index/updatePassword")
    suspend fun modifyPwd(@FieldMap params: MutableMap<String, Any?>): BaseResp<PublicResult>

    /**供应链用户校验：获取会员/用户信息*/
    @GET("/api/mall/user/getUserInfoByUserId")
    suspend fun userInfo(@QueryMap map: MutableMap<String, Any>?): BaseResp<UserInfo>

    /**第三方登录*/
    @POST("applet/app/user/tripartiteLogin")
    suspend fun sdkLogin(@Body req: ThirdLoginBodyReq): BaseMhxqResp<UserInfo>

    /**用户活动上报*/
    @GET("applet/mf/user/activity/add")
    suspend fun activityAdd(@QueryMap map: MutableMap<String, Any?>): BaseResp<PublicResult>

    // endregion

    // region ==================== 验证码相关 ====================

    /**发送验证码*/
    @GET("applet/app/user/send_code")
    suspend fun getCode(@QueryMap params: MutableMap<String, Any>): BaseResp<String>

    /**根据动态图形码发送验证码*/
    @GET("applet/app/user/captcha/send/code")
    suspend fun getCodeByImgCode(@QueryMap params: MutableMap<String, Any>): BaseResp<String>

    // endregion

    // region ==================== App版本相关 ====================

    /**获取app info*/
    @GET("applet/app/user/app_settings")
    suspend fun getVersionInfo(@QueryMap params: LinkedHashMap<String, Any?>): BaseResp<AppVersionInfo>

    // endregion

    // region ==================== 用户信息相关 ====================

    /**获取用户信息*/
    @GET("applet/system/type/getUserInfo")
    suspend fun getUserInfo(): BaseMhxqResp<UserInfo>

    /**根据用户id获取用户信息*/
    @GET("applet/mine/index/list/{userId}")
    suspend fun getUserInfoById(@Path("userId") userId: String): BaseResp<UserInfo>

    /**授权头像上传 & 更新*/
    @Multipart
    @POST("applet/mine/info/modify/avatar")
    suspend fun updateAvatar(@Part req: MutableList<MultipartBody.Part>): BaseResp<UpdateAvatarBean>

    /**修改昵称*/
    @PUT("applet/mine/info/modify/nick")
    suspend fun updateNickname(@QueryMap params: MutableMap<String, Any?>): BaseResp<String>

    // endregion

    // region ==================== CDN相关 ====================

    /**获取CDN地址*/
    @GET("applet/mine/index/getCdnUrl")
    suspend fun getCdnUrl(): BaseMhxqResp<String>

    // endregion

    // region ==================== 首页相关 ====================

    /**首页推荐banner*/
    @GET("/applet/explore/recommendList")
    suspend fun homeBanner(@QueryMap params: MutableMap<String, Any?>): BaseMhxqResp<MutableList<HomeBannerModel>>

    /**获取短剧列表*/
    @GET("applet/playlet/list")
    suspend fun playletList(@QueryMap params: MutableMap<String, Any?>): BaseMhxqResp<PlayletListBean>

    /**短剧推荐列表*/
    @GET("applet/playlet/random")
    suspend fun getHomePlayletRandom(@QueryMap params: MutableMap<String, Any?>): BaseResp<MutableList<PlayletInfoModel>>



    /**短剧操作记录上报*/
    @POST("/applet/armadillo/playlet/action/record/add")
    suspend fun csjPlayletAction(@Body req: PlayletActionReq): BaseResp<String>

    /**获取短剧收藏列表*/
    @GET("/applet/armadillo/playlet/action/record/list")
    suspend fun csjPlayletCollectList(@QueryMap params: MutableMap<String, Any?>): BaseResp<ArrayList<PlayletInfoModel>>

    /**获取会员记录的短剧解锁集数*/
    @GET("/applet/mfUser/unlockPlaylet/getList")
    suspend fun csjPlayletUnlockEpisode(@QueryMap params: MutableMap<String, Any?>): BaseResp<MutableList<Int>>

    /**播放记录上报*/
    @POST("/applet/armadillo/playlet/watch/record/save")
    suspend fun csjPlayletWatchLogSave(@Body req: SaveAndGetPlayletLogReq): BaseResp<String>

    /**获取历史播放列表*/
    @GET("/applet/armadillo/playlet/watch/record/last")
    suspend fun getCsjPlayletLog(@QueryMap params: MutableMap<String, Any?>): BaseResp<ArrayList<PlayletInfoModel>>

    /**播放次数上报*/
    @POST("/applet/armadillo/playlet/watch/num/record/add")
    suspend fun csjPlayletWatchCountSave(@Body req: SaveAndGetPlayletLogReq): BaseResp<String>

    /**获取DSP推广信息*/
    @GET("applet/mf/advertising/integral/which")
    suspend fun getAdConfig(): BaseResp<AdConfigInfo>

    /**DSP日志上报*/
    @POST("applet/mf/advertising/log/add")
    suspend fun dspLogInfo(@Body req: DspLogInfoReq): BaseResp<String>

    /**获取最新一条播放记录*/
    @GET("applet/playlet/watch/record/last")
    suspend fun getPlayletLog(@QueryMap params: MutableMap<String, Any?>): BaseMhxqResp<GetPlayletLogModel>

    /**添加/取消短剧收藏*/
    @POST("applet/playlet/action")
    suspend fun playletAction(@QueryMap params: MutableMap<String, Any?>): BaseMhxqResp<String>

    /**切集时上报播放记录*/
    @POST("applet/playlet/watch/record/save")
    suspend fun savePlayletLog(@QueryMap params: MutableMap<String, Any?>): BaseMhxqResp<String>

    // endregion

    // region ==================== 剧场相关 ====================

    /**获取中间页短剧列表*/
    @GET("/applet/explore/goodDramaList")
    suspend fun mhxqPlayletMiddleList(@QueryMap params: MutableMap<String, Any?>): BaseMhxqResp<MutableList<PlayletInfoModel?>?>

    /**分类剧场相关推荐*/
    @GET("/applet/explore/classifyList")
    suspend fun getTheatreVipPlaylet(@QueryMap params: MutableMap<String, Any?>): BaseMhxqResp<PlayletListBean>

    /**获取剧场分类列表*/
    @GET("/applet/playlet/classify/list")
    suspend fun getTheatreVipClass(): BaseMhxqResp<MutableList<TheatreVipClassModel>>

    /**获取配置金币数*/
    @GET("/applet/video/getSettingInfo")
    suspend fun getMhxqTheatreVipPlayletConfig(@QueryMap params: MutableMap<String, Any?>): BaseMhxqResp<MutableList<TheatrePlayletConfigModel>>

    /**观看短剧*/
    @GET("applet/playlet/detail/{playletId}")
    suspend fun getPlayletDetail(
        @Path("playletId") playletId: Long?,
        @QueryMap params: MutableMap<String, Any?>
    ): BaseMhxqResp<PlayletDetailByIdModel>

    /**短剧排行榜*/
    @GET("/applet/explore/newhotPlayTopList")
    suspend fun mhxqPlayletRankList(@QueryMap params: MutableMap<String, Any?>): BaseMhxqResp<PlayletListBean>

    /**剧场VIP短剧购买*/
    @POST("/applet/video/unlocking")
    suspend fun mhxqTheatreVipPlayletUnlock(@Body req: TheatreVipPlayletUnlockReq): BaseMhxqResp<String>

    /**剧场VIP短剧充值*/
    @POST("/applet/system/type/video/buyVip")
    suspend fun mhxqTheatreVipPlayletVipRecharge(@Body req: PlayletRechargeReq): BaseMhxqResp<String>

    // endregion

    // region ==================== 短剧购买 & 充值(蜜豆) ====================

    /**热播排行榜*/
    @GET("applet/explore/newhotPlayTopList")
    suspend fun getTopList(): BaseResp<VideoHistoryCollectBean>

    /**购买短剧*/
    @POST("applet/mine/honey/mbPay")
    suspend fun honeyBuyPlaylet(@Body req: HoneyBuyPlayletReq): BaseResp<String>

    /**蜜豆充值*/
    @POST("applet/mine/honey/mbOrder")
    suspend fun honeyRecharge(@Body req: PlayletRechargeReq): BaseResp<String>

    /**蜜享旗蜜豆充值*/
    @POST("applet/mine/honey/mbOrder")
    suspend fun mhxqHoneyRecharge(@Body req: PlayletRechargeReq): BaseMhxqResp<String>

    /**蜜豆充值列表*/
    @GET("applet/mine/userHoneyMbrecharge/list")
    suspend fun getRechargeList(@QueryMap params: MutableMap<String, Any?>): BaseResp<MutableList<PlayletRechargeModel>>

    /**短剧搜索*/
    @GET("applet/playlet/mf/search/page/list")
    suspend fun playletSearch(@QueryMap params: MutableMap<String, Any?>): BaseResp<PlayletSearchListBean>

    /**短剧浏览历史*/
    @GET("applet/playlet/list")
    suspend fun getHistoryCollectList(@QueryMap params: MutableMap<String, Any?>): BaseMhxqResp<VideoHistoryCollectBean>

    /**短剧搜索记录*/
    @GET("applet/playlet/mf/search/record/get")
    suspend fun playletSearchLog(): BaseResp<MutableList<String>>

    /**短剧搜索记录清除*/
    @GET("applet/playlet/mf/search/record/clear")
    suspend fun playletSearchLogClear(): BaseResp<PublicResult>

    /**解锁集数列表*/
    @GET("applet/mf/advertising/integral/unlock/playlet/list")
    suspend fun unlockPlayList(): BaseResp<MutableList<UnlockPlayletListModel>>

    /**集数解锁配置列表*/
    @GET("applet/mf/advertising/integral/unlock/playlet/set")
    suspend fun unlockPlayConfig(): BaseResp<MutableList<UnlockPlayletConfigBean>>

    /**短剧剧集购买地址*/
    @GET("applet/playlet/getPlayletNumUrl")
    suspend fun getBuyPlayletUrl(@QueryMap params: MutableMap<String, Any?>): BaseResp<VideoInfoModel>


    // endregion

    // region ==================== VIP会员 ====================

    /**会员充值列表*/
    @GET("applet/system/type/list")
    suspend fun getVipRechargeList(@QueryMap params: MutableMap<String, Any?>): BaseResp<MutableList<PlayletRechargeModel>>

    /**会员充值*/
    @POST("applet/system/type/buyVip")
    suspend fun vipRecharge(@Body req: PlayletRechargeReq): BaseResp<String>

    // endregion

    // region ==================== 钱包与交易记录 ====================

    /**获取钱包信息*/
    @GET("applet/mine/newWallet/getWallet")
    suspend fun getWallet(): BaseResp<WalletInfoBean>

    /**交易记录*/
    @GET("/applet/mine/newWallet/list")
    suspend fun tradeLog(@QueryMap params: MutableMap<String, Any?>): BaseResp<TradeLogInfoModel>

    // endregion

    // region ==================== 推广/邀请 ====================

    /**获取二维码地址*/
    @POST("applet/mine/index/inviteQrcode")
    suspend fun getAppQrcode(): BaseResp<String>

    /**获取小程序码*/
    @POST("applet/mf/wx/min/get/unlimited/qRCode")
    suspend fun getAppletQrcode(@Body req: AppletQrcodeReq): BaseResp<String>

    /**获取邀请码*/
    @GET("applet/mine/index/get/invitation/code")
    suspend fun getInvitationCode(): BaseResp<String>

    /**获取邀请人的微信 = 我的导师*/
    @GET("applet/mine/recommendation/task/tutor/phone")
    suspend fun getMentorWx(): BaseResp<MentorWxModel?>?

    /**获取分享海报*/
    @GET("applet/mine/recommendation/task/poster/list")
    suspend fun getSharePoster(): BaseResp<SharePosterModel>

    /**获取微信公众号地址*/
    @GET("applet/mine/index/getWxGZHUrl")
    suspend fun getWxZGHUrl(@QueryMap params: MutableMap<String, Any?>): BaseResp<String>

    // endregion

    // region ==================== 短剧点击解锁广告相关 ====================

    /**订单号更新状态为点击解锁*/
    @GET("/applet/ad/log/updateIsClick")
    suspend fun adUnlockVideo(@QueryMap params: MutableMap<String, Any?>): BaseMhxqResp<PublicResult>

    /**获取广告详情*/
    @GET("/applet/playlet/info/triplet")
    suspend fun getAdUnlockVideo(@QueryMap params: MutableMap<String, Any?>): BaseMhxqResp<PlayletDetailByIdModel>

    /**获取广告开关*/
    @GET("/applet/login/getAdvertisingId")
    suspend fun getAdvertising(@QueryMap params: MutableMap<String, Any?>): BaseMhxqResp<PlayletAdvertisingTypeModel>

    /**新增广告信息*/
    @POST("/applet/ad/log/add")
    suspend fun addLookAdLog(@Body req: AddLookAdLogReq): BaseMhxqResp<String>

    // endregion

    // region ==================== 积分提现 ====================

    /**获取自建广告信息*/
    @GET("applet/mf/advertising/getDetail")
    suspend fun getSelfAdInfo(): BaseResp<GetSelfAdDetailModel>

    /**获取积分金额信息*/
    @POST("applet/mf/advertising/integral/info")
    suspend fun getCashInfo(): BaseResp<UserCashValueInfoBean>

    /**提交提现申请*/
    @POST("applet/mf/advertising/integral/withdraw")
    suspend fun applyWithdraw(@Body req: ApplyWithdrawReq): BaseResp<String>

    /**余额提现*/
    @POST("applet/mine/recommendation/task/withdrawal")
    suspend fun balanceWithdraw(@Body req: BalanceWithdrawReq): BaseResp<WithdrawResultModel>

    /**获取提现获得礼物列表*/
    @GET("applet/mf/lottery/goods/list")
    suspend fun getPrizeList(): BaseResp<MutableList<WithdrawPrizeBean>>

    /**获取提现手续费*/
    @GET("/applet/mf/advertising/integral/withdraw/service/charge")
    suspend fun getServiceCharge(): BaseResp<String>

    /**提现记录*/
    @GET("applet/mine/recommendation/task/get/withdraw/list")
    suspend fun withdrawLog(@QueryMap params: MutableMap<String, Any?>): BaseResp<WithdrawLogModel>

    /**获取红包积分每日次数*/
    @GET("applet/mf/advertising/integral/red/integral/day/count")
    suspend fun getSpeechVoiceCount(): BaseResp<SpeechVoiceCountBean>

    /**红包积分观看上报*/
    @GET("applet/mf/advertising/integral/red/integral/watch")
    suspend fun goSpeechVoiceAdd(): BaseResp<String>

    /**新增积分*/
    @POST("applet/mf/advertising/integral/red/integral/add")
    suspend fun getSpeechVoiceVideoJiFen(@Body req: AddSpeechVoiceVideoJiFenReq): BaseResp<GetVideoJiFen>

    /**看广告获取积分*/
    @POST("applet/mf/advertising/integral/watch/video")
    suspend fun getVideoJiFen(@Body req: GetVideoJiFenReq): BaseResp<GetVideoJiFen>

    /**解锁视频*/
    @POST("applet/mf/advertising/integral/unlock/video")
    suspend fun getUnlockVideoJiFen(@Body params: LinkedHashMap<String, Any>): BaseResp<PublicResult>

    /**获取余额*/
    @GET("applet/mine/recommendation/task/get/invite/info")
    suspend fun inviteWithdrawInfo(): BaseResp<InviteWithdrawInfoModel>

    /**支付 --- 积分获取商品*/
    @POST("applet/mf/advertising/integral/pay")
    suspend fun unlockPlay(@Body req: PayForUnlockOrVipReq): BaseResp<String>

    // endregion

    // region ==================== 提现记录相关 ====================

    /**奖励记录*/
    @GET("applet/mine/recommendation/task/get/reword/list")
    suspend fun rewardLog(): BaseResp<MutableList<RewardLogModel>>

    // endregion

    // region ==================== 应用内支付==================

    /**电影票列表*/
    @GET("/applet/mf/jh/movie/page/list")
    suspend fun getStarMovieTicket(@QueryMap params: MutableMap<String, Any?>): BaseResp<StarMovieTicketListModel>

    /**订单支付*/
    @GET("applet/copyright/presale/pay")
    suspend fun copyrightOrderPay(@QueryMap params: MutableMap<String, Any?>): BaseResp<String>

    /**订单退款*/
    @GET("applet/copyright/presale/order/refund")
    suspend fun orderRefund(@QueryMap params: MutableMap<String, Any?>): BaseResp<PublicResult>

    /**获取订单列表*/
    @GET("applet/order/all/page/list")
    suspend fun getOrderList(@QueryMap params: MutableMap<String, Any?>): BaseResp<OrderInfoModel>

    // endregion

    // region ==================== 商品兑换 ====================

    /**会员兑换短剧----通过积分获取短剧*/
    @POST("applet/mf/integral/vip/conversionPlaylet")
    suspend fun integralForPlaylet(@Body req: IntegralForPlayletReq): BaseResp<String>

    /**聚星阁获取微信跳转链接*/
    @GET("/applet/mf/ju/get/link")
    suspend fun getStarMovieLink(@QueryMap params: MutableMap<String, Any?>): BaseResp<String>

    /**会员兑换短剧-获取兑换配置*/
    @GET("applet/mf/integral/vip/score/getDetail")
    suspend fun integralForVipConfig(@QueryMap map: MutableMap<String, Any?>): BaseResp<IntegralForVipConfigBean>

    /**会员兑换-通过积分获取会员*/
    @POST("applet/mf/integral/vip/conversionVip")
    suspend fun integralForVip(@Body req: IntegralForVipReq): BaseResp<String>

    /**兑换中心-会员列表*/
    @GET("applet/mf/integral/vip/list")
    suspend fun integralForVipList(): BaseResp<MutableList<IntegralForVipInfoModel>>

    // endregion

    // region ==================== 趣实物 ====================

    /**下单*/
    @POST("/applet/jdr/goods/buy")
    suspend fun goodsBuy(@Body req: GoodsBuyReq): BaseResp<String>

    /**商品详情*/
    @GET("/applet/jdr/goods/info")
    suspend fun goodsDetail(@QueryMap params: MutableMap<String, Any?>): BaseResp<GoodsModel>

    /**订单列表*/
    @GET("/applet/jdr/goods/orders")
    suspend fun goodsOrderList(@QueryMap params: MutableMap<String, Any?>): BaseResp<MutableList<GoodsOrderInfoItemModel>>

    // endregion

    // region ==================== 星留推帮 ====================

    /**星留推-抖音号列表*/
    @GET("/applet/douyin/miniProgram/douYinId/page/list")
    suspend fun getStarDouyinList(@QueryMap params: MutableMap<String, Any?>): BaseResp<StarPushDouyinListModel>

    /**星留推-添加抖音号*/
    @GET("/applet/douyin/miniProgram/add/douYinId")
    suspend fun getStarDouyinAdd(@QueryMap params: MutableMap<String, Any?>): BaseResp<String>

    /**星留推-抖音号删除*/
    @GET("/applet/douyin/miniProgram/del/douYinId")
    suspend fun getStarDouyinDelete(@QueryMap params: MutableMap<String, Any?>): BaseResp<String>

    /**星留推-获取绑定列表*/
    @GET("applet/douyin/mount/getBindingDouyinList")
    suspend fun getStarPushBindDouyinList(): BaseResp<MutableList<StarPushBindDouyinModel>>

    /**星留推-获取订单信息*/
    @GET("applet/douyin/mount/order/list")
    suspend fun getStarPushOrderList(@QueryMap params: MutableMap<String, Any?>): BaseResp<StarPushOrderInfoModel>

    /**星留推-口令订单数据*/
    @GET("applet/user/promotion/command/order/list")
    suspend fun getStarPushOrderData(@QueryMap params: MutableMap<String, Any?>): BaseResp<StarPushOrderInfoModel>

    /**星留推-收益信息*/
    @GET("applet/user/promotion/command/commission/data")
    suspend fun getStarPushIncomeData(): BaseResp<StarPushIncomeDataModel>

    /**星留推-奖励信息*/
    @GET("applet/user/promotion/command/get/identity")
    suspend fun getStarPushPerk(@QueryMap params: MutableMap<String, Any>): BaseResp<StarPushPerkModel>

    /**星留推-获取口令*/
    @GET("applet/user/promotion/command/getCommand")
    suspend fun getStarPushCommand(@QueryMap params: MutableMap<String, Any>): BaseResp<String>

    /**星留推-获取可分享的二维码*/
    @GET("/applet/dz/getQrCode")
    suspend fun getStarQrcode(@QueryMap params: MutableMap<String, Any?>): BaseResp<String>

    /**星留推-抖音代挂弹窗列表数据*/
    @GET("applet/douyin/mount/getMiniProgramList")
    suspend fun getStarPushDouyinMiniProgramList(@QueryMap params: MutableMap<String, Any>): BaseResp<MutableList<StarPushTheatreModel>>

    /**星留推-获取二级弹窗列表数据*/
    @GET("applet/explore/classifyMaterialList")
    suspend fun getStarPushPlaylet(@QueryMap params: MutableMap<String, Any>): BaseResp<PlayletListBean>

    /**星留推-获取短剧任务列表数据*/
    @GET("applet/douyin/mount/getTaskList")
    suspend fun getStarPushDouyinTaskPlayletList(@QueryMap params: MutableMap<String, Any>): BaseResp<PlayletListBean>

    /**星留推-获取抖音短剧链接*/
    @GET("applet/douyin/mount/getAgentLink2")
    suspend fun getStarPushDouyinLink(@QueryMap params: MutableMap<String, Any>): BaseResp<String>

    /**星留推-获取培训课程*/
    @GET("/applet/video/course/list")
    suspend fun getStarCourseList(): BaseResp<MutableList<StarPushCourseModel>>

    /**星留推-获取短剧banner图*/
    @GET("applet/explore/recommendList")
    suspend fun getStarPushBanner(@QueryMap params: MutableMap<String, Any?>): BaseResp<MutableList<BannerModel>>

    /**星留推-获取抖音版订单明细*/
    @GET("applet/user/promotion/command/dy/video/data")
    suspend fun getStarPushDyOrder(@QueryMap params: MutableMap<String, Any?>): BaseResp<StarPushOrderInfoModel>

    /**星留推-获取抖音版订单汇总*/
    @GET("applet/user/promotion/command/dy/video/total/data")
    suspend fun getStarPushDyOrderDetail(@QueryMap params: MutableMap<String, Any?>): BaseResp<MutableList<StarPushDyOrderDetailModel>>
    // endregion

    // region ==================== 聚星页 ====================

    /**聚星阁获取微信跳转链接*/
    @GET("/applet/mf/jl/task/get/link")
    suspend fun getStarMapTaskLink(@QueryMap params: MutableMap<String, Any?>): BaseResp<String>

    /**聚星页 --- 类型列表*/
    @GET("/applet/mf/jl/task/brand/list")
    suspend fun getStarMapTaskBrandList(): BaseResp<MutableList<String>>

    /**聚星页 --- 页面列表*/
    @GET("/applet/mf/jl/task/page/list")
    suspend fun getStarMapTaskList(@QueryMap params: MutableMap<String, Any?>): BaseResp<StarMapTaskListModel>

    /**聚星页 --- 添加星图账号*/
    @POST("/applet/mf/jl/task/add/star/account/info")
    suspend fun toStarMapAccountAdd(@Body req: StarMapAccountAddReq): BaseResp<String>

    /**聚星页 --- 星图账号列表*/
    @GET("/applet/mf/jl/task/user/star/info/page/list")
    suspend fun getStarMapAccountList(@QueryMap params: MutableMap<String, Any?>): BaseResp<StarMapAccountListModel>

    // endregion

    // region ==================== 抖音版 ====================

    /**星留推-提现记录*/
    @GET("/applet/douyin/mount/purse/info/list")
    suspend fun getStarWithdrawLog(@QueryMap params: MutableMap<String, Any?>): BaseResp<MutableList<StarWithdrawLogItemModel>>

    /**星留推-结算记录*/
    @GET("/applet/douyin/mount/purse/info/list")
    suspend fun getStarSettleLog(): BaseResp<MutableList<StarWithdrawLogItemModel>>

    /**星留推-抖音数据统计*/
    @GET("/applet/douyin/mount/order/data/info")
    suspend fun getStarPushOrderTotalData(@QueryMap params: MutableMap<String, Any?>): BaseResp<StarPushIncomeDataModel>

    /**星留推-已实现 累计*/
    @GET("/applet/douyin/mount/realization/data/info")
    suspend fun getStarPushRealizedData(@QueryMap params: MutableMap<String, Any?>): BaseResp<StarPushIncomeDataModel>

    /**星留推-已实现 记录*/
    @GET("/applet/douyin/mount/realization/order/list")
    suspend fun getStarPushRealizedOrderList(@QueryMap params: MutableMap<String, Any?>): BaseResp<StarPushOrderInfoModel>

    /**星留推-小说数据统计*/
    @GET("/applet/douyin/mount/fiction/order/data/info")
    suspend fun getStarPushNovelData(@QueryMap params: MutableMap<String, Any?>): BaseResp<StarPushIncomeDataModel>

    /**星留推-邀请用户数据*/
    @GET("applet/user/promotion/command/invite/user/data")
    suspend fun getStarPushInviteLog(@QueryMap params: MutableMap<String, Any?>): BaseResp<StarPushInviteInfoModel>

    /**星留推-应用内支付获取链接信息*/
    @GET("/applet/mf/yk/get/link")
    suspend fun getStarPushYkDouyinLink(@QueryMap params: MutableMap<String, Any?>): BaseResp<String>

    /**星留推-跳转小程序完整链接*/
    @GET("/applet/mf/my/get/link")
    suspend fun getStarPushAppletLink(@QueryMap params: MutableMap<String, Any?>): BaseResp<String>

    /**星留推-累计结算*/
    @GET("/applet/douyin/mount/commission/data/info")
    suspend fun getStarPushIncomeData2(): BaseResp<StarPushIncomeDataModel>

    // endregion

    // region ==================== 账户相关 ====================

    /**更新支付宝信息*/
    @POST("applet/app/user/update/alipay")
    suspend fun updateAlipayInfo(@Body req: UpdateAlipayInfoReq): BaseResp<UpdateAlipayInfoModel>

    // endregion

}
