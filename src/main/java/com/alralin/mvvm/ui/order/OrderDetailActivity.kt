/*
 * Shows one order handed over through the launching intent, fills the detail screen from it, and
 * offers pay, refund-apply and customer-service actions. start stores the order as a Serializable
 * extra under "orderInfo"; initView reads it back, styles the title bar, wires the click listeners
 * and then calls showOrderInfo. Tapping pay sends a request through the view model, and
 * initObserver passes the returned result to AlipayUtil, hiding the pay button once payment
 * succeeds. Which action button appears depends on the order type and its orderStatus.
 */
package com.alralin.mvvm.ui.order

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.calrolix.lib_core.base.activity.BaseMvvmActivity
import com.calrolix.lib_core.image.load.ImageManager
import com.calrolix.lib_core.util.ColorUtils
import com.calrolix.lib_core.util.DataUtils
import com.calrolix.lib_core.util.TextUtil
import com.calrolix.lib_core.util.ToastUtils
import com.facebook.drawee.view.SimpleDraweeView
import com.dalvoza.star.R
import com.alralin.alipay.AlipayUtil
import com.alralin.mvvm.dialog.ContactKefuDialog
import com.alralin.mvvm.dialog.RefundApplyDialog
import com.alralin.mvvm.model.request.OrderCopyrightPayReq
import com.alralin.mvvm.model.response.OrderInfoItemModel
import com.alralin.mvvm.viewmodel.viewmodel.OrderViewModel
import java.io.Serializable

class OrderDetailActivity : BaseMvvmActivity<OrderViewModel>() {

    /**
     * Stays null if the extra is missing; showOrderInfo then fills nothing, and the pay and refund
     * actions send a null order id.
     */
    private var orderInfo : OrderInfoItemModel? = null
    companion object {
        @JvmStatic
        fun start(context: Context, orderInfo: OrderInfoItemModel?) {
            val intent = Intent(context, OrderDetailActivity::class.java)
            // The cast requires the model to be Serializable, and the key must match the one read
            // back in initView.
            intent.putExtra("orderInfo", orderInfo as Serializable?)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int {
        return com.normedex.gxsewl.R.layout.activity_order_detail
    }

    override fun initData() {

    }

    override fun initView() {
        // Must run before initViewListener and showOrderInfo, since both read orderInfo.
        orderInfo = intent?.getSerializableExtra("orderInfo") as OrderInfoItemModel?
        mClBaseTitleLayout?.setPadding(0, getStatusBarHeight(), 0, 0)
        setStatusBar(false)
        setTitleBgColor(ColorUtils.getColor(R.color.color_11191f))
        setLeftImage(R.drawable.arrow_left_white)
        setTitleTextColor(ColorUtils.getColor(com.tb.mob.R.color.white))
        setTitle("订单详情")
        initViewListener()

        showOrderInfo()
    }

    private fun copyrightPay(){
        val orderCopyrightPayReq = OrderCopyrightPayReq()
        orderCopyrightPayReq.payType = 1
        orderCopyrightPayReq.clientType = 2
        orderCopyrightPayReq.id = orderInfo?.orderId
        mViewModel?.copyrightOrderPay(orderCopyrightPayReq)
    }

    private fun initViewListener(){
        // The refund dialog is keyed by the order id, and the refund button is hidden once the
        // dialog reports success.
        findViewById<TextView>(com.normedex.gxsewl.R.id.tv_refund_apply)?.setOnClickListener {
            val dialog = RefundApplyDialog.newInstance(
                orderInfo?.orderId
            )
            dialog.showNow(supportFragmentManager,"")
            dialog.setOnRefundApplySuccess {
                findViewById<TextView>(com.normedex.gxsewl.R.id.tv_refund_apply)?.visibility = View.GONE
            }
        }
        findViewById<TextView>(com.normedex.gxsewl.R.id.tv_progress)?.setOnClickListener {

        }
        // The pay button is only made visible for type 3 orders with orderStatus 0 (see
        // showOrderInfo).
        findViewById<TextView>(com.normedex.gxsewl.R.id.tv_pay)?.setOnClickListener {
            copyrightPay()
        }
        findViewById<LinearLayout>(com.normedex.gxsewl.R.id.ll_kefu)?.setOnClickListener {
            ContactKefuDialog.newInstance().showNow(supportFragmentManager,"")
        }
    }

    override fun initObserver() {
        // Each emitted result is passed to AlipayUtil with the activity context; the success
        // callback shows a toast and hides the pay button.
        mViewModel?.copyrightOrderPayResult?.observe(this){
            AlipayUtil.alipayPayTask(it, mContext)
            AlipayUtil.setAlipayPaySuccess {
                ToastUtils.normal("支付成功")
                findViewById<TextView>(com.normedex.gxsewl.R.id.tv_pay)?.visibility = View.GONE
            }
        }
    }

    private fun showOrderInfo(){
        orderInfo?.let {
            findViewById<TextView>(com.normedex.gxsewl.R.id.tv_order_status)?.text = getOrderText(it.orderStatus)
            findViewById<TextView>(com.normedex.gxsewl.R.id.tv_order_title)?.text = it.typeName
            // The same payMoney value is shown twice: plain here and with the yuan suffix in
            // tv_order_money.
            findViewById<TextView>(com.normedex.gxsewl.R.id.tv_order_num)?.text = "数量：${DataUtils.formatNumber(it.counts)}"
            findViewById<TextView>(com.normedex.gxsewl.R.id.tv_pay_money)?.text = DataUtils.formatNumber(it.payMoney)
            findViewById<TextView>(com.normedex.gxsewl.R.id.tv_orderNo)?.text = it.orderNo
            findViewById<TextView>(com.normedex.gxsewl.R.id.tv_pay_orderNo)?.text = it.transactionId
            findViewById<TextView>(com.normedex.gxsewl.R.id.tv_order_money)?.text = "${DataUtils.formatNumber(it.payMoney)}元"
            // The payment method label is fixed to Alipay rather than read from the order.
            findViewById<TextView>(com.normedex.gxsewl.R.id.tv_pay_method)?.text = "支付宝"
            findViewById<TextView>(com.normedex.gxsewl.R.id.tv_create_time)?.text = it.createTime
            findViewById<TextView>(com.normedex.gxsewl.R.id.tv_pay_time)?.text = it.payTime

            if (it.type != null && it.type == 3){
                findViewById<SimpleDraweeView>(com.normedex.gxsewl.R.id.iv_copyright_cover)?.visibility = View.VISIBLE
                findViewById<SimpleDraweeView>(com.normedex.gxsewl.R.id.iv_order_cover)?.visibility = View.GONE

                ImageManager.getInstance().load(it.imgUrl, findViewById<SimpleDraweeView>(com.normedex.gxsewl.R.id.iv_copyright_cover))

                // Only the "[版权预售]" prefix (6 chars) is colored
                val title =  "[版权预售]".plus(it.typeName)
                // Because String.plus takes Any?, a null typeName ends up as the text "null" after
                // the colored prefix.
                findViewById<TextView>(com.normedex.gxsewl.R.id.tv_order_title)?.text = TextUtil.setTextColor(title,ColorUtils.getColor(R.color.color_f1d055),0,6)

                // Example: status 0 shows pay, 1 shows refund apply and 4 shows progress; every
                // other status, including null, shows none of them.
                if (it.orderStatus == 0){
                    findViewById<TextView>(com.normedex.gxsewl.R.id.tv_pay)?.visibility = View.VISIBLE
                }else if (it.orderStatus == 1){
                    findViewById<TextView>(com.normedex.gxsewl.R.id.tv_refund_apply)?.visibility = View.VISIBLE
                }else if (it.orderStatus == 4){
                    findViewById<TextView>(com.normedex.gxsewl.R.id.tv_progress)?.visibility = View.VISIBLE
                }
            }else{
                findViewById<SimpleDraweeView>(com.normedex.gxsewl.R.id.iv_order_cover)?.visibility = View.VISIBLE
                findViewById<SimpleDraweeView>(com.normedex.gxsewl.R.id.iv_copyright_cover)?.visibility = View.GONE
                ImageManager.getInstance().load(it.imgUrl, findViewById<SimpleDraweeView>(com.normedex.gxsewl.R.id.iv_order_cover))
            }
        }
    }

    /**
     * Codes 0 to 6 map to status labels; a null or any other code falls through the when and
     * leaves the status text empty.
     */
    private fun getOrderText(orderStatus : Int?) : String{
        var statusText = ""
        when(orderStatus){
            0 -> statusText = "未付款"
            1 -> statusText = "支付成功"
            2 -> statusText = "超时已关闭"
            3 -> statusText = "用户已取消"
            4 -> statusText = "退款中"
            5 -> statusText = "已退款"
            6 -> statusText = "退款异常"
        }
        return statusText
    }

    /**
     * Returns false, so the title bar is instead padded by the status bar height in initView to
     * stay clear of the status bar.
     */
    override fun isSetFitSystemWindow(): Boolean {
        return false
    }

}
