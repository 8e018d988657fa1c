/*
 * Exposes the star module's server calls to its pages as one ViewModel: a page calls a method, the
 * call runs inside launchOnUI, and the page observes the matching MutableLiveData field for the
 * answer. Some fields are shared by several requests, so the answer that arrives last is what
 * observers keep. getStarMapTaskListResult serves the task list and a home section's next page,
 * and getStarPushTaskPlayletListResult serves the playlet list and the search.
 * getStarPushLinkResult serves five link requests. Handlers that do more than assign are separate
 * classes built with this ViewModel.
 */
package com.dalvoza.star.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import com.alralin.mvvm.model.request.StarMapAccountAddReq
import com.alralin.mvvm.model.request.StarMapTaskReq
import com.alralin.mvvm.model.request.StarMovieTicketLinkReq
import com.alralin.mvvm.model.request.StarPushDouyinLinkReq
import com.alralin.mvvm.model.request.ThirdLoginBodyReq
import com.alralin.mvvm.model.response.BannerModel
import com.alralin.mvvm.model.response.BaseUrlModel
import com.alralin.mvvm.model.response.BindBankCardInfoModel
import com.alralin.mvvm.model.response.MaterialConfigListModel
import com.alralin.mvvm.model.response.PlayletSearchListBean
import com.alralin.mvvm.model.response.SharePosterModel
import com.alralin.mvvm.model.response.StarMapAccountListModel
import com.alralin.mvvm.model.response.StarMapTaskListModel
import com.alralin.mvvm.model.response.StarMovieTicketListModel
import com.alralin.mvvm.model.response.StarPushCourseModel
import com.alralin.mvvm.model.response.StarPushDouyinListModel
import com.alralin.mvvm.model.response.StarPushIncomeDataModel
import com.alralin.mvvm.model.response.StarPushPerkModel
import com.alralin.mvvm.model.response.StarPushTheatreModel
import com.alralin.mvvm.model.response.StarReceiveMaterialModel
import com.alralin.mvvm.model.response.StarWithdrawLogItemModel
import com.alralin.mvvm.model.response.UpdateAlipayInfoModel
import com.alralin.mvvm.model.response.UserMaterialInfoModel
import com.alralin.mvvm.model.response.WithdrawResultModel
import com.calrolix.lib_core.base.mvvm.BaseViewModel
import com.dalvoza.star.mvvm.model.StarAiMaterialReq
import com.dalvoza.star.mvvm.model.StarMapAccountListReq
import com.dalvoza.star.mvvm.model.StarMaterialStoreReq
import com.dalvoza.star.mvvm.model.StarMovieTicketReq
import com.dalvoza.star.mvvm.model.StarPushBannerReq
import com.dalvoza.star.mvvm.model.StarPushTaskPlayletListReq
import com.dalvoza.star.mvvm.model.StarPushTheatreListReq
import com.dalvoza.star.storage.UserInfoBean

/**
 * The star module's requests. Each method launches its repository call and writes the answer into
 * its LiveData, through the callback files of this package where there is one.
 */
class StarPushViewModel : BaseViewModel() {
    /**
     * The factory object is passed as lazy's initializer, so the repository is created on the
     * first request, not when the ViewModel is built.
     */
    private val repository by lazy(StarPushViewModelRepositoryFactory)

    /**
     * Each field starts without a value, so an observer added before the first answer is not
     * called until a request writes the field.
     */
    var getBaseUrlResult = MutableLiveData<ArrayList<BaseUrlModel>?>()
    var getCdnUrlResult = MutableLiveData<String?>()
    var sdkLoginResult = MutableLiveData<UserInfoBean?>()
    var getUserInfoResult = MutableLiveData<UserInfoBean?>()
    var getStarPushBannerResult = MutableLiveData<List<BannerModel>?>()
    var getStarPushMiniProgramListResult = MutableLiveData<List<StarPushTheatreModel>?>()
    var getStarMapHomeTaskListResult = MutableLiveData<StarMapTaskListModel?>()
    var getStarMapTaskListResult = MutableLiveData<StarMapTaskListModel?>()
    var getStarMapTaskBrandListResult = MutableLiveData<List<String>?>()
    var getStarMapAccountListResult = MutableLiveData<StarMapAccountListModel?>()
    var getStarMapAccountAddResult = MutableLiveData<String?>()
    var getStarCourseListResult = MutableLiveData<List<StarPushCourseModel>?>()
    var getReceiveMaterialListResult = MutableLiveData<List<StarReceiveMaterialModel>?>()
    var getMaterialShopListResult = MutableLiveData<List<StarReceiveMaterialModel>?>()
    var getMaterialResult = MutableLiveData<StarReceiveMaterialModel?>()
    var getStarPushTaskPlayletListResult = MutableLiveData<StarMapTaskListModel?>()
    var getStarPushPerkResult = MutableLiveData<StarPushPerkModel?>()
    var getStarPushIncomeDataResult = MutableLiveData<StarPushIncomeDataModel?>()
    var getStarMovieTicketResult = MutableLiveData<StarMovieTicketListModel?>()

    /** The promotion link of a task or film, from whichever link request the page made. */
    var getStarPushLinkResult = MutableLiveData<String?>()

    // Written by the callback files of requests that no star page makes.
    var balanceWithdrawResult = MutableLiveData<WithdrawResultModel?>()
    var balanceWithdrawHintResult = MutableLiveData<String?>()
    var getAppQrcodeResult = MutableLiveData<String?>()
    var getAppletQrcodeResult = MutableLiveData<String?>()
    var getBindBankCardListResult = MutableLiveData<List<BindBankCardInfoModel>?>()
    var getCodeResult = MutableLiveData<String?>()
    var getMaterialByAdResult = MutableLiveData<String?>()
    var getMaterialByNewUserResult = MutableLiveData<String?>()
    var getPlayletSearchResult = MutableLiveData<PlayletSearchListBean?>()
    var getServiceChargeResult = MutableLiveData<String?>()
    var getSharePosterResult = MutableLiveData<SharePosterModel?>()
    var getStarDouyinAddResult = MutableLiveData<String?>()
    var getStarDouyinDeleteResult = MutableLiveData<String?>()
    var getStarDouyinListResult = MutableLiveData<StarPushDouyinListModel?>()
    var getStarQrcodeResult = MutableLiveData<String?>()
    var getStarSettleLogResult = MutableLiveData<List<StarWithdrawLogItemModel>?>()
    var getStarWithdrawLogResult = MutableLiveData<List<StarWithdrawLogItemModel>?>()
    var materialBuyResult = MutableLiveData<String?>()
    var materialConfigListResult = MutableLiveData<List<MaterialConfigListModel>?>()
    var updateAlipayInfoResult = MutableLiveData<UpdateAlipayInfoModel?>()
    var userMaterialInfoResult = MutableLiveData<UserMaterialInfoModel?>()
    var getWxZGHUrlResult = MutableLiveData<String?>()

    /**
     * GetBaseUrlCallback is given this ViewModel as its target; the handling of the URL list lives
     * there, not here.
     */
    fun getBaseUrl() {
        launchOnUI { repository.getBaseUrl().fetchData(GetBaseUrlCallback(this@StarPushViewModel)) }
    }

    /** The CDN prefix comes in the answer's msg. */
    fun getCdnUrl() {
        launchOnUI {
            // fetchCdnData gets two handlers. The second, GetCdnUrlIgnoreCallback, is not given
            // this ViewModel, so it has no reference through which to write its fields.
            repository.getCdnUrl().fetchCdnData(GetCdnUrlCallback(this@StarPushViewModel), GetCdnUrlIgnoreCallback)
        }
    }

    fun sdkLogin(req: ThirdLoginBodyReq) {
        launchOnUI {
            // it?.let drops a null answer, so the success handler runs only with a non-null user.
            // Errors go to StarPushViewModelSdkLoginFailure.
            repository.sdkLogin(req).fetchData(
                { it?.let(StarPushViewModelSdkLoginSuccess(this@StarPushViewModel)) },
                StarPushViewModelSdkLoginFailure(this@StarPushViewModel)
            )
        }
    }

    fun getUserInfo() {
        launchOnUI {
            // No error handler is passed here, and a null answer never reaches the success
            // handler.
            repository.getUserInfo().fetchData({ it?.let(StarPushViewModelUserInfoSuccess(this@StarPushViewModel)) })
        }
    }

    fun getStarPushBanner(req: StarPushBannerReq) {
        // The answer is assigned as it arrives. The field's type allows null, so observers should
        // expect a null list.
        launchOnUI { repository.getStarPushBanner(req).fetchData({ getStarPushBannerResult.value = it }) }
    }

    fun getStarPushDouyinMiniProgramList(req: StarPushTheatreListReq) {
        launchOnUI {
            repository.getStarPushDouyinMiniProgramList(req).fetchData({ getStarPushMiniProgramListResult.value = it })
        }
    }

    fun getStarMapHomeTaskList() {
        launchOnUI { repository.getStarMapHomeTaskList().fetchData({ getStarMapHomeTaskListResult.value = it }) }
    }

    /** A page of one home section; the answer comes as a task list page. */
    fun getStarMapHomeTaskListMore(req: StarMapTaskReq) {
        // Shares getStarMapTaskListResult with getStarMapTaskList; if both run on one page,
        // observers keep whichever answer lands last.
        launchOnUI { repository.getStarMapHomeTaskListMore(req).fetchData({ getStarMapTaskListResult.value = it }) }
    }

    fun getStarMapTaskList(req: StarMapTaskReq) {
        launchOnUI { repository.getStarMapTaskList(req).fetchData({ getStarMapTaskListResult.value = it }) }
    }

    fun getStarMapTaskBrandList() {
        launchOnUI { repository.getStarMapTaskBrandList().fetchData({ getStarMapTaskBrandListResult.value = it }) }
    }

    fun getStarMapTaskLink(req: StarPushDouyinLinkReq) {
        // One of five methods writing getStarPushLinkResult. The observer cannot tell which
        // request produced a link, so a page with two link requests pending cannot match them.
        launchOnUI { repository.getStarMapTaskLink(req).fetchData({ getStarPushLinkResult.value = it }) }
    }

    fun getStarMapAccountList(req: StarMapAccountListReq) {
        launchOnUI { repository.getStarMapAccountList(req).fetchData({ getStarMapAccountListResult.value = it }) }
    }

    fun toStarMapAccountAdd(req: StarMapAccountAddReq) {
        launchOnUI {
            // Same shape as sdkLogin, but without a failure handler; a null answer is dropped
            // before the success class runs.
            repository.toStarMapAccountAdd(req)
                .fetchData({ it?.let(StarPushViewModelToStarMapAccountAddSuccess(this@StarPushViewModel)) })
        }
    }

    fun getStarCourseList() {
        // The list handling is in GetStarCourseListCallback, which holds this ViewModel.
        launchOnUI { repository.getStarCourseList().fetchData(GetStarCourseListCallback(this@StarPushViewModel)) }
    }

    fun getReceiveMaterialList(req: StarAiMaterialReq) {
        launchOnUI {
            repository.getReceiveMaterialList(req).fetchData(GetReceiveMaterialListCallback(this@StarPushViewModel))
        }
    }

    fun getMaterialShopList(req: StarMaterialStoreReq) {
        launchOnUI { repository.getMaterialShopList(req).fetchData(GetMaterialShopListCallback(this@StarPushViewModel)) }
    }

    /** Claims a material package; both outcomes end the loading and refresh the material lists. */
    fun getMaterial(req: StarAiMaterialReq) {
        // showLoading runs before the coroutine is launched, so the indicator is up before the
        // request leaves. Nothing in this method ends it; that is left to the two callbacks below.
        showLoading()
        launchOnUI {
            repository.getMaterial(req)
                .fetchData(GetMaterialCallback(this@StarPushViewModel), GetMaterialErrorCallback(this@StarPushViewModel))
        }
    }

    fun getStarPushDouyinTaskPlayletList(req: StarPushTaskPlayletListReq) {
        launchOnUI {
            repository.getStarPushDouyinTaskPlayletList(req).fetchData({ getStarPushTaskPlayletListResult.value = it })
        }
    }

    fun getStarPushSearchTaskList(req: StarPushTaskPlayletListReq) {
        launchOnUI {
            // Writes the same field as the playlet list request, so a search answer replaces a
            // list answer on the same page.
            repository.getStarPushSearchTaskList(req).fetchData({ getStarPushTaskPlayletListResult.value = it })
        }
    }

    fun getStarPushPerk(req: StarPushDouyinLinkReq) {
        launchOnUI { repository.getStarPushPerk(req).fetchData({ getStarPushPerkResult.value = it }) }
    }

    fun getStarPushIncomeData2() {
        launchOnUI { repository.getStarPushIncomeData2().fetchData({ getStarPushIncomeDataResult.value = it }) }
    }

    fun getStarPushDouyinLink(req: StarPushDouyinLinkReq) {
        launchOnUI { repository.getStarPushDouyinLink(req).fetchData({ getStarPushLinkResult.value = it }) }
    }

    fun getStarPushYkDouyinLink(req: StarPushDouyinLinkReq) {
        launchOnUI {
            // Unlike the other link requests, this one passes a failure handler built with this
            // ViewModel.
            repository.getStarPushYkDouyinLink(req)
                .fetchData({ getStarPushLinkResult.value = it }, StarPushViewModelYkDouyinLinkFailure(this@StarPushViewModel))
        }
    }

    fun getStarPushAppletLink(req: StarPushDouyinLinkReq) {
        launchOnUI { repository.getStarPushAppletLink(req).fetchData({ getStarPushLinkResult.value = it }) }
    }

    fun getStarMovieTicket(req: StarMovieTicketReq) {
        launchOnUI { repository.getStarMovieTicket(req).fetchData({ getStarMovieTicketResult.value = it }) }
    }

    fun getStarMovieLink(req: StarMovieTicketLinkReq) {
        // A film's link lands in the same field as the task links.
        launchOnUI { repository.getStarMovieLink(req).fetchData({ getStarPushLinkResult.value = it }) }
    }
}
