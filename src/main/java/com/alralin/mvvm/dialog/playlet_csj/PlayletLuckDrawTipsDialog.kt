/*
 * A dialog that shows how many golden beans were collected, read from its arguments, and closes on
 * confirm.
 */
package com.alralin.mvvm.dialog.playlet_csj

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.calrolix.lib_core.base.dialog.BaseDialogFragment
import com.normedex.gxsewl.R

/**
 * 黄金豆领取结果: the golden beans collected, ready for the lottery.
 */
class PlayletLuckDrawTipsDialog : BaseDialogFragment() {

    companion object {
        @JvmStatic
        fun newInstance(goldenBeans: String) = PlayletLuckDrawTipsDialog().apply {
            // The count is stored in arguments so it survives the fragment being recreated.
            arguments = Bundle().apply { putString("goldenBeans", goldenBeans) }
        }
    }

    override fun getLayoutId() = R.layout.dialog_playlet_luck_draw_tips

    override fun initView(view: View) {
        view.findViewById<TextView>(R.id.tv_content)?.text =
            "恭喜获得${arguments?.getString("goldenBeans")}颗黄金豆，快去抽奖吧"
    }

    override fun initData() {}

    override fun initAction() {
        // Confirm simply dismisses the dialog, with no callback.
        requireView().findViewById<View>(R.id.tv_confirm)?.setOnClickListener { dismiss() }
    }
}
