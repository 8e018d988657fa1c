/*
 * Shows the user's membership header above two pages, GoldVipFragment and
 * StarLightRechargeFragment, in a ViewPager2 switched by two hand-built tab views. vipType records
 * which tab is selected (1 or 2). It sets the tab styling and the wording of the expiry line. User
 * info is requested on every resume and on a VIP_OPEN bus event; the observer stores it through
 * UserInfoUtil and fills in the nickname and expiry text. Bus events can also switch tabs; the
 * listener is added in initView and removed in onDestroy.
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
import com.calrolix.lib_core.viewpager.MyPagerAdapter2
import com.dalvoza.pet.R
import com.alralin.common.utility.bus.Bus
import com.alralin.common.utility.bus.IBusListener
import com.alralin.common.utility.bus.event.AppEvent
import com.alralin.mvvm.viewmodel.viewmodel.MyViewModel
import java.util.ArrayList

class RechargeCenterFragment : BaseMvvmFragment<MyViewModel>() {

    override fun getLayoutRes(): Int {
        return R.layout.fragment_vip_center
    }

    override fun initView(mRootView: View?) {
        Bus.getInstance().addListener(function)
        initDataView(mRootView)
        initViewPager()
        initViewListener()
    }

    /**
     * Returns nothing; the result comes back through getUserInfoResult, which initObserver
     * watches.
     */
    private fun getUserInfo() {
        mViewModel?.getUserInfo()
    }

    private var layoutVip: ConstraintLayout? = null
    private var layoutUer :LinearLayout ?=null
    private var ivTopBg: ImageView? = null

    private var tvNickname: TextView? = null
    private var tvVipTime: TextView? = null

    private var ivTabBg :ImageView ?=null
    private var tabGold: LinearLayout? = null
    private var ivTabGoldIcon: ImageView? = null
    private var tvTabGoldName: TextView? = null

    private var tabXingZuan: LinearLayout? = null
    private var ivTabXingZuanIcon: ImageView? = null
    private var tvTabXingZuanName: TextView? = null

    private var viewPager: ViewPager2? = null
    private var ivCami :ImageView?=null

    private val mFragments: ArrayList<Fragment> = ArrayList()
    /**
     * Starts at 1, matching the pager's first page. Nothing here restyles the tabs until one is
     * tapped or a bus event arrives.
     */
    private var vipType = 1 // 1-vip  2-星钻

    private fun initDataView(mRootView: View?) {
        ivTopBg = mRootView?.findViewById(R.id.iv_top_bg)
        layoutVip = mRootView?.findViewById(R.id.layout_vip)
        layoutUer = mRootView?.findViewById(R.id.layout_user)
        tvNickname = mRootView?.findViewById(R.id.tv_nickname)
        tvVipTime = mRootView?.findViewById(R.id.tv_vip_time)

        ivTabBg = mRootView?.findViewById(R.id.iv_tab_bg)
        tabGold = mRootView?.findViewById(R.id.tab_gold)
        ivTabGoldIcon = mRootView?.findViewById(R.id.iv_tab_gold_icon)
        tvTabGoldName = mRootView?.findViewById(R.id.tv_tab_gold_name)
        tabXingZuan = mRootView?.findViewById(R.id.tab_xingzuan)
        ivTabXingZuanIcon = mRootView?.findViewById(R.id.iv_tab_xingzuan_icon)
        tvTabXingZuanName = mRootView?.findViewById(R.id.tv_tab_xiangzuan_name)

        viewPager = mRootView?.findViewById(R.id.vp_content)
        ivCami = mRootView?.findViewById(R.id.iv_cami)

        layoutVip?.setPadding(0, getStatusBarHeight(), 0, 0)
    }

    private fun initViewPager() {
        // Clearing first keeps the list at exactly two pages if this runs again.
        if (mFragments.isNotEmpty()) {
            mFragments.clear()
        }
        mFragments.add(GoldVipFragment.newInstance(2))
        mFragments.add(StarLightRechargeFragment.newInstance())

        // Uses childFragmentManager and this fragment's lifecycle because the pages are nested
        // inside this fragment.
        viewPager?.adapter = MyPagerAdapter2(childFragmentManager, lifecycle, mFragments)
        viewPager?.isUserInputEnabled = false
        viewPager?.isNestedScrollingEnabled = true
        viewPager?.offscreenPageLimit = mFragments.size
    }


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
     * Switching tabs does not rewrite the current expiry text. Only the next user info result uses
     * the new vipType for its wording.
     */
    private fun checkTabVip() {
        vipType = 1
        ivTopBg?.setImageResource(R.drawable.ic_vip_top_gold_bg)
        ivTabBg?.setImageResource(R.drawable.ic_vip_top_tab_gold_bg)

        ivTabGoldIcon?.setImageResource(R.drawable.ic_vip_tab_gold_icon_checked)
        tvTabGoldName?.setTextColor(ColorUtils.getColor(R.color.color_7f4a18))
        ivTabXingZuanIcon?.setImageResource(R.drawable.ic_xing_zuan_icon_unchecked)
        tvTabXingZuanName?.setTextColor(ColorUtils.getColor(R.color.white))

        // Page 0 is GoldVipFragment; the redeem-code entry is shown only on this tab.
        viewPager?.setCurrentItem(0, false)
        ivCami?.setVisibility(View.VISIBLE);
    }

    /**
     * Mirror of checkTabVip for the second tab: vipType 2, pager item 1, and the redeem-code entry
     * hidden.
     */
    private fun checkTabMaterial() {
        vipType = 2
        ivTopBg?.setImageResource(R.drawable.ic_vip_top_xingzuan_bg)
        ivTabBg?.setImageResource(R.drawable.ic_vip_top_tab_xingzuan_bg)

        ivTabGoldIcon?.setImageResource(R.drawable.ic_vip_tab_gold_icon_normal)
        tvTabGoldName?.setTextColor(ColorUtils.getColor(R.color.white))
        ivTabXingZuanIcon?.setImageResource(R.drawable.ic_xing_zuan_icon)
        tvTabXingZuanName?.setTextColor(ColorUtils.getColor(R.color.color_5c348c))

        viewPager?.setCurrentItem(1, false)
        ivCami?.setVisibility(View.GONE); // 隐藏兑换卡密
    }

    override fun initObserver() {
        // Observed with this fragment as lifecycle owner. vipStatus "0" hides the expiry line, "1"
        // shows a future expiry and "2" a past one. For example, status "1" with vipType 2 shows
        // the second wording with the date from DateUtil. Any other value or null leaves tvVipTime
        // as it was.
        mViewModel?.getUserInfoResult?.observe(this ) {
            UserInfoUtil.updateUser(it)
            if (it?.vipStatus == "0") { // 未开通
                tvVipTime?.setVisibility(View.GONE)
            } else if (it?.vipStatus == "1") { // 正常
                tvVipTime?.setVisibility(View.VISIBLE)
                if (vipType == 1) {
                    tvVipTime?.text = "VIP将于${DateUtil.getDateYmdFromDatetime(it?.vipExpiresTime)}过期"
                } else {
                    tvVipTime?.text = "星光达人将于${DateUtil.getDateYmdFromDatetime(it?.vipExpiresTime)}过期"
                }
            } else if (it?.vipStatus == "2") { // 过期
                tvVipTime?.setVisibility(View.VISIBLE)
                if (vipType == 1) {
                    tvVipTime?.text = "VIP已于${DateUtil.getDateYmdFromDatetime(it?.vipExpiresTime)}过期"
                } else {
                    tvVipTime?.text = "星光达人已于${DateUtil.getDateYmdFromDatetime(it?.vipExpiresTime)}过期"
                }
            }
            // The nickname is set for every result, even when vipStatus matches no branch.
            tvNickname?.setText(it?.nickName)
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Refetches on every resume, not just once at creation.
        getUserInfo()
    }

    override fun onDestroy() {
        super.onDestroy()
        Bus.getInstance().removeListener(function)
    }

    //事件总线
    private val function = IBusListener { event ->
        if (event is AppEvent) {
            when (event.type) {
                AppEvent.EventTypeEnum.VIP_OPEN -> {
                    getUserInfo()
                }

                // The guard skips restyling when the requested tab is already selected. For
                // example, VIP_PAGE while vipType is 2 calls checkTabVip.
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
                else -> {}
            }
        }
    }

    companion object {

        private const val TAG = "请求-VipFragment=="

        @JvmStatic
        fun newInstance(): RechargeCenterFragment {
            // The bundle is empty and no code in this fragment reads arguments.
            val args = Bundle()
            val fragment = RechargeCenterFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
