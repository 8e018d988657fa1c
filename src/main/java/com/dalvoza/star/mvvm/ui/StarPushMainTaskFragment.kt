/*
 * Hosts three task pages in a ViewPager2 under a tab bar. The titles and the page list share one
 * order, so tab position n shows page n. Swiping is off, so the tab bar is the only way to move
 * between pages.
 */
package com.dalvoza.star.mvvm.ui

import android.os.Bundle
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.alralin.view.TabEntity
import com.calrolix.lib_core.base.fragment.BaseMvvmFragment
import com.calrolix.lib_core.viewpager.MyPagerAdapter2
import com.dalvoza.star.R
import com.dalvoza.star.mvvm.ui.fragment.MainStarPushEntertainmentFragment
import com.dalvoza.star.mvvm.ui.fragment.MainStarPushPlayletFragmentNew
import com.dalvoza.star.mvvm.ui.fragment.MainStarPushRealizedFragment2
import com.dalvoza.star.mvvm.viewmodel.StarPushViewModel
import com.flyco.tablayout.CommonTabLayout
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener

/** 任务: the promotion tasks by kind: dramas, entertainment mini programs, realized (tickets). */
class StarPushMainTaskFragment : BaseMvvmFragment<StarPushViewModel>() {
    /**
     * The order must match the page list in initView, because the index is the tab position; for
     * example tab 2 shows the third page.
     */
    private val titles = arrayOf("短剧", "娱乐", "变现")

    override fun getLayoutRes(): Int = R.layout.fragment_star_push_main_task

    override fun initView(view: View) {
        view.setPadding(0, getStatusBarHeight(), 0, 0)
        val viewPager = view.findViewById<ViewPager2>(R.id.view_pager2)
        viewPager.adapter = MyPagerAdapter2(
            childFragmentManager, lifecycle, listOf(
                MainStarPushPlayletFragmentNew.newInstance(),
                MainStarPushEntertainmentFragment.newInstance(),
                MainStarPushRealizedFragment2.newInstance()
            )
        )
        // With swiping disabled, pages change only through the tab bar, so the selected tab and
        // the shown page stay in step.
        viewPager.isUserInputEnabled = false
        val tab = view.findViewById<CommonTabLayout>(R.id.task_tab)
        tab.setTabData(ArrayList<CustomTabEntity>(titles.map { TabEntity(it) }))
        tab.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // Passing false switches pages without the scroll animation.
                viewPager.setCurrentItem(position, false)
            }

            // Tapping the tab that is already selected does nothing.
            override fun onTabReselect(position: Int) {}
        })
    }

    /**
     * Nothing is observed here, since this page holds no data of its own.
     */
    override fun initObserver() {}

    companion object {
        @JvmStatic
        fun newInstance() = StarPushMainTaskFragment().apply { arguments = Bundle() }
    }
}
