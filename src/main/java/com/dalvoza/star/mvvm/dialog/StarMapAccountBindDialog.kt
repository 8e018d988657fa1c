/*
 * Bottom sheet with two inputs for binding a star-map account. Confirm checks that an id was
 * typed, then sends it, the trimmed name and the task id from the arguments to
 * toStarMapAccountAdd. The observer of getStarMapAccountAddResult shows a success toast and closes
 * the sheet. The inputs are found in initView, and initAction calls requireView, so initAction
 * must run after the view exists.
 */
package com.dalvoza.star.mvvm.dialog

import android.os.Bundle
import android.view.View
import android.widget.EditText
import com.alralin.mvvm.model.request.StarMapAccountAddReq
import com.calrolix.lib_core.base.dialog.BaseMvvmBottomSheetDialog
import com.calrolix.lib_core.util.ToastUtils
import com.dalvoza.star.R
import com.dalvoza.star.mvvm.viewmodel.StarPushViewModel

/** Binds a Douyin star-map account (its star-map id and name), for a task when one is given. */
class StarMapAccountBindDialog : BaseMvvmBottomSheetDialog<StarPushViewModel>() {
    private var etStarId: EditText? = null
    private var etStarName: EditText? = null

    override fun getLayoutId(): Int = R.layout.dialog_star_map_account_bind

    override fun initView(view: View) {
        etStarId = view.findViewById(R.id.et_star_id)
        etStarName = view.findViewById(R.id.et_star_name)
        view.findViewById<View>(R.id.iv_close).setOnClickListener { dismissAllowingStateLoss() }
    }

    override fun initData() {}

    override fun initAction() {
        requireView().findViewById<View>(R.id.tv_confirm).setOnClickListener {
            val starId = etStarId?.text?.toString()?.trim()
            // The id is trimmed before the check, so input of only spaces is rejected like empty
            // input. The name is not checked and may be sent empty.
            if (starId.isNullOrEmpty()) {
                ToastUtils.normal("请输入星图ID")
                return@setOnClickListener
            }
            mViewModel?.toStarMapAccountAdd(
                StarMapAccountAddReq(arguments?.getString("id"), starId, etStarName?.text?.toString()?.trim())
            )
        }
    }

    override fun initObserver() {
        mViewModel?.getStarMapAccountAddResult?.observe(this) {
            // Any value posted to the result, null included, is treated as success here.
            ToastUtils.normal("绑定成功")
            dismissAllowingStateLoss()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(id: String?) = StarMapAccountBindDialog().apply {
            arguments = Bundle().apply { putString("id", id) }
        }
    }
}
