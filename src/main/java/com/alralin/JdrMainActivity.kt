/*
 * The four bottom tabs each own one fragment in mFragments, kept in title order, and showTab hides
 * the current one and shows or adds the chosen one in fl_main, so pages keep their state between
 * switches. The VIP centre is added over the current tab as a back stack entry tagged VIP_TAG, and
 * every showTab pops that entry first. A bus listener, added in initView and removed in onDestroy,
 * opens or closes the class drawer, shows the VIP page, and answers a login request with the
 * one-key login page or the login dialog.
 */
package com.alralin

import android.content.Context
import android.content.Intent
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.calrolix.lib_core.base.activity.BaseMvvmActivity
import com.flyco.tablayout.CommonTabLayout
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.alralin.common.utility.bus.Bus
import com.alralin.common.utility.bus.IBusListener
import com.alralin.common.utility.bus.event.AppEvent
import com.alralin.common.utility.bus.event.LoginEvent
import com.alralin.mvvm.dialog.AppLoginDialog
import com.alralin.mvvm.ui.home.HomeFragment
import com.alralin.mvvm.ui.home.view.HomeDrawerView
import com.alralin.mvvm.ui.my.MyFragment
import com.alralin.mvvm.ui.theatre.MhxqTheatreVipFragment
import com.alralin.mvvm.ui.vip.VipCenterFragment
import com.alralin.mvvm.viewmodel.viewmodel.MainViewModel
import com.alralin.view.TabEntity
import com.dalvoza.star.mvvm.ui.StarPushMainPromotionFragment
import com.normedex.gxsewl.R

/**
 * 主页: four bottom tabs (首页, 推剧, 追剧, 我的), each showing its fragment in fl_main. The bus opens
 * the drama class drawer (AppEvent HOME_CLASS) and the VIP centre over the current tab (VIP_PAGE).
 */
class JdrMainActivity : BaseMvvmActivity<MainViewModel>() {

    /**
     * These arrays are indexed together by tab position: the title, selected icon and unselected
     * icon at index i make tab i, so they and mFragments must keep the same length and order.
     */
    private val mTitles = arrayOf("首页", "推剧", "追剧", "我的")
    private val mIconSelectIds = intArrayOf(
        R.drawable.app_main_tab_home_select, R.drawable.app_main_tab_tuiju_select,
        R.drawable.app_main_tab_zhuiju_select, R.drawable.app_main_tab_my_select
    )
    private val mIconUnselectIds = intArrayOf(
        R.drawable.app_main_tab_home_unselect, R.drawable.app_main_tab_tuiju_unselect,
        R.drawable.app_main_tab_zhuiju_unselect, R.drawable.app_main_tab_my_unselect
    )
    /**
     * initView fills this in title order, and showTab hides and shows its entries by position.
     */
    private val mFragments = ArrayList<Fragment>()
    /**
     * -1 means nothing is shown yet, so the first showTab(0) passes the same-tab check and hides
     * nothing.
     */
    private var currentTab = -1
    /**
     * This is kept in a field because the drawer's class clicks and the HOME_CLASS event both use
     * this same instance.
     */
    private val homeFragment = HomeFragment.newInstance()
    private var drawerLayout: DrawerLayout? = null
    private var homeDrawerView: HomeDrawerView? = null

    override fun getLayoutId(): Int = R.layout.activity_jdr_main

    override fun isShowTitleBar(): Boolean = false

    override fun initView() {
        Bus.getInstance().addListener(function)
        // Pages restored after a re-create are dropped (showTab(0) below pops the VIP page's back
        // stack entry), so the tabs' new pages are the only ones in fl_main.
        supportFragmentManager.beginTransaction().apply {
            supportFragmentManager.fragments.filter { it.id == R.id.fl_main }.forEach { remove(it) }
        }.commitNow()
        // Cleared first so that a repeated initView does not leave eight pages where the tabs
        // expect four.
        mFragments.clear()
        mFragments.add(homeFragment)
        mFragments.add(StarPushMainPromotionFragment.newInstance())
        mFragments.add(MhxqTheatreVipFragment.newInstance())
        mFragments.add(MyFragment.newInstance())
        val tabEntities = ArrayList<CustomTabEntity>()
        for (i in mTitles.indices) {
            tabEntities.add(TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]))
        }
        val mainTab = findViewById<CommonTabLayout>(R.id.main_tab)
        mainTab.setTabData(tabEntities)
        mainTab.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                showTab(position)
            }

            override fun onTabReselect(position: Int) {
                showTab(position)
            }
        })
        drawerLayout = findViewById(R.id.drawer_layout)
        homeDrawerView = findViewById(R.id.home_drawer)
        // The drawer lists the classes after 免费, so its positions are one less than the class tabs'.
        homeDrawerView?.onCheckClassListener = { item, position -> homeFragment.setCheckedClass(item, position + 1) }
        showTab(0)
    }

    override fun initData() {}

    override fun initObserver() {}

    /** Shows the tab's fragment, adding it to fl_main the first time. */
    private fun showTab(position: Int) {
        // This runs before the same-tab check, so any tab press, even on the current tab, closes
        // the VIP page; if no VIP page is open, it pops nothing.
        supportFragmentManager.popBackStackImmediate(VIP_TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        if (position == currentTab) return
        val transaction = supportFragmentManager.beginTransaction()
        // Hiding rather than removing keeps each page's views and state across tab switches.
        if (currentTab >= 0) transaction.hide(mFragments[currentTab])
        val fragment = mFragments[position]
        if (fragment.isAdded) transaction.show(fragment) else transaction.add(R.id.fl_main, fragment)
        // commitAllowingStateLoss lets the switch happen after the state has been saved, where
        // commit would throw.
        transaction.commitAllowingStateLoss()
        currentTab = position
        // Keeps the tab bar in step when the switch does not come from a tab press, as with
        // showTab(0) in initView.
        findViewById<CommonTabLayout>(R.id.main_tab).currentTab = position
    }

    /** The VIP centre in fl_main over the current tab; back or a tab returns. */
    private fun showVipPage() {
        // A fragment under VIP_TAG means the page is already open, so a repeated VIP_PAGE event
        // adds no second copy.
        if (supportFragmentManager.findFragmentByTag(VIP_TAG) != null) return
        supportFragmentManager.beginTransaction().hide(mFragments[currentTab])
            .add(R.id.fl_main, VipCenterFragment.newInstance(), VIP_TAG).addToBackStack(VIP_TAG)
            .commitAllowingStateLoss()
    }

    private val function = IBusListener { event ->
        if (event is AppEvent && event.type == AppEvent.EventTypeEnum.HOME_CLASS) {
            if (event.isSuccess) {
                homeDrawerView?.setPlayletClassData(homeFragment.getPlayletClassList()?.toMutableList())
                drawerLayout?.openDrawer(GravityCompat.END)
            } else {
                drawerLayout?.closeDrawer(GravityCompat.END)
            }
        }
        if (event is AppEvent && event.type == AppEvent.EventTypeEnum.VIP_PAGE) showVipPage()
        if (event is LoginEvent && !event.isSuccess) {
            // A screen asks for a login.
            if (event.needOneKeyLogin) {
                OneKeyLoginUtil.setAuthThemeConfig(this)
            } else {
                AppLoginDialog.newInstance().showNow(supportFragmentManager, "")
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This is the same instance that initView added, so the bus stops holding this activity.
        Bus.getInstance().removeListener(function)
    }

    companion object {
        private const val VIP_TAG = "vip"

        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, JdrMainActivity::class.java))
        }
    }
}
