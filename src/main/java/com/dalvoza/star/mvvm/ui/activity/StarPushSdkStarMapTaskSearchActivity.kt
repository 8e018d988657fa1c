/*
 * Search screen for star map tasks, where a typed keyword is sent to the view model and the
 * matching tasks are listed page by page. Tapping search asks for page 1. Results come back
 * through a LiveData observer, which replaces or appends adapter rows depending on pageNum. The
 * search button, the refresh and load-more listeners and the observer all share pageNum and
 * demandName. Tapping a row opens the task detail screen for that item.
 */
package com.dalvoza.star.mvvm.ui.activity

import android.content.Context
import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalvoza.star.R
import com.calrolix.lib_core.base.activity.BaseMvvmActivity
import com.calrolix.lib_core.common.refresh.CustomRefreshLayout as StarCustomRefreshLayout
import com.calrolix.lib_core.extension.safeGet
import com.dalvoza.star.mvvm.adapter.StarPushStarMapTaskAdapter2
import com.dalvoza.star.mvvm.common.StarEmptyDataView
import com.alralin.mvvm.model.request.StarMapTaskReq
import com.dalvoza.star.mvvm.ui.promotion.StarPushStarMapTaskDetailActivity
import com.dalvoza.star.mvvm.util.DrawableUtil
import com.dalvoza.star.mvvm.viewmodel.StarPushViewModel
import com.scwang.smart.refresh.footer.ClassicsFooter

/**
 * 星图任务搜索页
 */
class StarPushSdkStarMapTaskSearchActivity :
    BaseMvvmActivity<StarPushViewModel>() {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, StarPushSdkStarMapTaskSearchActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Page to request next. It is reset to 1 on each new search or refresh, which tells the
     * observer to replace the list instead of appending to it.
     */
    private var pageNum = 1

    /**
     * Trimmed keyword from the last search tap. While it is null or empty, no request is sent.
     */
    private var demandName: String? = null

    private var ivBack: ImageView? = null
    private var layoutSearch: ConstraintLayout? = null
    private var etSearchKeyword: AppCompatEditText? = null
    private var tvSearch: TextView? = null
    private var rvData: RecyclerView? = null
    private var layoutRefresh: StarCustomRefreshLayout? = null
    private var dataAdapter: StarPushStarMapTaskAdapter2? = null

    override fun isShowTitleBar(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_star_push_sdk_star_map_task_search
    }

    override fun initView() {
        initDataView()
        initRefreshLayout()
        initRecycleView()
        initViewListener()
    }

    private fun initDataView() {
        ivBack = findViewById(R.id.iv_back)
        layoutSearch = findViewById(R.id.layout_search)
        etSearchKeyword = findViewById(R.id.et_search_keyword)
        tvSearch = findViewById(R.id.tv_search)
        rvData = findViewById(R.id.rv_data)
        layoutRefresh = findViewById(R.id.layout_refresh)
        layoutSearch?.setBackground(
            DrawableUtil.getShapeBorder(
                30,
                R.color.color_3p_277ef1,
                0.5f,
                R.color.color_20p_277ef1
            )
        )
    }
    
    /**
     * Builds the request from the current page and keyword, and only calls the view model when the
     * keyword is not empty.
     */
    private fun getTaskList() {
        val req = StarMapTaskReq()
        req.pageNum = pageNum
        req.demandName = demandName
        if (!demandName.isNullOrEmpty()) {
            mViewModel?.getStarMapTaskList(req)
        }
    }

    private fun initRefreshLayout() {
        layoutRefresh?.setRefreshFooter(ClassicsFooter(mContext))
        // Both gestures start off. initObserver turns refresh on when a result arrives and sets
        // load-more from the size of each page.
        layoutRefresh?.setEnableRefresh(false)
        layoutRefresh?.setEnableLoadMore(false)
        layoutRefresh?.setOnRefreshListener {
            pageNum = 1
            getTaskList()
            // The header is closed as soon as the request is issued, not when its result arrives.
            layoutRefresh?.finishRefresh()
        }
        layoutRefresh?.setOnLoadMoreListener {
            // For example, after pages 1 and 2 have loaded, pageNum becomes 3 and the observer
            // appends that page.
            pageNum += 1
            getTaskList()
            layoutRefresh?.finishLoadMore()
        }
    }

    private fun initRecycleView() {
        dataAdapter = StarPushStarMapTaskAdapter2(null)
        val manager = LinearLayoutManager(mContext)
        rvData?.setLayoutManager(manager)
        rvData?.setAdapter(dataAdapter)
        dataAdapter?.setOnItemClickListener { adapter, view, position ->
            StarPushStarMapTaskDetailActivity.start(mContext, dataAdapter?.data?.safeGet(position))
        }
    }

    private fun initViewListener() {
        ivBack?.setOnClickListener {
            finish()
        }

        tvSearch?.setOnClickListener {
            // Trimming turns a keyword of only spaces into an empty string, so such a tap sends
            // nothing and leaves the list as it is.
            demandName = etSearchKeyword?.text?.toString()?.trim()
            if (!demandName.isNullOrEmpty()) {
                pageNum = 1
                getTaskList()
            }
        }
    }

    override fun initData() {
    }

    override fun initObserver() {
        mViewModel?.getStarMapTaskListResult?.observe(this) {
            layoutRefresh?.setEnableRefresh(true)
            it?.let { model ->
                val dataList = model.list ?: ArrayList()
                // The observer reads pageNum as it stands when the result lands, so page 1
                // replaces the rows and any later page is appended.
                if (pageNum == 1) {
                    dataAdapter?.setList(dataList)
                } else {
                    dataAdapter?.addData(dataList)
                }
                // Load-more stays on only while the last page returned rows. An empty page, such
                // as page 4 with no items, switches it off.
                if (dataList.size > 0) {
                    layoutRefresh?.setEnableLoadMore(true)
                } else {
                    layoutRefresh?.setEnableLoadMore(false)
                }
                val userAdapterCount = dataAdapter?.data?.size ?: 0
                // The empty view is set only when the adapter holds no rows after this result.
                if (userAdapterCount < 1) {
                    val floatEmptyDataView = StarEmptyDataView(mContext)
                    floatEmptyDataView.setEmptyType(StarEmptyDataView.noListData)
                    dataAdapter?.setEmptyView(floatEmptyDataView)
                }
            }
        }
    }
}
