/*
 * Shows one category page of short dramas: a top and a middle banner, a six-slot strip (latest
 * watched, a collected or second-watched title, four featured titles) and a paged two-column list.
 * initView finds the views, wires adapters and listeners, then sends every request through
 * HomeViewModel, and the LiveData observers set up in initObserver fill the adapters as the
 * responses arrive. The strip is rebuilt from historyList, collectList and middleList by whichever
 * response lands last, so those three lists are state shared between observers. Opening a title
 * passes two login gates: the app account first, then a second session obtained through sdkLogin.
 */
package com.alralin.mvvm.ui.theatre

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.calrolix.lib_core.base.fragment.BaseMvvmFragment
import com.calrolix.lib_core.common.MainThread
import com.calrolix.lib_core.common.refresh.CustomRefreshLayout
import com.calrolix.lib_core.config.AppConfig
import com.calrolix.lib_core.extension.safeGet
import com.calrolix.lib_core.layoutmanager.ExpandStaggeredManager
import com.calrolix.lib_core.network.TokenUtils
import com.calrolix.lib_core.storage.LocalCacheUtil
import com.calrolix.lib_core.storage.UserInfoUtil
import com.calrolix.lib_core.util.DoubleCLickUtils
import com.calrolix.lib_core.util.OpenAppUtil
import com.calrolix.lib_core.util.ToastUtils
import com.alralin.common.utility.bus.Bus
import com.alralin.common.utility.bus.IBusListener
import com.alralin.common.utility.bus.event.LoginEvent
import com.alralin.mvvm.adapter.home.HomeHotPlayletAdapter
import com.alralin.mvvm.adapter.home.HomeMiddleBannerAdapter
import com.alralin.mvvm.adapter.home.HomePlayletAdapter
import com.alralin.mvvm.adapter.home.HomeTopBannerAdapter
import com.alralin.mvvm.common.CoverImgUtil
import com.alralin.mvvm.common.EmptyDataView
import com.alralin.mvvm.model.request.GetHistoryCollectReq
import com.alralin.mvvm.model.request.HomeBannerReq
import com.alralin.mvvm.model.request.TheatreVipPlayletReq
import com.alralin.mvvm.model.request.ThirdLoginBodyReq
import com.alralin.mvvm.model.response.HomeBannerModel
import com.alralin.mvvm.model.response.PlayletInfoModel
import com.alralin.mvvm.model.response.PlayletListBean
import com.alralin.mvvm.ui.my.activity.MyPlayletHistoryActivity
import com.alralin.mvvm.ui.playlet.MhxqLookPlayletActivity
import com.alralin.mvvm.viewmodel.viewmodel.HomeViewModel
import com.calrolix.lib_core.util.Md5Util
import com.alralin.webview.WebWelfareMallActivity
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.normedex.gxsewl.R
import com.youth.banner.Banner
import com.youth.banner.indicator.RectangleIndicator

class TVPlayletClassFragment  : BaseMvvmFragment<HomeViewModel>() {

    private var layoutTop: LinearLayout? = null
    private var banner: Banner<HomeBannerModel, HomeTopBannerAdapter>? = null
    private var bannerAdapter: HomeTopBannerAdapter? = null
    private var layoutSearch: ConstraintLayout? = null
    private var ivHistory: ImageView? = null
    private var rvHotPlaylet: RecyclerView? = null
    private var hotPlayletAdapter: HomeHotPlayletAdapter? = null
    private var bannerMiddle: Banner<HomeBannerModel, HomeMiddleBannerAdapter>? = null
    private var bannerMiddleAdapter: HomeMiddleBannerAdapter? = null
    private var rvPlaylet: RecyclerView? = null
    private var playletAdapter: HomePlayletAdapter? = null
    private var layoutRefresh: CustomRefreshLayout? = null
    /**
     * 1-based page of the main list; pull-to-refresh resets it to 1 and each load-more raises it
     * by one, and showPlayletByClassify replaces the list only when it is 1.
     */
    private var pageNum = 1
    //分类id
    private var classifyId: Int? = null
    private var classifyTabPosition = 0
    // 历史播放
    private var historyList: MutableList<PlayletInfoModel> = ArrayList()
    // 收藏短剧
    private var collectList : MutableList<PlayletInfoModel> = ArrayList()
    // 中部4个短剧
    private var middleList : MutableList<PlayletInfoModel> = ArrayList()
    /**
     * Every history row from the last response; historyList keeps only the first of these, and
     * fillCollectFromHistory reads index 1 from here.
     */
    private var historyDataList : MutableList<PlayletInfoModel> = ArrayList()
    // 收藏接口已返回且无数据
    private var collectReceivedEmpty = false

    companion object {
        @JvmStatic
        fun newInstance(id: Int?): TVPlayletClassFragment {
            val fragment = TVPlayletClassFragment()
            val bundle = Bundle().apply {
                // A null id is stored as 1, so a caller passing null gets category 1; only an
                // explicit -1 reaches initView's no-filter case.
                putInt("classId", id ?: 1)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initView(mRootView: View?) {

        // An argument of -1 becomes a null classifyId, meaning no category filter; that null is
        // what lets showPlayletByClassify fetch the rank card.
        classifyId =  arguments?.getInt("classId").let {
            if (it == -1) {
                null
            }else {
                it
            }
        }

        // Registered here and removed in onDestroyView; the two calls must stay paired so the bus
        // holds no listener from a destroyed view.
        Bus.getInstance().addListener(function)

        // View lookup must run first, because each init step below configures the fields it fills.
        initDataView(mRootView)
        initRefreshLayout()
        initTopBannerView()
        initHotPlayletRecycleView()
        initMiddleBannerView()
        initRecycleView()
        initViewListener()

        requestCdnUrl()
        requestData()
    }

    private fun initDataView(mRootView: View?) {
        banner = mRootView?.findViewById(R.id.banner)
        layoutTop = mRootView?.findViewById(com.calrolix.lib_core.R.id.layout_top)
        layoutSearch = mRootView?.findViewById(R.id.layout_search)
        ivHistory = mRootView?.findViewById(R.id.iv_history)
        rvHotPlaylet = mRootView?.findViewById(R.id.rv_hot_playlet)
        bannerMiddle = mRootView?.findViewById(R.id.banner_middle)
        rvPlaylet = mRootView?.findViewById(R.id.rv_playlet)
        layoutRefresh = mRootView?.findViewById(R.id.layout_refresh)
    }

    private fun requestData() {
        getHistoryList()
        // Collect is fetched 500 ms after history so that, when it has no rows, historyDataList is
        // usually filled for the fallback; if history still arrives later, collectReceivedEmpty
        // lets the history observer redo the fallback.
        MainThread.postDelayed( {
            getCollectList()
        } , 500L)

        getMiddlePlaylet()
        getPlayletList()
        getBannerTopData()
        getBannerMiddleData()
    }

    /**
     * 请求cdn
     */
    private fun requestCdnUrl() {
        mViewModel?.getMhxqCdnUrl()
    }

    /**
     * 漫花登录
     */
    private fun goSdkLogin() {

        val agentCode = if (AppConfig.isDebug) "YOUR_DEBUG_AGENT_CODE" else "YOUR_AGENT_CODE"
        // The reply comes back through thirdLoginResult, which stores its sessionId as the token;
        // the tap that started this opens nothing, so the user taps again once the token is saved.
        val req = ThirdLoginBodyReq().apply {
            this.agentCode = agentCode
            this.appName = "星光闪闪"
            this.appPackId = "com.normedex.gxsewl"
            this.identification = UserInfoUtil.getUserId()
            // timestamp is assigned before sign because sign hashes this.timestamp together with
            // agentCode, so the field and the hash must carry the same value.
            this.timestamp = System.currentTimeMillis()
            this.platform = "xgss"
            this.sign = Md5Util.md5(agentCode + this.timestamp + "YOUR_SIGN_SECRET")
        }
        mViewModel?.sdkLogin(req)
    }

    /**
     * 短剧列表
     */
    private fun getPlayletList() {
        val agentCode = "YOUR_AGENT_CODE"
        // Ten rows per page at the current pageNum; a null classifyId requests the list without a
        // category filter.
        val req = TheatreVipPlayletReq().apply {
            this.pageNum = this@TVPlayletClassFragment.pageNum
            this.pageSize = 10
            this.classifyId = this@TVPlayletClassFragment.classifyId
            this.tenantId = 1
            this.appid = "h5"
            this.agentCode = agentCode
            this.type = 6
            this.platform = 5
        }
        mViewModel?.getTheatreVipPlaylet(req)
    }

    /**
     * 我的历史记录
     */
    private fun getHistoryList() {
        val agentCode = "YOUR_AGENT_CODE"

        val req = GetHistoryCollectReq().apply {
            this.history = true
            this.appid = "h5"
            this.agentCode = agentCode
        }
        mViewModel?.getHistoryList(req)
    }

    /**
     * 我的收藏
     */
    private fun getCollectList() {
        val agentCode = "YOUR_AGENT_CODE"
        val req = GetHistoryCollectReq().apply {
            this.action = 2
            this.appid = "h5"
            this.agentCode = agentCode
        }
        mViewModel?.getCollectList(req)
    }
    /**
     * 中部4个入口
     */
    private fun getMiddlePlaylet() {
        val agentCode = "YOUR_AGENT_CODE"
        // Four rows only, matching the four playletType tags (3 to 6) set in the middle-list
        // observer.
        val req = TheatreVipPlayletReq().apply {
            this.agentCode = agentCode
            this.appid = "h5"
            this.tenantId = 1
            this.pageNum = 1
            this.pageSize = 4
        }
        mViewModel?.getTheatreVipPlayletMiddleList(req)
    }


    /**
     * 风云剧单
     */
    private fun getPlayletRankList() {
        val agentCode = "YOUR_AGENT_CODE"
        // Three rows, which the rank observer wraps into a single card inside the main list.
        val req = TheatreVipPlayletReq().apply {
            this.agentCode = agentCode
            this.appid = "h5"
            this.tenantId = 1
            this.pageNum = 1
            this.pageSize = 3
        }
        mViewModel?.getTheatreVipPlayletRankList(req)
    }


    /**
     * 顶部banner
     */
    private fun getBannerTopData() {
        // place 1 selects the top banner and place 2 the middle one; each result has its own
        // observer.
        val req = HomeBannerReq().apply {
            this.place = 1
        }
        mViewModel?.getHomeTopBanner(req)
    }

    /**
     * 中部banner
     */
    private fun getBannerMiddleData() {
        val req = HomeBannerReq().apply {
            this.place = 2
        }
        mViewModel?.getHomeMiddleBanner(req)
    }

    private fun initRefreshLayout() {
        layoutRefresh?.setRefreshFooter(ClassicsFooter(mContext))
        // Resetting pageNum before requestData makes the list response replace rows instead of
        // appending; finishRefresh closes the spinner at once, and the views update later when the
        // observers fire.
        layoutRefresh?.setOnRefreshListener {
            pageNum = 1
            requestData()
            layoutRefresh?.finishRefresh()
        }
        layoutRefresh?.setOnLoadMoreListener {
            // Only the main list is paged; the page after 1 is 2, and its rows are appended by
            // showPlayletByClassify.
            pageNum++
            getPlayletList()
            layoutRefresh?.finishLoadMore()
        }
    }




    /**
     * 顶部Banner
     */
    private fun initTopBannerView() {
        banner?.setStartPosition(0)
        bannerAdapter = HomeTopBannerAdapter(null)
        banner?.setAdapter(bannerAdapter)
        banner?.setIndicator(RectangleIndicator(mContext))
        // A guest tap posts LoginEvent(false) on the bus instead of opening the banner.
        bannerAdapter?.setOnBannerListener { data: HomeBannerModel?, position: Int ->
            if (UserInfoUtil.isNotLogin()) {
                Bus.getInstance().sendEvent(LoginEvent(false))
            } else {
                jumpToBannerDetail(data)
            }
        }
    }

    private fun initHotPlayletRecycleView() {
        hotPlayletAdapter = HomeHotPlayletAdapter(null)
        // Two columns hold the six strip slots: history, collect and four featured titles.
        val gridLayoutManager = GridLayoutManager(mContext, 2)
        rvHotPlaylet?.layoutManager = gridLayoutManager
        rvHotPlaylet?.adapter = hotPlayletAdapter
        hotPlayletAdapter?.setOnItemClickListener { adapter, view, position ->
            if (DoubleCLickUtils.isFastDoubleClick(view)) {
                return@setOnItemClickListener
            }
            val data = hotPlayletAdapter?.data?.safeGet(position)
            jumpToPlayletDetail(data?.playletId)
        }
    }

    /**
     * 中部Banner
     */
    private fun initMiddleBannerView() {
        bannerMiddle?.setStartPosition(0)
        bannerMiddleAdapter = HomeMiddleBannerAdapter(null)
        bannerMiddle?.setAdapter(bannerMiddleAdapter)
        bannerMiddle?.setIndicator(RectangleIndicator(mContext))
        bannerMiddleAdapter?.setOnBannerListener { data: HomeBannerModel?, position: Int ->
        }
    }

    /**
     * 短剧列表
     */
    private fun initRecycleView() {
        // Two-column staggered layout for the main list, which may also contain the rank card.
        val layoutManager = ExpandStaggeredManager(2, StaggeredGridLayoutManager.VERTICAL)
        playletAdapter = HomePlayletAdapter(null)
        rvPlaylet?.layoutManager = layoutManager
        rvPlaylet?.adapter = playletAdapter
        playletAdapter?.setOnItemClickListener { adapter, view, position ->
            if (DoubleCLickUtils.isFastDoubleClick(view)) {
                return@setOnItemClickListener
            }
            val data = playletAdapter?.data?.safeGet(position)
            jumpToPlayletDetail(data?.playletId)
        }

        // Clicks on titles inside the rank card arrive here rather than through the item click
        // listener.
        playletAdapter?.onClickRankListPlayletListener = {
            jumpToPlayletDetail(it?.playletId)
        }
    }

    private fun jumpToBannerDetail(data: HomeBannerModel?) {
        // type 2 banners open a title; all others follow the skip fields below.
        if (data?.type == 2) { //短剧
            data.playletId?.let { jumpToPlayletDetail(it) }
        } else { //横幅
            if (data?.isSkip == 1) {
                // skipType 1 opens the in-app web page only when interiorType is 1, skipType 2
                // opens the link in a browser, and any other value, or isSkip other than 1, does
                // nothing.
                when (data.skipType) {
                    //内部跳转
                    1 -> {
                        if (data.interiorType == 1) { //跳转商品
                            val intent = Intent(mContext, WebWelfareMallActivity::class.java)
                            intent.putExtra("data",CoverImgUtil.getBannerJumpLink(data.link))
                            startActivity(intent)
                        }
                    }
                    //外部跳转
                    2 -> {
                        OpenAppUtil.openAppByBrowser(CoverImgUtil.getBannerJumpLink(data.link), mActivity)
                    }
                }
            }
        }
    }

    private fun jumpToPlayletDetail(playletId: Long?) {
        // The app account is checked before the second session, so a guest is sent to app login
        // and never triggers sdkLogin.
        if (UserInfoUtil.isNotLogin()) {
            Bus.getInstance().sendEvent(LoginEvent(false))
            return
        }

        if (UserInfoUtil.isMhxqNotLogin()) {
            goSdkLogin()
            return
        }
        MhxqLookPlayletActivity.start(mContext, playletId)
    }

    private fun initViewListener() {
        layoutSearch?.setOnClickListener {
            if (DoubleCLickUtils.isFastDoubleClick(it)) {
                return@setOnClickListener
            }
            ToastUtils.normal("功能暂未开放")
        }

        // Uses the same two login gates as jumpToPlayletDetail before opening the history screen.
        ivHistory?.setOnClickListener {
            if (DoubleCLickUtils.isFastDoubleClick(it)) {
                return@setOnClickListener
            }
            if (UserInfoUtil.isNotLogin()) {
                Bus.getInstance().sendEvent(LoginEvent(false))
            } else {
                if (UserInfoUtil.isMhxqNotLogin()) {
                    goSdkLogin()
                } else {
                    MyPlayletHistoryActivity.start(mContext)
                }
            }
        }
    }

    override fun initObserver() {
        // Fetched on init and on every resume, but stored only while the cache is empty, so the
        // first value received is kept; both adapters are then redrawn so rows already bound pick
        // it up.
        mViewModel?.getMhxqCdnUrlResult?.observe(this) {
            if (LocalCacheUtil.mhxqCdnUrl.isEmpty()) {
                LocalCacheUtil.mhxqCdnUrl = it
                playletAdapter?.notifyDataSetChanged()
                hotPlayletAdapter?.notifyDataSetChanged()
            }
        }

        mViewModel?.thirdLoginResult?.observe(this) {
            TokenUtils.saveMhxqToken(it?.sessionId)
        }

        mViewModel?.getTheatreVipPlayletResult?.observe(this) {
            showPlayletByClassify(it)
        }

        // With more than three rows the card goes to index 3, otherwise at the end; for example,
        // ten rows give the card the fourth position and eleven items in all.
        mViewModel?.getPlayletRankListResult?.observe(this) {
            val playletModel = PlayletInfoModel()
            playletModel.rankList = it?.rows as MutableList<PlayletInfoModel>?
            if ((playletAdapter?.data?.size ?: 0) > 3) {
                playletAdapter?.data?.add(3, playletModel)
                playletAdapter?.notifyDataSetChanged()
            } else {
                playletAdapter?.data?.add(playletModel)
                playletAdapter?.notifyDataSetChanged()
            }
        }

        mViewModel?.getHistoryListResult?.observe(this) {
            // The full rows are kept for fillCollectFromHistory, while only the first row, tagged
            // playletType 1, becomes the history slot.
            historyDataList.clear()
            historyDataList.addAll( it?.rows ?: ArrayList())
            val list = mutableListOf<PlayletInfoModel>()
            if ((it?.rows?.size ?: 0) > 0) {
                val historyModel = it?.rows?.safeGet(0)
                historyModel?.playletType = 1
                historyModel?.let { it1 -> list.add(it1) }
            }
            historyList.clear()
            historyList.addAll(list)
            // Covers history arriving after an empty collect response: collectList is rebuilt from
            // the new history so the collect slot is not left empty or stale.
            if (collectReceivedEmpty) {
                collectList.clear()
                fillCollectFromHistory()
            }
            // Slot order is history, collect, then the four featured titles; every observer
            // rebuilds it in this order because any of them may arrive last.
            val packagedList = mutableListOf<PlayletInfoModel>() //装饰历史播放短剧的页面内容
            packagedList.addAll(historyList)
            packagedList.addAll(collectList)
            packagedList.addAll(middleList)
            hotPlayletAdapter?.setList(packagedList)
        }

        mViewModel?.getCollectListResult?.observe(this) {
            val list: MutableList<PlayletInfoModel> = ArrayList()
            if ((it?.rows?.size ?: 0) > 0) {
                val model = it?.rows?.safeGet(0)
                // The first collected row is tagged playletType 2 and becomes the only collect
                // slot.
                model?.playletType = 2
                model?.let { it1 -> list.add(it1) }
            }
            collectList.clear()
            collectList.addAll(list)
            // Records whether this response was empty so a later history response knows to refill
            // the collect slot.
            collectReceivedEmpty = list.isEmpty()
            if (this.collectList.size < 1) {
                fillCollectFromHistory()
            }

            val packagedList = mutableListOf<PlayletInfoModel>() //装饰历史播放短剧的页面内容
            packagedList.addAll(historyList)
            packagedList.addAll(collectList)
            packagedList.addAll(middleList)
            hotPlayletAdapter?.setList(packagedList)
        }

        mViewModel?.getPlayletMiddleListResult?.observe(this) {
            // Rows 0 to 3 are tagged 3, 4, 5 and 6 in order; the tags are written onto the same
            // objects that middleList then holds.
            val item1 = it?.safeGet(0)
            item1?.playletType = 3
            val item2 = it?.safeGet(1)
            item2?.playletType = 4
            val item3 = it?.safeGet(2)
            item3?.playletType = 5
            val item4 = it?.safeGet(3)
            item4?.playletType = 6
            middleList.clear()
            middleList.addAll(it!!)

            val packagedList = mutableListOf<PlayletInfoModel>() //装饰历史播放短剧的页面内容
            packagedList.addAll(historyList)
            packagedList.addAll(collectList)
            packagedList.addAll(middleList)
            hotPlayletAdapter?.setList(packagedList)
        }

        mViewModel?.getHomeTopBannerResult?.observe(this) {
            // An empty or null result hides the banner instead of showing an empty carousel.
            if ((it?.size ?: 0) > 0) {
                banner?.visibility = View.VISIBLE
                bannerAdapter?.setDatas(it)
            } else {
                banner?.visibility = View.GONE
            }
        }

        mViewModel?.getHomeMiddleBannerResult?.observe(this) {
            if ((it?.size ?: 0) > 0) {
                bannerMiddle?.visibility = View.VISIBLE
                bannerMiddleAdapter?.setDatas(it)
            } else {
                bannerMiddle?.visibility = View.GONE
            }
        }
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_tv_playlet_class
    }

    /** With no collected playlet, the collect slot shows the second watched one, else the history slot's. */
    private fun fillCollectFromHistory() {
        // For history rows A, B and C the collect slot gets B retagged as 2; with only A it copies
        // historyList, so A fills both slots, and since it is the same object it keeps playletType
        // 1.
        if (this.historyDataList.size > 1) {
            val history2 = historyDataList.safeGet(1)
            history2?.playletType = 2
            history2?.let { this.collectList.add(it) }
        } else {
            this.collectList.addAll(this.historyList)
        }
    }

    private fun showPlayletByClassify(it: PlayletListBean?) {
        val list = it?.rows ?: ArrayList()
        // Page 1 replaces the adapter rows, any later page appends to them.
        if (pageNum == 1) {
            playletAdapter?.setList(list)
        } else {
            playletAdapter?.addData(list)
        }
        // Load-more stays enabled only while a page still returns rows; an empty page turns it
        // off.
        if (list.size > 0) {
            layoutRefresh?.setEnableLoadMore(true)
        } else {
            layoutRefresh?.setEnableLoadMore(false)
        }

        playletAdapter?.setCdnUrl(LocalCacheUtil.mhxqCdnUrl)
        // 如果是第一页就获取一次风云剧单
        val itemCount = playletAdapter?.data?.size ?: 0
        // The rank card is fetched only for the unfiltered list, on page 1, and only when rows
        // exist to place it among.
        if (itemCount > 0 && classifyId == null && pageNum == 1) {
            getPlayletRankList()
        }

        // The empty view is attached only when the adapter holds no rows after this page.
        if ((playletAdapter?.data?.size ?: 0) < 1) {
            val emptyDataView = EmptyDataView(mContext)
            emptyDataView.setEmptyType(EmptyDataView.theatreVipPlaylet)
            playletAdapter?.setEmptyView(emptyDataView)
        }
    }

    override fun onResume() {
        super.onResume()
        // 重新请求下cdn
        requestCdnUrl()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Bus.getInstance().removeListener(function)
    }

    private val function = IBusListener { event ->
        if (event is LoginEvent) {
            if (event.isSuccess) {
            }
        }
    }

    private fun showTestTopBannerData() {
        val list: MutableList<HomeBannerModel> = ArrayList()
        list.add(HomeBannerModel())
        list.add(HomeBannerModel())
        list.add(HomeBannerModel())
        list.add(HomeBannerModel())
        bannerAdapter?.setDatas(list)
        bannerMiddleAdapter?.setDatas(list)
    }

    private fun showTestHotPlayletData() {
        val list: MutableList<PlayletInfoModel> = ArrayList()
        list.add(PlayletInfoModel(horizontalPoster = "重生女明星之美又飒飒...", poster = "简介", favoriteNum = 100, playletType = 1)) //历史播放
        list.add(PlayletInfoModel(horizontalPoster = "重生女明星之美又飒飒...", poster = "简介", favoriteNum = 100, playletType = 2)) //我的收藏
        list.add(PlayletInfoModel(horizontalPoster = "重生女明星之美又飒飒...", poster = "简介", favoriteNum = 100, playletType = 3))
        list.add(PlayletInfoModel(horizontalPoster = "重生女明星之美又飒飒...", poster = "简介", favoriteNum = 100, playletType = 4))
        list.add(PlayletInfoModel(horizontalPoster = "重生女明星之美又飒飒...", poster = "简介", favoriteNum = 100, playletType = 5))
        list.add(PlayletInfoModel(horizontalPoster = "重生女明星之美又飒飒...", poster = "简介", favoriteNum = 100, playletType = 6))
        hotPlayletAdapter?.setList(list)
    }

    private fun showTestPlayletData() {
        val list: MutableList<PlayletInfoModel> = ArrayList()
        list.add(PlayletInfoModel(horizontalPoster = "重生女明星之美又飒飒...", favoriteNum = 100))
        list.add(PlayletInfoModel(horizontalPoster = "重生女明星之美又飒飒...", favoriteNum = 100))
        list.add(PlayletInfoModel(horizontalPoster = "重生女明星之美又飒飒...", favoriteNum = 100))
        list.add(PlayletInfoModel(horizontalPoster = "重生女明星之美又飒飒...", favoriteNum = 100))
        list.add(PlayletInfoModel(horizontalPoster = "重生女明星之美又飒飒...", favoriteNum = 100))
        list.add(PlayletInfoModel(horizontalPoster = "风云榜总榜"))
        list.add(PlayletInfoModel(horizontalPoster = "重生女明星之美又飒飒...", favoriteNum = 100))
        list.add(PlayletInfoModel(horizontalPoster = "重生女明星之美又飒飒...", favoriteNum = 100))
        list.add(PlayletInfoModel(horizontalPoster = "重生女明星之美又飒飒...", favoriteNum = 100))
        list.add(PlayletInfoModel(horizontalPoster = "重生女明星之美又飒飒...", favoriteNum = 100))
        list.add(PlayletInfoModel(horizontalPoster = "重生女明星之美又飒飒...", favoriteNum = 100))
        list.add(PlayletInfoModel(horizontalPoster = "重生女明星之美又飒飒...", favoriteNum = 100))
        list.add(PlayletInfoModel(horizontalPoster = "重生女明星之美又飒飒...", favoriteNum = 100))
        playletAdapter?.setList(list)
    }
}
