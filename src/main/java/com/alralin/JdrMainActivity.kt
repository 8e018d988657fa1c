package com.alralin

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.calrolix.lib_core.base.activity.BaseMvvmActivity
import com.flyco.tablayout.CommonTabLayout
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.alralin.common.utility.bus.Bus
import com.alralin.common.utility.bus.IBusListener
import com.alralin.common.utility.bus.event.LoginEvent
import com.alralin.mvvm.dialog.AppLoginDialog
import com.alralin.mvvm.ui.theatre.MhxqTheatreVipFragment
import com.alralin.mvvm.viewmodel.viewmodel.MainViewModel
import com.alralin.view.TabEntity
import com.dalvoza.star.mvvm.ui.StarPushMainPromotionFragment
import com.normedex.gxsewl.R

/**
 * 主页: four bottom tabs (首页, 推剧, 追剧, 我的), each showing its fragment in fl_main.
 */
class JdrMainActivity : BaseMvvmActivity<MainViewModel>() {

    private val mTitles = arrayOf("首页", "推剧", "追剧", "我的")
    private val mIconSelectIds = intArrayOf(
        R.drawable.app_main_tab_home_select, R.drawable.app_main_tab_tuiju_select,
        R.drawable.app_main_tab_zhuiju_select, R.drawable.app_main_tab_my_select
    )
    private val mIconUnselectIds = intArrayOf(
        R.drawable.app_main_tab_home_unselect, R.drawable.app_main_tab_tuiju_unselect,
        R.drawable.app_main_tab_zhuiju_unselect, R.drawable.app_main_tab_my_unselect
    )
    private val mFragments = ArrayList<Fragment>()
    private var currentTab = -1

    override fun getLayoutId(): Int = R.layout.activity_jdr_main

    override fun isShowTitleBar(): Boolean = false

    override fun initView() {
        Bus.getInstance().addListener(function)
        mFragments.clear()
        mFragments.add(com.alralin.mvvm.ui.home.HomeFragment.newInstance())
        mFragments.add(StarPushMainPromotionFragment.newInstance())
        mFragments.add(MhxqTheatreVipFragment.newInstance())
        mFragments.add(com.alralin.mvvm.ui.my.MyFragment.newInstance())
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

            override fun onTabReselect(position: Int) {}
        })
        showTab(0)
    }

    override fun initData() {}

    override fun initObserver() {}

    /** Shows the tab's fragment, adding it to fl_main the first time. */
    private fun showTab(position: Int) {
        if (position == currentTab) return
        val transaction = supportFragmentManager.beginTransaction()
        if (currentTab >= 0) transaction.hide(mFragments[currentTab])
        val fragment = mFragments[position]
        if (fragment.isAdded) transaction.show(fragment) else transaction.add(R.id.fl_main, fragment)
        transaction.commitAllowingStateLoss()
        currentTab = position
        findViewById<CommonTabLayout>(R.id.main_tab).currentTab = position
    }

    private val function = IBusListener { event ->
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
        Bus.getInstance().removeListener(function)
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, JdrMainActivity::class.java))
        }
    }
}
