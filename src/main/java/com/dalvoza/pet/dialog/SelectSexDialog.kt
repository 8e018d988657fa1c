/*
 * Non-cancellable dialog whose two choices pass 1 or 2 to the sex listener. Closing it dismisses
 * first and then calls the close listener. Picking a sex does not dismiss it, so whoever sets the
 * listener has to close it.
 */
package com.dalvoza.pet.dialog

import android.view.View
import android.view.ViewGroup
import com.calrolix.lib_core.base.dialog.BaseDialogFragment
import com.dalvoza.pet.R

/**
 * Shown while the user has no pet: picks its sex (1 boy, 2 girl), which creates it.
 */
class SelectSexDialog : BaseDialogFragment() {

    private var onSexSelect: ((Int) -> Unit)? = null
    private var onClickClose: (() -> Unit)? = null

    /**
     * Back press and outside taps cannot close it; only the close icon or the owner can.
     */
    init {
        isCancelable = false
    }

    fun setOnSexSelectListener(listener: (Int) -> Unit) {
        onSexSelect = listener
    }

    fun setOnClickCloseListener(listener: () -> Unit) {
        onClickClose = listener
    }

    override fun getLayoutId(): Int = R.layout.dialog_select_sex

    override fun getWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun initView(view: View) {
        view.findViewById<View>(R.id.tv_boy).setOnClickListener { onSexSelect?.invoke(1) }
        view.findViewById<View>(R.id.tv_girl).setOnClickListener { onSexSelect?.invoke(2) }
        view.findViewById<View>(R.id.iv_close).setOnClickListener {
            dismissAllowingStateLoss()
            onClickClose?.invoke()
        }
    }

    override fun initData() {}

    override fun initAction() {}
}
