package com.alralin.mvvm.dialog

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.calrolix.lib_core.base.dialog.BaseDialogFragment
import com.normedex.gxsewl.R

/**
 * 领取奖励: tells the reward a watched ad paid (rewardAmount); type says which ad it was (5 the
 * welfare page's voice red packet).
 */
class CollectRewardVideoDialog : BaseDialogFragment() {

    var rewardAmount: String? = null

    companion object {
        @JvmStatic
        fun newInstance(type: Int) = CollectRewardVideoDialog().apply {
            arguments = Bundle().apply { putInt("type", type) }
        }
    }

    override fun getLayoutId(): Int = R.layout.dialog_collect_reward_video

    override fun initView(view: View) {
        view.findViewById<TextView>(R.id.tv_content)?.text = "恭喜获得${rewardAmount ?: ""}奖励"
    }

    override fun initData() {}

    override fun initAction() {
        view?.findViewById<TextView>(R.id.tv_confirm)?.setOnClickListener { dismissAllowingStateLoss() }
    }
}
