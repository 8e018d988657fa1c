package com.dalvoza.star.mvvm.ui.fragment

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calrolix.lib_core.base.fragment.BaseMvvmFragment
import com.calrolix.lib_core.common.refresh.CustomRefreshLayout
import com.dalvoza.star.R
import com.dalvoza.star.mvvm.adapter.StarPushStarMapTaskAdapter2
import com.alralin.mvvm.model.response.StarMapTaskModel
import com.dalvoza.star.mvvm.viewmodel.StarPushViewModel
import com.dalvoza.star.storage.UserInfoUtil

/**
 * A list of the drama tab's tasks, page by page (pull to refresh, load more); a task opens its page
 * once logged in. Each kind says how it asks for a page and which page a task opens.
 */
abstract class StarPushTaskListFragment : BaseMvvmFragment<StarPushViewModel>() {
    protected var pageNum = 1
    protected val dataAdapter = StarPushStarMapTaskAdapter2(null)
    private var layoutRefresh: CustomRefreshLayout? = null

    override fun getLayoutRes(): Int = R.layout.fragment_main_star_push_playlet_normal_task

    /** Asks for page [pageNum]; the answer comes to [showPage]. */
    protected abstract fun getTaskList()

    protected abstract fun openTask(task: StarMapTaskModel)

    override fun initView(view: View) {
        view.findViewById<RecyclerView>(R.id.rv_data).apply {
            layoutManager = LinearLayoutManager(mContext)
            adapter = dataAdapter
        }
        dataAdapter.setOnItemClickListener { _, _, position ->
            if (!UserInfoUtil.isNotLogin()) openTask(dataAdapter.data[position])
        }
        layoutRefresh = view.findViewById<CustomRefreshLayout>(R.id.layout_refresh).apply {
            setOnRefreshListener {
                pageNum = 1
                getTaskList()
                finishRefresh()
            }
            setOnLoadMoreListener {
                pageNum++
                getTaskList()
                finishLoadMore()
            }
        }
        getTaskList()
    }

    protected fun showPage(list: List<StarMapTaskModel>) {
        if (pageNum == 1) dataAdapter.setList(list) else dataAdapter.addData(list)
        layoutRefresh?.setEnableLoadMore(list.isNotEmpty())
    }
}
