/*
 * Shows a paged, pull-to-refresh list of push tasks in a RecyclerView. initView binds the views,
 * wires the refresh and load-more listeners, builds the adapter and then requests page 1. Every
 * request goes through getTaskPlayletList, which reads the shared pageNum and filter fields.
 * Results come back through the view model's LiveData in initObserver: page 1 replaces the list
 * and later pages append to it. Tapping a row opens the task detail screen only when a user is
 * logged in.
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
import com.dalvoza.star.mvvm.adapter.StarPushEntertainmentAdapter
import com.dalvoza.star.mvvm.common.StarEmptyDataView
import com.alralin.mvvm.model.response.StarMapTaskModel
import com.dalvoza.star.mvvm.model.StarPushTaskPlayletListReq
import com.dalvoza.star.mvvm.ui.promotion.StarPushAppletTaskDetailActivity
import com.dalvoza.star.mvvm.viewmodel.StarPushViewModel
import com.dalvoza.star.storage.UserInfoUtil
import com.scwang.smart.refresh.footer.ClassicsFooter

class MainStarPushEntertainmentFragment : BaseMvvmFragment<StarPushViewModel>() {

    private var rvData: RecyclerView? = null
    private var layoutRefresh: StarCustomRefreshLayout? = null

    /**
     * The page number starts at 1. Refresh resets it to 1 and load-more increments it, and the
     * observer reads it to decide whether to replace or append.
     */
    private var pageNum = 1
    private var allAdapter: StarPushEntertainmentAdapter? = null

    /**
     * appIdStr, taskType and promotionFlag are sent as request filters. This class never reassigns
     * them, so they stay "", null and null.
     */
    private var appIdStr = ""

    private var taskType: Int? = null
    private var movieRate = 0.0
    private var promotionFlag: Int? = null
    override fun getLayoutRes(): Int {
        return R.layout.fragment_main_star_push_entertainment
    }

    override fun initView(mRootView: View?) {
        initDataViewById(mRootView)
        initRefreshLayout()
        initAllRecycleView()
        getTaskPlayletList()

    }

    private fun getTaskPlayletList() {
        val req = StarPushTaskPlayletListReq()
        req.pageNo = pageNum
        req.appIds = appIdStr
        req.miniProgramType = 3
        req.taskType = taskType
        req.promotionFlag = promotionFlag
        mViewModel?.getStarPushDouyinTaskPlayletList(req)
    }

    private fun initDataViewById(mRootView: View?) {
        layoutRefresh = mRootView?.findViewById(R.id.layout_refresh)
        rvData = mRootView?.findViewById(R.id.rv_all_novel)
    }

    private fun initRefreshLayout() {
        layoutRefresh?.setRefreshFooter(ClassicsFooter(mContext))
        layoutRefresh?.setOnRefreshListener {
            pageNum = 1
            getTaskPlayletList()
            // The refresh indicator is closed as soon as the request is issued, not when its
            // result arrives.
            layoutRefresh?.finishRefresh()
        }
        layoutRefresh?.setOnLoadMoreListener {
            // The page is advanced before the request, so the result counts as a later page and is
            // appended.
            pageNum += 1
            getTaskPlayletList()
            layoutRefresh?.finishLoadMore()
        }
    }
    private fun initAllRecycleView() {
        val manager = LinearLayoutManager(mContext)
       rvData?.layoutManager = manager
        // The adapter starts with no data. Rows arrive only through the observer.
        allAdapter = StarPushEntertainmentAdapter(null)
        rvData?.adapter = allAdapter
        allAdapter?.setDataType(2)
        allAdapter?.setOnItemClickListener { adapter, view, position ->
            if (!UserInfoUtil.isNotLogin()) {
                // The clicked row's model is taken from the adapter's current data at the tapped
                // position.
                StarPushAppletTaskDetailActivity.start(mContext, allAdapter?.data?.safeGet(position))
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }
    override fun initObserver() {
        mViewModel?.getStarPushTaskPlayletListResult?.observe(this) {
            it?.let {
                // Null rows are treated as an empty list, so an empty page-1 response clears the
                // list.
                var list: List<StarMapTaskModel> = it.rows ?: mutableListOf()
                if (pageNum == 1) {
                    allAdapter?.setList(list)
                } else {
                    allAdapter?.addData(list)
                }
                // Load-more stays enabled only while the latest page has at least one row. One
                // empty page turns it off until a later non-empty response arrives.
                if (list.size > 0) {
                    layoutRefresh?.setEnableLoadMore(true)
                } else {
                    layoutRefresh?.setEnableLoadMore(false)
                }

                // The empty view is set only when the adapter holds no rows after this update, for
                // example when page 1 returns zero rows.
                if ((allAdapter?.data?.size ?: 0) < 1) {
                    allAdapter?.setEmptyView(StarEmptyDataView(mContext).apply {
                        setEmptyType(StarEmptyDataView.noListData)
                    })
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()

    }

    companion object {
        private const val TAG = "请求-MainStarPushEntertainmentFragment："

        @JvmStatic
        fun newInstance() =
            MainStarPushEntertainmentFragment().apply {
                // newInstance attaches an empty arguments Bundle, so the fragment takes no inputs.
                arguments = Bundle().apply {
                }
            }
    }
}
