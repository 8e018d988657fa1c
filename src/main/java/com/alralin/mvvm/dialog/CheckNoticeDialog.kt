/*
 * Shows one of three device-check messages chosen by an int type and calls back when the user
 * confirms. showNoticeDialog stores the type before calling show, so initView, which runs later,
 * reads the right value.
 */
package com.alralin.mvvm.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.calrolix.lib_core.base.dialog.BaseDialogFragment
import com.normedex.gxsewl.R

/**
 * 设备检测提示: why a reward can't be collected on this device.
 */
class CheckNoticeDialog : BaseDialogFragment() {

    /**
     * Defaults to 1. Any value other than 1 or 2 gets the SIM card message.
     */
    private var type = 1
    private var onClickConfirm: (() -> Unit)? = null

    companion object {
        @JvmStatic
        fun newInstance() = CheckNoticeDialog()
    }

    /** type 1: 无障碍服务已开启, 2: 模拟器, 3: 无SIM卡. */
    fun showNoticeDialog(context: Context, type: Int) {
        this.type = type
        // A context that is not a FragmentActivity shows nothing, and the type is still stored.
        val activity = context as? FragmentActivity ?: return
        show(activity.supportFragmentManager, "CheckNoticeDialog")
    }

    fun setOnClickConfirm(listener: () -> Unit) {
        onClickConfirm = listener
    }

    override fun getLayoutId() = R.layout.dl_notice_check_device

    override fun initView(view: View) {
        view.findViewById<TextView>(R.id.tv_content)?.text = when (type) {
            1 -> "检测到您开启了无障碍服务，请关闭后再领取奖励"
            2 -> "检测到您在模拟器上运行，无法领取奖励"
            else -> "检测到您的设备未插入SIM卡，无法领取奖励"
        }
    }

    override fun initData() {}

    override fun initAction() {
        requireView().findViewById<TextView>(R.id.tv_confirm)?.setOnClickListener {
            // The callback runs before the dialog is dismissed.
            onClickConfirm?.invoke()
            dismiss()
        }
    }
}
