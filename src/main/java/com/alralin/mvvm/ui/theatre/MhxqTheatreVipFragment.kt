/*
 * Shows a VIP playlet catalogue: a horizontal row of category entries above a two-column grid of
 * playlets, loaded ten per page. initView binds the views and adapters, then asks for a CDN base
 * URL, sends a signed third-party login when needed, and requests page one. pageNum and classifyId
 * are shared state: category taps, pull-to-refresh and load-more change them before calling
 * getVipPlaylet. The playlet observer then reads pageNum to decide whether to replace or append
 * rows. Categories are fetched only while the class adapter holds just its local first entry.
 */
package com.alralin.mvvm.ui.theatre

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calrolix.lib_core.R
import com.calrolix.lib_core.base.fragment.refresh.RefreshMvvmFragment
import com.calrolix.lib_core.extension.safeGet
import com.calrolix.lib_core.network.TokenUtils
import com.calrolix.lib_core.storage.LocalCacheUtil
import com.calrolix.lib_core.storage.UserInfoUtil
import com.alralin.app.MyApplication
import com.alralin.common.utility.bus.Bus
import com.alralin.common.utility.bus.BusEvent
import com.alralin.common.utility.bus.IBusListener
import com.alralin.common.utility.bus.event.LoginEvent
import com.alralin.mvvm.adapter.theatre.TheatrePlayletVipClassAdapter
import com.alralin.mvvm.adapter.theatre.TheatreVipPlayletAdapter
import com.alralin.mvvm.common.EmptyDataView
import com.alralin.mvvm.model.request.TheatreVipPlayletReq
import com.alralin.mvvm.model.request.ThirdLoginBodyReq
import com.alralin.mvvm.model.response.TheatreVipClassModel
import com.alralin.mvvm.ui.playlet.MhxqLookPlayletActivity
import com.alralin.mvvm.viewmodel.viewmodel.MhxqPlayletViewModel
import com.calrolix.lib_core.util.Md5Util
import com.scwang.smart.refresh.layout.api.RefreshLayout

class MhxqTheatreVipFragment : RefreshMvvmFragment<MhxqPlayletViewModel>() {
    private var layoutTop: ConstraintLayout? = null
    private var rvPlayletClass: RecyclerView? = null
    private var rvPlaylet: RecyclerView? = null
    private var classAdapter: TheatrePlayletVipClassAdapter? = null
    private var playletAdapter: TheatreVipPlayletAdapter? = null
    /**
     * Starts null, which is also the id of the built-in first entry, so selecting that entry sends
     * the request with no classifyId value.
     */
    private var classifyId: Int? = null
    /**
     * Page index starting at 1; reset on refresh or category change and raised by load-more.
     */
    private var pageNum = 1

    private val function = IBusListener { event: BusEvent? -> }

    /**
     * 初始化界面UI初始化相关
     */
    override fun initView(mRootView: View?) {
        Bus.getInstance().addListener(function)

        initDataView(mRootView)
        initClassRecycle()
        initPlayletRecycle()
        requestCdnUrl()
        // The signed login goes out only when the app user is logged in and the second check also
        // holds; the thirdLoginResult observer stores the returned sessionId as a token.
        if (UserInfoUtil.isLogin() && UserInfoUtil.isMhxqNotLogin()) {
            goSdkLogin()
        }
        // Sent at once without waiting for the login or CDN replies; the observer reads whatever
        // CDN URL is cached when rows arrive.
        getVipPlaylet()

    }

    private fun initDataView(mRootView: View?) {
        layoutTop = mRootView?.findViewById(R.id.layout_top)
        rvPlayletClass = mRootView?.findViewById(com.normedex.gxsewl.R.id.rv_playlet_class)
        rvPlaylet = mRootView?.findViewById(com.normedex.gxsewl.R.id.rv_playlet)

        // Pads the top layout by the status bar height so its content starts below the status bar.
        layoutTop?.setPadding(0, getStatusBarHeight(), 0, 0)
    }

    private fun requestCdnUrl() {
        mViewModel?.getMhxqCdnUrl()
    }

    private fun goSdkLogin() {
        val reqBody = ThirdLoginBodyReq()
        reqBody.agentCode = "YOUR_AGENT_CODE"
        reqBody.appName = "星光闪闪"
        reqBody.appPackId = "com.normedex.gxsewl"
        reqBody.identification = UserInfoUtil.getUserId()
        reqBody.timestamp = System.currentTimeMillis()
        reqBody.platform="xgss"
        // The sign is the MD5 of agentCode, the timestamp digits and the secret joined with no
        // separator. For example, timestamp 123 gives agentCode + "123" + secret, and the same
        // timestamp travels in the body.
        val contentStr =
            reqBody.agentCode + reqBody.timestamp + "YOUR_SIGN_SECRET"
        reqBody.sign = Md5Util.md5(contentStr)
        mViewModel?.sdkLogin(reqBody)
    }

    private fun getVipClass() {
        mViewModel?.getTheatreVipClass()
    }

    private fun getVipPlaylet() {
        val reqBody = TheatreVipPlayletReq()
        reqBody.pageNum = pageNum
        reqBody.pageSize = 10
        reqBody.classifyId = classifyId
        reqBody.tenantId = 1
        reqBody.appid = "h5"
        reqBody.agentCode = "YOUR_AGENT_CODE"
        reqBody.type = 6
        reqBody.platform = 5

        mViewModel?.getTheatreVipPlaylet(reqBody)
    }

    private fun initClassRecycle() {
        val classes: MutableList<TheatreVipClassModel> = ArrayList()
        // This local entry always sits at position 0, so a class list smaller than 2 means the
        // server categories have not been added yet.
        val allClass = TheatreVipClassModel(null, "全部", null, null)
        classes.add(allClass)
        classAdapter = TheatrePlayletVipClassAdapter(classes)
        val layoutManager = LinearLayoutManager(mContext)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        rvPlayletClass?.layoutManager = layoutManager
        rvPlayletClass?.adapter = classAdapter
        classAdapter?.setOnItemClickListener { adapter, view, position ->
            classAdapter?.checkedPosition = position

            val classModel = classAdapter?.data?.safeGet(position)
            classifyId = classModel?.id

            // Resetting to page 1 makes the observer replace the grid instead of appending to it.
            pageNum = 1
            getVipPlaylet()
        }
    }

    private fun initPlayletRecycle() {
        playletAdapter = TheatreVipPlayletAdapter(null)
        val layoutManager = GridLayoutManager(mContext, 2)
        rvPlaylet?.layoutManager = layoutManager
        rvPlaylet?.adapter = playletAdapter
        playletAdapter?.setOnItemClickListener { adapter, view, position ->
            if (MyApplication.isNotLogin()) {
                Bus.getInstance().sendEvent(LoginEvent(false))
            } else {
                val playlet = playletAdapter?.data?.safeGet(position)
                MhxqLookPlayletActivity.start(mContext, playlet?.playletId)
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        super.onRefresh(refreshLayout)
        // A null adapter counts as 1 entry, so categories are still requested.
        val classCount = classAdapter?.data?.size ?: 1
        if (classCount < 2) {
            getVipClass()
        }
        pageNum = 1
        getVipPlaylet()
        // Called right after the request is sent, so the refresh indicator stops before the data
        // arrives.
        finishRefresh()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        super.onLoadMore(refreshLayout)
        // Incremented before the request; the observer turns load-more off once a page comes back
        // empty.
        pageNum++
        getVipPlaylet()
        finishLoadMore()
    }

    override fun initObserver() {
        mViewModel?.getMhxqCdnUrlResult?.observe(this) { cdnUrl ->
            val playletCount = playletAdapter?.data?.size ?: 0
            // Pushes the URL to the adapter directly only when rows are already shown and nothing
            // was cached before; the cache is then updated in either case.
            if (playletCount > 0 && LocalCacheUtil.getMhxqCdnUrl().length == 0) {
                playletAdapter?.cdnUrl = cdnUrl
            }
            LocalCacheUtil.setMhxqCdnUrl(cdnUrl)
        }
        mViewModel?.thirdLoginResult?.observe(this) { loginInfoModel ->
            TokenUtils.saveMhxqToken(loginInfoModel?.sessionId)
        }
        mViewModel?.getTheatreVipClassResult?.observe(this) { classList ->
            if ((classAdapter?.data?.size ?: 1) < 2) classAdapter?.addData(classList)
        }
        mViewModel?.getTheatreVipPlayletResult?.observe(this) { playletBean ->
            val newPlaylets = playletBean?.rows ?: ArrayList()
            // Page 1 replaces the list and any later page appends. For example, after two
            // load-mores pageNum is 3 and its rows are appended.
            if (pageNum == 1) {
                playletAdapter?.setList(newPlaylets)
            } else {
                playletAdapter?.addData(newPlaylets)
            }
            // Any non-empty page, even one of 4 rows, keeps load-more on; only an empty page turns
            // it off.
            if (newPlaylets.size > 0) {
                mRefreshLayout?.setEnableLoadMore(true)
            } else {
                mRefreshLayout?.setEnableLoadMore(false)
            }
            playletAdapter?.cdnUrl = LocalCacheUtil.getMhxqCdnUrl()

            val playletCount = playletAdapter?.data?.size ?: 0
            // The empty view is attached only when the whole list, not just the latest page, is
            // empty.
            if (playletCount < 1) {
                val emptyView = EmptyDataView(mContext)
                emptyView.setEmptyType(EmptyDataView.theatreVipPlaylet)
                playletAdapter?.setEmptyView(emptyView)
            }
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // The CDN URL is requested again on every resume, and categories too while they are still
        // missing.
        requestCdnUrl()
        val classCount = classAdapter?.data?.size ?: 1
        if (classCount < 2) {
            getVipClass()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the listener added in initView.
        Bus.getInstance().removeListener(function)
    }

    override fun getChildViewLayoutId(): Int = com.normedex.gxsewl.R.layout.fragment_mhxq_theatre_playlet_vip

    fun onBackPressed() {
    }

    companion object {
        private const val TAG = "请求-MhxqTheatreVipFragment=="

        @JvmStatic
        fun newInstance(): MhxqTheatreVipFragment {
            val args = Bundle()
            val fragment = MhxqTheatreVipFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
