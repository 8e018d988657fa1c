/*
 * Dialog fragment that redeems an exchange code for a goods item. The goodsId travels in the
 * arguments bundle set by newInstance and is read back in initView, which also looks up the views.
 * initAction then attaches the listeners; if it ran before initView, the null-safe calls would
 * attach none. Confirm sends the trimmed code in a GoodsBuyReq through the view model. Each
 * goodsBuyPayResult emission is treated as success: it shows a toast, invokes onExchangeSuccess
 * and dismisses the dialog.
 */
package com.alralin.mvvm.dialog

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import com.calrolix.lib_core.base.dialog.BaseMvvmDialogFragment
import com.calrolix.lib_core.util.ToastUtils
import com.alralin.mvvm.model.request.GoodsBuyReq
import com.alralin.mvvm.viewmodel.viewmodel.GoodsViewModel
import com.tb.mob.R

class ExchangePhoneDialog : BaseMvvmDialogFragment<GoodsViewModel>() {
    companion object {
        /**
         * The "goodsId" key must match the one read in initView, and a null id is stored as-is.
         */
        @JvmStatic fun newInstance(goodsId: String?): ExchangePhoneDialog {
            val args = Bundle()
            args.putString("goodsId", goodsId)
            return ExchangePhoneDialog().apply { arguments = args }
        }
    }

    private var exchangeCode: String? = null
    private var ivClose: ImageView? = null
    private var tvCancel: TextView? = null
    private var tvConfirm: TextView? = null
    private var etExchangeCode: AppCompatEditText? = null

    /**
     * This default is overwritten in initView by the argument value, which is null when no id was
     * passed.
     */
    private var goodsId: String? = "1"

    /**
     * Set by the host; it runs after a successful exchange and before the dialog dismisses.
     */
    var onExchangeSuccess: (() -> Unit)? = null

    override fun getLayoutId(): Int = com.normedex.gxsewl.R.layout.dialog_exchange_phone

    override fun getWidth(): Int = ConstraintLayout.LayoutParams.MATCH_PARENT

    override fun getHeight(): Int = ConstraintLayout.LayoutParams.WRAP_CONTENT

    override fun initData() {

    }

    override fun initView(view: View?) {
        goodsId = arguments?.getString("goodsId")
        initDataView(view)
    }

    private fun initDataView(view: View?) {
        ivClose = view?.findViewById(R.id.iv_close)
        tvCancel = view?.findViewById(R.id.tv_cancel)
        tvConfirm = view?.findViewById(com.bytedance.im.app.R.id.tv_confirm)
        etExchangeCode = view?.findViewById(com.normedex.gxsewl.R.id.et_exchange_code)
    }

    private fun goodsBuy() {
        val req = GoodsBuyReq()
        req.clientType = 2
        req.payType = 2
        req.id = goodsId
        req.code = exchangeCode
        // Nothing is sent if the view model is null, and no feedback appears in that case.
        mViewModel?.getGoodsBuyPayInfo(req)
    }

    override fun initAction() {
        ivClose?.setOnClickListener {
            // dismissAllowingStateLoss does not throw if the host state has already been saved.
            dismissAllowingStateLoss()
        }

        tvCancel?.setOnClickListener {
            dismissAllowingStateLoss()
        }

        tvConfirm?.setOnClickListener {
            // Trimming turns whitespace-only input such as "  " into an empty string, so it is
            // rejected below.
            exchangeCode = etExchangeCode?.text?.toString()?.trim()
            if (exchangeCode.isNullOrEmpty()) {
                ToastUtils.normal("请输入兑换码")
            }else {
                goodsBuy()
            }
        }
    }

    override fun initObserver() {
        mViewModel?.let {
            // The observer is tied to this fragment's lifecycle, and the emitted value is not
            // inspected.
            it.goodsBuyPayResult.observe(this) {
                ToastUtils.normal("兑换成功")
                onExchangeSuccess?.invoke()
                dismissAllowingStateLoss()
            }
        }
    }
}
