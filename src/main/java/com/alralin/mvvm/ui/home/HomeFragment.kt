/*
 * Hosts two tabbed pages, an explore page and a short-drama list, in a ViewPager2 kept in step
 * with a top tab bar. On creation, and whenever a successful LoginEvent arrives on the bus, it
 * builds a signed third-party login request and sends it through the view model. The returned
 * session id is saved as the token. Other screens reach the two child pages through the public
 * delegate methods, which do nothing or return null until initViewPager has created them.
 */
package com.alralin.mvvm.ui.home

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.calrolix.lib_core.base.fragment.BaseMvvmFragment
import com.calrolix.lib_core.config.AppConfig
import com.calrolix.lib_core.network.TokenUtils
import com.calrolix.lib_core.storage.UserInfoUtil
import com.calrolix.lib_core.util.ToastUtils
import com.calrolix.lib_core.viewpager.MyPagerAdapter2
import com.flyco.tablayout.CommonTabLayout
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.alralin.common.utility.bus.Bus
import com.alralin.common.utility.bus.IBusListener
import com.alralin.common.utility.bus.event.LoginEvent
import com.alralin.mvvm.model.request.ThirdLoginBodyReq
import com.alralin.mvvm.model.response.TheatreVipClassModel
import com.alralin.mvvm.ui.theatre.TVExploreFragment
import com.alralin.mvvm.ui.theatre.TVPlayletFragment
import com.alralin.mvvm.viewmodel.viewmodel.HomeViewModel
import com.calrolix.lib_core.util.Md5Util
import com.alralin.view.TabEntity
import com.normedex.gxsewl.R

/**
 * 首页
 */
class HomeFragment : BaseMvvmFragment<HomeViewModel>() {

    //探剧Fragment
    private var mTVExploreFragment: TVExploreFragment? = null

    //短剧Fragment
    private var mTVPlayletFragment: TVPlayletFragment? = null
    private val mTitles = arrayOf("探剧", "短剧")
    private val mFragments: ArrayList<Fragment> = ArrayList()
    private val mTabEntities: ArrayList<CustomTabEntity> = ArrayList()
    override fun initView(mRootView: View?) {
        // Registered here and removed in onDestroyView, so it only receives events while the view
        // exists.
        Bus.getInstance().addListener(function)
        initDataView(mRootView)
        initData()
        initViewPager() //探剧和短剧的

        initListener()
        // Runs the SDK login only when the app user is logged in but no session for that service
        // exists yet.
        if (UserInfoUtil.isLogin() && UserInfoUtil.isMhxqNotLogin()) {
            goSdkLogin()
        }
    }

    private fun initDataView(mRootView: View?) {
        // Pushes the top bar below the status bar by padding it with the status bar height.
        requireView().findViewById<ConstraintLayout>(R.id.top_layout)
            ?.setPadding(0, getStatusBarHeight(), 0, 0)
    }

    private fun initListener() {
        requireView().findViewById<ImageView>(R.id.search)?.setOnClickListener {
            ToastUtils.info("功能暂未开放")
        }
    }

    /**
     * 初始化探剧和短剧的VP
     * 第一页是探剧
     * 第二页是短剧列表
     */
    private fun initViewPager() {
        // Clearing first keeps repeated calls from stacking duplicate pages and tabs.
        mFragments.clear()
        mTabEntities.clear()

        //只有一个探剧Fragment
        mTVExploreFragment = TVExploreFragment.newInstance()
        mFragments.add(mTVExploreFragment!!)

        mTVPlayletFragment = TVPlayletFragment.newInstance()
        mFragments.add(mTVPlayletFragment!!)

        // Tab order follows mTitles and must match the order of mFragments, index 0 explore and
        // index 1 short dramas.
        for (i in mTitles.indices) {
            mTabEntities.add(TabEntity(mTitles[i]))
        }

        requireView().findViewById<ViewPager2>(R.id.view_pager2)
            ?.setAdapter(
                MyPagerAdapter2(
                    childFragmentManager,
                    lifecycle,
                    mFragments
                )
            )

        // With state saving off, ViewPager2 does not restore its own state, such as the current
        // page, on recreation.
        requireView().findViewById<ViewPager2>(R.id.view_pager2)?.setSaveEnabled(false) //该方法用于非用户交互需要恢复状态时


        requireView().findViewById<ViewPager2>(R.id.view_pager2)?.setNestedScrollingEnabled(true) //开启ViewPager2的嵌套滚动功能

        // The limit equals the page count, so both pages stay created while the other is shown.
        requireView().findViewById<ViewPager2>(R.id.view_pager2)
            ?.setOffscreenPageLimit(mFragments.size) //设置缓存加载

        requireView().findViewById<CommonTabLayout>(R.id.home_top_tab)?.setTabData(mTabEntities)

        requireView().findViewById<CommonTabLayout>(R.id.home_top_tab)
            ?.setOnTabSelectListener(object : OnTabSelectListener {
                override fun onTabSelect(position: Int) {
                    requireView().findViewById<ViewPager2>(R.id.view_pager2)
                        ?.setCurrentItem(position)
                }

                override fun onTabReselect(position: Int) {}
            })

        requireView().findViewById<ViewPager2>(R.id.view_pager2)
            ?.registerOnPageChangeCallback(object :
                ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    requireView().findViewById<CommonTabLayout>(R.id.home_top_tab)
                        ?.setCurrentTab(position)
                }
            })
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_home
    }

    override fun initObserver() {
        // The saved session id is what MhxqHeaderInterceptor.token() later sends as the sessionId
        // header.
        mViewModel?.thirdLoginResult?.observe(this) { data ->
            TokenUtils.saveMhxqToken(data?.sessionId)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Bus.getInstance().removeListener(function)
    }

    private val function =
        IBusListener { event ->
            if (event is LoginEvent) {
                if (event.isSuccess) {
                    goSdkLogin()
                }

            }

        }

    //联盟SDK自有账号登录
    private fun goSdkLogin() {
        val request = ThirdLoginBodyReq()
        // The agent code differs between debug and release builds, and the sign below uses the
        // same value.
        val agentCode = if (AppConfig.isDebug) "YOUR_DEBUG_AGENT_CODE" else "YOUR_AGENT_CODE"
        request.agentCode = agentCode
        request.appName = "星光闪闪"
        request.appPackId = "com.normedex.gxsewl"
        request.identification = UserInfoUtil.getUserId()
        // The timestamp is in milliseconds and is appended to the sign string as its decimal
        // digits.
        request.timestamp = System.currentTimeMillis()
        request.platform = "xgss"
        // The sign is the MD5 of the plain string concatenation agentCode + timestamp + secret,
        // with no separators.
        request.sign = Md5Util.md5(
            agentCode + request.timestamp + "YOUR_SIGN_SECRET"
        )

        mViewModel?.sdkLogin(request)
    }


    fun setCheckedClass(item: TheatreVipClassModel?, position: Int) {
        mTVPlayletFragment?.setCheckedClass(item, position)
    }

    fun getPlayletClassList(): List<TheatreVipClassModel?>? {
        return mTVPlayletFragment?.getPlayletClassList()
    }

    fun refreshPlayletRandom(catId: Long) {
        mTVExploreFragment?.refreshPlayletRandom(catId)
    }

    fun getShareLink(): String{
        // The !! throws if the explore page has not been created yet, or if it returns null.
        return mTVExploreFragment?.getShareLink()!!
    }

    private fun initData() {

    }


    companion object {

        @JvmStatic
        fun newInstance(): HomeFragment {
            val args = Bundle().apply { }
            return HomeFragment().apply {
                arguments = args
            }
        }
    }
}
