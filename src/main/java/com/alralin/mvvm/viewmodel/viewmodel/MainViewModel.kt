/*
 * Exposes the app's server requests to the UI, with their results published through
 * MutableLiveData fields that screens observe. Every request method follows the same path:
 * launchOnUI runs a block that asks the lazily built MainRepository for one call, then passes the
 * answer to fetchData or fetchCdnData along with callback objects. Most of those callbacks are
 * built with a reference to this view model. The result fields are the state shared between these
 * methods and their callbacks. Nothing here orders, cancels or merges requests, so each method can
 * be called on its own at any time and repeated calls each start a new block.
 */
package com.alralin.mvvm.viewmodel.viewmodel

import androidx.lifecycle.MutableLiveData
import com.calrolix.lib_core.base.mvvm.BaseViewModel
import com.calrolix.lib_core.storage.UserInfo
import com.alralin.mvvm.model.request.AddSpeechVoiceVideoJiFenReq
import com.alralin.mvvm.model.request.AppLoginReq
import com.alralin.mvvm.model.request.AppletQrcodeReq
import com.alralin.mvvm.model.request.ApplyWithdrawReq
import com.alralin.mvvm.model.request.DspLogInfoReq
import com.alralin.mvvm.model.request.GetCodeReq
import com.alralin.mvvm.model.request.GetHistoryCollectReq
import com.alralin.mvvm.model.request.GetUserInfoByIdReq
import com.alralin.mvvm.model.request.GetVideoJiFenReq
import com.alralin.mvvm.model.request.IntegralForPlayletReq
import com.alralin.mvvm.model.request.IntegralForVipConfigReq
import com.alralin.mvvm.model.request.IntegralForVipReq
import com.alralin.mvvm.model.request.OneKeyLoginReq
import com.alralin.mvvm.model.request.PayForUnlockOrVipReq
import com.alralin.mvvm.model.request.PlayletActionReq
import com.alralin.mvvm.model.request.PlayletShareInfoReq
import com.alralin.mvvm.model.request.SaveAndGetPlayletLogReq
import com.alralin.mvvm.model.request.ThirdLoginBodyReq
import com.alralin.mvvm.model.request.UpdateLocationInfoReq
import com.alralin.mvvm.model.request.UpdateNicknameReq
import com.alralin.mvvm.model.request.UpdateUserInfoReq
import com.alralin.mvvm.model.response.AdConfigInfo
import com.alralin.mvvm.model.response.AppVersionInfo
import com.alralin.mvvm.model.response.BaseUrlModel
import com.alralin.mvvm.model.response.GetSelfAdDetailModel
import com.alralin.mvvm.model.response.GetVideoJiFen
import com.alralin.mvvm.model.response.IntegralForVipConfigBean
import com.alralin.mvvm.model.response.IntegralForVipInfoModel
import com.alralin.mvvm.model.response.InviteWithdrawInfoModel
import com.alralin.mvvm.model.response.MentorWxModel
import com.alralin.mvvm.model.response.PlayletInfoModel
import com.alralin.mvvm.model.response.PlayletShareInfoModel
import com.alralin.mvvm.model.response.PublicResult
import com.alralin.mvvm.model.response.SharePosterModel
import com.alralin.mvvm.model.response.SpeechVoiceCountBean
import com.alralin.mvvm.model.response.UnlockPlayletConfigBean
import com.alralin.mvvm.model.response.UnlockPlayletListModel
import com.alralin.mvvm.model.response.UpdateAvatarBean
import com.alralin.mvvm.model.response.UserCashValueInfoBean
import com.alralin.mvvm.model.response.VideoHistoryCollectBean
import com.alralin.mvvm.model.response.WalletInfoBean
import com.alralin.mvvm.model.response.WithdrawPrizeBean
import com.alralin.mvvm.viewmodel.repository.MainRepository
import okhttp3.MultipartBody

/**
 * Every callback is created fresh for each call and given this@MainViewModel. The qualified this
 * names the view model unambiguously inside the launchOnUI lambda, whatever receiver that lambda
 * has.
 */
class MainViewModel : BaseViewModel() {
    /**
     * MainRepositoryProvider is the lazy initializer, so the repository is built when the first
     * request block touches it and is then reused by every later call. Kotlin's default lazy mode
     * synchronizes that first build, so two requests started together still share one instance.
     */
    private val repository by lazy(MainRepositoryProvider)

    /**
     * Result fields are declared var. If one is reassigned, observers attached to the old
     * MutableLiveData stop receiving updates, so keep each instance and only change its value.
     */
    var getBaseUrlResult: MutableLiveData<ArrayList<BaseUrlModel>?> = MutableLiveData()

    fun getBaseUrl() {
        launchOnUI {
            repository.getBaseUrl().fetchData(GetBaseUrlCallback(this@MainViewModel))
        }
    }

    /**
     * appLoginResult and oneKeyLoginResult both carry UserInfo. Which one a login call fills is
     * decided inside its callback, not by where the field is declared next to the methods.
     */
    var appLoginResult: MutableLiveData<UserInfo?> = MutableLiveData()

    /**
     * Passes a single callback, unlike appLogin below, so only the success path has a handler
     * here.
     */
    fun oneKeyLogin(req: OneKeyLoginReq) {
        launchOnUI {
            repository.oneKeyLogin(req).fetchData(OneKeyLoginCallback(this@MainViewModel))
        }
    }

    var oneKeyLoginResult: MutableLiveData<UserInfo?> = MutableLiveData()
    /**
     * Blocked (status 1) and deleted (status 3) accounts are not published; a failure asking to
     * register publishes a UserInfo with status -1. Methods that pass only one callback post
     * nothing on the failure path.
     */
    fun appLogin(req: AppLoginReq) {
        launchOnUI {
            repository.appLogin(req)
                .fetchData(AppLoginUserInfoCallback(this@MainViewModel), AppLoginErrorCallback(this@MainViewModel))
        }
    }

    fun getCode(req: GetCodeReq) {
        launchOnUI {
            repository.getCode(req)
                .fetchData(GetCodeCallback(this@MainViewModel))
        }
    }

    /**
     * Reuses AppLoginReq, the same request type as appLogin, rather than GetCodeReq. Callers
     * therefore build a login-style request for this code request.
     */
    fun getCodeByImgCode(req: AppLoginReq) {
        launchOnUI {
            repository.getCodeByImgCode(req)
                .fetchData(GetCodeByImgCodeCallback(this@MainViewModel))
        }
    }

    var getCodeResult: MutableLiveData<String?> = MutableLiveData()
    var getCodeByImgCodeResult: MutableLiveData<String?> = MutableLiveData()

    /**
     * Sends an explicit GetUserInfoByIdReq and has its own result field. getUserInfo below sends
     * no request object and uses getUserInfoResult.
     */
    fun getUserInfoById(req: GetUserInfoByIdReq) {
        launchOnUI {
            repository.getUserInfoById(req)
                .fetchData(UserInfoByIdCallback(this@MainViewModel))
        }
    }

    var getUserInfoByIdResult: MutableLiveData<UserInfo?> = MutableLiveData()


    fun getUserInfo() {
        launchOnUI {
            repository.getUserInfo()
                .fetchData(UserInfoCallback(this@MainViewModel))
        }
    }

    var getUserInfoResult: MutableLiveData<UserInfo?> = MutableLiveData()


    fun getVideoJiFen(req: GetVideoJiFenReq) {
        launchOnUI {
            repository.getVideoJiFen(req)
                .fetchData(VideoJiFenCallback(this@MainViewModel))
        }
    }

    /**
     * 学习激励视频观看次数增加
     */
    fun getSpeechVoiceVideoJiFen(req: AddSpeechVoiceVideoJiFenReq) {
        // Takes AddSpeechVoiceVideoJiFenReq rather than GetVideoJiFenReq, and goes to a different
        // repository call than getVideoJiFen. Its result field, getSpeechVoiceVideoJiFenResult, is
        // declared further down next to getVideoJiFenResult.
        launchOnUI {
            repository.getSpeechVoiceVideoJiFen(req)
                .fetchData(SpeechVoiceVideoJiFenCallback(this@MainViewModel))
        }
    }

    var getWalletInfoResult: MutableLiveData<WalletInfoBean?> = MutableLiveData()

    fun getWallet() {
        launchOnUI {
            repository.getWallet()
                .fetchData(WalletCallback(this@MainViewModel))
        }
    }

    var getCashInfoResult: MutableLiveData<UserCashValueInfoBean?> = MutableLiveData()

    fun getCashInfo() {
        launchOnUI {
            repository.getCashInfo()
                .fetchData(GetCashInfoCallback(this@MainViewModel))
        }
    }

    var applyWithdrawResult: MutableLiveData<String?> = MutableLiveData()

    fun applyWithdraw(req: ApplyWithdrawReq) {
        launchOnUI {
            repository.applyWithdraw(req)
                .fetchData(ApplyWithdrawCallback(this@MainViewModel))
        }
    }

    var unlockPlayResult: MutableLiveData<String?> = MutableLiveData()

    /**
     * The request type PayForUnlockOrVipReq is passed through unchanged. The answer handed to
     * UnlockPlayCallback is typed as a String? field, unlockPlayResult.
     */
    fun unlockPlay(req: PayForUnlockOrVipReq) {
        launchOnUI {
            repository.unlockPlay(req)
                .fetchData(UnlockPlayCallback(this@MainViewModel))
        }
    }

    var unlockPlayConfigResult: MutableLiveData<List<UnlockPlayletConfigBean>?> = MutableLiveData()

    fun unlockPlayConfig() {
        launchOnUI {
            repository.unlockPlayConfig()
                .fetchData(UnlockPlayConfigCallback(this@MainViewModel))
        }
    }

    var integralPrizeResult: MutableLiveData<List<WithdrawPrizeBean>?> = MutableLiveData()


    /**
     * integralForVipInfo is the list field for getIntegralForVipInfo_2, which calls the
     * repository's integralForVipList.
     */
    var integralForVipInfo: MutableLiveData<List<IntegralForVipInfoModel>?> = MutableLiveData()

    /**
     * 获取vip列表
     */
    fun getIntegralForVipInfo_2() {
        launchOnUI {
            repository.integralForVipList()
                .fetchData(GetIntegralForVipInfoCallback(this@MainViewModel))
        }
    }

    var integralForVipConfigResult: MutableLiveData<IntegralForVipConfigBean?> = MutableLiveData()

    fun getIntegralForVipConfig(req: IntegralForVipConfigReq) {
        launchOnUI {
            repository.integralForVipConfig(req)
                .fetchData(GetIntegralForVipConfigCallback(this@MainViewModel))
        }
    }

    var integralForVipResult: MutableLiveData<String?> = MutableLiveData()

    /**
     * Nothing here makes getIntegralForVipConfig run first. Any link between the config and this
     * exchange depends only on what the caller puts into IntegralForVipReq.
     */
    fun integralForVip(req: IntegralForVipReq) {
        launchOnUI {
            repository.integralForVip(req)
                .fetchData(IntegralForVipCallback(this@MainViewModel))
        }
    }

    var integralForPlayletResult: MutableLiveData<String?> = MutableLiveData()

    /**
     * 积分兑换短剧
     */
    fun integralForPlaylet(req: IntegralForPlayletReq) {
        launchOnUI {
            repository.integralForPlaylet(req)
                .fetchData(IntegralForPlayletCallback(this@MainViewModel))
        }
    }

    var getUnlockPlayListResult: MutableLiveData<List<UnlockPlayletListModel>?> = MutableLiveData()

    /**
     * 获取看剧广告图列表
     */
    fun unlockPlayList() {
        launchOnUI {
            repository.unlockPlayList()
                .fetchData(UnlockPlayListCallback(this@MainViewModel))
        }
    }

    var getUnlockVideoJiFenResult: MutableLiveData<PublicResult?> = MutableLiveData()

    /**
     * 解锁短剧视频观看激励视频激励视频通知
     */
    fun getUnlockVideoJiFen(advertiserType: Int) {
        // advertiserType goes to the repository as a bare Int with no checking here, so an
        // out-of-range value reaches the request unchanged.
        launchOnUI {
            repository.getUnlockVideoJiFen(advertiserType)
                .fetchData(UnlockVideoJiFenCallback(this@MainViewModel))
        }
    }

    var dspLogInfoResult: MutableLiveData<String?> = MutableLiveData()

    /**
     * 保存广告日志
     */
    fun dspLogInfo(req: DspLogInfoReq) {
        launchOnUI {
            repository.dspLogInfo(req)
                .fetchData(DspLogInfoCallback(this@MainViewModel))
        }
    }

    /**
     * The single-object GetSelfAdDetailModel field holds the answer of getSelfAdInfo.
     */
    var getSelfAdInfoResult: MutableLiveData<GetSelfAdDetailModel?> = MutableLiveData()

    /**
     * 获取自建广告列表
     */
    fun getSelfAdInfo() {
        launchOnUI {
            repository.getSelfAdInfo()
                .fetchData(SelfAdInfoCallback(this@MainViewModel))
        }
    }

    /**
     * 获取CdnUrl
     */
    var getCdnUrlResult: MutableLiveData<String?> = MutableLiveData()

    fun getCdnUrl() {
        launchOnUI {
            // This call uses fetchCdnData instead of fetchData. Its second argument,
            // GetCdnUrlRespCallback, is passed as a plain object with no reference to this view
            // model, unlike GetCdnUrlCallback.
            repository.getCdnUrl()
                .fetchCdnData(GetCdnUrlCallback(this@MainViewModel), GetCdnUrlRespCallback)
        }
    }

    var activityAddResult: MutableLiveData<PublicResult?> = MutableLiveData()

    /**
     * type is forwarded as a raw Int. The answer is typed PublicResult rather than a specific
     * model.
     */
    fun activityAdd(type: Int) {
        launchOnUI {
            repository.activityAdd(type)
                .fetchData(ActivityAddResultCallback(this@MainViewModel))
        }
    }

    fun getPrizeList() {
        launchOnUI {
            repository.getPrizeList()
                .fetchData(PrizeListCallback(this@MainViewModel))
        }
    }

    /**
     * 支付宝提现授权登录
     */
    var alipayAuthResult: MutableLiveData<String?> = MutableLiveData()


    var alipayAuthBindResult: MutableLiveData<PublicResult?> = MutableLiveData()


    var getHistoryListResult: MutableLiveData<VideoHistoryCollectBean?> = MutableLiveData()

    fun getHistoryList(req: GetHistoryCollectReq) {
        launchOnUI {
            // getHistoryList and getCollectList send the same repository call,
            // getHistoryCollectList, with the same request type. Which list the server returns
            // depends on the GetHistoryCollectReq the caller builds. Which field receives it
            // depends on the callback: GetHistoryListCallback here, GetCollectListCallback below.
            repository.getHistoryCollectList(req)
                .fetchData(GetHistoryListCallback(this@MainViewModel))
        }
    }

    var getCollectListResult: MutableLiveData<VideoHistoryCollectBean?> = MutableLiveData()
    fun getCollectList(req: GetHistoryCollectReq) {
        launchOnUI {
            // Same endpoint and request type as getHistoryList. Passing a history-style request
            // here would still deliver through GetCollectListCallback.
            repository.getHistoryCollectList(req)
                .fetchData(GetCollectListCallback(this@MainViewModel))
        }
    }

    var getTopListResult: MutableLiveData<VideoHistoryCollectBean?> = MutableLiveData()

    fun getTopList() {
        launchOnUI {
            // Takes no request, yet the answer shares the VideoHistoryCollectBean type with the
            // history and collect lists.
            repository.getTopList()
                .fetchData(TopListCallback(this@MainViewModel))
        }
    }

    var updateAvatarResult: MutableLiveData<UpdateAvatarBean?> = MutableLiveData()

    fun updateAvatar(req: List<MultipartBody.Part>) {
        launchOnUI {
            // The multipart parts go to the repository as given. Building them, including part
            // names and media types, is up to the caller.
            repository.updateAvatar(req)
                .fetchData(UpdateAvatarCallback(this@MainViewModel))
        }
    }

    var updateNicknameResult: MutableLiveData<String?> = MutableLiveData()

    fun updateNickname(req: UpdateNicknameReq) {
        launchOnUI {
            // The callbacks for nickname, user info and location are named ResultSetter rather
            // than Callback. They are used the same way: built with this view model and passed to
            // fetchData.
            repository.updateNickname(req)
                .fetchData(UpdateNicknameResultSetter(this@MainViewModel))
        }
    }

    var updateUserInfoResult: MutableLiveData<String?> = MutableLiveData()

    fun updateUserInfo(req: UpdateUserInfoReq) {
        launchOnUI {
            repository.updateUserInfo(req)
                .fetchData(UpdateUserInfoResultSetter(this@MainViewModel))
        }
    }

    var getSpeechVoiceCountResult: MutableLiveData<SpeechVoiceCountBean?> = MutableLiveData()

    fun getSpeechVoiceCount() {
        launchOnUI {
            repository.getSpeechVoiceCount()
                .fetchData(SpeechVoiceCountCallback(this@MainViewModel))
        }

    }

    var goSpeechVoiceAddResult: MutableLiveData<String?> = MutableLiveData()

    fun goSpeechVoiceAdd() {
        launchOnUI {
            repository.goSpeechVoiceAdd()
                .fetchData(GoSpeechVoiceAddCallback(this@MainViewModel))
        }
    }

    /**
     * These fields are declared together here, away from the methods that feed them.
     * getVideoJiFenResult and getSpeechVoiceVideoJiFenResult share the GetVideoJiFen type but are
     * separate LiveData instances.
     */
    var getVideoJiFenResult: MutableLiveData<GetVideoJiFen?> = MutableLiveData()
    var getSpeechVoiceVideoJiFenResult: MutableLiveData<GetVideoJiFen?> = MutableLiveData()
    var getAppletQrcodeResult: MutableLiveData<String?> = MutableLiveData()
    var getAppQrcodeResult: MutableLiveData<String?> = MutableLiveData()
    var getSharePosterResult: MutableLiveData<SharePosterModel?> = MutableLiveData()
    var getInviteWithdrawInfoResult: MutableLiveData<InviteWithdrawInfoModel?> = MutableLiveData()
    var getMentorWxResult: MutableLiveData<MentorWxModel?> = MutableLiveData()

    var bindInvitationCodeResult: MutableLiveData<String?> = MutableLiveData()

    fun getAppletQrcode(req: AppletQrcodeReq) {
        launchOnUI {
            repository.getAppletQrcode(req).fetchData(GetAppletQrcodeCallback(this@MainViewModel))
        }
    }

    fun getAppQrcode() {
        launchOnUI {
            repository.getAppQrcode().fetchData(GetAppQrcodeCallback(this@MainViewModel))
        }
    }

    fun getSharePoster() {
        launchOnUI {
            repository.getSharePoster().fetchData(SharePosterCallback(this@MainViewModel))
        }
    }

    fun getInviteWithdrawInfo() {
        launchOnUI {
            repository.getInviteWithdrawInfo()
                .fetchData(GetInviteWithdrawInfoCallback(this@MainViewModel))
        }
    }

    var updateLocationResult: MutableLiveData<PublicResult?> = MutableLiveData()

    fun getMentorWx() {
        launchOnUI {
            repository.getMentorWx().fetchData(GetMentorWxCallback(this@MainViewModel))
        }
    }

    fun updateLocationInfo(req: UpdateLocationInfoReq) {
        launchOnUI {
            // The answer is typed PublicResult and held in updateLocationResult, which is declared
            // above getMentorWx.
            repository.updateLocationInfo(req)
                .fetchData(UpdateLocationResultSetter(this@MainViewModel))
        }
    }


    var getHomePlayletRandomResult: MutableLiveData<List<PlayletInfoModel>?> = MutableLiveData()

    var playletActionResult: MutableLiveData<String?> = MutableLiveData()

    var getVersionInfoResult: MutableLiveData<AppVersionInfo?> = MutableLiveData()

    var getAdConfigInfoResult: MutableLiveData<AdConfigInfo?> = MutableLiveData()

    fun playletAction(req: PlayletActionReq) {
        launchOnUI {
            // PlayletActionReq is also the request type of csjPlayletCollectList. The same request
            // model therefore drives both an action and a collect-list fetch.
            repository.playletAction(req)
                .fetchData(PlayletActionCallback(this@MainViewModel))
        }
    }

    fun getVersionInfo() {
        launchOnUI {
            repository.getVersionInfo()
                .fetchData(VersionInfoCallback(this@MainViewModel))
        }
    }

    /**
     * On failure the answer's data is posted, so observers do not keep acting on a stale
     * AdConfigInfo.
     */
    fun getAdConfigInfo() {
        launchOnUI {
            repository.getAdConfigInfo()
                .fetchData(GetAdConfigInfoCallback(this@MainViewModel), GetAdConfigInfoRespCallback(this@MainViewModel))
        }
    }

    /**
     * The playlet log and collect results are ArrayList rather than List, matching
     * getBaseUrlResult. Observers get a mutable list type.
     */
    var csjPlayletWatchLogGetResult: MutableLiveData<ArrayList<PlayletInfoModel>?> = MutableLiveData()

    fun csjPlayletWatchLogGet(req: SaveAndGetPlayletLogReq) {
        launchOnUI {
            // The view model method is csjPlayletWatchLogGet, but the repository call is
            // getCsjPlayletLog with a SaveAndGetPlayletLogReq.
            repository.getCsjPlayletLog(req)
                .fetchData(CsjPlayletWatchLogGetCallback(this@MainViewModel))
        }
    }

    var csjPlayletCollectListResult: MutableLiveData<ArrayList<PlayletInfoModel>?> = MutableLiveData()

    fun csjPlayletCollectList(req: PlayletActionReq) {
        launchOnUI {
            repository.csjPlayletCollectList(req)
                .fetchData(CsjPlayletCollectListCallback(this@MainViewModel))
        }
    }

    var getMhxqCdnUrlResult: MutableLiveData<String?> = MutableLiveData()

    fun getMhxqCdnUrl() {
        launchOnUI {
            // Same fetchCdnData pattern as getCdnUrl. MhxqCdnUrlIgnoredResult is a plain object
            // holding no reference to this view model.
            repository.getMhxqCdnUrl()
                .fetchCdnData(MhxqCdnUrlCallback(this@MainViewModel), MhxqCdnUrlIgnoredResult)
        }
    }

    var thirdLoginResult: MutableLiveData<UserInfo?> = MutableLiveData()

    /**
     * 注册/登录(第三方登录)
     * */
    fun sdkLogin(req: ThirdLoginBodyReq) {
        launchOnUI {
            // The second handler, ThirdLoginIgnoredResult, is a plain object. It is not built with
            // this view model, unlike ThirdLoginCallback.
            repository.sdkLogin(req)
                .fetchData(ThirdLoginCallback(this@MainViewModel), ThirdLoginIgnoredResult)
        }
    }

    var getHomePlayletShareInfoResult: MutableLiveData<PlayletShareInfoModel?> = MutableLiveData()
    /**
     * On failure the answer's data is posted, so a share panel does not reuse the previous
     * playlet's share info.
     */
    fun getHomePlayletShareInfo(req: PlayletShareInfoReq) {
        launchOnUI {
            repository.getHomePlayletShareInfo(req)
                .fetchData(GetHomePlayletShareInfoCallback(this@MainViewModel), GetHomePlayletShareInfoRespCallback(this@MainViewModel))
        }
    }

    /**
     * The result is a nullable Int, so observers must handle null as well as any count.
     */
    var getRealNameNumberResult: MutableLiveData<Int?> = MutableLiveData()
    fun ocrGetRealNameNumber() {
        launchOnUI {
            // As with sdkLogin, only RealNameNumberCallback gets this view model.
            // RealNameNumberIgnoredResult is passed as a bare object.
            repository.ocrGetRealNameNumber()
                .fetchData(RealNameNumberCallback(this@MainViewModel), RealNameNumberIgnoredResult)
        }
    }

}
