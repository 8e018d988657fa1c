/*
 * Runs the promotion home page: a header with the user's avatar, nickname and level, a banner, a
 * hot-theatre strip and six horizontal task rows, all filled from StarPushViewModel. Data moves
 * one way: onResume, pull-to-refresh and a successful LoginEvent call requestPlaylet and
 * getUserInfo, the view model runs the requests, and the observers in initObserver push each
 * result into its adapter or view. The task detail, search and drag-to-more paths first check
 * UserInfoUtil, and a logged-out user gets a LoginEvent(false) on the shared Bus instead of the
 * page. The view fields are filled once by initHeaderViewById and must be set before the other
 * init steps and listeners read them. Each task row uses one type number, passed unchanged to
 * StarPushHomeTaskMoreActivity from its more button, its item clicks and its drag-past-end
 * gesture.
 */
package com.dalvoza.star.mvvm.ui

import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.dalvoza.star.R
import com.calrolix.lib_core.base.fragment.BaseMvvmFragment
import com.calrolix.lib_core.common.refresh.CustomRefreshLayout as StarCustomRefreshLayout
import com.calrolix.lib_core.extension.safeGet
import com.calrolix.lib_core.image.load.ImageManager
import com.dalvoza.star.mvvm.adapter.StarPushBannerAdapter
import com.dalvoza.star.mvvm.adapter.StarPushRecommendStarMapTaskAdapter
import com.dalvoza.star.mvvm.constant.LoginEvent
import com.dalvoza.star.mvvm.dialog.StarPushCourseDialog
import com.dalvoza.star.mvvm.dialog.StarPushLevelDescDialog
import com.alralin.mvvm.model.response.BannerModel
import com.alralin.mvvm.model.response.StarMapTaskModel
import com.dalvoza.star.mvvm.model.StarPushBannerReq
import com.dalvoza.star.mvvm.model.StarPushTheatreListReq
import com.dalvoza.star.mvvm.ui.activity.StarPushHomeTaskMoreActivity
import com.dalvoza.star.mvvm.ui.activity.StarPushLookZoneActivity
import com.dalvoza.star.mvvm.ui.activity.StarPushSearchTaskActivity
import com.dalvoza.star.mvvm.ui.bus.Bus
import com.dalvoza.star.mvvm.ui.bus.IBusListener
import com.dalvoza.star.mvvm.ui.common.StarEvent
import com.dalvoza.star.mvvm.ui.promotion.StarPushDouyinDetailActivity
import com.dalvoza.star.mvvm.ui.promotion.StarPushKuaiShouDetailActivity
import com.dalvoza.star.mvvm.ui.promotion.StarPushNovelDetailActivity
import com.dalvoza.star.mvvm.ui.promotion.StarPushStarMapTaskDetailActivity
import com.dalvoza.star.mvvm.ui.promotion.StarPushVideoIdDetailActivity
import com.dalvoza.star.mvvm.ui.view.StarMainCategoryViewNew
import com.dalvoza.star.mvvm.ui.view.StarMainHotTheatreView2
import com.dalvoza.star.mvvm.ui.view.horizontal_refresh.HorizontalMoreDataView
import com.dalvoza.star.mvvm.viewmodel.StarPushViewModel
import com.dalvoza.star.storage.UserInfoBean
import com.dalvoza.star.storage.UserInfoUtil
import com.alralin.mvvm.ui.my.view.StarVipLevelView
import com.calrolix.lib_core.util.ColorUtils
import com.calrolix.lib_core.util.LogUtil
import com.calrolix.lib_core.util.OpenAppUtil
import com.calrolix.lib_core.util.TextUtil
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.youth.banner.Banner
import com.youth.banner.indicator.RectangleIndicator
import kotlin.math.abs

class StarPushMainPromotionFragment : BaseMvvmFragment<StarPushViewModel>() {

    /**
     * A successful LoginEvent reloads the lists and user info. A LoginEvent(false) asks for the SDK
     * login, which StarPushMainActivity does: inside it this page leaves the request to it; shown
     * in the app's 推剧 tab, the page opens it (with the app user's phone) while it is the page on
     * screen. The listener is added in initView and removed in onDestroy.
     */
    private val function = IBusListener { event ->
        if (event is LoginEvent) {
            if (event.isSuccess) {
                LogUtil.e("请求--登录成功")
                // Cleared so that if the user is logged out again later, the next resume in the
                // app's tab prompts once more.
                isResumeLoginPrompted = false
                requestPlaylet()
                getUserInfo()
            } else if (mActivity !is StarPushMainActivity && isResumed && !isHidden) {
                // The phone comes from the lib_core UserInfoUtil, a different class from the
                // com.dalvoza.star.storage UserInfoUtil that the login checks on this page use.
                StarPushMainActivity.start(mContext, com.calrolix.lib_core.storage.UserInfoUtil.getUser().phone)
            }
        }
    }
    // Set once onResume in the app's tab has asked for login, so a later resume there does not
    // reopen the module; inside StarPushMainActivity every resume still asks for the SDK login.
    private var isResumeLoginPrompted = false
    //头部导航view
    private var ivHeader: SimpleDraweeView? = null
    private var tvNickname: TextView? = null
    private var ivBack: ImageView? = null
    private var layoutTopView: LinearLayout? = null
    private var starVipView: StarVipLevelView? = null
    private var layoutSearch: LinearLayout? = null
    private var tvLevelDesc: TextView? = null
    private var ivLookZone: ImageView? = null
    private var layoutTheatre: LinearLayout? = null
    private var layoutNewOnline: LinearLayout? = null
    private var tvTheatreDefault: TextView? = null


    private var banner: Banner<BannerModel, StarPushBannerAdapter>? = null
    private var bannerAdapter: StarPushBannerAdapter? = null
    private var bannerIndicator: RectangleIndicator? = null


    private var rvHighPlaylet: RecyclerView? = null
    private var highPlayletAdapter: StarPushRecommendStarMapTaskAdapter? = null
    private var rvHotPlaylet: RecyclerView? = null
    private var hotPlayletAdapter: StarPushRecommendStarMapTaskAdapter? = null
    private var rvFirstWeekPlaylet: RecyclerView? = null
    private var firstWeekPlayletAdapter: StarPushRecommendStarMapTaskAdapter? = null
    private var rvSecondWeekPlaylet: RecyclerView? = null
    private var secondWeekPlayletAdapter: StarPushRecommendStarMapTaskAdapter? = null
    private var rvSharePlaylet: RecyclerView? = null
    private var hotShareAdapter: StarPushRecommendStarMapTaskAdapter? = null
    private var rvNewOnlineWeekPlaylet: RecyclerView? = null
    private var newOnlineAdapter: StarPushRecommendStarMapTaskAdapter? = null
    /**
     * Each of these six lists holds the matching row's tasks from the last home-task result, or an
     * empty list when that field was null or empty.
     */
    private var highList: List<StarMapTaskModel>? = null
    private var hotList: List<StarMapTaskModel>? = null
    private var firstWeekList: List<StarMapTaskModel>? = null
    private var secondWeekList: List<StarMapTaskModel>? = null
    private var shareList: List<StarMapTaskModel>? = null
    private var newList: List<StarMapTaskModel>? = null

    /**
     * Set back to 1 by pull-to-refresh and raised by load-more.
     */
    private var pageNum = 1
    private var layoutRefresh: StarCustomRefreshLayout? = null
    private var starMainCategoryView: StarMainCategoryViewNew? = null
    private var hotTheatreView: StarMainHotTheatreView2? = null
    private var layoutMoreHigh: LinearLayout? = null
    private var layoutMoreHot: LinearLayout? = null
    private var layoutMoreFirst: LinearLayout? = null
    private var layoutMoreSecond: LinearLayout? = null
    private var layoutMoreNew: LinearLayout? = null
    private var layoutMoreShare: LinearLayout? = null
    private var layoutHighPlaylet: LinearLayout? = null
    private var layoutHotPlaylet: LinearLayout? = null
    private var layoutFirstWeekPlaylet: LinearLayout? = null
    private var layoutSecondWeekPlaylet: LinearLayout? = null
    private var layoutHotSharePlaylet: LinearLayout? = null
    private var appIdStr: String = ""


    override fun getLayoutRes(): Int {
        return R.layout.fragment_star_push_main_promotion
    }

    override fun initView(mRootView: View) {
        // Registered here and removed only in onDestroy, so LoginEvents reach this page for its
        // whole life, including while it is not on screen.
        Bus.getInstance().addListener(function)
        // Must run first among the init steps: it fills the view fields that initRefreshLayout,
        // the row setups and initViewListener read, and with those fields still null their safe
        // calls would do nothing.
        initHeaderViewById(mRootView)
        initRefreshLayout()
        // initBanner looks up its own Banner view from the root instead of relying on
        // initHeaderViewById.
        initBanner(mRootView)
        initHighPlayletRecycleView(mRootView)
        initHotPlayletRecycleView(mRootView)
        initFirstWeekPlayletRecycleView(mRootView)
        initSecondWeekPlayletRecycleView(mRootView)
        initHotShareRecycleView(mRootView)
        initNewRecycleView(mRootView)
        initViewListener()
        // Pushes the header content down by the status bar height so it is not drawn under the
        // status bar.
        layoutTopView?.setPadding(0, getStatusBarHeight(), 0, 0)

    }


    /**
     * 通过Id 初始化view
     */
    private fun initHeaderViewById(headView: View?) {
        ivBack = headView?.findViewById(R.id.iv_back)
        layoutTopView = headView?.findViewById(R.id.layout_top_view)
        layoutSearch = headView?.findViewById(R.id.layout_search)
        layoutTheatre = headView?.findViewById(R.id.ll_theatre)
        tvTheatreDefault = headView?.findViewById(R.id.tv_theatre_default)
        ivHeader = headView?.findViewById(R.id.iv_head)
        tvNickname = headView?.findViewById(R.id.tv_name)
        starVipView = headView?.findViewById(R.id.starVipView)
        tvLevelDesc = headView?.findViewById(R.id.tv_level_desc)
        layoutHighPlaylet = headView?.findViewById(R.id.ll_high_playlet)
        layoutHotPlaylet = headView?.findViewById(R.id.ll_hot_playlet)
        layoutFirstWeekPlaylet = headView?.findViewById(R.id.ll_first_week_playlet)
        layoutSecondWeekPlaylet = headView?.findViewById(R.id.ll_second_week_playlet)
        layoutHotSharePlaylet = headView?.findViewById(R.id.ll_hot_share)
        layoutNewOnline = headView?.findViewById(R.id.ll_new_online)
        layoutRefresh = headView?.findViewById(R.id.layout_refresh)
        starMainCategoryView = headView?.findViewById(R.id.view_category)
        hotTheatreView = headView?.findViewById(R.id.view_hot_theatre)
        bannerIndicator = headView?.findViewById(R.id.indicator_view)
        rvHighPlaylet = headView?.findViewById(R.id.rv_high_playlet)
        rvHotPlaylet = headView?.findViewById(R.id.rv_hot_playlet)
        rvFirstWeekPlaylet = headView?.findViewById(R.id.rv_first_week_playlet)
        rvSecondWeekPlaylet = headView?.findViewById(R.id.rv_second_week_playlet)
        rvSharePlaylet = headView?.findViewById(R.id.rv_hot_share)
        rvNewOnlineWeekPlaylet = headView?.findViewById(R.id.rv_new_online)
        ivLookZone = headView?.findViewById(R.id.iv_look_zone)
        layoutMoreHigh = headView?.findViewById(R.id.layout_more_high)
        layoutMoreHot = headView?.findViewById(R.id.layout_more_hot)
        layoutMoreFirst = headView?.findViewById(R.id.layout_more_first)
        layoutMoreSecond = headView?.findViewById(R.id.layout_more_second)
        layoutMoreShare = headView?.findViewById(R.id.layout_more_share)
        layoutMoreNew = headView?.findViewById(R.id.layout_more_new)
    }

    override fun onResume() {
        super.onResume()
        // A logged-out user triggers a login prompt event (in the app's tab on the first resume
        // only), yet the lists and stored user info are still shown and requested.
        if (UserInfoUtil.isNotLogin() && (mActivity is StarPushMainActivity || !isResumeLoginPrompted)) {
            isResumeLoginPrompted = true
            Bus.getInstance().sendEvent(LoginEvent(false))
        }
        // Shows the stored nickname and avatar at once; the getUserInfoResult observer redraws
        // them after the request returns.
        showUserInfo()
        requestPlaylet()
        getUserInfo()
    }

    /**
     * Sends the banner, theatre and home-task requests together; each result comes back through
     * its own observer in initObserver.
     */
    private fun requestPlaylet() {
        getBannerList()
        getTheatreList()
        getHomeTaskPlayletList()
    }

    /**
     * The result arrives in getUserInfoResult, which stores it and redraws the header.
     */
    private fun getUserInfo() {
        mViewModel?.getUserInfo()
    }

    private fun getBannerList() {
        val req = StarPushBannerReq()
        req.place = "2"
        mViewModel?.getStarPushBanner(req)
    }

    private fun getTheatreList() {
        val req = StarPushTheatreListReq()
        req.miniProgramType = 1
        mViewModel?.getStarPushDouyinMiniProgramList(req)
    }

    private fun getHomeTaskPlayletList() {
        // The single result carries all six row lists, which the getStarMapHomeTaskListResult
        // observer handles together.
        mViewModel?.getStarMapHomeTaskList()
    }

    private fun initViewListener() {
        // Underlines the level description link before its click listener is set.
        TextUtil.setTextViewUnderLine(tvLevelDesc)
        /**
         * 点击返回按钮
         */
        ivBack?.setOnClickListener {
            // Back finishes nothing here; it only posts a BACK StarEvent on the Bus for the host
            // that listens for it.
            Bus.getInstance().sendEvent(StarEvent(StarEvent.EventTypeEnum.BACK))
        }
        /**
         * 点击搜索
         */
        layoutSearch?.setOnClickListener {
            // Logged-out users get the login prompt event instead of the search page.
            if (UserInfoUtil.isNotLogin())
                Bus.getInstance().sendEvent(LoginEvent(false))
            else
                StarPushSearchTaskActivity.start(mContext)
        }
        /**
         * 权益说明
         */
        tvLevelDesc?.setOnClickListener {
            StarPushLevelDescDialog.newInstance().showNow(childFragmentManager, "")
        }
        starMainCategoryView?.setOnClickCourse {
            StarPushCourseDialog.newInstance().showNow(parentFragmentManager, "")
        }
        starMainCategoryView?.setOnClickCreate {
        }
        ivLookZone?.setOnClickListener {
            StarPushLookZoneActivity.start(mContext)
        }
        // Each more button passes the type number that its row uses for item clicks and the drag
        // gesture; these buttons start the page directly, without the login check that
        // jumpStarMapTaskMore makes.
        layoutMoreHigh?.setOnClickListener {
            StarPushHomeTaskMoreActivity.start(mContext, 2)
        }
        layoutMoreHot?.setOnClickListener {
            StarPushHomeTaskMoreActivity.start(mContext, 3)
        }
        layoutMoreFirst?.setOnClickListener {
            StarPushHomeTaskMoreActivity.start(mContext, 1)
        }
        layoutMoreSecond?.setOnClickListener {
            StarPushHomeTaskMoreActivity.start(mContext, 5)
        }
        layoutMoreShare?.setOnClickListener {
            StarPushHomeTaskMoreActivity.start(mContext, 6)
        }
        layoutMoreNew?.setOnClickListener {
            StarPushHomeTaskMoreActivity.start(mContext, 4)
        }
    }

    /**
     * Each observer is bound to the fragment as lifecycle owner, so a result that arrives while
     * the fragment is stopped is delivered when it becomes active again.
     */
    override fun initObserver() {
        mViewModel?.run {
            /**
             * 获取用户信息
             */
            getUserInfoResult.observe(this@StarPushMainPromotionFragment) { bean ->
                starVipView?.visibility = View.VISIBLE
                // The level description link shows only for starType 2, so a null bean hides it.
                tvLevelDesc?.visibility = if (bean?.starType == 2) View.VISIBLE else View.GONE
                starVipView?.setVipLevelInfo(bean)
                // The bean is stored before showUserInfo runs, so showUserInfo reads the fresh
                // nickname and avatar; if the user is still logged out it hides the level view and
                // link again, overriding the lines above.
                handleUserInfo(bean)
                showUserInfo()
            }
            /**
             * banner
             */
            getStarPushBannerResult.observe(this@StarPushMainPromotionFragment) { list ->
                bannerAdapter?.setDatas(list)
            }
            /**
             * 获取剧场列表数据
             */
            getStarPushMiniProgramListResult.observe(this@StarPushMainPromotionFragment) {
                hotTheatreView?.setHotTheatreData(it)
            }
            /**
             * 首页任务列表
             */
            getStarMapHomeTaskListResult.observe(this@StarPushMainPromotionFragment) {
                // The same steps repeat for all six rows: a null result or empty field becomes an
                // empty list, the adapter gets the list, a blank StarMapTaskModel is appended when
                // there are at least five tasks, and the section is hidden when the list is empty.
                // With seven tasks the adapter holds eight items, the last being the blank one;
                // with four tasks it holds four and no blank is added.
                highList = if (it?.highTasks.isNullOrEmpty()) ArrayList() else it?.highTasks
                highPlayletAdapter?.setList(highList)
                // The appended blank item is the last position, which jumpToMorePage searches for
                // the HorizontalMoreDataView.
                if (highList?.size ?: 0 >= 5)
                    highPlayletAdapter?.addData(StarMapTaskModel())
                layoutHighPlaylet?.visibility = if (highList.isNullOrEmpty()) View.GONE else View.VISIBLE

                hotList = if (it?.hotTasks.isNullOrEmpty()) ArrayList() else it?.hotTasks
                hotPlayletAdapter?.setList(hotList)
                if (hotList?.size ?: 0 >= 5)
                    hotPlayletAdapter?.addData(StarMapTaskModel())
                layoutHotPlaylet?.visibility = if (hotList.isNullOrEmpty()) View.GONE else View.VISIBLE

                firstWeekList = if (it?.firstTasks.isNullOrEmpty()) ArrayList() else it?.firstTasks
                firstWeekPlayletAdapter?.setList(firstWeekList)
                if (firstWeekList?.size ?: 0 >= 5)
                    firstWeekPlayletAdapter?.addData(StarMapTaskModel())
                layoutFirstWeekPlaylet?.visibility =
                    if (firstWeekList.isNullOrEmpty()) View.GONE else View.VISIBLE

                secondWeekList = if (it?.secondTasks.isNullOrEmpty()) ArrayList() else it?.secondTasks
                secondWeekPlayletAdapter?.setList(secondWeekList)
                if (secondWeekList?.size ?: 0 >= 5)
                    secondWeekPlayletAdapter?.addData(StarMapTaskModel())
                layoutSecondWeekPlaylet?.visibility =
                    if (secondWeekList.isNullOrEmpty()) View.GONE else View.VISIBLE


                shareList = if (it?.hotShareTasks.isNullOrEmpty()) ArrayList() else it?.hotShareTasks
                hotShareAdapter?.setList(shareList)
                if (shareList?.size ?: 0 >= 5)
                    hotShareAdapter?.addData(StarMapTaskModel())
                layoutHotSharePlaylet?.visibility =
                    if (shareList.isNullOrEmpty()) View.GONE else View.VISIBLE

                newList = if (it?.newTasks.isNullOrEmpty()) ArrayList() else it?.newTasks
                newOnlineAdapter?.setList(newList)
                if (newList?.size ?: 0 >= 5)
                    newOnlineAdapter?.addData(StarMapTaskModel())
                layoutNewOnline?.visibility =
                    if (newList.isNullOrEmpty()) View.GONE else View.VISIBLE
            }

        }

    }

    private fun initRefreshLayout() {
        layoutRefresh?.setRefreshFooter(ClassicsFooter(mContext))
        // Pull-to-refresh resends every request from the first page.
        layoutRefresh?.setOnRefreshListener {
            if (UserInfoUtil.isNotLogin())
                // A logged-out user still gets the refresh after the prompt event.
                Bus.getInstance().sendEvent(LoginEvent(false))
            pageNum = 1
            requestPlaylet()
            // finishRefresh is called right after the requests are sent, so the spinner does not
            // wait for their results.
            layoutRefresh?.finishRefresh()
        }
        layoutRefresh?.setOnLoadMoreListener {
            pageNum++
            layoutRefresh?.finishLoadMore()
        }
    }

    private fun initBanner(mRootView: View?) {
        banner = mRootView?.findViewById(R.id.banner)
        // Starts at the first page; the adapter begins with no data and gets its list from the
        // getStarPushBannerResult observer.
        banner?.setStartPosition(0)
        bannerAdapter = StarPushBannerAdapter(null)
        banner?.setAdapter(bannerAdapter!!)
        banner?.setIndicator(RectangleIndicator(mContext))
        // Only banners with isSkip 1 react: skipType 1 with interiorType 1 opens the in-app web
        // page, skipType 2 opens the system browser, and every other combination does nothing.
        bannerAdapter?.setOnBannerListener { model, position ->
            if (model?.isSkip == 1) {
                if (model.skipType == 1) {
                    if (model.interiorType == 1) {
                        val intent = Intent(mContext, StarWebActivity::class.java)
                        var url = model.link
                        // The session id is joined with & when the link already has a query and
                        // with ? otherwise; e.g. page?a=1 becomes page?a=1&sessionId=S and page
                        // becomes page?sessionId=S, for a session id S.
                        url = if (model.link?.contains("?") == true) {
                            "${model.link}&sessionId=${UserInfoUtil.getSessionId()}"
                        } else {
                            "${model.link}?sessionId=${UserInfoUtil.getSessionId()}"
                        }
                        intent.putExtra(
                            "title",
                            model.name
                        )
                        intent.putExtra(
                            "data",
                            url
                        )
                        startActivity(intent)
                    }
                } else if (model.skipType == 2) {//打开系统浏览器
                    OpenAppUtil.openAppByBrowser(model.link, mActivity)
                }
            }

        }
    }

    private fun initHighPlayletRecycleView(mRootView: View?) {
        // Horizontal and not reversed, so the row ends on the right and canScrollHorizontally(1)
        // in jumpToMorePage tests for that end.
        val layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        rvHighPlaylet?.layoutManager = layoutManager
        highPlayletAdapter = StarPushRecommendStarMapTaskAdapter(null)
        rvHighPlaylet?.adapter = highPlayletAdapter
        highPlayletAdapter?.setOnItemClickListener { adapter, view, position ->
            val model = highPlayletAdapter?.data?.safeGet(position)
            // If safeGet yields null, jumpStarMapTaskDetail sees a null id and opens the more page
            // for this row.
            jumpStarMapTaskDetail(model, 2)
        }
        // The 2 given here must match the type used for this row's click and more button, so all
        // three ways open the same more page.
        jumpToMorePage(2, rvHighPlaylet, highPlayletAdapter)
    }

    /**
     * Logged-out users get only the login prompt event. Otherwise a null item, or one with a null
     * or empty id, opens the row's more page with the given type, and any other item opens its
     * detail page.
     */
    private fun jumpStarMapTaskDetail(model: StarMapTaskModel?, type: Int) {
        if (UserInfoUtil.isNotLogin()) {
            Bus.getInstance().sendEvent(LoginEvent(false))
            return
        }
        // The !! below cannot fail: a non-empty id means the model is not null.
        if (model?.id.isNullOrEmpty())
            StarPushHomeTaskMoreActivity.start(mContext, type)
        else
            StarPushStarMapTaskDetailActivity.start(mContext, model!!)
    }

    private fun initHotPlayletRecycleView(mRootView: View?) {
        val layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        rvHotPlaylet?.layoutManager = layoutManager
        hotPlayletAdapter = StarPushRecommendStarMapTaskAdapter(null)
        rvHotPlaylet?.adapter = hotPlayletAdapter
        hotPlayletAdapter?.setOnItemClickListener { adapter, view, position ->
            val model = hotPlayletAdapter?.data?.safeGet(position)
            jumpStarMapTaskDetail(model, 3)
        }
        jumpToMorePage(3, rvHotPlaylet, hotPlayletAdapter)
    }

    private fun initFirstWeekPlayletRecycleView(mRootView: View?) {
        val layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        rvFirstWeekPlaylet?.layoutManager = layoutManager
        firstWeekPlayletAdapter = StarPushRecommendStarMapTaskAdapter(null)
        rvFirstWeekPlaylet?.adapter = firstWeekPlayletAdapter
        firstWeekPlayletAdapter?.setOnItemClickListener { adapter, view, position ->
            val model = firstWeekPlayletAdapter?.data?.safeGet(position)
            jumpStarMapTaskDetail(model, 1)
        }
        jumpToMorePage(1, rvFirstWeekPlaylet, firstWeekPlayletAdapter)
    }

    private fun initSecondWeekPlayletRecycleView(mRootView: View?) {
        val layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        rvSecondWeekPlaylet?.layoutManager = layoutManager
        secondWeekPlayletAdapter = StarPushRecommendStarMapTaskAdapter(null)
        rvSecondWeekPlaylet?.adapter = secondWeekPlayletAdapter
        secondWeekPlayletAdapter?.setOnItemClickListener { adapter, view, position ->
            val model = secondWeekPlayletAdapter?.data?.safeGet(position)
            jumpStarMapTaskDetail(model, 5)
        }
        jumpToMorePage(5, rvSecondWeekPlaylet, secondWeekPlayletAdapter)
    }

    private fun initHotShareRecycleView(mRootView: View?) {
        val layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        rvSharePlaylet?.layoutManager = layoutManager
        hotShareAdapter = StarPushRecommendStarMapTaskAdapter(null)
        rvSharePlaylet?.adapter = hotShareAdapter
        hotShareAdapter?.setOnItemClickListener { adapter, view, position ->
            val model = hotShareAdapter?.data?.safeGet(position)
            jumpStarMapTaskDetail(model, 6)
        }
        jumpToMorePage(6, rvSharePlaylet, hotShareAdapter)
    }

    private fun initNewRecycleView(mRootView: View?) {
        val layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        rvNewOnlineWeekPlaylet?.layoutManager = layoutManager
        newOnlineAdapter = StarPushRecommendStarMapTaskAdapter(null)
        rvNewOnlineWeekPlaylet?.adapter = newOnlineAdapter
        newOnlineAdapter?.setOnItemClickListener { adapter, view, position ->
            val model = newOnlineAdapter?.data?.safeGet(position)
            jumpStarMapTaskDetail(model, 4)
        }
        jumpToMorePage(4, rvNewOnlineWeekPlaylet, newOnlineAdapter)
    }

    /**
     * 横向列表滑到末尾继续拖动时跳转到更多页面
     */
    private fun jumpToMorePage(
        type: Int,
        recycleView: RecyclerView?,
        adapter: StarPushRecommendStarMapTaskAdapter?
    ) {
        // These locals are captured by the one listener made for this RecyclerView, so each row
        // keeps its own touch state: x1 and y1 are the press point, x2 and y2 the latest move
        // point.
        var x1 = 0f
        var y1 = 0f
        var x2 = 0f
        var y2 = 0f
        // Stops a second jump within one gesture: cleared when a move jumps and set again on
        // release.
        var isCanJump = true
        var moreView: HorizontalMoreDataView? = null
        recycleView?.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {

            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                // False once the row can no longer scroll to the right, that is, when it has
                // reached its end.
                val canScrolling = rv.canScrollHorizontally(1)
                // Only rows with more than five items take part, which here means five or more
                // tasks plus the blank trailing item; e.g. five tasks give six items and pass,
                // four tasks give four items and are skipped.
                if (adapter?.data?.size ?: 0 > 5) {
                    // The HorizontalMoreDataView sits inside the last item's view;
                    // findViewByPosition returns null while that item is not laid out, so moreView
                    // stays null and the calls on it below are skipped until the row's end is on
                    // screen.
                    moreView = rv.layoutManager?.findViewByPosition((adapter?.data?.size ?: 0) - 1)?.findViewById<HorizontalMoreDataView>(R.id.horzonView)
                    when (e.action) {
                        MotionEvent.ACTION_DOWN -> {
                            x1 = e.x
                            y1 = e.y
                        }
                        MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                            LogUtil.e("请求---滑动距离ACTION_CANCEL==" + abs(x2 - x1))
                            x1 = 0F
                            x2 = 0F
                            // On release the page opens only if no move has already opened it, the
                            // row is at its end and the more view reports that it was pulled far
                            // enough.
                            if (isCanJump && !canScrolling && moreView?.getCanJump() == true) {
                                jumpStarMapTaskMore(type)
                                // Scrolls the row back to its start 500 ms after the more page is
                                // started.
                                recycleView.postDelayed({
                                    recycleView.scrollToPosition(0)
                                }, 500)
                            }
                            moreView?.release()
                            // Arms the guard again for the next gesture.
                            isCanJump = true
                        }
                        MotionEvent.ACTION_MOVE -> {
                            x2 = e.x
                            y2 = e.y
                            // Counts as a horizontal drag only beyond 50 pixels and when sideways
                            // motion beats vertical; e.g. pressed at x 600, moved to x 520 with 10
                            // of vertical motion gives 80, so 80 goes to the more view.
                            if (abs(x2 - x1) > 50f && abs(x2 - x1) > abs(y2 - y1)) {
                                moreView?.setSlipDistance(abs((x1 - x2).toInt()))
                                // A jump during the drag clears isCanJump, so the later release
                                // does not open the page a second time.
                                if (moreView?.getCanJumpByScroll() == true && isCanJump) {
                                    isCanJump = false
                                    jumpStarMapTaskMore(type)
                                    moreView?.release()
                                    recycleView.postDelayed({
                                        recycleView.scrollToPosition(0)
                                    }, 500)
                                }
                            } else {
                                // Shorter or mostly vertical moves reset the more view.
                                moreView?.release()
                            }
                            if (abs(y2 - y1) > 50f && abs(y2 - y1) > abs(x2 - x1)) {
                            }
                        }
                    }
                }
                // Returning false leaves the touch stream with the RecyclerView, so the row still
                // scrolls normally while this listener only watches.
                return false
            }

            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}

        })
    }

    /**
     * Used by both jump paths of the drag gesture; unlike the more buttons, it checks login first.
     */
    internal fun jumpStarMapTaskMore(type: Int) {
        if (UserInfoUtil.isNotLogin()) {
            Bus.getInstance().sendEvent(LoginEvent(false))
            return
        }
        StarPushHomeTaskMoreActivity.start(mContext, type)
    }

    /**
     * miniProgramType 1 picks one of three detail pages by type and ignores other types;
     * miniProgramType 2 opens the novel detail page; any other value, or a null model, does
     * nothing.
     */
    private fun jumpPromotion(model: StarMapTaskModel?) {
        if (model?.miniProgramType == 1) {
            when (model?.type) {
                1 -> {//抖音小剧场
                    StarPushDouyinDetailActivity.start(mContext, model)
                }
                2 -> {
                    StarPushVideoIdDetailActivity.start(mContext, model)
                }
                3 -> {//快手小剧场
                    StarPushKuaiShouDetailActivity.start(mContext, model)
                }
                else -> {}
            }
        } else if (model?.miniProgramType == 2) {//小说
            StarPushNovelDetailActivity.start(mContext, model)
        }
    }


    /**
     * 显示信息
     */
    private fun showUserInfo() {
        // Reads the stored profile, not the last network result, so it can run before getUserInfo
        // returns.
        tvNickname?.text = UserInfoUtil.getNickName()
        val avatarUrl = UserInfoUtil.getUserAvatarUrl()
        val color = ColorUtils.getColor(R.color.white)
        ImageManager.getInstance().loadCircleImageWithBorder(
            mContext,
            avatarUrl,
            ivHeader,
            1f,
            color
        )
        // For a logged-out user the default avatar replaces the loaded one and the level view and
        // link are hidden.
        if (UserInfoUtil.isNotLogin()){
            ivHeader?.setActualImageResource(R.drawable.ic_person_default_2)
            tvLevelDesc?.visibility = View.GONE
            starVipView?.visibility = View.GONE
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with addListener in initView so the listener stops getting events once the
        // fragment is destroyed.
        Bus.getInstance().removeListener(function)
    }

    /**
     * 处理用户信息
     */
    private fun handleUserInfo(data: UserInfoBean?) {
        // A null bean leaves the stored user unchanged.
        data?.run {
            UserInfoUtil.updateUser(this)
        }
    }

    companion object {
        private const val TAG = "请求-StarPushMainFragment："

        @JvmStatic
        fun newInstance() = StarPushMainPromotionFragment().apply {
            arguments = Bundle().apply {
            }
        }


    }
}
