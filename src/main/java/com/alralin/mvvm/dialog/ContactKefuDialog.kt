/*
 * A full-width dialog whose content comes entirely from dialog_contact_kefu. Its only behaviour is
 * closing when the confirm button is tapped.
 */
package com.alralin.mvvm.dialog

import android.view.View
import android.widget.FrameLayout
import com.calrolix.lib_core.base.dialog.BaseDialogFragment
import com.normedex.gxsewl.R

/**
 * 联系客服: how to reach customer service about an order.
 */
class ContactKefuDialog : BaseDialogFragment() {

    override fun getLayoutId(): Int = R.layout.dialog_contact_kefu

    override fun getWidth(): Int = FrameLayout.LayoutParams.MATCH_PARENT

    override fun initView(view: View) {}

    override fun initData() {}

    override fun initAction() {
        // Uses requireView, so this must run only after the view has been created.
        requireView().findViewById<View>(R.id.tv_confirm).setOnClickListener { dismissAllowingStateLoss() }
    }

    companion object {
        @JvmStatic
        fun newInstance() = ContactKefuDialog()
    }
}
