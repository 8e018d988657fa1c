/*
 * Notice dialog whose setters store the value and also apply it to the view when the view exists,
 * so they work both before and after the dialog is shown. initView replays the stored values onto
 * the newly inflated layout. The cancel button only dismisses; the confirm button runs the stored
 * action first.
 */
package com.calrolix.lib_core.dialog

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.calrolix.lib_core.R
import com.calrolix.lib_core.base.dialog.BaseDialogFragment
import com.calrolix.lib_core.util.DipUtil

/**
 * A notice with a title, a content text, 取消 (closes) and 确定 (runs the right-button action, then
 * closes). Content and title may be set before the dialog is shown.
 */
class CommonNoticeDialog : BaseDialogFragment() {

    companion object {
        @JvmStatic
        fun newInstance() = CommonNoticeDialog()
    }

    private var content: String? = null
    private var titleVisible = true
    private var onClickRightBtn: (() -> Unit)? = null

    fun setContent(content: String?) {
        this.content = content
        view?.findViewById<TextView>(R.id.tv_content)?.text = content
    }

    fun setTitleVisible(visible: Boolean) {
        titleVisible = visible
        view?.findViewById<View>(R.id.tv_title)?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setOnClickRightBtn(listener: () -> Unit) {
        onClickRightBtn = listener
    }

    override fun getLayoutId(): Int = R.layout.dialog_common_notice

    /**
     * Screen width minus 64 dp, 32 dp on each side.
     */
    override fun getWidth(): Int = DipUtil.getScreenWidth() - DipUtil.dp2px(context, 64f)

    override fun initView(view: View) {
        setContent(content)
        setTitleVisible(titleVisible)
    }

    override fun initData() {}

    override fun initAction() {
        view?.findViewById<View>(R.id.tv_cancel)?.setOnClickListener { dismissAllowingStateLoss() }
        view?.findViewById<View>(R.id.tv_confirm)?.setOnClickListener {
            onClickRightBtn?.invoke()
            // dismissAllowingStateLoss lets a tap close the dialog even after the host has saved
            // its state.
            dismissAllowingStateLoss()
        }
    }
}
