/*
 * Hosts three membership pages (a gold VIP page, a second page and a welfare mall) in a ViewPager2
 * that cannot be swiped, so pages change only through the top tab bar, the two tab views or events
 * from the app bus. All three switching paths end in one of the checkTab methods, which keep
 * vipType, the header background, the top image, the pager page, the tab indicator and the
 * exchange icon in step. User data is requested on each resume and on a VIP_OPEN bus event, and
 * the observed result fills in the nickname and the expiry line. The bus listener is added in
 * initView and removed in onDestroy.
 */
package com.alralin.mvvm.ui.vip

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.calrolix.lib_core.base.fragment.BaseMvvmFragment
import com.calrolix.lib_core.storage.UserInfoUtil
import com.calrolix.lib_core.util.ColorUtils
import com.calrolix.lib_core.util.DateUtil
import com.calrolix.lib_core.util.LogUtil
import com.calrolix.lib_core.viewpager.MyPagerAdapter2
import com.flyco.tablayout.CommonTabLayout
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.dalvoza.pet.R
import com.alralin.common.utility.bus.Bus
import com.alralin.common.utility.bus.IBusListener
import com.alralin.common.utility.bus.event.AppEvent
import com.alralin.mvvm.viewmodel.viewmodel.MyViewModel
import com.alralin.view.TabEntity

class VipCenterFragment : BaseMvvmFragment<MyViewModel>() {

    private val TAB_MALL = "福利商城"
    private val mTitles = arrayOf("星光会员", "AI素材包", "福利商城")
    private val mTabEntities = ArrayList<CustomTabEntity>()
    private val mFragments = ArrayList<Fragment>()
    /**
     * Selected page: 1 for page 0, 2 for page 1, 3 for the mall. It lets bus events skip a switch
     * to the page already shown, and it picks the wording of the expiry text.
     */
    private var vipType = 1

    companion object {
        private const val TAG = "请求-VipFragment=="

        @JvmStatic
        fun newInstance(): VipCenterFragment {
            return VipCenterFragment().apply { arguments = Bundle() }
        }
    }

    /**
     * Events that are not AppEvent, and AppEvent types other than the three handled here, are
     * ignored. VIP_PAGE and XINGZUAN_PAGE switch pages only when that page is not already
     * selected, so a repeated event does not redo the view changes.
     */
    private val function = IBusListener { event ->
        if (event is AppEvent) {
            var type = event.type
            when (type) {
                AppEvent.EventTypeEnum.VIP_PAGE -> {
                    if (vipType != 1) {
                        checkTabVip()
                    }

                }
                AppEvent.EventTypeEnum.XINGZUAN_PAGE -> {
                    if (vipType != 2) {
                        checkTabMaterial()
                    }
                }
                AppEvent.EventTypeEnum.VIP_OPEN -> {
                    getUserInfo()
                }
                else -> {}
            }
        }
    }


    private var mainTab: CommonTabLayout? = null
    private var layoutVip: ConstraintLayout? = null
    private var layoutUer: LinearLayout? = null
    private var fragmentBg: ConstraintLayout? = null
    private var ivTopBg: ImageView? = null
    private var tvNickname: TextView? = null
    private var tvVipTime: TextView? = null

    private var ivTabBg: ImageView? = null
    private var tabGold: LinearLayout? = null
    private var ivTabGoldIcon: ImageView? = null
    private var tvTabGoldName: TextView? = null
    private var tabXingZuan: LinearLayout? = null
    private var ivTabXingZuanIcon: ImageView? = null
    private var tvTabXingZuanName: TextView? = null
    private var viewPager: ViewPager2? = null

    private var ivCami: ImageView? = null

    override fun getLayoutRes(): Int {
        return com.normedex.gxsewl.R.layout.fragment_vip_center
    }


    /**
     * Order matters: initViewPager and initViewListener use the views that initDataView looks up,
     * so the lookup must run first.
     */
    override fun initView(mRootView: View?) {
        Bus.getInstance().addListener(function)

        initDataView(mRootView)

        initViewPager()

        initViewListener()
    }

    /**
     * The request result arrives through getUserInfoResult, which is observed in initObserver, not
     * as a return value.
     */
    private fun getUserInfo() {
        mViewModel?.getUserInfo()
    }


    private fun initDataView(mRootView: View?) {
        ivTopBg = mRootView?.findViewById(R.id.iv_top_bg)

        layoutVip = mRootView?.findViewById(com.normedex.gxsewl.R.id.layout_vip)
        layoutUer = mRootView?.findViewById(com.normedex.gxsewl.R.id.layout_user)
        tvNickname = mRootView?.findViewById(com.bytedance.sdk.djx.djxsdk_lite.R.id.tv_nickname)
        tvVipTime = mRootView?.findViewById(com.normedex.gxsewl.R.id.tv_vip_time)

        ivTabBg = mRootView?.findViewById(com.normedex.gxsewl.R.id.iv_tab_bg)
        tabGold = mRootView?.findViewById(com.normedex.gxsewl.R.id.tab_gold)
        ivTabGoldIcon = mRootView?.findViewById(com.normedex.gxsewl.R.id.iv_tab_gold_icon)
        tvTabGoldName = mRootView?.findViewById(com.normedex.gxsewl.R.id.tv_tab_gold_name)
        tabXingZuan = mRootView?.findViewById(com.normedex.gxsewl.R.id.tab_xingzuan)
        ivTabXingZuanIcon = mRootView?.findViewById(com.normedex.gxsewl.R.id.iv_tab_xingzuan_icon)
        tvTabXingZuanName = mRootView?.findViewById(com.normedex.gxsewl.R.id.tv_tab_xiangzuan_name)
        viewPager = mRootView?.findViewById(R.id.viewPager)

        ivCami = mRootView?.findViewById(com.normedex.gxsewl.R.id.iv_cami)
        fragmentBg = mRootView?.findViewById(com.dalvoza.star.R.id.fragment_bg)
        mainTab = mRootView?.findViewById(com.normedex.gxsewl.R.id.vip_top_tab)

    }


    private fun initViewPager() {
        // Both lists are cleared before they are filled, so a second call does not leave duplicate
        // pages or tabs.
        mTabEntities.clear()
        mFragments.clear()

        mFragments.add(GoldVipFragment.newInstance(1))
        mFragments.add(XingZuanVipFragment.newInstance())
        mFragments.add(WelfareMallFragment.newInstance())
        viewPager?.adapter = MyPagerAdapter2(childFragmentManager, lifecycle, mFragments)
        // Swiping is turned off, so the pager page changes only through setCurrentItem in the
        // checkTab methods, and the tab indicator cannot drift away from the page.
        viewPager?.isUserInputEnabled = false
        viewPager?.isNestedScrollingEnabled = true
        // With three pages, a limit equal to the page count keeps every page alive, so switching
        // does not rebuild a page.
        viewPager?.offscreenPageLimit = mFragments.size

        for (i in mTitles.indices) {
            mTabEntities.add(TabEntity(mTitles[i]))
        }
        // The tab bar must be a child of a ConstraintLayout. Its top margin is set to the status
        // bar height so the tabs sit below the status bar.
        val tabLayoutParams = mainTab?.layoutParams as ConstraintLayout.LayoutParams
        tabLayoutParams.topMargin = getStatusBarHeight()
        mainTab?.layoutParams = tabLayoutParams

        mainTab?.setTabData(mTabEntities)
        //tab点击监听事件
        mainTab?.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // The positions match the order of mTitles and of mFragments: 0 to gold VIP, 1 to
                // the material page, 2 to the mall.
                when (position) {
                    0 -> {
                        checkTabVip()
                    }
                    1 -> {
                        checkTabMaterial()
                    }
                    2 -> {
                        checkTabWelfareMall()
                    }
                }

            }

            override fun onTabReselect(position: Int) {
            }
        })

    }

    /**
     * The two tab views give a second way to switch between the first two pages. The exchange icon
     * opens ExchangeCamiActivity.
     */
    private fun initViewListener() {

        tabGold?.setOnClickListener {
            checkTabVip()
        }
        tabXingZuan?.setOnClickListener {
            checkTabMaterial()
        }
        ivCami?.setOnClickListener {
            ExchangeCamiActivity.start(mContext)
        }


    }

    /**
     * Each checkTab method sets the pager page without animation and also sets the tab bar's
     * currentTab, so a switch started from a bus event or a tab view still moves the indicator.
     */
    private fun checkTabVip() {
        vipType = 1
        fragmentBg?.setBackgroundColor(ColorUtils.getColor(com.tb.mob.R.color.white))
        ivTopBg?.visibility = View.VISIBLE
        ivTopBg?.setImageResource(com.normedex.gxsewl.R.drawable.img_vip_top_bg)

        viewPager?.setCurrentItem(0, false)
        mainTab?.currentTab = 0
        ivCami?.visibility = View.VISIBLE
    }

    private fun checkTabMaterial() {
        vipType = 2
        fragmentBg?.setBackgroundColor(ColorUtils.getColor(com.tb.mob.R.color.white))
        ivTopBg?.visibility = View.VISIBLE
        ivTopBg?.setImageResource(com.normedex.gxsewl.R.drawable.img_vip_top_ai_bg)

        viewPager?.setCurrentItem(1, false)
        mainTab?.currentTab = 1
        ivCami?.visibility = View.GONE
    }

    /**
     * The mall page hides the top image and uses a dark background instead of white. Like page 1,
     * it also hides the exchange icon.
     */
    private fun checkTabWelfareMall() {
        vipType = 3
        fragmentBg?.setBackgroundColor(ColorUtils.getColor(com.normedex.gxsewl.R.color.color_100F1F))
        ivTopBg?.visibility = View.GONE

        viewPager?.setCurrentItem(2, false)
        mainTab?.currentTab = 2
        ivCami?.visibility = View.GONE
    }


    /**
     * Observed with the fragment as lifecycle owner. Each result is first stored through
     * UserInfoUtil, then shown.
     */
    override fun initObserver() {
        mViewModel?.getUserInfoResult?.observe(this) { userInfo ->
            UserInfoUtil.updateUser(userInfo)
            // vipStatus "0" hides the expiry line, "1" shows a future expiry and "2" shows a past
            // one. Any other value, or a null userInfo, leaves the line's visibility and text as
            // they were.
            if (userInfo?.vipStatus.equals("0")) {
                tvVipTime?.visibility = View.GONE
            } else if (userInfo?.vipStatus.equals("1")) {
                tvVipTime?.visibility = View.VISIBLE
                // The wording follows the page selected when the result arrives. For example, with
                // vipType 3 (mall) the non-VIP wording is used. A later tab switch does not
                // rewrite the text until the next result.
                if (vipType == 1) {
                    tvVipTime?.text =
                        "VIP将于${DateUtil.getDateYmdFromDatetime(userInfo?.vipExpiresTime)}过期"
                } else {
                    tvVipTime?.text =
                        "星光达人将于${DateUtil.getDateYmdFromDatetime(userInfo?.vipExpiresTime)}过期"
                }
            } else if (userInfo?.vipStatus.equals("2")) {
                tvVipTime?.visibility = View.VISIBLE
                if (vipType == 1) {
                    tvVipTime?.text =
                        "VIP已于${DateUtil.getDateYmdFromDatetime(userInfo?.vipExpiresTime)}过期"
                } else {
                    tvVipTime?.text =
                        "星光达人已于${DateUtil.getDateYmdFromDatetime(userInfo?.vipExpiresTime)}过期"
                }
            }
            tvNickname?.text = userInfo?.nickName
        }
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Every resume sends a new request, so the header shows fresh user data after returning from
     * another screen, such as the exchange activity.
     */
    override fun onResume() {
        super.onResume()
        getUserInfo()
        LogUtil.e("请求-VipFragment==onResume")
    }

    /**
     * Removing the same listener instance that initView added stops bus events from reaching this
     * fragment once it is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        Bus.getInstance().removeListener(function)
    }

}
