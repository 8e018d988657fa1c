/*
 * Shows a one-row list of realized promotions and keeps a rebate rate, fetched through
 * StarPushViewModel, up to date. initView finds the views, sets up pull-to-refresh and the list,
 * then requests the rate. onResume and each pull-to-refresh request it again. initObserver takes
 * each result, scales it, stores it through UserInfoUtil and redraws the list. Tapping the row
 * opens the movie ticket detail screen only when the user is logged in.
 */
package com.dalvoza.star.mvvm.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalvoza.star.R
import com.calrolix.lib_core.base.fragment.BaseMvvmFragment
import com.calrolix.lib_core.common.refresh.CustomRefreshLayout as StarCustomRefreshLayout
import com.calrolix.lib_core.extension.safeGet
import com.dalvoza.star.mvvm.adapter.StarPushRealizedAdapter2
import com.alralin.mvvm.model.response.PlayletInfoModel
import com.alralin.mvvm.model.request.StarPushDouyinLinkReq
import com.dalvoza.star.mvvm.ui.promotion.StarPushMovieTicketDetailActivity
import com.dalvoza.star.mvvm.viewmodel.StarPushViewModel
import com.dalvoza.star.storage.UserInfoUtil
import com.scwang.smart.refresh.footer.ClassicsFooter

//已实现推广列表
class MainStarPushRealizedFragment2 : BaseMvvmFragment<StarPushViewModel>() {

    private var layoutRefresh: StarCustomRefreshLayout? = null
    private var rvData: RecyclerView? = null
    private var allAdapter: StarPushRealizedAdapter2? = null
    /**
     * Reset to 1 on refresh and raised by one on each load-more callback.
     */
    private var pageNum = 1
    private var appIdStr = ""
    private var movieRate = 0.0
    private var promotionFlag: Int? = null
    private var taskType: Int? = null

    override fun getLayoutRes(): Int {
        return R.layout.fragment_main_star_push_realized2
    }

    companion object {
        private const val TAG = "请求-MainStarPushRealizedFragment："

        @JvmStatic
        fun newInstance(): MainStarPushRealizedFragment2 {
            val args = Bundle()
            val fragment = MainStarPushRealizedFragment2()
            fragment.arguments = args
            return fragment
        }
    }

    override fun initView(mRootView: View?) {
        initDataViewById(mRootView)
        //刷新控件
        initRefreshLayout()
        //全部列表
        initAllRecycleView()
        //返利率加载
        getStarPushPerkInfo()
    }

    private fun getStarPushPerkInfo(){
        val starPushDouyinLinkReq = StarPushDouyinLinkReq()
        // Every rate request from this fragment uses tenant 1.
        starPushDouyinLinkReq.tenantId = 1
        mViewModel?.getStarPushPerk(starPushDouyinLinkReq)
    }

    private fun initDataViewById(mRootView: View?) {
        layoutRefresh = mRootView?.findViewById(R.id.layout_refresh)
        rvData = mRootView?.findViewById(R.id.rv_all_novel)
    }

    private fun initRefreshLayout() {
        layoutRefresh?.setRefreshFooter(ClassicsFooter(mContext))
        // With load more disabled, the load-more listener below stays idle while this setting
        // holds.
        layoutRefresh?.setEnableLoadMore(false)
        layoutRefresh?.setOnRefreshListener {
            getStarPushPerkInfo()
            pageNum = 1
            // The refresh indicator closes at once, without waiting for the rate response.
            layoutRefresh?.finishRefresh()
        }
        layoutRefresh?.setOnLoadMoreListener {
            pageNum++
            layoutRefresh?.finishLoadMore()
        }
    }

    private fun initAllRecycleView() {
        val layoutManager = LinearLayoutManager(mContext)
        rvData?.layoutManager = layoutManager
        allAdapter = StarPushRealizedAdapter2(null)
        rvData?.adapter = allAdapter
        allAdapter?.setDataType(2)
        allAdapter?.setOnItemClickListener { _, _, position ->
            if (!UserInfoUtil.isNotLogin()) {
                //跳转电影票详情
                val movieInfo = allAdapter?.data?.safeGet(position)
                StarPushMovieTicketDetailActivity.start(mContext)
            }
        }
        // The list holds one empty PlayletInfoModel, so exactly one row is shown.
        val list=ArrayList<PlayletInfoModel>()
        list.add(PlayletInfoModel())
        allAdapter?.setList(list)
    }

    override fun onResume() {
        // Asks for the rate each time the fragment resumes, so the stored value follows server
        // changes.
        super.onResume()
        //返利率加载
        getStarPushPerkInfo()
    }

    override fun initObserver() {
        // 抖音推广返利回显
        mViewModel?.getStarPushPerkResult?.observe(this) {
            // A null result or a null rate both fall back to 0.0.
            movieRate = it?.rate ?: 0.0
            // The rate is scaled by a tenth before storing, so a rate of 15.0 is saved as 1.5.
            movieRate = movieRate * 0.1
            UserInfoUtil.setMovieTicketRate(movieRate)
            // Redraws every row once the new rate is stored.
            allAdapter?.notifyDataSetChanged()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
