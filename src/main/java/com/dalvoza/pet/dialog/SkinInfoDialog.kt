/*
 * Full-width dialog showing the text passed to newInstance, which is kept in the fragment
 * arguments under "info" so it survives recreation.
 */
package com.dalvoza.pet.dialog

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.calrolix.lib_core.base.dialog.BaseDialogFragment
import com.dalvoza.pet.R

/**
 * Shows the given text about a skin.
 */
class SkinInfoDialog : BaseDialogFragment() {

    companion object {
        @JvmStatic
        fun newInstance(info: String): SkinInfoDialog =
            SkinInfoDialog().apply { arguments = Bundle().apply { putString("info", info) } }
    }

    override fun getLayoutId(): Int = R.layout.dialog_skin_info

    override fun getWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun initView(view: View) {
        // A missing argument leaves the text view empty.
        view.findViewById<TextView>(R.id.tv_content).text = arguments?.getString("info")
        view.findViewById<View>(R.id.iv_close).setOnClickListener { dismiss() }
    }

    override fun initData() {}

    override fun initAction() {}
}
