/*
 * Shows a vertically swiped feed of short-drama explore pages and a floating countdown view that
 * rewards watching. Pages are fetched through PlayletViewModel, and each response is laid out with
 * a blank ad entry after every third item. Each entry becomes a TVExploreDetailFragment or
 * PlayletRecommendAdFragment, kept at the same index in mFragments and playletList. Events from
 * Bus about login, likes, playback and repeats start, pause or hide the reward countdown. The
 * reward info observer decides whether the countdown is shown and started. initView must run
 * before initObserver results arrive, because both use the views it looks up.
 */
package com.alralin.mvvm.ui.theatre

import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.GsonUtils
import com.calrolix.lib_core.base.fragment.BaseMvvmFragment
import com.calrolix.lib_core.common.MainThread
import com.calrolix.lib_core.common.refresh.CustomRefreshLayout
import com.calrolix.lib_core.extension.safeGet
import com.calrolix.lib_core.storage.UserInfoUtil
import com.calrolix.lib_core.util.DoubleCLickUtils
import com.calrolix.lib_core.util.KLog
import com.calrolix.lib_core.util.LogUtil
import com.calrolix.lib_core.util.Md5Util
import com.calrolix.lib_core.viewpager.MyPagerAdapter2
import com.google.android.exoplayer2.ui.PlayerView
import com.dalvoza.pet.model.request.DoneTaskReq
import com.dalvoza.pet.ui.PetChatActivity
import com.dalvoza.pet.util.PetUserInfoUtil
import com.alralin.common.utility.bus.Bus
import com.alralin.common.utility.bus.IBusListener
import com.alralin.common.utility.bus.event.AppEvent
import com.alralin.common.utility.bus.event.LoginEvent
import com.alralin.common.utility.bus.event.VideoPlayRepeatEvent
import com.alralin.common.utility.bus.event.VideoPlayingChangedEvent
import com.alralin.mvvm.model.request.GetPlayletExploreListReq
import com.alralin.mvvm.model.response.ExploreBean
import com.alralin.mvvm.ui.theatre.view.WatchVideoRewardView
import com.alralin.mvvm.viewmodel.viewmodel.PlayletViewModel
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.normedex.gxsewl.R

/**
 *探索
 */
class TVExploreFragment : BaseMvvmFragment<PlayletViewModel>() {

    private var firstPosition = 0
    private var lastPosition = 0
    /**
     * Index of the selected page; it indexes mFragments and playletList alike, and is set by
     * onPageSelected or reset to 0 on a first-page load.
     */
    private var currentPosition = 0

    private var viewPager: ViewPager2? = null
    private var layoutRefresh: CustomRefreshLayout? = null
    private var watchVideoRewardView: WatchVideoRewardView? = null
    private val mFragments = ArrayList<Fragment>()
    /**
     * Page number sent in the next request; 1 means the response replaces the feed, and higher
     * values append to it.
     */
    private var pageNum = 1
    /**
     * Player state captured in onPause from the visible PlayerView; null when no player view is
     * found.
     */
    private var isPlaying: Boolean? = false
    private val playletList: MutableList<ExploreBean> = mutableListOf()
    /**
     * True once the current item has finished a repeat. While it is true a play event does not
     * restart the countdown; selecting a page clears it.
     */
    private var isRepeat: Boolean? = false
    /**
     * playletId of the selected entry, compared with VideoPlayRepeatEvent to ignore repeats from
     * pages that are not selected.
     */
    private var repeatplayletId: Long? = -1
    /**
     * Id sent with every later explore request once refreshPlayletRandom has set it; null until
     * then.
     */
    private var shareId: Long? = null
    /**
     * Consecutive failed responses, used to cap automatic retries; a successful response with rows
     * resets it.
     */
    private var requestCount = 0//请求次数


    /**
     * Registered in initView and removed in onDestroy, so events are handled only while the
     * fragment exists.
     */
    private val function = IBusListener {
        when (it) {
            is LoginEvent -> {
                KLog.i("登录状态:  " + it.isSuccess)
                // A successful login re-fetches reward info, whose observer decides whether to
                // show the countdown. A failed or absent login hides the visible countdown and
                // ends its timer.
                if (it.isSuccess) {
                    mViewModel.getUserVideoInfo()
                } else {
                    KLog.i("销毁浮窗")
                    watchVideoRewardView?.let { it ->
                        if (it.visibility == View.VISIBLE) {
                            it.visibility = View.INVISIBLE
                            it.finishTimer()
                        }
                    }
                }
            }
            is AppEvent -> {
                // A like toggles isLike between 1 and 0 on the selected entry only, when the
                // event's playletId matches it. A fresh detail fragment replaces the old one, and
                // a new adapter forces the pager to show it. The position is then restored without
                // animation.
                if (it.type == AppEvent.EventTypeEnum.PLAYLET_LIKE) {
                    val playlet = playletList.safeGet(currentPosition)
                    if (it.playletId == playletList.safeGet(currentPosition)?.playletId) {
                        playlet?.isLike = if (playlet?.isLike == 1) 0 else 1
                        val fragment = TVExploreDetailFragment.newInstance(playlet)
                        mFragments[currentPosition] = fragment
                        viewPager?.adapter = MyPagerAdapter2(childFragmentManager, lifecycle, mFragments)
                        viewPager?.setCurrentItem(currentPosition, false)
                    }
                }
            }
            is VideoPlayingChangedEvent -> {
                KLog.i("是否播放:" + it.isPlaying)
                KLog.i("是ofou正在计时:" + watchVideoRewardView?.isPlay())
                // 浮窗存在但未显示时不处理
                if (watchVideoRewardView != null && watchVideoRewardView?.visibility != View.VISIBLE) {
                    return@IBusListener
                }
                // Playback restarts the countdown only when it is not already running and the
                // current item has not repeated.
                if (it.isPlaying && watchVideoRewardView?.isPlay() == false && isRepeat == false) {
                    KLog.i("VideoPlayingChangedEvent  重启倒计时:")
                    watchVideoRewardView?.resetTimer()
                    return@IBusListener
                }
                if (!it.isPlaying) {
                    val currentVideoFragment = mFragments.safeGet(currentPosition)
                    KLog.i("VideoPlayingChangedEvent  停止倒计时:")
                    watchVideoRewardView?.pauseTimer()
                }
            }
            is VideoPlayRepeatEvent -> {
                // On an ad page any repeat pauses the countdown. On a detail page only a repeat of
                // the selected playlet does, so events from neighbouring pages are ignored.
                if (mFragments.safeGet(currentPosition) is PlayletRecommendAdFragment) {
                    isRepeat = true
                    watchVideoRewardView?.pauseTimer()
                } else {
                    if (repeatplayletId == it.playletId) {
                        isRepeat = true
                        watchVideoRewardView?.pauseTimer()
                    }
                }
            }
        }
    }


    override fun getLayoutRes(): Int {
        return R.layout.fragment_home_playlet_recommend
    }


    /**
     * The listener is registered first and the views are looked up before the refresh layout and
     * pager use them. The reward click handler is attached last, once watchVideoRewardView is set.
     */
    override fun initView(mRootView: View) {
        Bus.getInstance().addListener(function)
        initDataView(mRootView)
        initRefreshLayout()
        initViewPager()
        initAipet()
        watchVideoRewardView?.onClickRewardListener = {//点击领取奖励
            watchVideoRewardCoin()
        }
    }

    private fun initAipet() {
        val scaleAnimation =
            AnimationUtils.loadAnimation(
                mContext,
                R.anim.breathing_animation
            )
        requireView().findViewById<ImageView>(R.id.home_ai_avater).startAnimation(scaleAnimation)
        // view is read with a safe call, so the hint is hidden only if the fragment still has a
        // view after 3000 ms.
        MainThread.postDelayed({
            view?.findViewById<ImageView>(R.id.home_ai_hint)?.visibility = View.GONE
        }, 3000)
        requireView().findViewById<ImageView?>(R.id.home_ai_avater)?.setOnClickListener {
            if (DoubleCLickUtils.isFastDoubleClick(it)) return@setOnClickListener
            // A logged-out tap sends LoginEvent(false), which the listener above also receives and
            // uses to hide the countdown.
            if (UserInfoUtil.isNotLogin()) {
                Bus.getInstance().sendEvent(LoginEvent(false))
                return@setOnClickListener
            }
            val petUser = PetUserInfoUtil.getPetUser()
            PetChatActivity.start(mContext, petUser?.sex)
        }
    }

    /**
     * 领取视频奖励
     */
    private fun watchVideoRewardCoin() {
        // The sign is an MD5 of the timestamp, the session id and a fixed string concatenated in
        // that order, so the timestamp sent must be the one hashed.
        val doneTaskReq = DoneTaskReq()
        doneTaskReq.timestamp = System.currentTimeMillis()
        doneTaskReq.sign =
            Md5Util.md5("" + doneTaskReq.timestamp + UserInfoUtil.getSessionId() + "YOUR_SIGN_SALT")
        mViewModel.doneVideoTask(doneTaskReq)
    }

    /**
     * 初始化dataView视图
     */
    private fun initDataView(mRootView: View?) {
        viewPager = mRootView?.findViewById(R.id.playlet_recommend_viewpager)
        layoutRefresh = mRootView?.findViewById(R.id.layoutRefresh)
        watchVideoRewardView = mRootView?.findViewById(R.id.watch_video_reward)//定时奖励视频
    }


    /**
     * 获取推荐列表
     */
    private fun getPlayletRandom() {
        // Always asks for 10 rows of page pageNum. The result arrives through
        // getHomePlayletExploreResult, not as a return value.
        val playletRandomReq = GetPlayletExploreListReq()
        playletRandomReq.id = shareId
        playletRandomReq.pageNo = pageNum
        playletRandomReq.pageSize = 10
        if (mViewModel == null) return
        mViewModel?.getHomePlayletExplore(playletRandomReq)
    }


    /**
     * 初始化刷新控件
     */
    private fun initRefreshLayout() {
        layoutRefresh?.setRefreshFooter(ClassicsFooter(mContext))
        // Refresh and load-more end their animations right after sending the request, without
        // waiting for the response.
        layoutRefresh?.setOnRefreshListener {
            pageNum = 1
            LogUtil.i("qwer 刷新")
            getPlayletRandom()
            layoutRefresh?.finishRefresh()
        }

        layoutRefresh?.setOnLoadMoreListener {
            pageNum++
            LogUtil.i("qwer 加载")
            getPlayletRandom()
            layoutRefresh?.finishLoadMore()
        }
    }

    /**
     * 初始化VIewPager
     */
    private fun initViewPager() {
        viewPager?.adapter = MyPagerAdapter2(parentFragmentManager, lifecycle, mFragments)
        viewPager?.isUserInputEnabled = true
        viewPager?.orientation = ViewPager2.ORIENTATION_VERTICAL
        viewPager?.isNestedScrollingEnabled = true
        // Keeps one page on each side of the selected page alive.
        viewPager?.offscreenPageLimit = 1
        viewPager?.isSaveEnabled = false

        viewPager?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Selecting a page clears the repeat flag and records the new playletId, so the
                // countdown can restart when the new video plays. playletList[currentPosition]
                // assumes the list is as long as mFragments.
                currentPosition = position
                isRepeat = false
                repeatplayletId = playletList[currentPosition].playletId
                when (val fragment = mFragments.safeGet(currentPosition)) {
                    is PlayletRecommendAdFragment -> fragment.setIsSlide(true)
                    else -> getCurrentVideoFragment()?.setIsSlide(true)
                }
            }
        })
    }

    override fun initObserver() {
        // The first observer, for a completed reward task, only re-fetches reward info, so the
        // second observer then updates the countdown.
        mViewModel?.apply {
            //领取视频奖励结果
            doneVideoTaskResult.observe(this@TVExploreFragment, Observer { t ->
                mViewModel.getUserVideoInfo()
            })

            //获取视频奖励信息
            getUserVideoInfoResult.observe(this@TVExploreFragment, Observer {
                KLog.i("获取视频信息：" + GsonUtils.toJson(it))
                if (it.flag) { //需要展示浮窗
                    KLog.i("展示浮窗")
                    if (watchVideoRewardView?.visibility != View.VISIBLE) {
                        watchVideoRewardView?.visibility = View.VISIBLE
                    }
                    // A first show loads the info and starts the waiting timer. Later, a countdown
                    // that has stopped and is idle shows its reward instead of starting over.
                    if (watchVideoRewardView?.isInit() == false) {
                        KLog.i("初始化倒计时")
                        watchVideoRewardView?.setInfo(it)
                        watchVideoRewardView?.startWaitTimer()
                    } else {
                        if (watchVideoRewardView?.isInit() == true && watchVideoRewardView?.isPlay() == false && watchVideoRewardView?.isStopped() == true) {
                            KLog.i("重新开始倒计时")
                            watchVideoRewardView?.showReward()
                        }
                    }
                } else {
                    KLog.i("隐藏浮窗")
                    watchVideoRewardView?.visibility = View.INVISIBLE
                    watchVideoRewardView?.stopTimer()
                }
            })
            //获得首页推荐	视频 瀑布流
            getHomePlayletExploreResult.observe(this@TVExploreFragment, Observer { it ->
                LogUtil.i("qwer 请求视频--返回数据")
                // A null result counts as a failure. A retry is sent while requestCount is below
                // 3, so failures 1–3 trigger retries and the 4th stops.
                if (it == null) {//请求失败
                    if(requestCount < 3){
                        LogUtil.i("qwer 请求失败刷新")
                        getPlayletRandom()
                    }
                    requestCount++
                    return@Observer
                }
                if (it.rows == null) {
                    LogUtil.i("qwer row为空，返回")
                    return@Observer
                }
                LogUtil.i("qwer 请求视频--总监")
                requestCount = 0//请求次数
                // A first-page response clears both lists and the position before new items are
                // added.
                if (pageNum == 1) {
                    mFragments.clear()
                    playletList.clear()
                    currentPosition = 0
                    viewPager?.adapter?.notifyDataSetChanged()
                }
                val list = it.rows ?: arrayListOf()
                // Puts a blank entry before every item at an index that is a positive multiple of
                // 3, and after a last item that closes a full group of three. With 7 rows the
                // result is 0,1,2,blank,3,4,5,blank,6. With 6 rows it is 0,1,2,blank,3,4,5,blank.
                for (data in arrayListOf<ExploreBean>().apply {
                    for (i in list.indices) {
                        if (i > 0 && i % 3 == 0) {
                            add(ExploreBean())
                            add(list[i])
                        } else add(list[i])
                        if (i == list.size - 1 && (i + 1) % 3 == 0) {
                            add(ExploreBean())
                        }
                    }
                }) {
                    // Entries with a null playletId become ad pages and the rest become detail
                    // pages. Both lists are appended together, so their indices stay aligned.
                    if (data.playletId == null) {
                        val fragment = PlayletRecommendAdFragment.newInstance(data)
                        mFragments.add(fragment)
                        playletList.add(data)
                    } else {
                        val fragment = TVExploreDetailFragment.newInstance(data)
                        mFragments.add(fragment)
                        playletList.add(data)
                    }
                }
                repeatplayletId = playletList.safeGet(currentPosition)?.playletId
                // Re-creating the adapter makes the pager rebuild every page from mFragments, and
                // the position is kept without animation.
                viewPager?.adapter = MyPagerAdapter2(childFragmentManager, lifecycle, mFragments)
                viewPager?.setCurrentItem(currentPosition, false)
                LogUtil.i("qwer 请求视频--短剧数量-----：" + mFragments.size)
            })
        }
    }

    /**
     * Records whether the visible player was playing, then pauses and marks the current detail
     * page as not slid-to before pausing the countdown.
     */
    override fun onPause() {
        super.onPause()
        isPlaying = getCurrentVideoPlayer()?.player?.isPlaying
        getCurrentVideoFragment()?.onPause()
        getCurrentVideoFragment()?.setIsSlide(false)
        watchVideoRewardView?.pauseTimer()
    }


    override fun onStop() {
        super.onStop()
        watchVideoRewardView?.pauseTimer()
    }

    override fun onResume() {
        super.onResume()
        // An empty feed triggers a fetch on every resume. Reward info is re-fetched on every
        // resume either way.
        if (mFragments.size < 1){
            LogUtil.i("qwer onResume刷新")
            getPlayletRandom()
        }

        if (isPlaying == true) {
        }

        mViewModel.getUserVideoInfo()
    }

    override fun onDestroy() {
        super.onDestroy()
        getCurrentVideoFragment()?.onDestroy()
        Bus.getInstance().removeListener(function)
        watchVideoRewardView?.stopTimer()
    }


    /**
     * 获取当前正在播放的视频Fragment
     */
    private fun getCurrentVideoFragment(): TVExploreDetailFragment? {
        // Returns null when the selected page is an ad page or the index is out of range.
        return mFragments.safeGet(currentPosition) as? TVExploreDetailFragment

    }


    /**
     * 获取当前正在播放的视频播放器
     */
    private fun getCurrentVideoPlayer(): PlayerView? {
        // ViewPager2 keeps its pages in a RecyclerView as its first child. The view at
        // currentPosition is looked up there and searched for the player.
        val recyclerView = viewPager?.getChildAt(0) as RecyclerView?
        val layoutManager = recyclerView?.layoutManager
        val currentView = if (recyclerView == null || layoutManager == null) {
            null
        } else {
            layoutManager.findViewByPosition(currentPosition)
        }

        return currentView?.findViewById(R.id.exoplayer_videoView)
    }


    //有分享链接刷新
    fun refreshPlayletRandom(id: Long) {
        // The share id is kept for all later requests. autoRefresh runs the refresh listener,
        // which resets pageNum to 1 and reloads from the first page.
        shareId = id
        LogUtil.i("qwer 有分享链接刷新")
        viewPager?.setCurrentItem(0, false)
        layoutRefresh?.autoRefresh()
    }

    /**
     * Returns an empty string when no detail page is selected or it has no link.
     */
    fun getShareLink() = getCurrentVideoFragment()?.getShareLink() ?: ""


    /**
     * Arguments are set to an empty Bundle; the fragment reads nothing from them.
     */
    companion object {
    @JvmStatic
    fun newInstance(): TVExploreFragment {
        val fragment = TVExploreFragment()
        val bundle = Bundle()
        fragment.arguments = bundle
        return fragment
    }
}

}
