/*
 * Backs the short-drama screens by turning each UI request into a repository call and publishing
 * the answer through a MutableLiveData that the views observe. Every public method runs its
 * repository call inside launchOnUI and unwraps it with fetchData, or with fetchCdnData for the
 * two CDN lookups, then assigns the payload to one result field. Many mhxq-prefixed methods write
 * into the same LiveData as their unprefixed counterparts, so a single observer serves both
 * variants. Payment, purchase and unlock calls invoke showLoading before launching. Some methods
 * also route failure payloads into the success LiveData, while others pass no failure callback at
 * all.
 */
package com.alralin.mvvm.viewmodel.viewmodel

import androidx.lifecycle.MutableLiveData

import com.calrolix.lib_core.base.mvvm.BaseViewModel
import com.calrolix.lib_core.storage.UserInfo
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
import com.alralin.mvvm.viewmodel.repository.MhxqPlayletRepository

/**
 * @explain：短剧
 */
class MhxqPlayletViewModel : BaseViewModel() {
    /**
     * Built on first use through lazy, which is synchronized by default, so every method of one
     * ViewModel instance shares a single repository object.
     */
    private val repository: MhxqPlayletRepository by lazy { MhxqPlayletRepository() }

    /**
     * These fields are var, so any of them can be reassigned; an observer attached to the replaced
     * instance would stop getting updates. Values are set with value rather than postValue, and
     * LiveData.setValue asserts it is on the main thread, so the fetch callbacks must run there.
     */
    var getUserInfoResult = MutableLiveData<UserInfo>()
    var getCdnUrlResult = MutableLiveData<String>()
    var getWalletInfoResult = MutableLiveData<WalletInfoBean>()
    /**
     * Filled by both getPlayletDetail and getMhxqPlayletDetail; an observer cannot tell from the
     * value alone which request produced it.
     */
    var getPlayletDetailResult = MutableLiveData<PlayletDetailByIdModel>()
    /**
     * Shared by savePlayletLog and saveMhxqPlayletLog.
     */
    var savePlayletLogResult = MutableLiveData<String>()
    /**
     * Shared by getPlayletLog and getMhxqPlayletLog.
     */
    var getPlayletLogResult = MutableLiveData<GetPlayletLogModel>()
    var getHoneyRechargeListResult = MutableLiveData<List<PlayletRechargeModel>>()
    var getVipRechargeListResult = MutableLiveData<List<PlayletRechargeModel>>()
    /**
     * Written by honeyRecharge and mhxqHoneyRecharge on both success and failure, so each call
     * produces an update here whatever the outcome.
     */
    var honeyRechargeResult = MutableLiveData<String>()
    var vipRechargeResult = MutableLiveData<String>()
    var honeyBuyPlayletResult = MutableLiveData<String>()
    var getBuyPlayletUrlResult = MutableLiveData<VideoInfoModel>()
    /**
     * Shared by playletAction and mhxqPlayletAction; csjPlayletAction has its own field below.
     */
    var playletActionResult = MutableLiveData<String>()
    /**
     * Receives pages from both getPlayletHistoryList and getMhxqPlayletHistoryList.
     */
    var getPlayletHistoryListResult = MutableLiveData<PlayletListBean>()
    var getPlayletSearchResult = MutableLiveData<PlayletSearchListBean>()
    var getPlayletSearchLogResult = MutableLiveData<List<String>>()
    var getPlayletSearchLogClearResult = MutableLiveData<PublicResult>()
    var getHomePlayletRandomResult = MutableLiveData<List<PlayletInfoModel>>()
    /**
     * playletAdvertisingType writes here on success and failure, but mhxqPlayletAdvertisingType
     * writes only on success.
     */
    var getAdvertisingResult = MutableLiveData<PlayletAdvertisingTypeModel>()
    var addLookAdLogResult = MutableLiveData<String>()
    /**
     * Despite the get prefix, this is filled by adUnlockVideo and adMhxqUnlockVideo. The
     * get-prefixed methods write to getAdUnlockVideoListResult instead.
     */
    var getAdUnlockVideoResult = MutableLiveData<PublicResult>()
    var getAdUnlockVideoListResult = MutableLiveData<PlayletDetailByIdModel>()
    var getTheatreVipClassResult = MutableLiveData<List<TheatreVipClassModel>>()
    var getTheatreVipPlayletResult = MutableLiveData<PlayletListBean>()
    var activityAddResult = MutableLiveData<PublicResult>()
    var getUnlockPlayListResult = MutableLiveData<List<UnlockPlayletListModel>>()
    var csjPlayletUnlockEpisodeResult = MutableLiveData<List<Int>>()
    var csjPlayletWatchLogSaveResult = MutableLiveData<String>()
    var csjPlayletWatchCountSaveResult = MutableLiveData<String>()
    var csjPlayletWatchLogGetResult = MutableLiveData<ArrayList<PlayletInfoModel>>()
    /**
     * Holds the same kind of list as csjPlayletCollectListResult and comes from the same
     * repository call, but is written only by csjPlayletCollectStatus.
     */
    var csjPlayletCollectStatusResult = MutableLiveData<ArrayList<PlayletInfoModel>>()
    var csjPlayletActionResult = MutableLiveData<String>()
    var csjPlayletCollectListResult = MutableLiveData<ArrayList<PlayletInfoModel>>()
    var getCashInfoResult = MutableLiveData<UserCashValueInfoBean>()
    var getMhxqTheatreVipPlayletConfigResult = MutableLiveData<List<TheatrePlayletConfigModel>>()
    var mhxqTheatreVipPlayletUnlockResult = MutableLiveData<String>()
    /**
     * Written by mhxqTheatreVipPlayletVipRecharge, not by a method named after the field.
     */
    var mhxqTheatreVipPlayletVipUnlockResult = MutableLiveData<String>()
    var getShareGenerateResult = MutableLiveData<String>()
    var getVersionInfoResult = MutableLiveData<AppVersionInfo>()
    /**
     * Kept apart from getCdnUrlResult, so the two CDN lookups never overwrite each other.
     */
    var getMhxqCdnUrlResult = MutableLiveData<String>()
    var thirdLoginResult = MutableLiveData<UserInfo>()

    /**
     * The failure callback posts the answer's data to the same LiveData as success.
     */
    fun getShareGenerate(req: PlayletOperationReq) {
        launchOnUI {
            repository.getShareGenerate(req).fetchData({
                getShareGenerateResult.value = it
            }, {
                // Both branches assign the same String LiveData. An observer therefore gets a
                // value on either outcome and must judge success from the content, not from the
                // mere arrival of a value.
                getShareGenerateResult.value = it.data
            })
        }
    }

    /**
     * Passes only a success callback, so getUserInfoResult is written only from that branch.
     */
    fun getUserInfo() {
        launchOnUI {
            repository.getUserInfo().fetchData({
                getUserInfoResult.value = it
            })
        }
    }

    /**
     * The it as String cast throws ClassCastException if the handed-over value is not a String.
     * The empty error lambda leaves getCdnUrlResult at its previous value, or null if nothing was
     * ever set.
     */
    fun getCdnUrl() {
        launchOnUI {
            // fetchCdnData hands over msg, where the CDN address comes.
            repository.getCdnUrl().fetchCdnData(
                resultSuccess = {
                    getCdnUrlResult.value = it as String
                },
                resultError = {
                }
            )
        }
    }

    /**
     * The failure branch assigns it.data to the list LiveData, so observers may get whatever list
     * the failed answer carries, possibly null, in place of a random selection.
     */
    fun getHomePlayletRandom(req: PlayletRandomReq) {
        launchOnUI {
            repository.getHomePlayletRandom(req).fetchData({
                getHomePlayletRandomResult.value = it
            },{
                getHomePlayletRandomResult.value = it.data
            })
        }
    }

    /**
     * Shares getPlayletDetailResult with getMhxqPlayletDetail, so a screen that issues both sees
     * whichever answer arrives last.
     */
    fun getPlayletDetail(req: PlayletDetailReq) {
        launchOnUI {
            repository.getPlayletDetail(req).fetchData({
                getPlayletDetailResult.value = it
            })
        }
    }

    fun savePlayletLog(req: SaveAndGetPlayletLogReq) {
        launchOnUI {
            repository.savePlayletLog(req).fetchData({
                savePlayletLogResult.value = it
            })
        }
    }

    fun getPlayletLog(req: SaveAndGetPlayletLogReq) {
        launchOnUI {
            repository.getPlayletLog(req).fetchData({
                getPlayletLogResult.value = it
            })
        }
    }

    fun getHoneyRechargeList(req: PlayletRechargeListReq) {
        launchOnUI {
            repository.getHoneyRechargeList(req).fetchData({
                getHoneyRechargeListResult.value = it
            })
        }
    }

    fun getVipRechargeList(req: PlayletRechargeListReq) {
        launchOnUI {
            repository.getVipRechargeList(req).fetchData({
                getVipRechargeListResult.value = it
            })
        }
    }

    /**
     * showLoading is requested before the coroutine is launched, so the loading state is raised
     * ahead of the request. Both outcomes then land in honeyRechargeResult.
     */
    fun honeyRecharge(req: PlayletRechargeReq) {
        showLoading()
        launchOnUI {
            repository.honeyRecharge(req).fetchData({
                honeyRechargeResult.value = it
            }, {
                honeyRechargeResult.value = it.data
            })
        }
    }

    /**
     * Same pattern as honeyRecharge, but it calls the VIP endpoint and writes vipRechargeResult.
     */
    fun vipRecharge(req: PlayletRechargeReq) {
        showLoading()
        launchOnUI {
            repository.vipRecharge(req).fetchData({
                vipRechargeResult.value = it
            }, {
                vipRechargeResult.value = it.data
            })
        }
    }

    /**
     * Raises loading first, then delivers the purchase answer on success or the failure payload on
     * error, both into honeyBuyPlayletResult.
     */
    fun honeyBuyPlaylet(req: HoneyBuyPlayletReq) {
        showLoading()
        launchOnUI {
            repository.honeyBuyPlaylet(req).fetchData({
                honeyBuyPlayletResult.value = it
            }, {
                honeyBuyPlayletResult.value = it.data
            })
        }
    }

    /**
     * Only success updates getBuyPlayletUrlResult, so a failed lookup leaves any earlier
     * VideoInfoModel in place.
     */
    fun getBuyPlayletUrl(req: GetBuyPlayletUrlReq) {
        launchOnUI {
            repository.getBuyPlayletUrl(req).fetchData({
                getBuyPlayletUrlResult.value = it
            })
        }
    }

    fun getWallet() {
        launchOnUI {
            repository.getWallet().fetchData({
                getWalletInfoResult.value = it
            })
        }
    }

    fun playletAction(req: PlayletActionReq) {
        launchOnUI {
            repository.playletAction(req).fetchData({
                playletActionResult.value = it
            })
        }
    }

    fun getPlayletHistoryList(req: PlayletListReq) {
        launchOnUI {
            repository.getPlayletHistoryList(req).fetchData({
                getPlayletHistoryListResult.value = it
            })
        }
    }

    fun playletSearch(req: StarPushPlayletSearchReq) {
        launchOnUI {
            repository.playletSearch(req).fetchData({
                getPlayletSearchResult.value = it
            })
        }
    }

    fun getPlayletSearchLog() {
        launchOnUI {
            repository.getPlayletSearchLog().fetchData({
                getPlayletSearchLogResult.value = it
            })
        }
    }

    fun playletSearchLogClear() {
        launchOnUI {
            repository.playletSearchLogClear().fetchData({
                getPlayletSearchLogClearResult.value = it
            })
        }
    }

    /**
     * Unlike its mhxq counterpart, this raises loading and forwards failure data too.
     */
    fun playletAdvertisingType(req: PlayletAdvertisingTypReq) {
        showLoading()
        launchOnUI {
            repository.playletAdvertisingType(req).fetchData({
                getAdvertisingResult.value = it
            }, {
                getAdvertisingResult.value = it.data
            })
        }
    }

    fun addLookAdLog(req: AddLookAdLogReq) {
        launchOnUI {
            repository.addLookAdLog(req).fetchData({
                addLookAdLogResult.value = it
            }, {
                addLookAdLogResult.value = it.data
            })
        }
    }

    /**
     * Writes getAdUnlockVideoResult, a PublicResult, on both outcomes. getAdUnlockVideo below
     * fills a different LiveData with a PlayletDetailByIdModel.
     */
    fun adUnlockVideo(req: GetAdUnlockVideoReq) {
        launchOnUI {
            repository.adUnlockVideo(req).fetchData({
                getAdUnlockVideoResult.value = it
            }, {
                getAdUnlockVideoResult.value = it.data
            })
        }
    }

    /**
     * Failure data also goes into getAdUnlockVideoListResult, so that detail model may come from
     * an error answer.
     */
    fun getAdUnlockVideo(req: GetAdUnlockVideoReq) {
        launchOnUI {
            repository.getAdUnlockVideo(req).fetchData({
                getAdUnlockVideoListResult.value = it
            }, {
                getAdUnlockVideoListResult.value = it.data
            })
        }
    }

    fun getTheatreVipClass() {
        launchOnUI {
            repository.getTheatreVipClass().fetchData({
                getTheatreVipClassResult.value = it
            })
        }
    }

    fun getTheatreVipPlaylet(req: TheatreVipPlayletReq) {
        launchOnUI {
            repository.getTheatreVipPlaylet(req).fetchData({
                getTheatreVipPlayletResult.value = it
            })
        }
    }

    /**
     * The Int type is handed to the repository unchanged; this method does no range check.
     */
    fun activityAdd(type: Int) {
        launchOnUI {
            repository.activityAdd(type).fetchData({
                activityAddResult.value = it
            })
        }
    }

    fun getCashInfo() {
        launchOnUI {
            repository.getCashInfo().fetchData({
                getCashInfoResult.value = it
            })
        }
    }

    fun unlockPlayList() {
        launchOnUI {
            repository.unlockPlayList().fetchData({
                getUnlockPlayListResult.value = it
            })
        }
    }

    /**
     * The answer is a list of Ints published as is; an empty list is forwarded like any other.
     */
    fun csjPlayletUnlockEpisode(req: CsjPlayletUnlockEpisodeReq) {
        launchOnUI {
            repository.csjPlayletUnlockEpisode(req).fetchData({
                csjPlayletUnlockEpisodeResult.value = it
            })
        }
    }

    /**
     * Uses saveCsjPlayletLog and its own LiveData, so it never touches savePlayletLogResult.
     */
    fun csjPlayletWatchLogSave(req: SaveAndGetPlayletLogReq) {
        launchOnUI {
            repository.saveCsjPlayletLog(req).fetchData({
                csjPlayletWatchLogSaveResult.value = it
            })
        }
    }

    /**
     * A separate repository call from csjPlayletWatchLogSave, although both take the same request
     * type.
     */
    fun csjPlayletWatchCountSave(req: SaveAndGetPlayletLogReq) {
        launchOnUI {
            repository.saveCsjPlayletWatchCount(req).fetchData({
                csjPlayletWatchCountSaveResult.value = it
            })
        }
    }

    /**
     * Publishes an ArrayList, so observers receive a mutable list that they could change in place.
     */
    fun csjPlayletWatchLogGet(req: SaveAndGetPlayletLogReq) {
        launchOnUI {
            repository.getCsjPlayletLog(req).fetchData({
                csjPlayletWatchLogGetResult.value = it
            })
        }
    }

    /**
     * Shares its repository request with csjPlayletCollectList; the two differ only in which
     * LiveData receives the list.
     */
    fun csjPlayletCollectStatus(req: PlayletActionReq) {
        launchOnUI {
            repository.csjPlayletCollectList(req).fetchData({
                csjPlayletCollectStatusResult.value = it
            })
        }
    }

    fun csjPlayletAction(req: PlayletActionReq) {
        launchOnUI {
            repository.csjPlayletAction(req).fetchData({
                csjPlayletActionResult.value = it
            })
        }
    }

    /**
     * Same request as csjPlayletCollectStatus, delivered into csjPlayletCollectListResult.
     */
    fun csjPlayletCollectList(req: PlayletActionReq) {
        launchOnUI {
            repository.csjPlayletCollectList(req).fetchData({
                csjPlayletCollectListResult.value = it
            })
        }
    }

    /**
     * No failure callback is passed, so getVersionInfoResult changes only when the version answer
     * succeeds.
     */
    fun getVersionInfo() {
        launchOnUI {
            repository.getVersionInfo().fetchData({
                getVersionInfoResult.value = it
            })
        }
    }

    /**
     * Posts into savePlayletLogResult, the same field savePlayletLog uses.
     */
    fun saveMhxqPlayletLog(req: SaveAndGetPlayletLogReq) {
        launchOnUI {
            repository.saveMhxqPlayletLog(req).fetchData({
                savePlayletLogResult.value = it
            })
        }
    }

    /**
     * Feeds getPlayletHistoryListResult, which getPlayletHistoryList also writes.
     */
    fun getMhxqPlayletHistoryList(req: PlayletListReq) {
        launchOnUI {
            repository.getMhxqPlayletHistoryList(req).fetchData({
                getPlayletHistoryListResult.value = it
            })
        }
    }

    /**
     * Only success updates getMhxqTheatreVipPlayletConfigResult.
     */
    fun getMhxqTheatreVipPlayletConfig(req: TheatreVipPlayletConfigReq) {
        launchOnUI {
            repository.getMhxqTheatreVipPlayletConfig(req).fetchData({
                getMhxqTheatreVipPlayletConfigResult.value = it
            })
        }
    }

    /**
     * Raises loading, then writes the unlock answer or the failure payload into
     * mhxqTheatreVipPlayletUnlockResult.
     */
    fun mhxqTheatreVipPlayletUnlock(req: TheatreVipPlayletUnlockReq) {
        showLoading()
        launchOnUI {
            repository.mhxqTheatreVipPlayletUnlock(req).fetchData({
                mhxqTheatreVipPlayletUnlockResult.value = it
            }, {
                mhxqTheatreVipPlayletUnlockResult.value = it.data
            })
        }
    }

    /**
     * The recharge answer, or the failure payload, goes into mhxqTheatreVipPlayletVipUnlockResult,
     * which keeps it separate from vipRechargeResult.
     */
    fun mhxqTheatreVipPlayletVipRecharge(req: PlayletRechargeReq) {
        showLoading()
        launchOnUI {
            repository.mhxqTheatreVipPlayletVipRecharge(req).fetchData({
                mhxqTheatreVipPlayletVipUnlockResult.value = it
            }, {
                mhxqTheatreVipPlayletVipUnlockResult.value = it.data
            })
        }
    }

    /**
     * Writes the shared getPlayletDetailResult and passes only a success callback.
     */
    fun getMhxqPlayletDetail(req: PlayletDetailReq) {
        launchOnUI {
            repository.getMhxqPlayletDetail(req).fetchData({
                getPlayletDetailResult.value = it
            })
        }
    }

    /**
     * Shares playletActionResult with playletAction.
     */
    fun mhxqPlayletAction(req: PlayletActionReq) {
        launchOnUI {
            repository.mhxqPlayletAction(req).fetchData({
                playletActionResult.value = it
            })
        }
    }

    /**
     * Writes getPlayletLogResult only on success.
     */
    fun getMhxqPlayletLog(req: SaveAndGetPlayletLogReq) {
        launchOnUI {
            repository.getMhxqPlayletLog(req).fetchData({
                getPlayletLogResult.value = it
            })
        }
    }

    /**
     * Passes no failure callback and raises no loading, so getAdvertisingResult changes here only
     * on success.
     */
    fun mhxqPlayletAdvertisingType(req: PlayletAdvertisingTypReq) {
        launchOnUI {
            repository.mhxqPlayletAdvertisingType(req).fetchData({
                getAdvertisingResult.value = it
            })
        }
    }

    /**
     * Mirrors honeyRecharge against the mhxq endpoint and reuses honeyRechargeResult for both
     * outcomes.
     */
    fun mhxqHoneyRecharge(req: PlayletRechargeReq) {
        showLoading()
        launchOnUI {
            repository.mhxqHoneyRecharge(req).fetchData({
                honeyRechargeResult.value = it
            }, {
                honeyRechargeResult.value = it.data
            })
        }
    }

    /**
     * Feeds addLookAdLogResult on both outcomes, just like addLookAdLog.
     */
    fun addMhxqLookAdLog(req: AddLookAdLogReq) {
        launchOnUI {
            repository.addMhxqLookAdLog(req).fetchData({
                addLookAdLogResult.value = it
            }, {
                addLookAdLogResult.value = it.data
            })
        }
    }

    /**
     * Writes getAdUnlockVideoResult on both outcomes, matching adUnlockVideo.
     */
    fun adMhxqUnlockVideo(req: GetAdUnlockVideoReq) {
        launchOnUI {
            repository.adMhxqUnlockVideo(req).fetchData({
                getAdUnlockVideoResult.value = it
            }, {
                getAdUnlockVideoResult.value = it.data
            })
        }
    }

    /**
     * Writes getAdUnlockVideoListResult on both outcomes, matching getAdUnlockVideo.
     */
    fun getMhxqAdUnlockVideo(req: GetAdUnlockVideoReq) {
        launchOnUI {
            repository.getMhxqAdUnlockVideo(req).fetchData({
                getAdUnlockVideoListResult.value = it
            }, {
                getAdUnlockVideoListResult.value = it.data
            })
        }
    }

    /**
     * Has the same cast and the same silent error handling as getCdnUrl, but writes
     * getMhxqCdnUrlResult.
     */
    fun getMhxqCdnUrl() {
        launchOnUI {
            repository.getMhxqCdnUrl().fetchCdnData(
                resultSuccess = {
                    getMhxqCdnUrlResult.value = it as String
                },
                resultError = {
                }
            )
        }
    }

    /**
     * Failure is ignored, so
     * thirdLoginResult changes only on success.
     */
    fun sdkLogin(req: ThirdLoginBodyReq) {
        launchOnUI {
            // The result is a UserInfo, just like getUserInfo, but it lands in thirdLoginResult,
            // so getUserInfoResult is not updated by this login.
            repository.sdkLogin(req).fetchData(
                resultSuccess = {
                    thirdLoginResult.value = it
                },
                resultError = {
                }
            )
        }
    }

}
