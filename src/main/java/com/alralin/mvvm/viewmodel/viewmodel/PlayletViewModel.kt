/*
 * Turns the short-drama screens' server calls into LiveData updates. Each public method starts a
 * coroutine through launchOnUI and awaits one PlayletRepository request. It then passes the
 * response to fetchData, or to fetchCdnData for the two CDN calls, with a success handler and
 * sometimes a failure handler. Success handlers store the payload in one MutableLiveData field,
 * and several failure handlers store null in that same field. Methods return nothing, so the UI
 * reads results only by observing the matching field, which keeps just the latest value. Four
 * purchase and unlock calls also call showLoading before launching.
 */
package com.alralin.mvvm.viewmodel.viewmodel

import androidx.lifecycle.MutableLiveData

import com.calrolix.lib_core.base.mvvm.BaseViewModel
import com.calrolix.lib_core.storage.UserInfo
import com.dalvoza.pet.model.request.DoneTaskReq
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
import com.alralin.mvvm.model.response.TheatrePlayletConfigModel
import com.alralin.mvvm.model.response.TheatreVipClassModel
import com.alralin.mvvm.model.response.UnlockPlayletListModel
import com.alralin.mvvm.model.response.UserCashValueInfoBean
import com.alralin.mvvm.model.response.VideoGoldenBeanInfo
import com.alralin.mvvm.model.response.VideoInfoModel
import com.alralin.mvvm.model.response.WalletInfoBean
import com.alralin.mvvm.viewmodel.repository.PlayletRepository

/**
 * Keeps no request state beyond the LiveData fields, and every method runs on its own. Two
 * overlapping calls to the same method therefore race, and the response that finishes last sets
 * the field, even when it belongs to the earlier request.
 */
class PlayletViewModel : BaseViewModel() {

    /**
     * The repository is built on first access, which is the first request any method launches.
     * Kotlin's default lazy is synchronized, so concurrent first calls still share one instance.
     */
    private val repository: PlayletRepository by lazy { PlayletRepository() }

    /**
     * These fields are public var. Assigning a new MutableLiveData to one from outside drops every
     * observer already registered on the old instance, and later results are then delivered only
     * to the new object.
     */
    var getUserVideoInfoResult: MutableLiveData<GetUserVideoInfo> = MutableLiveData()
    /**
     * Written only by getUserInfo. The SDK login result goes to thirdLoginResult instead, so a
     * login screen observing this field will not see login responses.
     */
    var getUserInfoResult: MutableLiveData<UserInfo> = MutableLiveData()
    /**
     * Changes only on success: getCdnUrl passes an empty failure lambda, so a failed request
     * leaves the previous URL in place, or no value at all on the first call.
     */
    var getCdnUrlResult: MutableLiveData<String> = MutableLiveData()
    var getWalletInfoResult: MutableLiveData<WalletInfoBean> = MutableLiveData()
    var getPlayletDetailResult: MutableLiveData<PlayletDetailByIdModel> = MutableLiveData()
    var savePlayletLogResult: MutableLiveData<String> = MutableLiveData()
    var getPlayletLogResult: MutableLiveData<GetPlayletLogModel> = MutableLiveData()
    /**
     * The honey and VIP recharge lists share a model type but live in separate fields. A screen
     * showing both must observe both, and each one updates on its own schedule.
     */
    var getHoneyRechargeListResult: MutableLiveData<List<PlayletRechargeModel>> = MutableLiveData()
    var getVipRechargeListResult: MutableLiveData<List<PlayletRechargeModel>> = MutableLiveData()
    /**
     * These three purchase results are set to null by their failure handlers, so observers cannot
     * tell a failed request from a successful one whose payload was null.
     */
    var honeyRechargeResult: MutableLiveData<String> = MutableLiveData()
    var vipRechargeResult: MutableLiveData<String> = MutableLiveData()
    var honeyBuyPlayletResult: MutableLiveData<String> = MutableLiveData()
    var getBuyPlayletUrlResult: MutableLiveData<VideoInfoModel> = MutableLiveData()
    var playletActionResult: MutableLiveData<String> = MutableLiveData()
    /**
     * Shares PlayletListBean with getAuthorHomePlayletListResult and getTheatreVipPlayletResult,
     * but each list is filled only by its own request method.
     */
    var getPlayletHistoryListResult: MutableLiveData<PlayletListBean> = MutableLiveData()
    var getPlayletSearchResult: MutableLiveData<PlayletSearchListBean> = MutableLiveData()
    var getPlayletSearchLogResult: MutableLiveData<List<String>> = MutableLiveData()
    /**
     * Set by playletSearchLogClear. The cleared history itself is not refreshed here:
     * getPlayletSearchLogResult keeps its old list until getPlayletSearchLog runs again.
     */
    var getPlayletSearchLogClearResult: MutableLiveData<PublicResult> = MutableLiveData()
    /**
     * getHomePlayletExplore sets this field to null on failure. An observer paging through explore
     * results must treat null as "no page loaded" before merging it into an existing list.
     */
    var getHomePlayletExploreResult: MutableLiveData<ExploreListModel> = MutableLiveData()
    var getHomePlayletInfoResult: MutableLiveData<ExploreBean> = MutableLiveData()
    var getAuthorHomePlayletListResult: MutableLiveData<PlayletListBean> = MutableLiveData()
    var homePlayletExploreOperationResult: MutableLiveData<String> = MutableLiveData()
    var homePlayletExploreLikeResult: MutableLiveData<String> = MutableLiveData()
    /**
     * Filled by getHomePlayletAuthorInfo, not by a method that matches this field's name.
     */
    var getAuthorHomeInfoResult: MutableLiveData<AuthorHomeInfoModel> = MutableLiveData()
    var getHomePlayletRandomResult: MutableLiveData<List<PlayletInfoModel>> = MutableLiveData()
    /**
     * Filled by playletAdvertisingType, with null on failure. A screen that decides between ad
     * unlock and paid unlock needs a fallback for null.
     */
    var getAdvertisingResult: MutableLiveData<PlayletAdvertisingTypeModel> = MutableLiveData()
    var addLookAdLogResult: MutableLiveData<String> = MutableLiveData()
    /**
     * Two similar names hold different data. This one holds the PublicResult from adUnlockVideo,
     * and getAdUnlockVideoListResult below holds the detail model from getAdUnlockVideo.
     */
    var getAdUnlockVideoResult: MutableLiveData<PublicResult> = MutableLiveData()
    var getAdUnlockVideoListResult: MutableLiveData<PlayletDetailByIdModel> = MutableLiveData()
    var getTheatreVipClassResult: MutableLiveData<List<TheatreVipClassModel>> = MutableLiveData()
    var getTheatreVipPlayletResult: MutableLiveData<PlayletListBean> = MutableLiveData()
    var activityAddResult: MutableLiveData<PublicResult> = MutableLiveData()

    ///csj短剧接口返回值
    var getUnlockPlayListResult: MutableLiveData<List<UnlockPlayletListModel>> = MutableLiveData()

    ///csj 短剧解锁剧集
    var csjPlayletUnlockEpisodeResult: MutableLiveData<List<Int>> = MutableLiveData()

    ///csj 短剧观看历史保存
    var csjPlayletWatchLogSaveResult: MutableLiveData<String> = MutableLiveData()

    ///csj 短剧观看次数保存
    var csjPlayletWatchCountSaveResult: MutableLiveData<String> = MutableLiveData()

    ///csj 短剧观看历史获取
    var csjPlayletWatchLogGetResult: MutableLiveData<ArrayList<PlayletInfoModel>> = MutableLiveData()

    ///csj 短剧收藏状态
    var csjPlayletCollectStatusResult: MutableLiveData<ArrayList<PlayletInfoModel>> = MutableLiveData()

    ///csj 短剧收藏，点赞
    var csjPlayletActionResult: MutableLiveData<String> = MutableLiveData()

    ///csj 短剧收藏列表
    var csjPlayletCollectListResult: MutableLiveData<ArrayList<PlayletInfoModel>> = MutableLiveData()

    ///csj 短剧点赞列表
    var csjPlayletLikeStatusResult: MutableLiveData<ArrayList<PlayletInfoModel>> = MutableLiveData()


    ///获取用户现金总额
    var getCashInfoResult: MutableLiveData<UserCashValueInfoBean> = MutableLiveData()


    //任务完成获取奖励
    var doneVideoTaskResult: MutableLiveData<String> = MutableLiveData()


    //获取视界用户VIP皮肤
    var getMhxqTheatreVipPlayletConfigResult: MutableLiveData<List<TheatrePlayletConfigModel>> =
        MutableLiveData()

    //视界短剧VIP皮肤解锁
    var mhxqTheatreVipPlayletUnlockResult: MutableLiveData<String> = MutableLiveData()

    //视界短剧-激活VIP皮肤
    var mhxqTheatreVipPlayletVipUnlockResult: MutableLiveData<String> = MutableLiveData()
    //获取版本信息
    var getVersionInfoResult: MutableLiveData<AppVersionInfo> = MutableLiveData()

    /**
     * Separate from getCdnUrlResult because it is filled by getMhxqCdnUrl from a different
     * repository call. Observing one never reports the other.
     */
    var getMhxqCdnUrlResult: MutableLiveData<String> = MutableLiveData()

    //用户通过sdk登录
    var thirdLoginResult: MutableLiveData<UserInfo> = MutableLiveData()

    // 短剧-分享视频-获取用户分享短剧次数
    var getPlayletGoldenBeanInfoResult: MutableLiveData<VideoGoldenBeanInfo> = MutableLiveData()

    // 短剧-分享视频-用户分享短剧次数+1
    var playletGoldenBeanAddResult: MutableLiveData<String> = MutableLiveData()

    // 短剧-分享视频-领取奖励
    var playletGoldenBeanRewardResult: MutableLiveData<String> = MutableLiveData()

    ///任务完成获取奖励
    fun doneVideoTask(req: DoneTaskReq) {
        // The response value is awaited inside the coroutine, so the statements after it run only
        // once the repository call has finished.
        launchOnUI {
            val response =
                repository.doneVideoTask(req)
            // Only a success handler is given. No null-posting failure path is supplied from this
            // class, unlike the explore and purchase methods.
            response.fetchData(
                this@PlayletViewModel::doneVideoTaskSuccess
            )
        }
    }

    ///csj 短剧点赞状态
    fun csjPlayletLikeStatus(req: PlayletActionReq) {
        // The like status is read through the repository's like-list request. Its result is posted
        // as a list of PlayletInfoModel rather than a single flag.
        launchOnUI {
            val response =
                repository.csjPlayletLikeList(req)
            response.fetchData(
                this@PlayletViewModel::csjPlayletLikeStatusSuccess
            )
        }
    }

    private fun doneVideoTaskSuccess(data: String?) {
        // LiveData.setValue must run on the main thread, so every handler in this class depends on
        // fetchData invoking it from the coroutine launched by launchOnUI on that thread.
        doneVideoTaskResult.value = data
    }

    private fun csjPlayletLikeStatusSuccess(data: ArrayList<PlayletInfoModel>?) {
        // Receives the whole list from csjPlayletLikeList. A caller checking one playlet must
        // search this list itself.
        csjPlayletLikeStatusResult.value = data
    }

    ///获取视频金币信息
    fun getUserVideoInfo() {
        launchOnUI {
            val response =
                repository.getUserVideoInfo()
            // Unlike most methods here, fetchData receives an object constructed with this view
            // model rather than a bound method reference.
            response.fetchData(
                GetUserVideoInfoSuccess(this@PlayletViewModel)
            )
        }
    }

    private fun getUserVideoInfoSuccess(data: GetUserVideoInfo?) {
        getUserVideoInfoResult.value = data
    }

    ///获取登录用户信息
    fun getUserInfo() {
        launchOnUI {
            val response =
                repository.getUserInfo()
            // Only a success handler is passed, so a failed user-info request does not reset
            // getUserInfoResult in this class.
            response.fetchData(
                this@PlayletViewModel::getUserInfoSuccess
            )
        }
    }

    private fun getUserInfoSuccess(data: UserInfo?) {
        getUserInfoResult.value = data
    }

    ///获取cdn地址
    fun getCdnUrl() {
        launchOnUI {
            val response =
                repository.getCdnUrl()
            // The second argument is the failure callback. Because it is empty, a failed CDN
            // lookup produces no LiveData change and no signal to observers.
            response.fetchCdnData(
                this@PlayletViewModel::getCdnUrlSuccess,
                { }
            )
        }
    }

    private fun getCdnUrlSuccess(data: String?) {
        getCdnUrlResult.value = data
    }

    ///首页推荐短剧列表
    fun getHomePlayletExplore(req: GetPlayletExploreListReq) {
        launchOnUI {
            val response =
                repository.getHomePlayletExplore(req)
            // Success and failure handlers are objects constructed with this view model. Both end
            // up tied to getHomePlayletExploreResult through the private pair below.
            response.fetchData(
                GetHomePlayletExploreSuccess(this@PlayletViewModel),
                GetHomePlayletExploreFailure(this@PlayletViewModel)
            )
        }
    }

    private fun getHomePlayletExploreSuccess(data: ExploreListModel?) {
        getHomePlayletExploreResult.value = data
    }

    private fun getHomePlayletExploreFailure() {
        // Posting null on failure still notifies observers. For example, a failed page request
        // after a successful one replaces the stored ExploreListModel with null.
        getHomePlayletExploreResult.value = null
    }

    ///作者主页短剧列表
    fun getAuthorHomePlayletList(req: GetPlayletExploreListReq) {
        launchOnUI {
            val response =
                repository.getAuthorHomePlayletList(req)
            // Follows the same success and failure object pattern as the explore list, targeting
            // getAuthorHomePlayletListResult.
            response.fetchData(
                GetAuthorHomePlayletListSuccess(this@PlayletViewModel),
                GetAuthorHomePlayletListFailure(this@PlayletViewModel)
            )
        }
    }

    private fun getAuthorHomePlayletListSuccess(data: PlayletListBean?) {
        getAuthorHomePlayletListResult.value = data
    }

    private fun getAuthorHomePlayletListFailure() {
        // A failure clears the stored author list to null rather than keeping the last page.
        getAuthorHomePlayletListResult.value = null
    }

    ///首页短剧信息
    fun getHomePlayletInfo(req: GetPlayletExploreListReq) {
        launchOnUI {
            val response =
                repository.getHomePlayletInfo(req)
            // Shares the request type GetPlayletExploreListReq with the explore, author-list and
            // author-info calls, but reads a single ExploreBean.
            response.fetchData(
                GetHomePlayletInfoSuccess(this@PlayletViewModel),
                GetHomePlayletInfoFailure(this@PlayletViewModel)
            )
        }
    }

    private fun getHomePlayletInfoSuccess(data: ExploreBean?) {
        getHomePlayletInfoResult.value = data
    }

    private fun getHomePlayletInfoFailure() {
        getHomePlayletInfoResult.value = null
    }

    ///首页发现视频贴操作
    fun homePlayletExploreOperation(req: PlayletOperationReq) {
        launchOnUI {
            val response =
                repository.homePlayletExploreOperation(req)
            // Operation and like results are plain Strings. Null after a failure is the only
            // failure signal observers receive from this class.
            response.fetchData(
                HomePlayletExploreOperationSuccess(this@PlayletViewModel),
                HomePlayletExploreOperationFailure(this@PlayletViewModel)
            )
        }
    }

    private fun homePlayletExploreOperationSuccess(data: String?) {
        homePlayletExploreOperationResult.value = data
    }

    private fun homePlayletExploreOperationFailure() {
        homePlayletExploreOperationResult.value = null
    }

    ///短剧，发现视频贴，点赞
    fun homePlayletExploreLike(req: PlayletLikeReq) {
        launchOnUI {
            val response =
                repository.homePlayletExploreLike(req)
            // The like call mirrors homePlayletExploreOperation: success stores the returned
            // String, and failure stores null in homePlayletExploreLikeResult.
            response.fetchData(
                HomePlayletExploreLikeSuccess(this@PlayletViewModel),
                HomePlayletExploreLikeFailure(this@PlayletViewModel)
            )
        }
    }

    private fun homePlayletExploreLikeSuccess(data: String?) {
        homePlayletExploreLikeResult.value = data
    }

    private fun homePlayletExploreLikeFailure() {
        homePlayletExploreLikeResult.value = null
    }

    ///短剧首页, 获取作者信息
    fun getHomePlayletAuthorInfo(req: GetPlayletExploreListReq) {
        launchOnUI {
            val response =
                repository.getHomePlayletAuthorInfo(req)
            // The result lands in getAuthorHomeInfoResult, which has no getter method of its own.
            response.fetchData(
                GetHomePlayletAuthorInfoSuccess(this@PlayletViewModel),
                GetHomePlayletAuthorInfoFailure(this@PlayletViewModel)
            )
        }
    }

    private fun getHomePlayletAuthorInfoSuccess(data: AuthorHomeInfoModel?) {
        getAuthorHomeInfoResult.value = data
    }

    private fun getHomePlayletAuthorInfoFailure() {
        getAuthorHomeInfoResult.value = null
    }

    ///获取首页短剧推荐
    fun getHomePlayletRandom(req: PlayletRandomReq) {
        launchOnUI {
            val response =
                repository.getHomePlayletRandom(req)
            // The failure argument is a lambda wrapping getHomePlayletRandomFailure, so a failed
            // request posts null in place of the previous random list.
            response.fetchData(
                this@PlayletViewModel::getHomePlayletRandomSuccess,
                { getHomePlayletRandomFailure() }
            )
        }
    }

    private fun getHomePlayletRandomSuccess(data: List<PlayletInfoModel>?) {
        getHomePlayletRandomResult.value = data
    }

    private fun getHomePlayletRandomFailure() {
        getHomePlayletRandomResult.value = null
    }

    ///获取短剧详情
    fun getPlayletDetail(req: PlayletDetailReq) {
        launchOnUI {
            val response =
                repository.getPlayletDetail(req)
            // Only success is handled. A failed detail request keeps whatever detail was stored
            // before, which may belong to a different playlet.
            response.fetchData(
                this@PlayletViewModel::getPlayletDetailSuccess
            )
        }
    }

    private fun getPlayletDetailSuccess(data: PlayletDetailByIdModel?) {
        getPlayletDetailResult.value = data
    }

    ///保存视频观看历史
    fun savePlayletLog(req: SaveAndGetPlayletLogReq) {
        launchOnUI {
            val response =
                repository.savePlayletLog(req)
            // The same request type is used to read the log in getPlayletLog. Save and read
            // results go to separate fields, so the caller orders them.
            response.fetchData(
                this@PlayletViewModel::savePlayletLogSuccess
            )
        }
    }

    private fun savePlayletLogSuccess(data: String?) {
        savePlayletLogResult.value = data
    }

    ///获取视频观看历史
    fun getPlayletLog(req: SaveAndGetPlayletLogReq) {
        launchOnUI {
            val response =
                repository.getPlayletLog(req)
            // Reads the watch log into getPlayletLogResult. Nothing here chains it after
            // savePlayletLog, so calling both at once can return the log from before the save.
            response.fetchData(
                this@PlayletViewModel::getPlayletLogSuccess
            )
        }
    }

    private fun getPlayletLogSuccess(data: GetPlayletLogModel?) {
        getPlayletLogResult.value = data
    }

    ///米币充值列表
    fun getHoneyRechargeList(req: PlayletRechargeListReq) {
        launchOnUI {
            val response =
                repository.getHoneyRechargeList(req)
            // Only success is handled, so a failed list load does not clear a list shown earlier.
            response.fetchData(
                this@PlayletViewModel::getHoneyRechargeListSuccess
            )
        }
    }

    private fun getHoneyRechargeListSuccess(data: List<PlayletRechargeModel>?) {
        getHoneyRechargeListResult.value = data
    }

    ///会员充值列表
    fun getVipRechargeList(req: PlayletRechargeListReq) {
        launchOnUI {
            val response =
                repository.getVipRechargeList(req)
            // Uses the same request type as the honey list but a different repository call and
            // result field.
            response.fetchData(
                this@PlayletViewModel::getVipRechargeListSuccess
            )
        }
    }

    private fun getVipRechargeListSuccess(data: List<PlayletRechargeModel>?) {
        getVipRechargeListResult.value = data
    }

    ///米币充值
    fun honeyRecharge(req: PlayletRechargeReq) {
        // Called before launchOnUI, so it runs synchronously on the calling thread before the
        // network request starts.
        showLoading()
        launchOnUI {
            val response =
                repository.honeyRecharge(req)
            // Success stores the returned String and failure stores null. The caller treats
            // honeyRechargeResult turning null as a failed recharge.
            response.fetchData(
                this@PlayletViewModel::honeyRechargeSuccess,
                { honeyRechargeFailure() }
            )
        }
    }

    private fun honeyRechargeSuccess(data: String?) {
        honeyRechargeResult.value = data
    }

    private fun honeyRechargeFailure() {
        honeyRechargeResult.value = null
    }

    ///会员充值
    fun vipRecharge(req: PlayletRechargeReq) {
        // Called before launching, following the same pattern as honeyRecharge.
        showLoading()
        launchOnUI {
            val response =
                repository.vipRecharge(req)
            // Failure posts null to vipRechargeResult through vipRechargeFailure.
            response.fetchData(
                this@PlayletViewModel::vipRechargeSuccess,
                { vipRechargeFailure() }
            )
        }
    }

    private fun vipRechargeSuccess(data: String?) {
        vipRechargeResult.value = data
    }

    private fun vipRechargeFailure() {
        vipRechargeResult.value = null
    }

    ///米币购买短剧
    fun honeyBuyPlaylet(req: HoneyBuyPlayletReq) {
        // Called before launching, as in the recharge methods.
        showLoading()
        launchOnUI {
            val response =
                repository.honeyBuyPlaylet(req)
            // Failure posts null to honeyBuyPlayletResult. A follow-up getBuyPlayletUrl call is
            // left to the observer.
            response.fetchData(
                this@PlayletViewModel::honeyBuyPlayletSuccess,
                { honeyBuyPlayletFailure() }
            )
        }
    }

    private fun honeyBuyPlayletSuccess(data: String?) {
        honeyBuyPlayletResult.value = data
    }

    private fun honeyBuyPlayletFailure() {
        honeyBuyPlayletResult.value = null
    }


    ///获取已购短剧视频地址
    fun getBuyPlayletUrl(req: GetBuyPlayletUrlReq) {
        launchOnUI {
            val response =
                repository.getBuyPlayletUrl(req)
            // Returns a VideoInfoModel. Only success is handled, so a failed call leaves the
            // previous video info in place.
            response.fetchData(
                this@PlayletViewModel::getBuyPlayletUrlSuccess
            )
        }
    }

    private fun getBuyPlayletUrlSuccess(data: VideoInfoModel?) {
        getBuyPlayletUrlResult.value = data
    }

    ///获取用户短剧钱包信息
    fun getWallet() {
        launchOnUI {
            val response =
                repository.getWallet()
            // The wallet is read on demand only: nothing in this class refreshes it after a
            // recharge or purchase.
            response.fetchData(
                this@PlayletViewModel::getWalletSuccess
            )
        }
    }

    private fun getWalletSuccess(data: WalletInfoBean?) {
        getWalletInfoResult.value = data
    }

    ///短剧，喜欢/收藏/点赞
    fun playletAction(req: PlayletActionReq) {
        launchOnUI {
            val response =
                repository.playletAction(req)
            // One request covers like, collect and similar actions as chosen by the request. The
            // String result does not say which action it answers.
            response.fetchData(
                this@PlayletViewModel::playletActionSuccess
            )
        }
    }

    private fun playletActionSuccess(data: String?) {
        playletActionResult.value = data
    }

    ///短剧用户历史列表
    fun getPlayletHistoryList(req: PlayletListReq) {
        launchOnUI {
            val response =
                repository.getPlayletHistoryList(req)
            // The history list arrives as a PlayletListBean in getPlayletHistoryListResult.
            response.fetchData(
                this@PlayletViewModel::getPlayletHistoryListSuccess
            )
        }
    }

    private fun getPlayletHistoryListSuccess(data: PlayletListBean?) {
        getPlayletHistoryListResult.value = data
    }

    ///短剧搜索
    fun playletSearch(req: StarPushPlayletSearchReq) {
        launchOnUI {
            val response =
                repository.playletSearch(req)
            // Results go to getPlayletSearchResult. Two quick searches can arrive out of order, so
            // the field may show the earlier query's results.
            response.fetchData(
                this@PlayletViewModel::playletSearchSuccess
            )
        }
    }

    private fun playletSearchSuccess(data: PlayletSearchListBean?) {
        getPlayletSearchResult.value = data
    }

    ///短剧搜索词条历史
    fun getPlayletSearchLog() {
        launchOnUI {
            val response =
                repository.getPlayletSearchLog()
            // Takes no arguments, and the list of past terms arrives as List<String>.
            response.fetchData(
                this@PlayletViewModel::getPlayletSearchLogSuccess
            )
        }
    }

    private fun getPlayletSearchLogSuccess(data: List<String>?) {
        getPlayletSearchLogResult.value = data
    }

    ///短剧搜索词条历史清除
    fun playletSearchLogClear() {
        launchOnUI {
            val response =
                repository.playletSearchLogClear()
            // The clear result arrives as a PublicResult.
            response.fetchData(
                this@PlayletViewModel::playletSearchLogClearSuccess
            )
        }
    }

    private fun playletSearchLogClearSuccess(data: PublicResult?) {
        getPlayletSearchLogClearResult.value = data
    }

    ///获取短剧广告解锁开关
    fun playletAdvertisingType(req: PlayletAdvertisingTypReq) {
        // Called before launchOnUI, as in the purchase methods.
        showLoading()
        launchOnUI {
            val response =
                repository.playletAdvertisingType(req)
            // Success and failure both write getAdvertisingResult, with null on failure.
            response.fetchData(
                this@PlayletViewModel::playletAdvertisingTypeSuccess,
                { playletAdvertisingTypeFailure() }
            )
        }
    }

    private fun playletAdvertisingTypeSuccess(data: PlayletAdvertisingTypeModel?) {
        getAdvertisingResult.value = data
    }

    private fun playletAdvertisingTypeFailure() {
        getAdvertisingResult.value = null
    }

    ///用户看广告日志添加
    fun addLookAdLog(req: AddLookAdLogReq) {
        launchOnUI {
            val response =
                repository.addLookAdLog(req)
            // Failure posts null to addLookAdLogResult, just as success would when the payload is
            // null.
            response.fetchData(
                this@PlayletViewModel::addLookAdLogSuccess,
                { addLookAdLogFailure() }
            )
        }
    }

    private fun addLookAdLogSuccess(data: String?) {
        addLookAdLogResult.value = data
    }

    private fun addLookAdLogFailure() {
        addLookAdLogResult.value = null
    }

    ///广告解锁视频链接
    fun adUnlockVideo(req: GetAdUnlockVideoReq) {
        launchOnUI {
            val response =
                repository.adUnlockVideo(req)
            // Writes getAdUnlockVideoResult, the PublicResult field, not the list field filled by
            // getAdUnlockVideo.
            response.fetchData(
                this@PlayletViewModel::adUnlockVideoSuccess,
                { adUnlockVideoFailure() }
            )
        }
    }

    private fun adUnlockVideoSuccess(data: PublicResult?) {
        getAdUnlockVideoResult.value = data
    }

    private fun adUnlockVideoFailure() {
        getAdUnlockVideoResult.value = null
    }

    ///获取广告解锁视频列表
    fun getAdUnlockVideo(req: GetAdUnlockVideoReq) {
        launchOnUI {
            val response =
                repository.getAdUnlockVideo(req)
            // Mixes a bound method reference for success with a constructed failure object built
            // from this view model.
            response.fetchData(
                this@PlayletViewModel::getAdUnlockVideoSuccess,
                GetAdUnlockVideoFailure(this@PlayletViewModel)
            )
        }
    }

    private fun getAdUnlockVideoSuccess(data: PlayletDetailByIdModel?) {
        getAdUnlockVideoListResult.value = data
    }

    private fun getAdUnlockVideoFailure() {
        // Resets the ad-unlock detail to null so a stale list is not kept.
        getAdUnlockVideoListResult.value = null
    }

    ///获取剧场会员分类
    fun getTheatreVipClass() {
        launchOnUI {
            val response =
                repository.getTheatreVipClass()
            // Only success is handled, so a failed load keeps the previous class list.
            response.fetchData(
                this@PlayletViewModel::getTheatreVipClassSuccess
            )
        }
    }

    private fun getTheatreVipClassSuccess(data: List<TheatreVipClassModel>?) {
        getTheatreVipClassResult.value = data
    }

    ///根据会员分类获取短剧
    fun getTheatreVipPlaylet(req: TheatreVipPlayletReq) {
        launchOnUI {
            val response =
                repository.getTheatreVipPlaylet(req)
            // Fetches the playlets for the class chosen in the request into
            // getTheatreVipPlayletResult.
            response.fetchData(
                this@PlayletViewModel::getTheatreVipPlayletSuccess
            )
        }
    }

    private fun getTheatreVipPlayletSuccess(data: PlayletListBean?) {
        getTheatreVipPlayletResult.value = data
    }

    ///剧场会员领取短剧
    fun activityAdd(type: Int) {
        // The Int type is passed to the repository unchanged, and no range is checked here.
        launchOnUI {
            val response =
                repository.activityAdd(type)
            response.fetchData(
                this@PlayletViewModel::activityAddSuccess
            )
        }
    }

    private fun activityAddSuccess(data: PublicResult?) {
        activityAddResult.value = data
    }

    ///获取用户现金总额
    fun getCashInfo() {
        launchOnUI {
            val response =
                repository.getCashInfo()
            response.fetchData(
                this@PlayletViewModel::getCashInfoSuccess
            )
        }
    }

    private fun getCashInfoSuccess(data: UserCashValueInfoBean?) {
        getCashInfoResult.value = data
    }

    ///获得解锁短剧列表
    fun unlockPlayList() {
        launchOnUI {
            val response =
                repository.unlockPlayList()
            // Takes no arguments and posts the unlocked-playlet list to getUnlockPlayListResult.
            response.fetchData(
                this@PlayletViewModel::unlockPlayListSuccess
            )
        }
    }

    private fun unlockPlayListSuccess(data: List<UnlockPlayletListModel>?) {
        getUnlockPlayListResult.value = data
    }

    ///csj 短剧解锁剧集
    fun csjPlayletUnlockEpisode(req: CsjPlayletUnlockEpisodeReq) {
        launchOnUI {
            val response =
                repository.csjPlayletUnlockEpisode(req)
            // The unlocked episode numbers come back as List<Int>. Only success is handled.
            response.fetchData(
                this@PlayletViewModel::csjPlayletUnlockEpisodeSuccess
            )
        }
    }

    /**
     * The unlocked episode numbers.
     */
    private fun csjPlayletUnlockEpisodeSuccess(data: List<Int>?) {
        csjPlayletUnlockEpisodeResult.value = data
    }

    ///csj 短剧观看历史保存
    fun csjPlayletWatchLogSave(req: SaveAndGetPlayletLogReq) {
        launchOnUI {
            val response =
                repository.saveCsjPlayletLog(req)
            // Uses saveCsjPlayletLog, a separate repository call from savePlayletLog, although
            // both take SaveAndGetPlayletLogReq.
            response.fetchData(
                this@PlayletViewModel::csjPlayletWatchLogSaveSuccess
            )
        }
    }

    private fun csjPlayletWatchLogSaveSuccess(data: String?) {
        csjPlayletWatchLogSaveResult.value = data
    }

    ///csj 短剧观看计数保存
    fun csjPlayletWatchCountSave(req: SaveAndGetPlayletLogReq) {
        launchOnUI {
            val response =
                repository.saveCsjPlayletWatchCount(req)
            // The watch count uses its own repository call and result field, separate from the
            // watch log.
            response.fetchData(
                this@PlayletViewModel::csjPlayletWatchCountSaveSuccess
            )
        }
    }

    private fun csjPlayletWatchCountSaveSuccess(data: String?) {
        csjPlayletWatchCountSaveResult.value = data
    }

    ///csj 短剧观看历史获取
    fun csjPlayletWatchLogGet(req: SaveAndGetPlayletLogReq) {
        launchOnUI {
            val response =
                repository.getCsjPlayletLog(req)
            // Reads the csj watch log through getCsjPlayletLog into an ArrayList field.
            response.fetchData(
                this@PlayletViewModel::csjPlayletWatchLogGetSuccess
            )
        }
    }

    private fun csjPlayletWatchLogGetSuccess(data: ArrayList<PlayletInfoModel>?) {
        csjPlayletWatchLogGetResult.value = data
    }

    ///csj 短剧收藏状态
    fun csjPlayletCollectStatus(req: PlayletActionReq) {
        launchOnUI {
            // Sends the same repository request as csjPlayletCollectList but stores the result in
            // csjPlayletCollectStatusResult. Calling both sends two identical requests.
            val response =
                repository.csjPlayletCollectList(req)
            response.fetchData(
                this@PlayletViewModel::csjPlayletCollectStatusSuccess
            )
        }
    }

    private fun csjPlayletCollectStatusSuccess(data: ArrayList<PlayletInfoModel>?) {
        csjPlayletCollectStatusResult.value = data
    }

    ///csj 短剧收藏，点赞
    fun csjPlayletAction(req: PlayletActionReq) {
        launchOnUI {
            val response =
                repository.csjPlayletAction(req)
            // One call covers collect and like as set in the request. The String result goes to
            // csjPlayletActionResult.
            response.fetchData(
                this@PlayletViewModel::csjPlayletActionSuccess
            )
        }
    }

    private fun csjPlayletActionSuccess(data: String?) {
        csjPlayletActionResult.value = data
    }

    ///csj 短剧收藏列表
    fun csjPlayletCollectList(req: PlayletActionReq) {
        launchOnUI {
            val response =
                repository.csjPlayletCollectList(req)
            // The same request as csjPlayletCollectStatus, written to csjPlayletCollectListResult.
            response.fetchData(
                this@PlayletViewModel::csjPlayletCollectListSuccess
            )
        }
    }

    private fun csjPlayletCollectListSuccess(data: ArrayList<PlayletInfoModel>?) {
        csjPlayletCollectListResult.value = data
    }

    ///获取版本信息
    fun getVersionInfo() {
        launchOnUI {
            val response =
                repository.getVersionInfo()
            // Passes a constructed success object. Only success is handled for the version check.
            response.fetchData(
                GetVersionInfoSuccess(this@PlayletViewModel)
            )
        }
    }

    private fun getVersionInfoSuccess(data: AppVersionInfo?) {
        getVersionInfoResult.value = data
    }

    ///获取cdn地址
    fun getMhxqCdnUrl() {
        launchOnUI {
            val response =
                repository.getMhxqCdnUrl()
            // Unlike getCdnUrl, the failure argument is the object GetMhxqCdnUrlFailure,
            // referenced without constructor arguments, rather than an empty lambda.
            response.fetchCdnData(
                this@PlayletViewModel::getMhxqCdnUrlSuccess,
                GetMhxqCdnUrlFailure
            )
        }
    }

    private fun getMhxqCdnUrlSuccess(data: String?) {
        getMhxqCdnUrlResult.value = data
    }

    ///用户通过sdk登录
    fun sdkLogin(req: ThirdLoginBodyReq) {
        launchOnUI {
            val response =
                repository.sdkLogin(req)
            // The login result is stored in thirdLoginResult, not getUserInfoResult, and the
            // failure object takes no view model argument.
            response.fetchData(
                SdkLoginSuccess(this@PlayletViewModel),
                SdkLoginFailure
            )
        }
    }

    private fun sdkLoginSuccess(data: UserInfo?) {
        thirdLoginResult.value = data
    }

    // 短剧-分享视频-获取用户分享短剧次数
    fun getPlayletGoldenBeanInfo() {
        launchOnUI {
            val response =
                repository.getPlayletGoldenBeanInfo()
            // Reading the share count, adding to it and claiming the reward are three independent
            // calls. This class does not order them, so a caller that needs a fresh count after an
            // add or reward must call this method again.
            response.fetchData(
                GetPlayletGoldenBeanInfoSuccess(this@PlayletViewModel)
            )
        }
    }

    private fun getPlayletGoldenBeanInfoSuccess(data: VideoGoldenBeanInfo?) {
        getPlayletGoldenBeanInfoResult.value = data
    }

    // 短剧-分享视频-用户分享短剧次数+1
    fun playletGoldenBeanAdd(req: VideoGoldenBeanAddReq) {
        launchOnUI {
            val response =
                repository.playletGoldenBeanAdd(req)
            // The success object is constructed with this view model, and only success is handled.
            response.fetchData(
                PlayletGoldenBeanAddSuccess(this@PlayletViewModel)
            )
        }
    }

    private fun playletGoldenBeanAddSuccess(data: String?) {
        playletGoldenBeanAddResult.value = data
    }

    // 短剧-分享视频-领取奖励
    fun playletGoldenBeanReward() {
        launchOnUI {
            val response =
                repository.playletGoldenBeanReward()
            // Takes no arguments. The reward result is a String, and a failure does not reset
            // playletGoldenBeanRewardResult here.
            response.fetchData(
                PlayletGoldenBeanRewardSuccess(this@PlayletViewModel)
            )
        }
    }

    private fun playletGoldenBeanRewardSuccess(data: String?) {
        playletGoldenBeanRewardResult.value = data
    }
}
