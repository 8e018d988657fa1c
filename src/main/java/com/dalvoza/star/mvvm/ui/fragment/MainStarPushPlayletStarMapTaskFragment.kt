package com.dalvoza.star.mvvm.ui.fragment

import android.os.Bundle
import com.alralin.mvvm.model.request.StarMapTaskReq
import com.alralin.mvvm.model.response.StarMapTaskModel
import com.dalvoza.star.mvvm.ui.promotion.StarPushStarMapTaskDetailActivity

/** The star-map tasks of the drama tab, page by page; a task opens its page once logged in. */
class MainStarPushPlayletStarMapTaskFragment : StarPushTaskListFragment() {

    override fun getTaskList() {
        mViewModel?.getStarMapTaskList(StarMapTaskReq(pageNum = pageNum))
    }

    override fun openTask(task: StarMapTaskModel) = StarPushStarMapTaskDetailActivity.start(mContext, task)

    override fun initObserver() {
        mViewModel?.getStarMapTaskListResult?.observe(viewLifecycleOwner) { showPage(it?.list ?: arrayListOf()) }
    }

    companion object {
        @JvmStatic
        fun newInstance() = MainStarPushPlayletStarMapTaskFragment().apply { arguments = Bundle() }
    }
}
