/*
 * Lists one section's tasks page by page. The "type" extra picks the section and its title,
 * getTaskList asks the view model for page pageNum, and the observer replaces the list on page 1
 * or appends to it otherwise. Pull-to-refresh resets pageNum to 1, and load-more raises it before
 * asking. A tapped task opens the star-map task page.
 */
package com.dalvoza.star.mvvm.ui.activity

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alralin.mvvm.model.request.StarMapTaskReq
import com.calrolix.lib_core.base.activity.BaseMvvmActivity
import com.calrolix.lib_core.common.refresh.CustomRefreshLayout
import com.dalvoza.star.R
import com.dalvoza.star.mvvm.adapter.StarPushStarMapTaskAdapter2
import com.dalvoza.star.mvvm.ui.promotion.StarPushStarMapTaskDetailActivity
import com.dalvoza.star.mvvm.viewmodel.StarPushViewModel

/** All the tasks of one promotion-home section (type: the section's code), page by page. */
class StarPushHomeTaskMoreActivity : BaseMvvmActivity<StarPushViewModel>() {
    /**
     * Section code read from the intent; it is 0 when absent, and 0 has no entry in TITLES.
     */
    private var type = 0
    private var pageNum = 1
    private val dataAdapter = StarPushStarMapTaskAdapter2(null)
    private var layoutRefresh: CustomRefreshLayout? = null

    override fun getLayoutId(): Int = R.layout.activity_star_push_home_task_more

    override fun initView() {
        type = intent.getIntExtra("type", 0)
        // Codes missing from TITLES, such as 0, fall back to the generic title.
        setTitle(TITLES[type] ?: "更多任务")
        findViewById<RecyclerView>(R.id.rv_data).apply {
            layoutManager = LinearLayoutManager(mContext)
            adapter = dataAdapter
        }
        dataAdapter.setOnItemClickListener { _, _, position ->
            StarPushStarMapTaskDetailActivity.start(mContext, dataAdapter.data[position])
        }
        layoutRefresh = findViewById<CustomRefreshLayout>(R.id.layout_refresh).apply {
            setOnRefreshListener {
                pageNum = 1
                getTaskList()
                finishRefresh()
            }
            setOnLoadMoreListener {
                // For example, after page 1 a load-more asks for page 2 with the same type.
                pageNum++
                getTaskList()
                finishLoadMore()
            }
        }
    }

    private fun getTaskList() {
        mViewModel?.getStarMapHomeTaskListMore(StarMapTaskReq(pageNum = pageNum, type = type))
    }

    override fun initData() {
        getTaskList()
    }

    override fun initObserver() {
        mViewModel?.getStarMapTaskListResult?.observe(this) {
            val list = it?.list ?: arrayListOf()
            // pageNum decides between replacing and appending, so it must already hold the page
            // that was asked for when the answer arrives.
            if (pageNum == 1) dataAdapter.setList(list) else dataAdapter.addData(list)
            // An empty page turns load-more off, and it stays off until a later answer has tasks.
            layoutRefresh?.setEnableLoadMore(list.isNotEmpty())
        }
    }

    companion object {
        /**
         * Section codes 1 to 6 with their titles; any other code uses the fallback title.
         */
        private val TITLES = mapOf(1 to "首周新剧", 2 to "高佣任务", 3 to "热门任务", 4 to "最新上线", 5 to "次周热剧", 6 to "热门分享")

        @JvmStatic
        fun start(context: Context, type: Int) {
            context.startActivity(Intent(context, StarPushHomeTaskMoreActivity::class.java).putExtra("type", type))
        }
    }
}
