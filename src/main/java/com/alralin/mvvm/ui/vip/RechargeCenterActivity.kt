/*
 * Runs a recharge screen with two pages, GoldVipFragment and XingZuanVipFragment, in a ViewPager2
 * that cannot be swiped, and a CommonTabLayout above them. initView reads the "currentPage" extra,
 * binds the views, builds the pages and tabs, then wires the back button. That order matters
 * because initViewPager needs both the bound views and the page index. Tab taps and the first page
 * shown both go through setCurrentPage, which turns a title back into its index in mTitles and
 * moves the pager and the tab together. A bus listener is added in initView and removed in
 * onDestroy.
 */
package com.alralin.mvvm.ui.vip

import android.content.Context
import android.content.Intent
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.calrolix.lib_core.base.activity.BaseMvvmActivity
import com.calrolix.lib_core.viewpager.MyPagerAdapter2
import com.flyco.tablayout.CommonTabLayout
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.alralin.common.utility.bus.Bus
import com.alralin.common.utility.bus.IBusListener
import com.alralin.common.utility.bus.event.AppEvent
import com.alralin.mvvm.viewmodel.viewmodel.MyViewModel
import com.alralin.view.TabEntity
import com.normedex.gxsewl.R
import java.util.ArrayList

class RechargeCenterActivity : BaseMvvmActivity<MyViewModel>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_recharge_center
    }

    override fun initView() {
        setStatusBar(true)
        Bus.getInstance().addListener(function)
        // A missing intent or extra gives page 0; values that are too large are reset later in
        // initViewPager.
        currentPage = intent?.getIntExtra("currentPage", 0) ?: 0
        initDataView()
        initViewPager()
        initViewListener()
    }

    override fun initData() {

    }

    override fun initObserver() {
    }

    override fun isSetFitSystemWindow(): Boolean {
        return false
    }

    override fun isShowTitleBar(): Boolean {
        return false
    }


    private var layoutTitle: ConstraintLayout? = null
    private var ivBack: ImageView? = null
    private var ivTopBg: ImageView? = null
    private var ivTopBg2: ImageView? = null

    private var vipCenterBg: ConstraintLayout? = null
    private var viewPager: ViewPager2? = null
    private var mainTab: CommonTabLayout? = null
    /**
     * Index into mTitles, shared by initView, initViewPager and setCurrentPage.
     */
    private var currentPage = 0

    private val TAB_VIP = "会员"
    private val TAB_AI = "AI素材包"
    private val TAB_GOLD_COIN = "金币"
    private val TAB_MT_COIN = "星光"

    /**
     * Only these two titles become tabs, and their order must match mFragments, because
     * setCurrentPage uses a title's index as the pager position.
     */
    private val mTitles = arrayOf(TAB_VIP, TAB_AI)
    private val mTabEntities: ArrayList<CustomTabEntity> = ArrayList()
    private val mFragments: ArrayList<Fragment> = ArrayList()


    private fun initDataView() {
        layoutTitle = findViewById(R.id.layout_top_title)
        ivBack = findViewById(R.id.iv_page_back)
        ivTopBg = findViewById(R.id.iv_top_bg)
        ivTopBg2 = findViewById(R.id.iv_top_bg2)

        viewPager = findViewById(R.id.vp_content)
        mainTab = findViewById(R.id.tabs)
        vipCenterBg = findViewById(R.id.vip_center_bg)

        // Moves the title bar down by the status bar height so it sits below that area.
        layoutTitle?.setPadding(0, getStatusBarHeight(), 0, 0)
    }

    private fun initViewPager() {
        // Clearing both lists stops them from growing if this runs again, so the tab count still
        // equals the page count.
        if (mFragments.isNotEmpty()) {
            mFragments.clear()
        }
        if (mTabEntities.isNotEmpty()) {
            mTabEntities.clear()
        }
        mFragments.add(GoldVipFragment.newInstance(2))
        mFragments.add(XingZuanVipFragment.newInstance())

        for (title in mTitles) {
            mTabEntities.add(TabEntity(title, 0, 0))
        }

        viewPager?.adapter = MyPagerAdapter2(supportFragmentManager, lifecycle, mFragments)
        // With swiping off, pages change only through tab taps or setCurrentPage.
        viewPager?.isUserInputEnabled = false
        viewPager?.isNestedScrollingEnabled = true
        // The limit equals the page count (2), so both pages stay alive once they are created.
        viewPager?.offscreenPageLimit = mFragments.size
        mainTab?.setTabData(mTabEntities)
        mainTab?.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                setCurrentPage(mTitles[position])
            }

            override fun onTabReselect(position: Int) {}
        })

        // For example, currentPage 5 with two titles: 5 > 1, so it falls back to 0.
        if (currentPage > mTitles.size - 1) {
            currentPage = 0
        }
        setCurrentPage(mTitles[currentPage])
    }

    /**
     * Matches checkedTab against each title exactly. For the second title, index 1 becomes both
     * the pager item and the selected tab. A title not in mTitles, such as the coin titles, leaves
     * the page unchanged.
     */
    private fun setCurrentPage(checkedTab: String) {
        var index = 0
        for (item in mTitles) {
            if (checkedTab == item) {
                currentPage = index
                // Passing false jumps straight to the page without animating.
                viewPager?.setCurrentItem(currentPage, false)
                mainTab?.currentTab = currentPage
            }
            index++
        }
        if (checkedTab == TAB_AI) {
        } else if (checkedTab == TAB_GOLD_COIN) {
        } else if (checkedTab == TAB_MT_COIN) {
        }
    }

    private fun initViewListener() {
        ivBack?.setOnClickListener { finish() }

    }

    //事件总线
    private val function = IBusListener { event ->
        if (event is AppEvent) {
            val type = event.type
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The same listener instance that initView registered is removed here.
        Bus.getInstance().removeListener(function)
    }


    companion object {
        /**
         * @param context   上下文
         * @param currentPage 0：会员   1:AI素材包
         */
        @JvmStatic
        fun start(context: Context, currentPage: Int) {
            // Any value above 1 is reset to page 0 when the activity opens.
            val intent = Intent(context, RechargeCenterActivity::class.java)
            intent.putExtra("currentPage", currentPage)
            context.startActivity(intent)
        }
    }
}
