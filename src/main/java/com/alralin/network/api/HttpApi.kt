/*
 * Declares the app's backend calls as a Retrofit service. Each method pairs an HTTP verb and a
 * path, relative to the Retrofit base URL, with a parameter style and a response type, and returns
 * an RxJava Observable. GET methods send their LinkedHashMap as query parameters. Most POST
 * methods send it as a body serialized by the Retrofit instance's converter, while modifyPwd sends
 * form fields instead. Retrofit needs an RxJava call adapter to build this interface, and with
 * that adapter no request is made until an Observable is subscribed.
 */
package com.alralin.network.api

import com.alralin.model.BaseBean
import com.alralin.model.bean.request.ApplyCashBody
import com.alralin.model.bean.respon.AdConfig
import com.alralin.model.bean.respon.AdVideoJiFen
import com.alralin.model.bean.respon.BuyVipInfo
import com.alralin.model.bean.respon.CollectListResponInfo
import com.alralin.model.bean.respon.DownloadApp
import com.alralin.model.bean.respon.EveryDayJiFen
import com.alralin.model.bean.respon.HistoryListResponInfo
import com.alralin.model.bean.respon.IntegralForVipListInfo
import com.alralin.model.bean.respon.InvitationCode
import com.alralin.model.bean.respon.LoginResponInfo
import com.alralin.model.bean.respon.PayInfo
import com.alralin.model.bean.respon.PublicResultInfo
import com.alralin.model.bean.respon.SelfAdDetailInfo
import com.alralin.model.bean.respon.TopListResponInfo
import com.alralin.model.bean.respon.UnlockPlayListInfo
import com.alralin.model.bean.respon.UserCashInfo
import com.alralin.model.bean.respon.UserCashValueInfo
import com.alralin.model.bean.respon.UserInfoV2
import com.alralin.model.bean.respon.UserResponInfo
import com.alralin.model.bean.respon.VersionResponInfo
import com.alralin.model.bean.respon.WalletInfo
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap

/**
 * Because the maps are LinkedHashMaps, query and form parameters are written in the order they
 * were put: a map filled with page then size yields ?page=..&size=.. in that order. getHistoryList
 * and getCollectList hit the same path, so only the keys the caller puts in the map tell a history
 * request from a collection request, and each parses the reply into its own type. getUserInfo
 * URL-encodes userId into the path, so a value containing a slash is sent as %2F rather than as an
 * extra path segment.
 */
interface HttpApi {

    /**
     * 用户登录/注册
     */
    @GET("applet/app/user/register_or_login")
    fun login(@QueryMap params: LinkedHashMap<String, Any>): Observable<LoginResponInfo>

    /**
     * 一键登录/注册
     */
    @GET("applet/app/user/one_click_login")
    fun loginOne(@QueryMap params: LinkedHashMap<String, Any>): Observable<LoginResponInfo>

    /**
     * 用户权益信息
     */
    @GET("applet/system/type/getUserInfo")
    fun getUserInfoV2(): Observable<UserInfoV2>

    /**
     * 获取csj获取积分校验
     */
    @GET("applet/mf/advertising/integral/csj/check")
    fun getUserjifenCheck(@QueryMap params: LinkedHashMap<String, Any>): Observable<AdVideoJiFen>

    /**
     * 用户信息
     */
    @GET("applet/mine/index/list/{userId}")
    fun getUserInfo(@Path("userId") userId: String): Observable<UserResponInfo>

    /**
     * 用户观看视频获取积分
     */
    @POST("applet/mf/advertising/integral/watch/video")
    fun getUserjifen(@Body params: LinkedHashMap<String, Any>): Observable<AdVideoJiFen>

    /**
     * 获取解锁短剧积分
     */
    @POST("applet/mf/advertising/integral/unlock/video")
    fun getUnlockVideoJiFen(@Body params: LinkedHashMap<String, Any>): Observable<BaseBean>

    /**
     * 购买回调接口
     */
    @POST("applet/mf/advertising/integral/pay")
    fun unlockPlay(@Body params: LinkedHashMap<String, Any>): Observable<PayInfo>

    /**
     * 邀请码的绑定
     */
    @GET("applet/mine/index/bindInvitationCode")
    fun bindInvitationCode(@QueryMap params: LinkedHashMap<String, Any>): Observable<BaseBean>

    /**
     * 获取邀请码
     */
    @GET("applet/mine/index/get/invitation/code")
    fun getInvitationCode(): Observable<InvitationCode>

    /**
     * 版本更新
     */
    @GET("applet/app/user/app_settings")
    fun getVersionInfo(@QueryMap params: LinkedHashMap<String, Any>): Observable<VersionResponInfo>

    /**
     * 发送手机验证码
     */
    @GET("applet/app/user/send_code")
    fun getCode(@QueryMap params: LinkedHashMap<String, Any>): Observable<BaseBean>

    /**
     * 获取验证码
     */
    @GET("applet/app/user/captcha/send/code")
    fun getImgCode(@QueryMap params: LinkedHashMap<String, Any>): Observable<BaseBean>

    /**
     * 解锁短剧列表积分
     */
    @GET("applet/mf/advertising/integral/unlock/playlet/list")
    fun unlockPlayList(): Observable<UnlockPlayListInfo>

    /**
     * 查看是否配置了广告信息
     */
    @GET("applet/mf/advertising/integral/which")
    fun getAdConfig(): Observable<AdConfig>

    /**
     * 钱包信息接口
     */
    @GET("applet/mine/newWallet/getWallet")
    fun getWallet(): Observable<WalletInfo>

    /**
     * 每日签到积分
     */
    @GET("applet/user/sign/day")
    fun everyDayJiFen(): Observable<EveryDayJiFen>

    /**
     * 广告日志上报
     */
    @GET("applet/mf/advertising/log/add")
    fun dspLogInfo(): Observable<BaseBean>

    /**
     * 会员购买
     */
    @POST("applet/system/type/buyVip")
    fun buyVip(@Body params: LinkedHashMap<String, Any>): Observable<BuyVipInfo>

    /**
     * 支付宝绑定/修改/解绑
     */
    @GET("applet/user/alipay/system/oauth")
    fun alipayBind(@QueryMap params: LinkedHashMap<String, Any>): Observable<BaseBean>

    /**
     * 支付宝认证信息
     */
    @GET("applet/user/alipay/system/get")
    fun alipayAuth(): Observable<PayInfo>

    /**
     * 注销 退出登录
     */
    @POST("applet/app/user/logout")
    fun logout(): Observable<BaseBean>

    /**
     * 用户每日热剧列表
     */
    @GET("applet/explore/newhotPlayTopList")
    fun getTopList(): Observable<TopListResponInfo>

    /**
     * 用户历史记录列表
     */
    @GET("applet/playlet/list")
    fun getHistoryList(@QueryMap params: LinkedHashMap<String, Any>): Observable<HistoryListResponInfo>

    /**
     * 用户收藏列表
     */
    @GET("applet/playlet/list")
    fun getCollectList(@QueryMap params: LinkedHashMap<String, Any>): Observable<CollectListResponInfo>


    /**
     * 用户活跃
     */
    @GET("applet/mf/user/activity/add")
    fun activityAdd(@QueryMap params: LinkedHashMap<String, Any>): Observable<BaseBean>

    /**
     * 获取下载链接
     */
    @GET("applet/mine/recommendation/task/recommend/one")
    fun getDownloadApp(): Observable<DownloadApp>

    /**
     * 获取自建广告
     */
    @GET("applet/mf/advertising/getDetail")
    fun getSelfAdInfo(): Observable<SelfAdDetailInfo>

    /**
     * 积分使用列表
     */
    @GET("applet/mf/integral/vip/list")
    fun integralForVipInfo(): Observable<IntegralForVipListInfo>

    /**
     * 会员积分兑换
     */
    @POST("applet/mf/integral/vip/conversionVip")
    fun integralForVip(@Body params: LinkedHashMap<String, Any>): Observable<BaseBean>

    /**
     * 积分使用短剧
     */
    @POST("applet/mf/integral/vip/conversionPlaylet")
    fun integralForVipPlaylet(@Body params: LinkedHashMap<String, Any>): Observable<BaseBean>

    /**
     * 修改密码
     */
    @FormUrlEncoded
    @POST("applet/mine/index/updatePassword")
    fun modifyPwd(@FieldMap params: LinkedHashMap<String, Any>): Observable<BaseBean>

    /**
     * 获取CDN地址
     */
    @GET("applet/mine/index/getCdnUrl")
    fun getCdnUrl(): Observable<PublicResultInfo>

    /**
     * 首页提现信息获取
     */
    @POST("applet/mf/advertising/integral/info")
    fun getCashInfo(): Observable<UserCashValueInfo>

    /**
     * 历史提现信息
     */
    @GET("applet/mf/advertising/integral/withdraw/list")
    fun getCashInfoHistory(@QueryMap params: LinkedHashMap<String, Any>): Observable<UserCashInfo>

    /**
     * 提现
     */
    @POST("applet/mf/advertising/integral/withdraw")
    fun applyCash(@Body applyCashBody: ApplyCashBody): Observable<BaseBean>

}
