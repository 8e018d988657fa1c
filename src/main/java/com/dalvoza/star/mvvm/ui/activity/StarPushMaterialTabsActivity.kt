/*
 * Base for the material screens. A subclass supplies tab titles and pages, and initView puts the
 * pages in a ViewPager2 with swiping off and links a tab bar to it, so a tab tap is the only way
 * to change page.
 */
package com.dalvoza.star.mvvm.ui.activity

import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.alralin.view.TabEntity
import com.calrolix.lib_core.base.activity.BaseMvvmActivity
import com.calrolix.lib_core.viewpager.MyPagerAdapter2
import com.dalvoza.star.R
import com.dalvoza.star.mvvm.viewmodel.StarPushViewModel
import com.flyco.tablayout.CommonTabLayout
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener

/** A material screen: tabs over its material pages, the first one's title on the title bar. */
abstract class StarPushMaterialTabsActivity : BaseMvvmActivity<StarPushViewModel>() {
    /**
     * Needs at least one entry, because titles[0] is read, and one title per page of createPages,
     * in the same order.
     */
    protected abstract val titles: Array<String>

    protected abstract fun createPages(): List<Fragment>

    override fun getLayoutId(): Int = R.layout.activity_star_push_material_store

    override fun initView() {
        setTitle(titles[0])
        val viewPager = findViewById<ViewPager2>(R.id.view_pager2)
        viewPager.adapter = MyPagerAdapter2(supportFragmentManager, lifecycle, createPages())
        viewPager.isUserInputEnabled = false
        val tab = findViewById<CommonTabLayout>(R.id.material_tab)
        // Each title becomes a tab, and tab index n selects pager page n.
        tab.setTabData(titles.map { TabEntity(it) as CustomTabEntity }.let { ArrayList(it) })
        tab.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                viewPager.setCurrentItem(position, false)
            }

            override fun onTabReselect(position: Int) {}
        })
    }

    override fun initData() {}

    override fun initObserver() {}
}
