/*
 * One drama-theatre task list for the task type given in its arguments. It asks the view model for
 * tasks of mini-program type 1 page by page, passes each answer to the base class's showPage, and
 * adds an empty view when the list ends up empty.
 */
package com.dalvoza.star.mvvm.ui.fragment

import android.os.Bundle
import com.alralin.mvvm.model.response.StarMapTaskModel
import com.dalvoza.star.mvvm.common.StarEmptyDataView
import com.dalvoza.star.mvvm.model.StarPushTaskPlayletListReq
import com.dalvoza.star.mvvm.ui.promotion.StarPushTaskDetailActivity

/**
 * The drama-theatre tasks of one kind (0 all, 1 promotion plans, 2 video accounts, 3 Kuaishou),
 * page by page; a task opens its page once logged in.
 */
class MainStarPushPlayletNormalTaskFragment : StarPushTaskListFragment() {

    override fun getTaskList() {
        // Arguments without the key also give 0, since getInt defaults to 0.
        val taskType = arguments?.getInt("taskType") ?: 0
        // A taskType of 0 is sent as null; for example 0 sends no task type, while 2 sends 2.
        mViewModel?.getStarPushDouyinTaskPlayletList(
            StarPushTaskPlayletListReq(pageNo = pageNum, miniProgramType = 1, taskType = if (taskType == 0) null else taskType)
        )
    }

    /**
     * Going through open means the page shown follows the task's own kind, not this list's.
     */
    override fun openTask(task: StarMapTaskModel) = StarPushTaskDetailActivity.open(mContext, task)

    override fun initObserver() {
        mViewModel?.getStarPushTaskPlayletListResult?.observe(viewLifecycleOwner) {
            showPage(it?.rows ?: arrayListOf())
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
