/*
 * Shows a vertical pager of explore-detail pages, one page for each ExploreBean the view model
 * returns. initView registers a bus listener, reads id and creatorId from the arguments, sets up
 * the pager and sends the first request. Each non-null result adds a TVExploreDetailFragment and
 * its bean to two parallel lists, then rebuilds the adapter. currentPosition, set on page change,
 * indexes both lists for the lifecycle hooks and for like events.
 */
package com.alralin.mvvm.ui.theatre

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.GsonUtils
import com.calrolix.lib_core.base.fragment.BaseMvvmFragment
import com.calrolix.lib_core.extension.safeGet
import com.calrolix.lib_core.util.KLog
import com.calrolix.lib_core.util.LogUtil
import com.calrolix.lib_core.viewpager.MyPagerAdapter2
import com.google.android.exoplayer2.ui.PlayerView
import com.alralin.common.utility.bus.Bus
import com.alralin.common.utility.bus.IBusListener
import com.alralin.common.utility.bus.event.AppEvent
import com.alralin.common.utility.bus.event.LoginEvent
import com.alralin.mvvm.model.request.GetPlayletExploreListReq
import com.alralin.mvvm.model.response.ExploreBean
import com.alralin.mvvm.viewmodel.viewmodel.PlayletViewModel
import com.normedex.gxsewl.R

class TVDynamicFragment : BaseMvvmFragment<PlayletViewModel>() {

    /**
     * Kept in step with playletList: the same index refers to the same item, and both lists are
     * appended and cleared together.
     */
    private val mFragments: ArrayList<Fragment> = ArrayList()
    private var viewPager: ViewPager2? = null
    /**
     * Changed only by onPageSelected; it indexes both lists and locates the on-screen player view.
     */
    private var currentPosition: Int = 0
    /**
     * Nullable because it holds player?.isPlaying, which is null when no player view is found.
     */
    private var isPlaying: Boolean? = false
    private var firstPosition = 0
    private var lastPosition = 0
    /**
     * Counts consecutive null results and is reset to 0 by any non-null result.
     */
    private var requestCount = 0


    private val playletList: MutableList<ExploreBean> = mutableListOf()


    override fun getLayoutRes(): Int = R.layout.fragment_author_home_dynamic

    /**
     * Starts at 1 and nothing here changes it, so each non-null result takes the clearing branch
     * in initObserver.
     */
    private var pageNum: Int = 1
    private var creatorId: Long? = null
    private var id: Long? = null


    override fun initView(rootView: View) {
        Bus.getInstance().addListener(function)
        // getLong yields 0 for a missing key, and null comes through only when arguments itself is
        // null.
        creatorId=arguments?.getLong("creatorId")
        id=arguments?.getLong("id")
        initDataView(rootView)
        initViewPager()
        // The request comes last because handling its result writes to viewPager and mFragments.
        getPlayletRandom()


    }



    private fun initDataView(rootView: View?) {
        viewPager = rootView?.findViewById(R.id.vp_video)

    }


    private fun getPlayletRandom() {
        val req = GetPlayletExploreListReq()
        req.id = this.id
        req.creatorId = this.creatorId
        KLog.i("视频动态详情："+GsonUtils.toJson(req))

        mViewModel?.getHomePlayletInfo(req)
    }
    /**
     * 初始化ViewPager
     */
    private fun initViewPager() {

        //定义适配器
        viewPager?.adapter = MyPagerAdapter2(childFragmentManager, lifecycle, mFragments)

        // offscreenPageLimit 1 keeps one neighbouring page on each side alive while paging
        // vertically.
        viewPager?.isUserInputEnabled = true
        viewPager?.orientation = ViewPager2.ORIENTATION_VERTICAL
        viewPager?.isNestedScrollingEnabled = true
        viewPager?.offscreenPageLimit = 1


        viewPager?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                currentPosition = position

                //切换另一个视频的时候，开始播放新视频
                getCurrentVideoFragment()?.setIsSlide(true)




                // On reaching the second-to-last page, this only logs and sends no new request.
                if (currentPosition == mFragments.size - 2) {
                    LogUtil.i("qwer viewPager刷新")
                }


            }
        })

    }

    override fun initObserver() {
        mViewModel?.getHomePlayletInfoResult?.observe(this) { data ->
            LogUtil.i("qwer 请求视频--返回数据")
            // A null result triggers a retry while requestCount is below 3. With 0, 1 and 2 there
            // are three retries, and the fourth null in a row sets the count to 4 with no retry.
            if (data == null) {
                if (requestCount < 3) {
                    LogUtil.i("qwer 请求失败刷新")
                    getPlayletRandom()
                }
                requestCount++
                return@observe
            }
            LogUtil.i("qwer 请求视频--总监")


            requestCount = 0
            if (pageNum == 1) {
                mFragments.clear()
                playletList.clear()
                // Tells the old adapter the lists are empty before new items are added.
                viewPager?.adapter?.notifyDataSetChanged()
            }



            val fragment = TVExploreDetailFragment.newInstance(data)
            mFragments.add(fragment)
            playletList.add(data)
            // A new adapter is set instead of notifying, and the pager jumps back to
            // currentPosition without animation.
            viewPager?.adapter = MyPagerAdapter2(childFragmentManager, lifecycle, mFragments)
            viewPager?.setCurrentItem(currentPosition, false)
            LogUtil.i("qwer 请求视频--短剧数量-----：${mFragments.size}")
        }
    }

    override fun onPause() {
        super.onPause()

        //当前fragment停止的时候，停止当前视频播放
        isPlaying = getCurrentVideoPlayer()?.player?.isPlaying

        getCurrentVideoFragment()?.onPause()



        getCurrentVideoFragment()?.setIsSlide(false)

    }

    override fun onStop() {
        super.onStop()

    }

    override fun onResume() {
        super.onResume()

        // If no page was ever loaded, for example after the retries ran out, resuming asks again.
        if (mFragments.size < 1) {
            LogUtil.i("qwer onResume刷新")
            getPlayletRandom()

        }

        if (isPlaying == true) {
        }


    }

    override fun onDestroy() {
        super.onDestroy()
        // Calls onDestroy on the current page fragment directly.
        getCurrentVideoFragment()?.onDestroy()
        Bus.getInstance().removeListener(function)
    }

    /**
     * 获取当前正在播放视频的Fragment
     */
    private fun getCurrentVideoFragment(): TVExploreDetailFragment? = mFragments.safeGet(currentPosition) as TVExploreDetailFragment?

    /**
     * 获取当前正在播放视频的Player
     */
    private fun getCurrentVideoPlayer(): PlayerView? {
        // ViewPager2 holds its pages in a RecyclerView as its first child, so the view at
        // currentPosition comes from its layout manager. The result is null if that page is not
        // laid out.
        val recyclerView: RecyclerView? = viewPager?.getChildAt(0) as RecyclerView?
        val customView = recyclerView?.layoutManager?.findViewByPosition(currentPosition)
        return customView?.findViewById(R.id.exoplayer_videoView)
    }

    /**
     * Registered in initView and removed in onDestroy.
     */
    private val function = IBusListener { event ->
        when (event) {
            is LoginEvent -> {
                if (event.isSuccess) {


                }

            }

            is AppEvent -> {
                when (event.type) {
                    AppEvent.EventTypeEnum.PLAYLET_LIKE -> {
                        // Acts only when the bean on the current page has the event's playletId.
                        // isLike 1 becomes 0, and any other value becomes 1.
                        val playletInfo = playletList.safeGet(currentPosition)
                        if (playletInfo?.playletId == event.playletId) {
                            val currentLike = playletInfo?.isLike
                            playletInfo?.isLike = if (currentLike == 1) 0 else 1



                            // The page is rebuilt from the updated bean and swapped in at the same
                            // index, then the adapter is replaced.
                            val fragment = TVExploreDetailFragment.newInstance(playletInfo)
                            mFragments.set(currentPosition, fragment)
                            viewPager?.adapter = MyPagerAdapter2(childFragmentManager, lifecycle, mFragments)
                            viewPager?.setCurrentItem(currentPosition, false)



                        }
                    }

                    else -> {

                    }
                }

            }
            else -> {

            }
        }
    }


    private fun initRefreshLayout() {

    }


    companion object {
        @JvmStatic
        fun newInstance(id: Long, creatorId: Long) =
            TVDynamicFragment().apply {
                // These keys match the ones read in initView.
                arguments = Bundle().apply {
                    putLong("id",id)
                    putLong("creatorId", creatorId)
                }
            }
    }
}
