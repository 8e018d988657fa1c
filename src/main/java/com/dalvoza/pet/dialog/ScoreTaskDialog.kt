/*
 * Bottom sheet of point tasks: it fetches the task list, turns the sign-in task (type 1) into a
 * horizontal row of day cells and lists every other task below. The ad task plays a reward video
 * and sends a signed completion request when the video ends. That result refetches the list, so
 * both rows redraw.
 */
package com.dalvoza.pet.dialog

import android.app.AlertDialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alralin.ad_video.MhxqRewardVideoActivity
import com.calrolix.lib_core.base.dialog.BaseMvvmDialogFragment
import com.calrolix.lib_core.storage.UserInfoUtil
import com.calrolix.lib_core.util.DipUtil
import com.calrolix.lib_core.util.Md5Util
import com.dalvoza.pet.R
import com.dalvoza.pet.adapter.DailySignAdapter
import com.dalvoza.pet.adapter.DailyTaskAdapter
import com.dalvoza.pet.model.request.DoneTaskReq
import com.dalvoza.pet.viewmodel.PetViewModel

/**
 * 积分任务: the week's sign-in row (from the sign-in task, type 1: userCount days signed of count,
 * totalAmount points a day) and the other daily tasks.
 */
class ScoreTaskDialog : BaseMvvmDialogFragment<PetViewModel>() {

    private val signAdapter = DailySignAdapter(mutableListOf())
    private val taskAdapter = DailyTaskAdapter(null)

    companion object {
        @JvmStatic
        fun newInstance(): ScoreTaskDialog = ScoreTaskDialog().apply { arguments = Bundle() }
    }

    override fun getLayoutId(): Int = R.layout.dialog_score_task

    override fun getWidth(): Int = DipUtil.getScreenWidth()

    override fun getGravity(): Int = Gravity.BOTTOM

    override fun initView(view: View) {
        view.findViewById<View>(R.id.iv_close).setOnClickListener { dismiss() }
        view.findViewById<RecyclerView>(R.id.rv_sign).apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = signAdapter
        }
        view.findViewById<RecyclerView>(R.id.rv_task).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = taskAdapter
        }
        taskAdapter.onClickLookAd = {
            MhxqRewardVideoActivity.start(requireContext(), 1)
            MhxqRewardVideoActivity.setVideoCompleteListener {
                val timestamp = System.currentTimeMillis()
                // Signed with the MD5 of the timestamp, the session id and a fixed suffix, joined
                // in that order; the request carries that same timestamp.
                mViewModel.doneAdTask(DoneTaskReq(timestamp, Md5Util.md5("" + timestamp + UserInfoUtil.getSessionId() + "YOUR_SIGN_SALT")))
            }
        }
        // A null task shows an alert with no title or message.
        taskAdapter.onClickTaskWenHao = { AlertDialog.Builder(requireContext()).setTitle(it?.title).setMessage(it?.remark).show() }
    }

    override fun initData() {
        mViewModel.getTaskList()
    }

    override fun initAction() {}

    override fun initObserver() {
        mViewModel.taskListResult.observe(this) { list ->
            val tasks = list ?: mutableListOf()
            // Only the first type-1 task counts; without one the sign row keeps what it had. A
            // missing count gives 7 cells, e.g. count 5 with totalAmount "10" gives five cells
            // reading "10".
            tasks.firstOrNull { it?.type == 1 }?.let { sign ->
                signAdapter.setSignDay(sign.userCount ?: 0)
                signAdapter.setList(List(sign.count ?: 7) { "${sign.totalAmount ?: 0}" })
            }
            // Null entries stay in this list, since their type is null, not 1.
            taskAdapter.setList(tasks.filter { it?.type != 1 })
        }
        // Any ad-task result refetches the list.
        mViewModel.doneAdTaskResult.observe(this) { mViewModel.getTaskList() }
    }
}
