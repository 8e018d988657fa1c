package com.dalvoza.star.mvvm.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calrolix.lib_core.base.fragment.BaseMvvmFragment
import com.calrolix.lib_core.common.refresh.CustomRefreshLayout
import com.dalvoza.star.R
import com.dalvoza.star.mvvm.adapter.StarPushStarMapTaskAdapter2
import com.dalvoza.star.mvvm.common.StarEmptyDataView
import com.dalvoza.star.mvvm.model.StarPushTaskPlayletListReq
import com.dalvoza.star.mvvm.ui.promotion.StarPushTaskDetailActivity
import com.dalvoza.star.mvvm.viewmodel.StarPushViewModel
import com.dalvoza.star.storage.UserInfoUtil

/**
 * The drama-theatre tasks of one kind (0 all, 1 promotion plans, 2 video accounts, 3 Kuaishou),
 * page by page; a task opens its page once logged in.
 */
class MainStarPushPlayletNormalTaskFragment : BaseMvvmFragment<StarPushViewModel>() {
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
            if (!UserInfoUtil.isNotLogin()) StarPushTaskDetailActivity.open(mContext, dataAdapter.data[position])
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
        val taskType = arguments?.getInt("taskType") ?: 0
        mViewModel?.getStarPushDouyinTaskPlayletList(
            StarPushTaskPlayletListReq(pageNo = pageNum, miniProgramType = 1, taskType = if (taskType == 0) null else taskType)
        )
    }

    override fun initObserver() {
        mViewModel?.getStarPushTaskPlayletListResult?.observe(viewLifecycleOwner) {
            val list = it?.rows ?: arrayListOf()
            if (pageNum == 1) dataAdapter.setList(list) else dataAdapter.addData(list)
            layoutRefresh?.setEnableLoadMore(list.isNotEmpty())
            if (dataAdapter.data.isEmpty()) {
                dataAdapter.setEmptyView(StarEmptyDataView(mContext).apply { setEmptyType(StarEmptyDataView.noListData) })
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(taskType: Int) = MainStarPushPlayletNormalTaskFragment().apply {
            arguments = Bundle().apply { putInt("taskType", taskType) }
        }
    }
}
