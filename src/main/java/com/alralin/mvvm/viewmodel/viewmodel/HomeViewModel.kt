/*
 * Supplies home-screen data to observers. Each public method starts a block through launchOnUI,
 * asks the lazily built HomeRepository for one result, and passes it to fetchData or fetchCdnData,
 * whose callback stores it in a matching MutableLiveData. Views call a method and then observe the
 * field it fills, since no method returns data. The repository is the only state the calls share,
 * and no call needs another to run first.
 */
package com.alralin.mvvm.viewmodel.viewmodel

import androidx.lifecycle.MutableLiveData

import com.calrolix.lib_core.base.mvvm.BaseViewModel
import com.calrolix.lib_core.storage.UserInfo
import com.calrolix.lib_core.util.LogUtil
import com.alralin.mvvm.model.request.GetHistoryCollectReq
import com.alralin.mvvm.model.request.HomeBannerReq
import com.alralin.mvvm.model.request.TheatreVipPlayletReq
import com.alralin.mvvm.model.request.ThirdLoginBodyReq
import com.alralin.mvvm.model.response.AppVersionInfo
import com.alralin.mvvm.model.response.HomeBannerModel
import com.alralin.mvvm.model.response.PlayletInfoModel
import com.alralin.mvvm.model.response.PlayletListBean
import com.alralin.mvvm.model.response.TheatreVipClassModel
import com.alralin.mvvm.model.response.VideoHistoryCollectBean
import com.alralin.mvvm.viewmodel.repository.HomeRepository

class HomeViewModel : BaseViewModel() {

    /**
     * Built when any request method first uses it, then reused by all of them for the life of this
     * view model.
     */
    private val repository by lazy {
        HomeRepository()
    }


    var getVersionInfoResult: MutableLiveData<AppVersionInfo?> = MutableLiveData()
    var getHomeTopBannerResult: MutableLiveData<List<HomeBannerModel>> = MutableLiveData()
    var getHomeMiddleBannerResult: MutableLiveData<List<HomeBannerModel>> = MutableLiveData()
    var getMhxqCdnUrlResult: MutableLiveData<String> = MutableLiveData()
    var thirdLoginResult: MutableLiveData<UserInfo?> = MutableLiveData()
    var getTheatreVipClassResult: MutableLiveData<List<TheatreVipClassModel>> = MutableLiveData()
    var getTheatreVipPlayletResult: MutableLiveData<PlayletListBean> = MutableLiveData()
    var getHistoryListResult: MutableLiveData<VideoHistoryCollectBean> = MutableLiveData()
    var getCollectListResult: MutableLiveData<VideoHistoryCollectBean> = MutableLiveData()
    var getPlayletMiddleListResult: MutableLiveData<List<PlayletInfoModel>?> = MutableLiveData()
    var getPlayletRankListResult: MutableLiveData<PlayletListBean> = MutableLiveData()

    /**
     * 获取APP版本信息
     */
    fun getVersionInfo() {
        launchOnUI {
            val resp = repository.getVersionInfo()
            // Assigning value rather than calling postValue means this callback must run on the
            // main thread, which LiveData checks when value is set.
            resp.fetchData { getVersionInfoResult.value = it }
        }
    }

    /**
     * 获取首页顶部banner
     */
    fun getHomeTopBanner(req: HomeBannerReq) {
        launchOnUI {
            // Top and middle banners use the same repository call, and req decides which banner
            // comes back. Each result goes to its own field, so the two lists never overwrite each
            // other.
            val resp = repository.getHomeBanner(req)
            resp.fetchData { getHomeTopBannerResult.value = it }
        }
    }

    /**
     * 获取首页中部banner
     */
    fun getHomeMiddleBanner(req: HomeBannerReq) {
        launchOnUI {
            val resp = repository.getHomeBanner(req)
            resp.fetchData { getHomeMiddleBannerResult.value = it }
        }
    }

    /**
     * 获取CDN地址
     */
    fun getMhxqCdnUrl() {
        launchOnUI {
            val resp = repository.getMhxqCdnUrl()
            // The CDN address goes through fetchCdnData instead of fetchData. The first callback
            // stores and logs the address, and the second is empty, so the field changes only
            // through the first.
            resp.fetchCdnData(
                {s->
                    getMhxqCdnUrlResult.value = s
                    LogUtil.e("请求--mhxq--cdnurl--"+s)
                }
                , {

                })
        }
    }

    /**
     * 第三方登录
     */
    fun sdkLogin(req: ThirdLoginBodyReq) {
        launchOnUI {
            val resp = repository.sdkLogin(req)
            // The second callback is empty, so thirdLoginResult is set only when fetchData invokes
            // the first one.
            resp.fetchData(
                { data ->
                    thirdLoginResult.value = data
                },{

                }
            )

        }
    }

    /**
     * 获取短剧VIP分类
     */
    fun getTheatreVipClass() {
        launchOnUI {
            val resp = repository.getTheatreVipClass()
            resp.fetchData { getTheatreVipClassResult.value = it }
        }
    }

    /**
     * 获取短剧VIP短剧列表
     */
    fun getTheatreVipPlaylet(req: TheatreVipPlayletReq) {
        launchOnUI {
            val resp = repository.getTheatreVipPlaylet(req)
            resp.fetchData { getTheatreVipPlayletResult.value = it }
        }
    }


    /**
     * 获取历史记录
     */
    fun getHistoryList(req: GetHistoryCollectReq) {
        launchOnUI {
            // History and favourites share getHistoryCollectList, and req selects the list. The
            // result goes to getHistoryListResult here and to getCollectListResult in
            // getCollectList.
            val resp = repository.getHistoryCollectList(req)
            resp.fetchData { getHistoryListResult.value = it }
        }
    }

    /**
     * 获取收藏列表
     */
    fun getCollectList(req: GetHistoryCollectReq) {
        launchOnUI {
            val resp = repository.getHistoryCollectList(req)
            resp.fetchData { getCollectListResult.value = it }
        }
    }

    /**
     * 获取中部的短剧列表
     */
    fun getTheatreVipPlayletMiddleList(req: TheatreVipPlayletReq) {
        launchOnUI {
            val resp = repository.getTheatreVipPlayletMiddleList(req)
            // Unlike the VIP and rank lists, which deliver a PlayletListBean, this call stores a
            // nullable List<PlayletInfoModel>.
            resp.fetchData { getPlayletMiddleListResult.value = it }
        }
    }

    /**
     * 获取排行的短剧列表
     */
    fun getTheatreVipPlayletRankList(req: TheatreVipPlayletReq) {
        launchOnUI {
            val resp = repository.getTheatreVipPlayletRankList(req)
            // Has the same PlayletListBean shape as getTheatreVipPlaylet but uses its own
            // repository call and field.
            resp.fetchData { getPlayletRankListResult.value = it }
        }
    }



}
