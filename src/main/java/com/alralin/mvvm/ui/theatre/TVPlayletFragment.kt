/*
 * Shows a theatre screen: a horizontal row of category tabs above a ViewPager2 whose pages stay
 * index-aligned with the tabs. It starts with two local tabs and two pages, a free page and a
 * class page with id -1. It then appends one tab and one class page for each category returned by
 * HomeViewModel, and rebuilds the pager adapter. Tab clicks and setCheckedClass move the tab
 * highlight and the pager together. On start and resume it requests a CDN URL, and when the user
 * is logged in here but not in the third-party service it sends a signed third-party login whose
 * session id is saved as a token.
 */
package com.alralin.mvvm.ui.theatre

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.calrolix.lib_core.base.fragment.BaseMvvmFragment
import com.calrolix.lib_core.config.AppConfig
import com.calrolix.lib_core.extension.safeGet
import com.calrolix.lib_core.network.TokenUtils
import com.calrolix.lib_core.storage.LocalCacheUtil
import com.calrolix.lib_core.storage.UserInfoUtil
import com.calrolix.lib_core.util.DoubleCLickUtils
import com.calrolix.lib_core.util.ToastUtils
import com.calrolix.lib_core.viewpager.MyPagerAdapter2
import com.alralin.common.utility.bus.Bus
import com.alralin.common.utility.bus.IBusListener
import com.alralin.common.utility.bus.event.AppEvent
import com.alralin.common.utility.bus.event.LoginEvent
import com.alralin.mvvm.adapter.home.HomeHotPlayletAdapter
import com.alralin.mvvm.adapter.home.HomePlayletAdapter
import com.alralin.mvvm.adapter.home.HomeTopClassAdapter
import com.alralin.mvvm.model.request.ThirdLoginBodyReq
import com.alralin.mvvm.model.response.TheatreVipClassModel
import com.alralin.mvvm.ui.my.activity.MyPlayletHistoryActivity
import com.alralin.mvvm.viewmodel.viewmodel.HomeViewModel
import com.calrolix.lib_core.util.Md5Util
import com.normedex.gxsewl.R

class TVPlayletFragment : BaseMvvmFragment<HomeViewModel>() {

    companion object {
        @JvmStatic
        fun newInstance() = TVPlayletFragment().apply {
            arguments = Bundle().apply {
            }
        }
    }

    private var pageNum = 1

    private var layoutTop: LinearLayout? = null
    private var layoutSearch: ConstraintLayout? = null
    private var ivHistory: ImageView? = null
    private var rvClass: RecyclerView? = null
    private var layoutMoreClass: LinearLayout? = null
    private var viewPager: ViewPager2? = null
    private var classAdapter: HomeTopClassAdapter? = null
    private var playletAdapter: HomePlayletAdapter? = null
    private var hotPlayletAdapter: HomeHotPlayletAdapter? = null
    /**
     * Id of the selected category; null for the two local tabs, which are built without an id.
     */
    private var classifyId: Int? = null
    /**
     * Set by the host; receives the current tab index when the more-categories area is tapped.
     */
    var onCheckClassListener: ((Int) -> Unit)? = null
    /**
     * Starts at 1 so the VIP tab and its page are shown first.
     */
    private var classifyTabPosition = 1 //分类tab选中下标位置
    /**
     * Pager pages, one per tab at the same index: 0 is the free page, 1 the class page with id -1,
     * then one page per fetched category.
     */
    private val mFragments = ArrayList<Fragment>()

    override fun getLayoutRes() = R.layout.fragment_tv_explore

    /**
     * Order matters: views must be looked up before the RecyclerView and pager are set up, and
     * initViewPager selects the default tab through both of them.
     */
    override fun initView(mRootView: View) {
        // The listener is removed again in onDestroyView.
        Bus.getInstance().addListener(function)
        initDataView(mRootView)
        initClassRecycleView()
        initViewPager()
        initViewListener()
        requestCdnUrl()
        if(UserInfoUtil.isLogin() && UserInfoUtil.isMhxqNotLogin()) {//三方没有登录且本应用已登录
            goSdkLogin()
        }
    }

    private fun initDataView(mRootView: View?) {
        layoutTop = mRootView?.findViewById(com.calrolix.lib_core.R.id.layout_top)
        layoutSearch = mRootView?.findViewById(com.calrolix.lib_core.R.id.layout_search)
        ivHistory= mRootView?.findViewById(R.id.iv_history)
        rvClass =  mRootView?.findViewById(R.id.rv_class)
        layoutMoreClass =  mRootView?.findViewById(R.id.layout_more_class)
        viewPager =  mRootView?.findViewById(R.id.view_pager2)
        val layoutClass =  view!!.findViewById<LinearLayout>(R.id.layout_class)
        layoutClass?.setPadding(0, getStatusBarHeight(), 0, 0);
    }

    private fun requestData() {
        // The two local tabs give size 2, so categories are fetched until a response has added at
        // least one; a null adapter also counts as 2. For example, size 2 triggers a fetch and
        // size 5 does not.
        if((classAdapter?.data?.size ?: 2) < 3) {//重新获取分类数据
            getVipPlayletClass()
        }
    }

    private fun requestCdnUrl() {
        mViewModel?.getMhxqCdnUrl()
    }


    //三方 sdk登录
    private fun goSdkLogin() {
        // Built on view creation and from the history button, only when the third-party session is
        // missing.
        val req = ThirdLoginBodyReq()
        val agentCode = if(AppConfig.isDebug) "YOUR_DEBUG_AGENT_CODE" else "YOUR_RELEASE_AGENT_CODE" // 渠道编码
        req.agentCode = agentCode
        req.appName = "星光闪闪"
        req.appPackId = "com.normedex.gxsewl"
        req.identification = UserInfoUtil.getUserId()
        req.timestamp = System.currentTimeMillis()
        req.platform = "xgss"
        // The sign is the MD5 of the agent code, the same timestamp placed in the request and a
        // fixed suffix, so the receiver can recompute it from the request fields.
        val sign = Md5Util.md5(agentCode + req.timestamp + "YOUR_SIGN_SECRET")
        req.sign = sign
        mViewModel?.sdkLogin(req)
    }

    private fun getVipPlayletClass() {//获取VIP分类
        mViewModel?.getTheatreVipClass()
    }

    private fun initClassRecycleView() {
        val classList = mutableListOf<TheatreVipClassModel>()
        classList.add(TheatreVipClassModel(name = "免费"))
        classList.add(TheatreVipClassModel(name = "VIP专区"))
        classAdapter = HomeTopClassAdapter(classList)
        val layoutManager = LinearLayoutManager(mContext)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        rvClass?.layoutManager = layoutManager
        rvClass?.adapter = classAdapter
        // Every click stores the tab index first, so later calls such as clickTabFree and the
        // more-categories callback use the new position.
        classAdapter?.setOnItemClickListener(OnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            classifyTabPosition = position
            rvClass?.scrollToPosition(position)
            val listModel = classAdapter?.data?.safeGet<TheatreVipClassModel>(position)
            setCheckedClass(listModel, classifyTabPosition)
            // Tab 0 switches the pager to the free page; classifyTabPosition is already 0 at this
            // point.
            if(position == 0) {//点击免费
                clickTabFree()
            } else {
                setCheckedClass(listModel, classifyTabPosition)
            }
        })
    }

    private fun initViewPager() {
        mFragments.clear()
        // Index 0 must be the free page and index 1 the VIP page, matching the two local tabs
        // built in initClassRecycleView.
        mFragments.add(HomeFreeFragment.newInstance())
        mFragments.add(TVPlayletClassFragment.newInstance(-1))
        // 设置ViewPager适配器
        viewPager?.adapter = MyPagerAdapter2(childFragmentManager, lifecycle, mFragments)
        viewPager?.isUserInputEnabled = false // 禁止滑动
        viewPager?.isNestedScrollingEnabled = false // 避免嵌套滑动冲突
        // Keeps up to two pages on each side of the current one alive instead of recreating them.
        viewPager?.offscreenPageLimit = 2
        // Selects index 1; the model has no id, so classifyId becomes null.
        setCheckedClass(TheatreVipClassModel(name = "VIP专区"), classifyTabPosition)//默认显示第二个
    }

    private fun clickTabFree() {
        classAdapter?.setCheckedPosition(classifyTabPosition)
        rvClass?.scrollToPosition(classifyTabPosition)
        viewPager?.setCurrentItem(0, false)
    }

    /**
     * Public so the host can select a tab; position must be valid for both the tab list and
     * mFragments, which stay aligned.
     */
    fun setCheckedClass(item: TheatreVipClassModel?, position: Int) {
        rvClass?.scrollToPosition(position)
        classAdapter?.setCheckedPosition(position)
        classifyId = item?.id
        viewPager?.setCurrentItem(position, false)
    }

    //点击事件
    private fun initViewListener() {
        layoutSearch?.setOnClickListener { view ->
            if(DoubleCLickUtils.isFastDoubleClick(view)) return@setOnClickListener
            ToastUtils.normal("功能暂未开放")
        }
        ivHistory?.setOnClickListener { view ->
            if(DoubleCLickUtils.isFastDoubleClick(view)) return@setOnClickListener
            // If not logged in, asks for app login; if logged in but with no third-party session,
            // tries that login first; otherwise opens the history screen.
            if(UserInfoUtil.isNotLogin()) {
                Bus.getInstance().sendEvent(LoginEvent(false))
            } else if(UserInfoUtil.isMhxqNotLogin()) {
                goSdkLogin()
            } else {
                MyPlayletHistoryActivity.start(mContext)
            }
        }
        layoutMoreClass?.setOnClickListener { view ->
            if(DoubleCLickUtils.isFastDoubleClick(view)) return@setOnClickListener
            // Passes the current tab index to the host, then posts a HOME_CLASS event on the bus.
            onCheckClassListener?.invoke(classifyTabPosition)
            Bus.getInstance().sendEvent(AppEvent(true, AppEvent.EventTypeEnum.HOME_CLASS))
        }

    }

    override fun initObserver() {
        mViewModel?.run {
            getMhxqCdnUrlResult.observe(this@TVPlayletFragment, {
                // Only the first URL received is cached; while a value is stored, later results
                // are ignored and the lists are not refreshed.
                if(LocalCacheUtil.getMhxqCdnUrl().isEmpty()) {
                    LocalCacheUtil.setMhxqCdnUrl(it)
                    playletAdapter?.notifyDataSetChanged()
                    hotPlayletAdapter?.notifyDataSetChanged()
                }
            })

            thirdLoginResult.observe(this@TVPlayletFragment, {
                // The third-party session id is stored as its token for later requests.
                TokenUtils.saveMhxqToken(it?.sessionId)
            })

            getTheatreVipClassResult.observe(this@TVPlayletFragment, {
                // Appends after the two local tabs, so tab i and mFragments[i] keep matching.
                classAdapter?.addData(it)
                it?.forEach { item ->
                    val fragment = TVPlayletClassFragment.newInstance(item.id)
                    mFragments.add(fragment)
                }
                // A new adapter is set because mFragments has grown since the previous one was
                // built.
                viewPager?.adapter = MyPagerAdapter2(childFragmentManager, lifecycle, mFragments)
                // Reselects index 1, the VIP tab, after each category load.
                setCheckedClass(classAdapter?.data?.safeGet(1), 1)//默认显示第二个
            })
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Both requests repeat on every resume; requestData fetches again only while no categories
        // have been added.
        requestCdnUrl()
        requestData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Bus.getInstance().removeListener(function)
    }

    /**
     * Returns every tab except the first one, the free tab; for example, with 5 tabs it returns
     * items 1 to 4.
     */
    fun getPlayletClassList(): List<TheatreVipClassModel>? {
        return classAdapter?.data?.let {
            it.subList(1, it.size) }
    }

    /**
     * Registered in initView and unregistered in onDestroyView; it reacts only to LoginEvent.
     */
    private val function: IBusListener = IBusListener { event ->
        if (event is LoginEvent) {
            if(event.isSuccess) {
            }
        }
    }

    private fun showTestClassData() {
        val classList = mutableListOf<TheatreVipClassModel>()
        classList.add(TheatreVipClassModel(name = "推广"))
        classList.add(TheatreVipClassModel(name = "全部"))
        classList.add(TheatreVipClassModel(name = "都市"))
        classList.add(TheatreVipClassModel(name = "男频"))
        classList.add(TheatreVipClassModel(name = "伦理"))
        classList.add(TheatreVipClassModel(name = "玄幻"))
        classList.add(TheatreVipClassModel(name = "仙侠"))
        classList.add(TheatreVipClassModel(name = "故乡"))
        classList.add(TheatreVipClassModel(name = "狗血"))
        classAdapter?.addData(classList)
    }

}
