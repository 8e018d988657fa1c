/*
 * Reusable confirm dialog whose title and button labels are kept in the fragment arguments, so
 * they survive recreation, while the confirm action is a plain callback property. newInstance
 * fills the bundle, and initView copies the three strings into tv_top, tv_close and tv_sure.
 * initAction wires the buttons: both close controls just dismiss, and tv_sure runs the callback
 * before dismissing.
 */
package com.alralin.mvvm.dialog

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.calrolix.lib_core.base.dialog.BaseMvvmDialogFragment
import com.alralin.mvvm.viewmodel.viewmodel.MainViewModel
import com.normedex.gxsewl.R

/**
 * 公共消息弹窗
 */
class MsgAlertDialog : BaseMvvmDialogFragment<MainViewModel>() {

    companion object {

        /**
         * 使用该方法来实例化该DialogFragment
         */
        @JvmStatic
        fun newInstance(title: String?, sureTxt: String?, cancelTxt: String?): MsgAlertDialog {
            val args = Bundle()
            args.putString("title", title)
            args.putString("sureTxt", sureTxt)
            args.putString("cancelTxt", cancelTxt)
            val fragment = MsgAlertDialog()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Held only in memory, not in the arguments, so an instance recreated by the system starts
     * with this null, and the confirm button then only dismisses.
     */
    var onClickSureListener: (() -> Unit)? = null

    override fun getLayoutId(): Int {
        return R.layout.dialog_msg_alert
    }

    override fun initView(view: View) {
        // A missing key or null arguments gives null here, and setting null text leaves that
        // TextView empty.
        val title = arguments?.getString("title")
        val sureTxt = arguments?.getString("sureTxt")
        val cancelTxt = arguments?.getString("cancelTxt")
        requireView().findViewById<TextView>(R.id.tv_top).text = title
        requireView().findViewById<TextView>(R.id.tv_close).text = cancelTxt
        requireView().findViewById<TextView>(R.id.tv_sure).text = sureTxt
    }

    override fun getWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun initData() {
    }

    private fun initDataView(view: View) {
    }

    override fun getHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun initAction() {

        // 关闭弹窗
        requireView().findViewById<ImageView>(R.id.iv_close)?.setOnClickListener {
            dismiss()
        }

        // 关闭弹窗
        requireView().findViewById<TextView>(R.id.tv_close)?.setOnClickListener {
            dismiss()
        }

        // 确定弹窗
        requireView().findViewById<TextView>(R.id.tv_sure)?.setOnClickListener {
            onClickSureListener?.let { it() }
            dismiss()
        }
    }

    override fun initObserver() {
    }

}
