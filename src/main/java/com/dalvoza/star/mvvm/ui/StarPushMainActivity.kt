/*
 * Hosts a three-tab screen backed by a ViewPager2 with swiping off, so only the tab bar or bus
 * events change pages. On start it asks the view model for base URLs and a CDN URL, caches the
 * results through LocalCacheUtil, and listens on the shared Bus. A failed LoginEvent triggers a
 * signed SDK login. A reply with a session id saves the token and login info, broadcasts a
 * successful LoginEvent, then fetches and stores the user profile. Tab styling switches between
 * white titles on the promotion tab and dark titles elsewhere, with a matching background and
 * status bar.
 */
package com.dalvoza.star.mvvm.ui

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.flyco.tablayout.CommonTabLayout
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.dalvoza.star.MhxqLibCore
import com.dalvoza.star.R
import com.calrolix.lib_core.base.activity.BaseMvvmActivity
import com.calrolix.lib_core.extension.safeGet
import com.dalvoza.star.mvvm.MhxqSdkConfig
import com.calrolix.lib_core.viewpager.MyPagerAdapter2
import com.alralin.view.TabEntity
import com.dalvoza.star.mvvm.constant.LoginEvent
import com.alralin.mvvm.model.request.ThirdLoginBodyReq
import com.dalvoza.star.mvvm.ui.bus.Bus
import com.dalvoza.star.mvvm.ui.bus.IBusListener
import com.dalvoza.star.mvvm.ui.common.StarEvent
import com.dalvoza.star.mvvm.viewmodel.StarPushViewModel
import com.dalvoza.star.network.TokenUtils
import com.dalvoza.star.storage.LocalCacheUtil
import com.dalvoza.star.storage.UserInfoBean
import com.dalvoza.star.storage.UserInfoUtil
import com.calrolix.lib_core.util.ColorUtils
import com.calrolix.lib_core.util.LogUtil
import com.calrolix.lib_core.util.Md5Util
import kotlin.random.Random

class StarPushMainActivity : BaseMvvmActivity<StarPushViewModel>() {
    private var ivBack: ViewPager2? = null
    private var currentPage = 0
    private var bitmap: Bitmap? = null

    private var phone: String? = null

    companion object {
        @JvmStatic
        fun start(context: Context, phone: String?) {
            val intent = Intent(context, StarPushMainActivity::class.java)
            intent.putExtra("phone", phone)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_star_push_main
    }

    override fun isShowTitleBar(): Boolean {
        return false
    }

    override fun isSetFitSystemWindow(): Boolean {
        return false
    }

    private var viewPager: ViewPager2? = null
    private var starMainTab: CommonTabLayout? = null
    private var ivMainTabBg: ImageView? = null

    private val TAB_PROMOTION = "推广"
    private val TAB_TASK = "任务"
    private val TAB_DATA = "数据"

    /**
     * initDataView must run before initTabAndViewPager, which uses the views it looks up. The bus
     * listener added here is removed in onDestroy.
     */
    override fun initView() {
        getBaseUrlList()
        phone = intent?.getStringExtra("phone")
        Bus.getInstance().addListener(function)
        initDataView()
        initLibCore()
        requestCdnUrl()    //cdn接口调一下
        setStatusBar(false)
        initTabAndViewPager()
        initViewListener()
    }

    private fun initLibCore() {
        // Library core setup is skipped when a context is already set, so it runs once per
        // process.
        if (MhxqLibCore.mContext == null) {
            MhxqLibCore.init(mContext, MhxqSdkConfig.Builder().build())
        }
    }

    private fun requestCdnUrl() {
        mViewModel?.getCdnUrl()
    }

    private fun goSdkLogin() {
        val req = ThirdLoginBodyReq()
        val configInfo = LocalCacheUtil.getConfigInfo()
        req.appName = configInfo.appName
        req.appPackId = configInfo.appPackId
        req.agentCode = configInfo.agentCode
        req.identification = configInfo.identification
        req.timestamp = System.currentTimeMillis()
        req.platform = configInfo.platform
        req.phone = phone
        // The sign is the MD5 of agentCode, the millisecond timestamp and privateKey joined in
        // that order. The same timestamp must therefore go out in req.timestamp.
        req.sign = Md5Util.md5((configInfo.agentCode + req.timestamp + configInfo.privateKey))
        mViewModel?.sdkLogin(req)
    }

    private fun getMyUserInfo() {
        mViewModel?.getUserInfo()
    }

    private fun getBaseUrlList() {
        mViewModel?.getBaseUrl()
    }

    private fun initDataView() {
        viewPager = findViewById(R.id.view_pager2)
        starMainTab = findViewById(R.id.star_tab)
        ivMainTabBg = findViewById(R.id.iv_main_tab_bg)
    }

    override fun initObserver() {
        mViewModel?.apply {
            getBaseUrlResult.observe(this@StarPushMainActivity) {
                LogUtil.e("请求--动态域名==" + it)
                val urls = ArrayList<String>()
                // Only entries flagged available are kept, and the continue then skips any of them
                // whose url is null.
                val availableUrls = it?.filter { item -> item.ifAvailable == true }
                for (url in availableUrls ?: emptyList()) {
                    urls.add(url.url ?: continue)
                }
                // With three usable URLs the index is 0, 1 or 2. With none, getRandomNumber(0, 0)
                // gives 0.
                val randomNumber = getRandomNumber(0, urls.size)
                var url = urls.safeGet(randomNumber)
                // Adds a trailing slash: "host/api" becomes "host/api/", while "host/api/" stays
                // as is. A null pick stays null and nothing is stored.
                url = if (url == null || url.endsWith("/")) url else "$url/"
                if (url.isNullOrEmpty().not()) {
                    LocalCacheUtil.setMhxqBaseApiUrl(url)
                }
                LogUtil.e("请求--动态域名==" + url)
            }
            getCdnUrlResult.observe(this@StarPushMainActivity) {
                LocalCacheUtil.setCdnUrl(it)
            }
            sdkLoginResult.observe(this@StarPushMainActivity) {
                val sessionId = it?.sessionId
                // Only a reply with a non-empty session id counts as a login. Any other reply is
                // ignored, with no retry.
                if (sessionId.isNullOrEmpty().not()) {
                    handleLoginInfo(it)
                    getMyUserInfo()
                }
            }

            getUserInfoResult.observe(this@StarPushMainActivity) {
                handleUserInfo(it)
            }
        }
    }

    // an empty range has no random value, so fall back to min
    private fun getRandomNumber(min: Int, max: Int) = if (max <= min) min else Random.nextInt(min, max)

    private fun initTabAndViewPager() {
        // Clearing first keeps both lists at three entries if this runs again.
        mFragments.clear()
        mTabEntities.clear()
        mFragments.add(StarPushMainPromotionFragment.newInstance())
        mFragments.add(StarPushMainTaskFragment.newInstance())
        mFragments.add(StarPushMainDataFragment.newInstance())
        // Entry i pairs mTitles[i] with the i-th selected and unselected icon, so the three arrays
        // must keep the same length and order.
        for (posTitle in mTitles.indices) {
            mTabEntities.add(TabEntity(mTitles[posTitle], mIconSelectIds[posTitle], mIconUnselectIds[posTitle]))
        }
        viewPager?.adapter = MyPagerAdapter2(supportFragmentManager, lifecycle, mFragments)
        // With swiping disabled, pages change only through setCurrentPage.
        viewPager?.isUserInputEnabled = false
        viewPager?.isNestedScrollingEnabled = false
        // A limit equal to the page count keeps all three fragments alive instead of recreating
        // them.
        viewPager?.offscreenPageLimit = mFragments.size
        starMainTab?.setTabData(mTabEntities)

        starMainTab?.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // The position is turned back into a title because setCurrentPage works by title,
                // which is also all that bus events supply.
                setCurrentPage(mTitles[position])
            }

            override fun onTabReselect(position: Int) { //ignore
            }
        })
        setMainTabStyle()
    }

    private fun setCurrentPage(checkedTab: String) {
        for (i in mTitles.indices) {
            if (checkedTab == mTitles[i]) {
                currentPage = i
                // The tab is set here too, so the bar stays in step when the switch comes from a
                // bus event rather than a tap.
                viewPager?.setCurrentItem(currentPage, false)
                starMainTab?.setCurrentTab(currentPage)
            }
        }
        // The promotion tab gets white titles and icons over the first background. Any other tab
        // gets dark titles over the second background.
        if (TAB_PROMOTION == checkedTab) {
            setMainTabStyle()
            ivMainTabBg?.setImageResource(R.drawable.ic_star_main_tab_bg)
        } else {
            var index = 0
            for (posTitle in mTitles.indices) {
                starMainTab?.getTitleView(index++)?.setTextColor(ColorUtils.getColor(R.color.color_333333))
            }
            ivMainTabBg?.setImageResource(R.drawable.ic_star_main_tab_bg2)
        }
        setCurrentPageStatusBar()
    }

    private fun setCurrentPageStatusBar() {
        // Promotion uses setStatusBar(false), as initView does, and the other tabs use true.
        if (mTitles[currentPage] == TAB_PROMOTION) {
            setStatusBar(false)
        } else {
            setStatusBar(true)
        }
    }

    /**
     * These rely on the TAB_ values declared above. Property initializers run in declaration
     * order, so moving this above them would read null titles.
     */
    private val mTitles = arrayOf(TAB_PROMOTION, TAB_TASK, TAB_DATA)
    private val mFragments = ArrayList<Fragment>()
    private val mTabEntities = ArrayList<CustomTabEntity>()
    private val mIconUnselectIds = intArrayOf(
        R.drawable.icon_star_main_tab_pomotion_normal,
        R.drawable.icon_star_main_tab_task_normal,
        R.drawable.icon_star_main_tab_data_normal
    )
    private val mIconSelectIds = intArrayOf(
        R.drawable.icon_star_main_tab_pomotion_selected,
        R.drawable.icon_star_main_tab_task_selected,
        R.drawable.icon_star_main_tab_data_selected
    )

    private fun setMainTabStyle() {
        // index is incremented while the title is styled, so index - 1 is the current tab's
        // position for its icon.
        var index = 0
        for (posTitle in mTitles) {
            starMainTab?.getTitleView(index++)?.setTextColor(ColorUtils.getColor(R.color.white))
            when (posTitle) {
                TAB_PROMOTION -> {
                    starMainTab?.getIconView(index - 1)?.setImageResource(R.drawable.icon_star_main_tab_pomotion_white)
                }

                TAB_TASK -> {
                    starMainTab?.getIconView(index - 1)?.setImageResource(R.drawable.icon_star_main_tab_task_white)
                }

                TAB_DATA -> {
                    starMainTab?.getIconView(index - 1)?.setImageResource(R.drawable.icon_star_main_tab_data_white)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Keeping the listener in a field lets the same instance that was added be removed here.
        Bus.getInstance().removeListener(function)
    }

    private fun handleLoginInfo(data: UserInfoBean?) {
        data?.apply {
            //先保存token
            TokenUtils.saveToken(sessionId)
            // The event carries true, and this class's listener only acts on false, so a
            // successful login does not start another SDK login.
            UserInfoUtil.saveUserLoginInfo(data)
            Bus.getInstance().sendEvent(LoginEvent(true))
        }
    }

    private fun handleUserInfo(data: UserInfoBean?) {
        data?.apply {
            // A null profile leaves the stored user unchanged.
            UserInfoUtil.updateUser(data)
        }
    }

    private fun initViewListener() {

    }

    /**
     * BACK closes the screen, and any of the three task events jumps to the task tab. A LoginEvent
     * that is not a success starts goSdkLogin. All other events are ignored.
     */
    private val function = IBusListener {
        when (it) {
            is StarEvent -> {
                when (it.type) {
                    StarEvent.EventTypeEnum.BACK -> {
                        finish()
                    }
                    StarEvent.EventTypeEnum.TASK_REALIZED, StarEvent.EventTypeEnum.TASK_NOVEL, StarEvent.EventTypeEnum.TASK_PLAYLET -> {
                        setCurrentPage(TAB_TASK)
                    }
                    else -> {
                    }
                }

            }

            is LoginEvent -> {
                if (!it.isSuccess) {
                    goSdkLogin()
                }
            }

            else -> {

            }
        }
    }

    private fun setBlurTopBg() {
    }

    override fun initData() {

    }
}
