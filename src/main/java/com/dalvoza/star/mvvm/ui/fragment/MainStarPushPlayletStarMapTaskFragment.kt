package com.dalvoza.star.mvvm.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alralin.mvvm.model.request.StarMapTaskReq
import com.calrolix.lib_core.base.fragment.BaseMvvmFragment
import com.calrolix.lib_core.common.refresh.CustomRefreshLayout
import com.dalvoza.star.R
import com.dalvoza.star.mvvm.adapter.StarPushStarMapTaskAdapter2
import com.dalvoza.star.mvvm.ui.promotion.StarPushStarMapTaskDetailActivity
import com.dalvoza.star.mvvm.viewmodel.StarPushViewModel
import com.dalvoza.star.storage.UserInfoUtil

/** The star-map tasks of the drama tab, page by page; a task opens its page once logged in. */
class MainStarPushPlayletStarMapTaskFragment : BaseMvvmFragment<StarPushViewModel>() {
    private var pageNum = 1
    private val dataAdapter = StarPushStarMapTaskAdapter2(null)
    private var layoutRefresh: CustomRefreshLayout? = null

    override fun getLayoutRes(): Int = R.layout.fragment_main_star_push_playlet_normal_task

    override fun initView(view: View) {
        view.findViewById<RecyclerView>(R.id.rv_data).apply {
            layoutManager = LinearLayoutManager(mContext)
            adapter = dataAdapter
        }
        dataAdapter.setOnItemClickListener { _, _, position ->
            if (!UserInfoUtil.isNotLogin()) StarPushStarMapTaskDetailActivity.start(mContext, dataAdapter.data[position])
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

    private fun getTaskList() {
        mViewModel?.getStarMapTaskList(StarMapTaskReq(pageNum = pageNum))
    }

    override fun initObserver() {
        mViewModel?.getStarMapTaskListResult?.observe(viewLifecycleOwner) {
            val list = it?.list ?: arrayListOf()
            if (pageNum == 1) dataAdapter.setList(list) else dataAdapter.addData(list)
            layoutRefresh?.setEnableLoadMore(list.isNotEmpty())
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() = MainStarPushPlayletStarMapTaskFragment().apply { arguments = Bundle() }
    }
}
