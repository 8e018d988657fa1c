/*
 * Shows a bottom-sheet pay dialog for an unlock purchase and drives a bank-card payment through a
 * web page. newInstance packs the recharge type, the serialized PlayletUnlockBean and the page
 * source into arguments. onCreate reads them back, and initView then binds views, wires listeners
 * and fills in the price. Confirm sets payType to 4 and sends a blind-box buy request through
 * PayViewModel; the observed result opens WebActivity and raises isToPay. When the dialog resumes
 * after that page, isToPay is cleared, the h5BlindBoxBuy callback runs with true and the dialog
 * dismisses itself.
 */
package com.alralin.mvvm.dialog

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calrolix.lib_core.base.dialog.BaseMvvmBottomSheetDialog
import com.calrolix.lib_core.util.DataUtils
import com.calrolix.lib_core.util.DoubleCLickUtils
import com.alralin.mvvm.model.request.H5BlindBoxBuyReq
import com.alralin.mvvm.model.response.BindBankCardInfoModel
import com.alralin.mvvm.model.response.PlayletUnlockBean
import com.alralin.mvvm.viewmodel.viewmodel.PayViewModel
import com.alralin.webview.WebActivity
import com.tb.mob.R
import kotlin.jvm.JvmStatic

class PayMethodDialog : BaseMvvmBottomSheetDialog<PayViewModel>() {

    private var tvPrice: TextView? = null
    private var tvOldPrice: TextView? = null
    private var tvTitle: TextView? = null
    private var ivClose: ImageView? = null
    private var checkBankCardInfo: BindBankCardInfoModel? = null

    /**
     * Controls whether the original-price line stays visible, where 3 hides it; set from arguments
     * in onCreate.
     */
    private var rechargeType: Int = 1
    /**
     * Supplies the prices and the id, payId and num of the buy request; it stays null when no
     * arguments are set, and then those request fields are null too.
     */
    private var model: PlayletUnlockBean? = null

    /**
     * 页面来源
     */
    private var playletType: Int? = 1

    companion object {
        @JvmStatic
        fun newInstance(rechargeType: Int, model: PlayletUnlockBean?, playletType: Int): PayMethodDialog {
            val fragment = PayMethodDialog()
            val args = Bundle()
            args.apply {
                putInt("rechargeType", rechargeType)
                putSerializable("model", model)
                putInt("playletType", playletType)
            }
            fragment.arguments = args
            return fragment
        }
    }

    override fun getHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun getLayoutId(): Int = com.normedex.gxsewl.R.layout.dialog_pay_method

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments the field defaults (1, null, 1) stay; with arguments, Bundle.getInt
        // yields 0 for a missing key, so a missing playletType becomes 0, not 1.
        arguments?.let {
            rechargeType = it.getInt("rechargeType")
            model = it.getSerializable("model") as PlayletUnlockBean?
            playletType = it.getInt("playletType")
        }
    }

    /**
     * Views must be bound before listeners and showPriceInfo use them, because every view field is
     * nullable and calls on an unbound one are silently skipped.
     */
    override fun initView(view: View) {
        isCancelable = true
        initViewById(view)
        initRecycle()
        initViewListener()
        showPriceInfo()

        getBindBankCardList()
    }

    private fun showPriceInfo() {
        tvPrice?.text = DataUtils.formatNumber(model?.money)

        // A missing price counts as 0, e.g. oldPrice 30.0 and money 20.0 give 10.0, while a
        // missing oldPrice makes the reduction negative.
        val reduce = (model?.oldPrice ?: 0.0) - (model?.money ?: 0.0)
        tvOldPrice?.text = "原价¥${DataUtils.formatNumber(model?.oldPrice)}，已减${
            DataUtils.formatNumber(
                reduce
            )
        }元"
        // Page source 2 or recharge type 3 hides the original-price line.
        if (playletType == 2 || rechargeType == 3) {
            tvOldPrice?.visibility = View.GONE
        }
        // Page source 3 also reveals the bank-card section, which works only because initViewById
        // bound layoutBand beforehand.
        if (playletType == 3) {
            tvOldPrice?.visibility = View.GONE
            layoutBand?.visibility = View.VISIBLE
        }
    }

    private var layoutAlipay: LinearLayout? = null
    private var layoutPayYsf: LinearLayout? = null
    private var layoutBankCard: LinearLayout? = null
    private var ivCheckAlipay: ImageView? = null
    private var ivCheckYsf: ImageView? = null
    private var ivCheckBankCard: ImageView? = null
    private var rvData: RecyclerView? = null
    private var layoutBandAdd: LinearLayout? = null
    private var tvConfirm: TextView? = null
    private var layoutAlipayQrcode: LinearLayout? = null
    private var ivCheckAlipayQrcode: ImageView? = null
    private var lineAlipayQrcode: View? = null
    private var layoutBand: LinearLayout? = null
    private fun initViewById(view: View) {
        ivClose = view.findViewById(R.id.iv_close)
        tvTitle = view.findViewById(R.id.tv_title)
        // Ids come from several R classes, and any id absent from the inflated layout leaves its
        // field null.
        tvPrice = view.findViewById(com.dalvoza.star.R.id.tv_price)
        tvOldPrice = view.findViewById(com.dalvoza.star.R.id.tv_old_price)

        layoutAlipay = view.findViewById(com.normedex.gxsewl.R.id.layout_alipay)
        layoutPayYsf = view.findViewById(com.normedex.gxsewl.R.id.layout_pay_ysf)
        layoutBankCard = view.findViewById(com.normedex.gxsewl.R.id.layout_bank_card)

        ivCheckAlipay = view.findViewById(com.normedex.gxsewl.R.id.iv_check_alipay)
        ivCheckYsf = view.findViewById(com.normedex.gxsewl.R.id.iv_check_ysf)
        ivCheckBankCard = view.findViewById(com.normedex.gxsewl.R.id.iv_check_bank)

        rvData = view.findViewById(R.id.rv_data)
        layoutBandAdd = view.findViewById(com.normedex.gxsewl.R.id.layout_bank_add)
        tvConfirm = view.findViewById(com.bytedance.im.app.R.id.tv_confirm)
        layoutAlipayQrcode = view.findViewById(com.normedex.gxsewl.R.id.layout_alipay_qrcode)
        ivCheckAlipayQrcode = view.findViewById(com.normedex.gxsewl.R.id.iv_check_alipay_qrcode)
        lineAlipayQrcode = view.findViewById(com.normedex.gxsewl.R.id.line_alipay_qrcode)
        layoutBand = view.findViewById(com.normedex.gxsewl.R.id.layout_bank)

        // INVISIBLE keeps the list's space in the layout while it is hidden.
        rvData?.visibility = View.INVISIBLE
    }

    override fun initData() {}

    /**
     * Combines the model's fields with the current payType and clientType 2; the answer arrives
     * later through blindBoxBuyResult in initObserver, not as a return value.
     */
    private fun h5BlindBoxBuy() {
        val req = H5BlindBoxBuyReq()
        req.id = model?.id
        req.payId = model?.payId
        req.num = model?.num
        req.payType = payType
        req.clientType = 2
        mViewModel?.blindBoxBuy(req)
    }


    private fun initViewListener() {
        ivClose?.setOnClickListener {
            dismissAllowingStateLoss()
        }
        // Taps that DoubleCLickUtils judges too fast are dropped before any request is built.
        tvConfirm?.setOnClickListener {
            if (DoubleCLickUtils.isFastDoubleClick(
                    it
                )
            ) return@setOnClickListener

            payByBankCard()
        }
    }

    /**
     * 银行卡支付
     */
    private fun payByBankCard() {
        // payType has to be set before the request is built, because the observer later compares
        // it with 4 to open the payment page.
        payType = 4
        h5BlindBoxBuy()
    }

    /** 缓存选中的支付类型 */
    private var checkPayType = 3
    /**
     * Puts all four pay-method rows back to the transparent background and the unchecked icon.
     */
    private fun reSetCheck() {
        layoutAlipay?.setBackgroundResource(com.normedex.gxsewl.R.drawable.shape_transparent_14dp)
        ivCheckAlipay?.setImageResource(com.normedex.gxsewl.R.drawable.ic_dark_pay_method_uncheck)
        layoutPayYsf?.setBackgroundResource(com.normedex.gxsewl.R.drawable.shape_transparent_14dp)
        ivCheckYsf?.setImageResource(com.normedex.gxsewl.R.drawable.ic_dark_pay_method_uncheck)
        layoutBankCard?.setBackgroundResource(com.normedex.gxsewl.R.drawable.shape_transparent_14dp)
        ivCheckBankCard?.setImageResource(com.normedex.gxsewl.R.drawable.ic_dark_pay_method_uncheck)
        layoutAlipayQrcode?.setBackgroundResource(com.normedex.gxsewl.R.drawable.shape_transparent_14dp)
        ivCheckAlipayQrcode?.setImageResource(com.normedex.gxsewl.R.drawable.ic_dark_pay_method_uncheck)
    }

    /**
     * Set when the payment web page opens; onResume reads it to tell that the user has come back
     * from that page.
     */
    private var isToPay = false

    /**
     * Also runs when the dialog first appears, while isToPay is still false, so only a return from
     * the payment page triggers the callback.
     */
    override fun onResume() {
        super.onResume()

        // 刷新银行卡列表
        if (isRefreshBankList) {
            getBindBankCardList()
        }

        if (isToPay) {
            // Cleared first so that a later resume does not fire the callback a second time.
            isToPay = false

            // Notifies the host with true, then closes the dialog even if its state has already
            // been saved.
            h5BlindBoxBuy?.invoke(true)
            dismissAllowingStateLoss()
        }
    }

    override fun initObserver() {
        // Uses the dialog as lifecycle owner; when payType is 4, the emitted value goes to
        // WebActivity.start with a fixed title.
        mViewModel?.blindBoxBuyResult?.observe(this) {
            if (payType == 4) {
                isToPay = true
                WebActivity.start(
                    mContext, it, "易宝支付"
                )
            }
        }
    }

    private var orderNo: String? = null

    /** 支付方式 */
    private var payType: Int? = 2

    /** 二维码支付信息 */
    private var qrcodeStr: String = ""

    private fun initRecycle() {}
    private var isRefreshBankList = true

    private fun getBindBankCardList() {}

    /**
     * Set by the host; onResume invokes it with true once the user returns from the payment page,
     * and while it is null no one is notified.
     */
    var h5BlindBoxBuy: ((isResult: Boolean) -> Unit)? = null

    override fun initAction() {}
}
