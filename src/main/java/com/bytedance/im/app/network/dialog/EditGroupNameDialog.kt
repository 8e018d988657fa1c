/*
 * Bottom-sheet dialog that renames a group conversation. newInstance puts the conversation id and
 * current name into the arguments, and initView binds the views and reads those arguments back.
 * initData then pre-fills the text field and the length counter from groupName, so it needs
 * initView to have run first. A confirm tap sends the trimmed text to BIMUIClient.setGroupName
 * while a progress dialog is shown. Success or failure both show a toast and close the dialog, and
 * only success fires updateGroupNameSuccessListener.
 */
package com.bytedance.im.app.network.dialog

import android.app.ProgressDialog
import android.os.Bundle
import android.text.Editable
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import com.bytedance.im.app.member.R
import com.bytedance.im.app.network.viewmodel.ImViewModel
import com.bytedance.im.core.api.enums.BIMErrorCode
import com.bytedance.im.core.api.interfaces.BIMSimpleCallback
import com.bytedance.im.ui.BIMUIClient
import com.calrolix.lib_core.base.dialog.BaseMvvmBottomSheetDialog
import com.calrolix.lib_core.listener.OnTextWatcher
import com.calrolix.lib_core.util.ColorUtils
import com.calrolix.lib_core.util.DoubleCLickUtils
import com.calrolix.lib_core.util.TextUtil

class EditGroupNameDialog : BaseMvvmBottomSheetDialog<ImViewModel>() {
    private var tvCancel: TextView? = null//取消
    private var tvConfirm: TextView? = null//确认
    private var etText: EditText? = null //文本输入框
    private var tvInputCount: TextView? = null//文本输入个数
    /**
     * Replaced in initView by the argument values; getString returns null for a missing key, so
     * these can become null.
     */
    private var conversationId: String? = ""
    private var groupName: String? = ""
    private var waitDialog: ProgressDialog? = null
    /**
     * Invoked only from the success callback, before the dialog dismisses itself, so callers can
     * refresh the shown name.
     */
    var updateGroupNameSuccessListener: (() -> Unit)? = null

    companion object {
        @JvmStatic
        fun newInstance(conversationId: String, groupName: String): EditGroupNameDialog {
            val dialog = EditGroupNameDialog()
            val bundle = Bundle()
            bundle.putString("conversationId", conversationId)
            bundle.putString("groupName", groupName)
            dialog.arguments = bundle
            return dialog
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_edit_group_name
    }

    override fun initView(view: View) {
        setLayoutBgTransparent()
        initDataView(view)
        // Read after the views are bound; initData depends on groupName being set here.
        conversationId = arguments?.getString("conversationId")
        groupName = arguments?.getString("groupName")
    }

    override fun getHeight(): Int {
        return WindowManager.LayoutParams.WRAP_CONTENT
    }

    private fun initDataView(view: View) {
        tvCancel = view.findViewById(R.id.tv_cancel)
        tvConfirm = view.findViewById(R.id.tv_confirm)
        tvInputCount = view.findViewById(R.id.tv_input_count)
        etText = view.findViewById(R.id.edit_text)
    }

    override fun initAction() {
        tvConfirm?.setOnClickListener {
            // Ignores rapid repeat taps so a single rename request is started per tap burst.
            if (DoubleCLickUtils.isFastDoubleClick(it))
                return@setOnClickListener
            // Leading and trailing spaces are dropped before sending; only a null text skips the
            // request.
            val text = etText?.text?.toString()?.trim()
            if (text != null) {
                setGroupName(text)
            }
        }
        tvCancel?.setOnClickListener {
            dismissAllowingStateLoss()
        }
        etText?.addTextChangedListener(object : OnTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                var str = ""
                if (s != null) {
                    str = s.toString().trim()
                }
                // Counts trimmed text, so "  ab " shows （2/30）; the 30 is only displayed here and
                // no length limit is applied in this class.
                tvInputCount?.text = "（${str.length}/30）"
            }
        })
    }

    override fun initData() {
        TextUtil.setTextViewGradientColorHorizontal(
            tvConfirm, ColorUtils.parseColors("#BA86FF"),
            ColorUtils.parseColors("#6A00FF")
        )
        etText?.setText(groupName)
        // Uses the untrimmed stored name, and a null name shows （0/30）.
        tvInputCount?.text = "（${groupName?.length ?: 0}/30）"
    }

    override fun initObserver() {

    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private fun setGroupName(text: String) {
        // Kept in a field so whichever callback fires can dismiss it.
        waitDialog = ProgressDialog.show(mContext, "名称修改中, 稍等...", "")
        BIMUIClient.getInstance()
            .setGroupName(conversationId, text, object : BIMSimpleCallback() {
                override fun onSuccess() {
                    waitDialog?.dismiss()
                    Toast.makeText(mContext, "名称修改成功", Toast.LENGTH_SHORT).show()
                    updateGroupNameSuccessListener?.invoke()
                    dismissAllowingStateLoss()
                }

                override fun onFailed(code: BIMErrorCode) {
                    waitDialog?.dismiss()
                    // Only the server's group-info rejection code gets the sensitive-word hint;
                    // every other code gets the generic failure text, and the dialog closes either
                    // way.
                    val toast = if (code == BIMErrorCode.BIM_SERVER_SET_GROUP_INFO_REJECT) {
                        "文本中可能包含敏感词,请修改后重试"
                    } else {
                        "名称修改失败"
                    }
                    Toast.makeText(
                        mContext, toast,
                        Toast.LENGTH_SHORT
                    ).show()
                    dismissAllowingStateLoss()
                }
            })
    }

}
