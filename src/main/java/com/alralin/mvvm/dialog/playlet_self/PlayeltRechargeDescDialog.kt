/*
 * A full-width dialog built from the dialog_playlet_recharge_desc layout and made through
 * newInstance; its one action, tapping tv_confirm, dismisses it.
 */
package com.alralin.mvvm.dialog.playlet_self

import android.view.View
import android.view.ViewGroup
import com.calrolix.lib_core.base.dialog.BaseDialogFragment
import com.normedex.gxsewl.R

/**
 * 充值协议说明
 */
class PlayeltRechargeDescDialog : BaseDialogFragment() {

    companion object {
        @JvmStatic
        fun newInstance() = PlayeltRechargeDescDialog()
    }

    override fun getLayoutId() = R.layout.dialog_playlet_recharge_desc

    override fun getWidth() = ViewGroup.LayoutParams.MATCH_PARENT

    override fun initView(view: View) {}

    override fun initData() {}

    override fun initAction() {
        // requireView throws when no view exists yet, so the base class must call initAction only
        // after the layout is inflated; the ?. skips the listener if the layout lacks tv_confirm.
        requireView().findViewById<View>(R.id.tv_confirm)?.setOnClickListener { dismiss() }
    }
}
