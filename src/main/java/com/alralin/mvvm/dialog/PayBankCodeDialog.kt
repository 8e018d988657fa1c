/*
 * Last step of a bank-card payment: it shows the masked phone number, collects an SMS code and
 * submits it through MyViewModel. onCreate copies phone, orderNo and type from the arguments, and
 * initView binds the views. Completing viewCode stores the code and sends it to either the VIP
 * confirm call or the material confirm call, depending on the type. Both results are handled the
 * same way: the value is toasted, onPaySuccessListener runs and the dialog closes. Back presses
 * and outside taps do not dismiss it.
 */
package com.alralin.mvvm.dialog

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.calrolix.lib_core.base.dialog.BaseMvvmDialogFragment
import com.calrolix.lib_core.util.DataUtils
import com.calrolix.lib_core.util.DoubleCLickUtils
import com.calrolix.lib_core.util.ToastUtils
import com.alralin.common.ui.widget.SmsCodeInputView
import com.alralin.mvvm.common.VerCodeInputView
import com.alralin.mvvm.model.request.VipPayByBankCardReq
import com.alralin.mvvm.viewmodel.viewmodel.MyViewModel
import com.normedex.gxsewl.R

/**
 * 银行卡支付-验证码弹窗
 */
class PayBankCodeDialog : BaseMvvmDialogFragment<MyViewModel>() {

    private var phone: String? = null
    private var kqToken: String? = null
    private var orderNo: String? = null
    private var mType: Int? = null
    private var ivClose: ImageView? = null
    private var tvPhoneNum: TextView? = null
    private var inputCode: SmsCodeInputView? = null
    private var viewCode: VerCodeInputView? = null
    private var smsCode: String? = null

    var onConfirmCheckListener: ((String) -> Unit)? = null

    companion object {

        /**
         * 使用该方法来实例化该DialogFragment
         */
        @JvmStatic
        fun newInstance(phone: String?, kqToken: String?, orderNo: String?): PayBankCodeDialog {
            val dialog = PayBankCodeDialog()
            val args = Bundle()
            args.putString("phone", phone)
            args.putString("kqToken", kqToken)
            args.putString("orderNo", orderNo)
            dialog.arguments = args
            return dialog
        }


        /**
         * 使用该方法来实例化该DialogFragment
         */
        @JvmStatic
        fun newInstanceBf(phone: String?, orderNo: String?,type: Int): PayBankCodeDialog {
            val dialog = PayBankCodeDialog()
            val args = Bundle()
            args.putString("phone", phone)
            args.putString("orderNo", orderNo)
            args.putInt("type", type)
            dialog.arguments = args
            return dialog
        }

    }

    override fun getWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_pay_bank_code
    }

    override fun initView(contentView: View) {
        setCancelable(false)
        initViewById(contentView)
    }

    var onPaySuccessListener: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            phone = arguments?.getString("phone")
            kqToken = arguments?.getString("kqToken")
            orderNo = arguments?.getString("orderNo")
            // getInt returns 0 for a missing key, so mType is non-null whenever arguments exist,
            // and it is 1 only when newInstanceBf was given 1.
            mType = arguments?.getInt("type")
        }
    }

    private fun payByBankCard() {
    }

    /**
     *    vip 宝付银行卡支付
     */
    private fun payByBankCardBf() {
        val req = VipPayByBankCardReq()
        req.orderNo = orderNo
        req.phoneCode = smsCode
        mViewModel?.vipPayByBankCardBf(req)
    }

    /**
     *    素材 宝付银行卡支付
     */
    private fun materialBfConfirmPay() {
        val req = VipPayByBankCardReq()
        req.orderNo = orderNo
        req.phoneCode = smsCode
        mViewModel?.materialBfConfirmPay(req)
    }

    private fun initViewById(view: View) {
        ivClose = view.findViewById(com.tb.mob.R.id.iv_close)
        tvPhoneNum = view.findViewById(R.id.tv_phone_num)
        inputCode = view.findViewById(R.id.input_code)
        viewCode = view.findViewById(R.id.view_code)
    }

    /**
     * Relies on tvPhoneNum having been bound in initView; if it is still null, nothing is shown.
     * The raw phone goes through DataUtils.hidePhone before display.
     */
    override fun initData() {
        // 手机号
        tvPhoneNum?.text = DataUtils.hidePhone(phone)
    }

    override fun initObserver() {
        // Every emitted value is treated as a completed payment. dismissAllowingStateLoss lets the
        // dialog close even if the host state has already been saved.
        mViewModel?.bfPayResult?.observe(this, {
            ToastUtils.normal(it)
            onPaySuccessListener?.let { it1 -> it1() }
            dismissAllowingStateLoss()
        })
        mViewModel?.materialPayResult?.observe(this,{
            ToastUtils.normal(it)
            onPaySuccessListener?.let { it1 -> it1() }
            dismissAllowingStateLoss()
        })
    }

    override fun initAction() {
        ivClose?.setOnClickListener {
            if (DoubleCLickUtils.isFastDoubleClick(it)) {
                return@setOnClickListener
            }
            dismissAllowingStateLoss()
        }
        // Only records the code; submission happens solely from viewCode's completion listener
        // below.
        inputCode?.onInputComplete = { code ->
            smsCode = code
        }
        viewCode?.setAutoWidth()
        // smsCode is assigned before the branch because both payment helpers copy it into the
        // request; for example, newInstanceBf(phone, order, 1) routes a completed code to
        // vipPayByBankCardBf.
        viewCode?.setOnCompleteListener { code ->
            smsCode = code
            if (mType == 1) {
                payByBankCardBf()
            } else {
                materialBfConfirmPay()
            }
        }
    }

}
