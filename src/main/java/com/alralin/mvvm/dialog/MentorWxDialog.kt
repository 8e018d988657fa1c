/*
 * Bottom-sheet dialog that asks MainViewModel for the mentor's contact details and lets the user
 * copy them. initData starts the request, and initObserver writes the phone and wx fields of each
 * result into tv_phone and tv_wx. The two copy handlers read those TextViews at click time, so the
 * clipboard gets whatever the views show at that moment. If no result has arrived yet, that is the
 * layout's initial text. The sheet's height wraps its content.
 */
package com.alralin.mvvm.dialog

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.calrolix.lib_core.base.dialog.BaseMvvmBottomSheetDialog
import com.calrolix.lib_core.util.TextUtil
import com.alralin.mvvm.viewmodel.viewmodel.MainViewModel
import com.normedex.gxsewl.R

class MentorWxDialog : BaseMvvmBottomSheetDialog<MainViewModel>()  {
    override fun getLayoutId(): Int {
        return R.layout.dialog_mentor_wx
    }


    companion object {
        @JvmStatic
        fun newInstance(): MentorWxDialog {
            val bundle = Bundle()
            val fragment = MentorWxDialog()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Only styles the two copy labels here; their click handlers are attached in initAction, and
     * both calls assume the views exist in dialog_mentor_wx.
     */
    override fun initView(view: View) {
        // 设置下划线
        TextUtil.setTextViewUnderLine(requireView().findViewById<TextView>(R.id.tv_copy_phone))
        TextUtil.setTextViewUnderLine(requireView().findViewById<TextView>(R.id.tv_copy_wx))
    }

    // 获取导师微信
    private fun getMentorWx() {
        // With a null view model no request is made and the observer is never registered, so both
        // fields keep their layout text.
        mViewModel?.getMentorWx()
    }

    override fun initData() {
        getMentorWx()
    }

    override fun initAction() {
        // 关闭弹窗
        requireView().findViewById<ImageView>(R.id.iv_close)?.setOnClickListener {
            dismissAllowingStateLoss()
        }

        // 复制手机号
        requireView().findViewById<TextView>(R.id.tv_copy_phone)?.setOnClickListener {
            val tvPhone = requireView().findViewById<TextView>(R.id.tv_phone)
            TextUtil.copyToClipboard(mContext, tvPhone?.text?.toString())
        }

        // 复制微信
        requireView().findViewById<TextView>(R.id.tv_copy_wx)?.setOnClickListener {
            val tvHX = requireView().findViewById<TextView>(R.id.tv_wx)
            TextUtil.copyToClipboard(mContext, tvHX?.text?.toString())
        }
    }

    override fun initObserver() {
        // 获取导师微信信息
        mViewModel?.getMentorWxResult?.observe(this, {
            requireView().findViewById<TextView>(R.id.tv_phone)?.setText(it?.phone)
            requireView().findViewById<TextView>(R.id.tv_wx)?.setText(it?.wx)
        })
    }

    override fun getHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

}
