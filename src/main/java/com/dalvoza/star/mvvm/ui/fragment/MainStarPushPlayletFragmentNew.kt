/*
 * Shows a header with a five-title tab strip and a search bar above a ViewPager2 of five task-list
 * fragments. initView finds the views, builds the tabs and pages, then wires the search click; the
 * views must be found before the tab step uses them. Picking a tab records its index in currentTab
 * and jumps the pager, and the search click later reads that index to choose which search screen
 * to open. A Bus listener is added in initView and removed in onDestroy.
 */
package com.dalvoza.star.mvvm.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.flyco.tablayout.CommonTabLayout
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.dalvoza.star.R
import com.calrolix.lib_core.base.fragment.BaseMvvmFragment
import com.calrolix.lib_core.viewpager.MyPagerAdapter2
import com.alralin.view.TabEntity
import com.dalvoza.star.mvvm.ui.activity.StarPushSdkStarMapTaskSearchActivity
import com.dalvoza.star.mvvm.ui.activity.StarPushSearchTaskActivity
import com.dalvoza.star.mvvm.ui.bus.Bus
import com.dalvoza.star.mvvm.ui.bus.IBusListener
import com.dalvoza.star.mvvm.util.DrawableUtil
import com.dalvoza.star.mvvm.viewmodel.StarPushViewModel
import com.dalvoza.star.storage.UserInfoUtil
import kotlin.jvm.JvmStatic

/**
 *  星推短剧新方案
 */
class MainStarPushPlayletFragmentNew : BaseMvvmFragment<StarPushViewModel>() {

    companion object {
        private const val TAG = "MainStarPushPlayletFragment"

        @JvmStatic
        fun newInstance() = MainStarPushPlayletFragmentNew().apply {
            arguments = Bundle()
        }
    }

    private val function = IBusListener { _ ->

    }

    /**
     * Tab order must match the page order added to mFragments, since a tab index is used directly
     * as the pager item index.
     */
    private val mTitles = arrayOf("全部", "推广计划", "星图", "视频号", "快手")

    private val mTabEntities: ArrayList<CustomTabEntity> = ArrayList()
    private val mFragments: ArrayList<Fragment> = ArrayList()

    override fun getLayoutRes(): Int {
        return R.layout.fragment_main_star_push_playlet_new
    }

    private var playletTab: CommonTabLayout? = null
    private var layoutSearch: LinearLayout? = null
    private var viewPager: ViewPager2? = null

    /**
     * Registers with Bus before building views, and onDestroy is where that registration is
     * undone.
     */
    override fun initView(mRootView: View) {
        Bus.getInstance().addListener(function)
        initHeaderViewById(mRootView)
        initPlayletTabView(mRootView)
        initViewListener()
    }

    override fun onResume() {
        super.onResume()
    }

    private fun initHeaderViewById(headView: View?) {
        playletTab = headView?.findViewById(R.id.playlet_tab)
        layoutSearch = headView?.findViewById(R.id.layout_search)
        viewPager = headView?.findViewById(R.id.view_pager2)
        layoutSearch?.background = DrawableUtil.getShapeBorder(30, R.color.white, 1f, R.color.color_ee48a9)
    }

    private fun initPlayletTabView(mRootView: View) {
        // Clears both lists so a repeat initView on the same instance rebuilds five tabs and pages
        // instead of appending to old ones.
        mFragments.clear()
        mTabEntities.clear()

        for (title in mTitles) {
            mTabEntities.add(TabEntity(title, 0, 0))
        }
        playletTab?.setTabData(mTabEntities)
        playletTab?.currentTab = 0
        playletTab?.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // Assigns the fragment's currentTab field, not a tab-layout property, so
                // initViewListener can see the selection; it also jumps the pager with no
                // animation.
                currentTab = position
                viewPager?.setCurrentItem(position, false)
            }

            override fun onTabReselect(position: Int) {}
        })

        // The NormalTask argument is not the tab index: tab 3 gets 2 and tab 4 gets 3, because tab
        // 2 is the star map page.
        mFragments.add(MainStarPushPlayletNormalTaskFragment.newInstance(0))
        mFragments.add(MainStarPushPlayletNormalTaskFragment.newInstance(1))
        mFragments.add(MainStarPushPlayletStarMapTaskFragment.newInstance())
        mFragments.add(MainStarPushPlayletNormalTaskFragment.newInstance(2))
        mFragments.add(MainStarPushPlayletNormalTaskFragment.newInstance(3))
        // 设置适配器
        viewPager?.adapter = MyPagerAdapter2(childFragmentManager, lifecycle, mFragments)
        // 禁止用户滑动ViewPager
        viewPager?.isUserInputEnabled = false
        viewPager?.isNestedScrollingEnabled = false

        // With five pages this limit keeps every page alive once created, so switching tabs does
        // not recreate them.
        viewPager?.offscreenPageLimit = mFragments.size
    }

    /**
     * Starts at 0 to match the strip's initial tab, and changes only through onTabSelect.
     */
    private var currentTab = 0

    private fun initViewListener() {
        layoutSearch?.setOnClickListener {
            // A click does nothing when UserInfoUtil reports no login.
            if (UserInfoUtil.isNotLogin()) {
                return@setOnClickListener
            }
            // Only tab 2 opens the star map search; every other index, for example 3, opens the
            // general task search with "1".
            if (currentTab == 0) {
                StarPushSearchTaskActivity.start(mContext, "1")
            } else if (currentTab == 2) {
                StarPushSdkStarMapTaskSearchActivity.start(mContext)
            } else {
                StarPushSearchTaskActivity.start(mContext, "1")
            }
        }
    }

    override fun initObserver() {
        mViewModel.apply {

        }
    }

    override fun onDestroy() {
        super.onDestroy()

        Bus.getInstance().removeListener(function)
    }
}
