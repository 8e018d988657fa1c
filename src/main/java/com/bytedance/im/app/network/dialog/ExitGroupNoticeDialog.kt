/*
 * Confirmation dialog shared by leaving and dissolving a group. The boolean passed to newInstance
 * is read back in initView and picks both the title text and which listener a confirm tap fires.
 * Close and cancel just dismiss the dialog, while confirm only invokes the chosen listener and
 * leaves dismissing to it. Width fills the parent and height wraps the content.
 */
package com.bytedance.im.app.network.dialog

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.bytedance.im.app.member.R
import com.bytedance.im.app.network.viewmodel.ImViewModel
import com.calrolix.lib_core.base.dialog.BaseMvvmDialogFragment
import com.calrolix.lib_core.util.DoubleCLickUtils

/**
 * 退出群聊 解散群聊
 */
class ExitGroupNoticeDialog : BaseMvvmDialogFragment<ImViewModel>() {
    private var tvTitle: TextView? = null
    private var tvCancel: TextView? = null
    private var tvConfirm: TextView? = null
    private var ivClose: ImageView? = null

    var exitGroupListener: (() -> Unit)? = null
    var dissolveGroupListener: (() -> Unit)? = null
    /**
     * Defaults to exit mode, so a dialog built without arguments asks about leaving the group.
     */
    private var isExitGroup = true

    companion object {
        @JvmStatic
        fun newInstance(isExitGroup: Boolean): ExitGroupNoticeDialog {
            val dialog = ExitGroupNoticeDialog()
            val bundle = Bundle()
            bundle.putBoolean("isExitGroup", isExitGroup)
            dialog.arguments = bundle
            return dialog
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_exit_group_notice
    }

    override fun initView(view: View) {
        // Both the bundle default and the null-arguments fallback give true.
        isExitGroup = arguments?.getBoolean("isExitGroup", true) ?: true
        initDataView(view)
        if (isExitGroup)
            tvTitle?.text = "确认退出该群聊？"
        else
            tvTitle?.text = "确认解散该群聊？"
    }

    private fun initDataView(view: View) {
        tvTitle = view.findViewById(R.id.tv_title)
        ivClose = view.findViewById(R.id.iv_close)
        tvCancel = view.findViewById(R.id.tv_cancel)
        tvConfirm = view.findViewById(R.id.tv_confirm)
    }

    override fun initAction() {
        ivClose?.setOnClickListener { dismissAllowingStateLoss() }
        tvCancel?.setOnClickListener { dismissAllowingStateLoss() }
        tvConfirm?.setOnClickListener {
            if (DoubleCLickUtils.isFastDoubleClick(it))
                return@setOnClickListener

            // For newInstance(false) the title asks about dissolving and this tap calls
            // dissolveGroupListener; if that listener is null the tap does nothing.
            if (isExitGroup) {
                exitGroupListener?.invoke()
            } else dissolveGroupListener?.invoke()
        }
    }

    override fun initData() {

    }

    override fun initObserver() {

    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun getHeight(): Int {
        return WindowManager.LayoutParams.WRAP_CONTENT
    }

    override fun getWidth(): Int {
        // FILL_PARENT has the same value as MATCH_PARENT, so the dialog spans the window width.
        return WindowManager.LayoutParams.FILL_PARENT
    }
}
