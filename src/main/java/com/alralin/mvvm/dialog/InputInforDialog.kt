/*
 * Bottom sheet that collects a name, an ID number and a phone number, then asks WithdrawViewModel
 * to prepare a contract for them. initView finds and styles the fields, giving the inputs grey
 * rounded fills, the sheet rounded top corners and the button a two-color background. A tap on the
 * button trims the three inputs and checks them in order: name, then ID, then phone. The first
 * empty one shows a toast and stops the tap. When all three are filled, an ApplyContractReq goes
 * to readyApplyContract. The observed result supplies a url and a token, from which a signing URL
 * is built and opened in WebRechargeActivity before the sheet dismisses.
 */
package com.alralin.mvvm.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.calrolix.lib_core.base.dialog.BaseMvvmBottomSheetDialog
import com.calrolix.lib_core.util.ColorUtils
import com.calrolix.lib_core.util.DateUtil
import com.calrolix.lib_core.util.ToastUtils
import com.alralin.mvvm.model.request.ApplyContractReq
import com.alralin.mvvm.viewmodel.viewmodel.WithdrawViewModel
import com.alralin.utils.ShapeUtils
import com.alralin.webview.WebRechargeActivity
import com.normedex.gxsewl.R

class InputInforDialog : BaseMvvmBottomSheetDialog<WithdrawViewModel>() {
    companion object {
        /**
         * The arguments bundle is empty; this dialog takes no input parameters.
         */
        @JvmStatic fun newInstance(): InputInforDialog {
            val args = Bundle()
            return InputInforDialog().apply { arguments = args }
        }
    }

    /**
     * These three fields hold the trimmed values captured on each button tap; toBindingCard reads
     * them, so it must run after they are set.
     */
    private var currentName: String? = null
    private var currentId: String? = null
    private var currentPhone: String? = null
    private var edtName: EditText? = null
    private var edtIdNumber: EditText? = null
    private var edtPhoneNumber: EditText? = null
    private var tvBinding: TextView? = null
    private var layoutRoot: ConstraintLayout? = null

    override fun getLayoutId(): Int = R.layout.dialog_input_infor

    override fun getHeight(): Int = ConstraintLayout.LayoutParams.WRAP_CONTENT

    override fun initData() {

    }

    override fun initView(view: View) {
        initDataView(view)
    }

    private fun initDataView(view: View?) {
        edtName = view?.findViewById(R.id.edt_name)
        edtIdNumber = view?.findViewById(R.id.edt_id_number)
        edtPhoneNumber = view?.findViewById(R.id.edt_phone_number)
        tvBinding = view?.findViewById(R.id.tv_binding)
        layoutRoot = view?.findViewById(R.id.layout_root)
        // Each input gets the same grey fill with a corner radius of 6.
        edtName?.background = ShapeUtils.commonShape(ColorUtils.parseColors("#F7F8FA"), 6f)
        edtIdNumber?.background = ShapeUtils.commonShape(ColorUtils.parseColors("#F7F8FA"), 6f)
        edtPhoneNumber?.background = ShapeUtils.commonShape(ColorUtils.parseColors("#F7F8FA"), 6f)
        // Only the top corners are rounded, by 12, which suits a sheet anchored to the bottom
        // edge.
        layoutRoot?.background = ShapeUtils.commonTopRadius(Color.WHITE, 12f)
        // The two colors are passed in this order to ShapeUtils.commonShadeShape for the button
        // background.
        val colors = intArrayOf(ColorUtils.parseColors("#F29F5A"), ColorUtils.parseColors("#D0534D"))
        tvBinding?.background = ShapeUtils.commonShadeShape(colors, 20f)
    }

    private fun toBindingCard() {
        // Request contract signing with the entered identity data
        val req = ApplyContractReq()
        req.idNumber = currentId
        req.phone = currentPhone
        req.userName = currentName
        mViewModel?.readyApplyContract(req)
    }

    override fun initAction() {
        tvBinding?.setOnClickListener {
            currentId = edtIdNumber?.text?.toString()?.trim()
            currentName = edtName?.text?.toString()?.trim()
            currentPhone = edtPhoneNumber?.text?.toString()?.trim()
            // Checks stop at the first empty field, so with both name and phone empty only the
            // name toast appears.
            if (currentName.isNullOrEmpty()) {
                ToastUtils.normal("请输入您的姓名")
                return@setOnClickListener
            }
            if (currentId.isNullOrEmpty()) {
                ToastUtils.normal("请输入身份证号码")
                return@setOnClickListener
            }
            if (currentPhone.isNullOrEmpty()) {
                ToastUtils.normal("请输入手机号码")
                return@setOnClickListener
            }
            // The request is sent only after all three fields are non-empty once trimmed.
            toBindingCard()
        }
    }

    override fun initObserver() {
        mViewModel?.let {
            it.readyApplyContractResult.observe(this) {
                // Fixed query parameters are appended to the returned url, along with the returned
                // token and a send_time taken when the result arrives, not when the request was
                // sent.
                val url = "${it.url}?txn_type=82&version=4.0.0.0&token=${it.token}&send_time=${DateUtil.getCurrentTimeCompact()}"
                // mContext comes from the base dialog class and is used to launch the web page.
                WebRechargeActivity.start(mContext, url)
                dismissAllowingStateLoss()
            }
        }
    }
}
