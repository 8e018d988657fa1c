/*
 * A fixed dialog showing the level description layout. Its only behavior is the close button, and
 * it takes no arguments.
 */
package com.dalvoza.star.mvvm.dialog

import android.view.View
import com.calrolix.lib_core.base.dialog.BaseDialogFragment
import com.dalvoza.star.R

/** 权益说明: what each star-push level brings. */
class StarPushLevelDescDialog : BaseDialogFragment() {
    override fun getLayoutId(): Int = R.layout.dialog_star_push_level_desc

    override fun initView(view: View) {
        view.findViewById<View>(R.id.tv_close).setOnClickListener { dismissAllowingStateLoss() }
    }

    override fun initData() {}

    override fun initAction() {}

    companion object {
        @JvmStatic
        fun newInstance() = StarPushLevelDescDialog()
    }
}
