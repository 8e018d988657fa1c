/*
 * Tests buying and ordering goods while logged in. It covers the phone offer paid through PayTask
 * or redeemed by code, the goods order list and its detail, and a refund request on a paid presale
 * order. Each test starts from logIn and resets answers afterwards. Screens are built from the
 * intents that taps recorded, and replies are awaited with idleUntil.
 */
package com.alralin.mvvm.ui.my

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.alipay.sdk.app.PayTask
import com.alralin.JdrMainActivity
import com.alralin.mvvm.dialog.ContactKefuDialog
import com.alralin.mvvm.dialog.ExchangePhoneDialog
import com.alralin.mvvm.dialog.RefundApplyDialog
import com.alralin.mvvm.model.response.OrderInfoItemModel
import com.alralin.mvvm.ui.order.GoodsOrderActivity
import com.alralin.mvvm.ui.order.OrderDetailActivity
import com.normedex.gxsewl.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class GoodsTest {

    @Before
    fun setUp() = logIn()

    @After
    fun tearDown() = resetAnswers()

    @Test
    fun buyThePhoneThroughAlipayOrRedeemItWithACode() {
        val buy = Robolectric.buildActivity(BuyPhoneActivity::class.java).setup().get()
        idleUntil { buy.text(R.id.tv_goods_name).isNotEmpty() }
        assertEquals("智能手机 128G", buy.text(R.id.tv_goods_name))
        assertEquals("已售86", buy.text(R.id.tv_sale_num))
        // With no answer queued, the payment ends cancelled. PayTask.answerNextPay sets the result
        // of the next payment only, after which the same tap ends paid.
        buy.tap(R.id.tv_buy)
        idleUntil { ShadowToast.getTextOfLatestToast() == "支付已取消" }
        assertEquals("支付已取消", ShadowToast.getTextOfLatestToast())
        PayTask.answerNextPay("9000")
        buy.tap(R.id.tv_buy)
        idleUntil { ShadowToast.getTextOfLatestToast() == "支付成功" }
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast())

        buy.tap(R.id.tv_exchange)
        val exchange = buy.supportFragmentManager.fragments.filterIsInstance<ExchangePhoneDialog>().single()
        // An empty code is refused by toast. After a successful redeem the dialog must be gone.
        exchange.requireView().findViewById<View>(R.id.tv_confirm).tap()
        assertEquals("请输入兑换码", ShadowToast.getTextOfLatestToast())
        exchange.requireView().findViewById<EditText>(R.id.et_exchange_code).setText("PHONE-2024")
        exchange.requireView().findViewById<View>(R.id.tv_confirm).tap()
        idleUntil { ShadowToast.getTextOfLatestToast() == "兑换成功" }
        assertTrue(buy.supportFragmentManager.fragments.none { it is ExchangePhoneDialog })
    }

    @Test
    fun goodsOrdersAreListedAndARowOpensItsDetail() {
        val orders = openFromMyTab<GoodsOrderActivity>(R.id.tv_my_goods_order)
        idleUntil { orders.texts().contains("智能手机 128G") }
        assertTrue(orders.texts().containsAll(listOf("G202406010001", "数量：1", "1999")))
        // The row tap only records the start. The detail is built from that intent and shows the
        // row's title, number and price with a yuan suffix.
        orders.findViewById<RecyclerView>(R.id.rv_data).getChildAt(0).tap()
        val detail = Robolectric.buildActivity(OrderDetailActivity::class.java, shadowOf(orders).nextStartedActivity).setup().get()
        assertEquals(listOf("智能手机 128G", "G202406010001", "1999元"),
            listOf(R.id.tv_order_title, R.id.tv_orderNo, R.id.tv_order_money).map { detail.text(it) })
    }

    @Test
    fun aPaidPresaleOrderCanBeRefundedOnceWithAReason() {
        // Built by hand instead of from a reply. The test expects orderStatus 1 to show as paid,
        // type 3 to add the bracketed presale tag before typeName, and tv_pay to be hidden.
        val order = OrderInfoItemModel(orderId = "88", orderStatus = 1, typeName = "《山海》版权", counts = 1,
            payMoney = 99.0, orderNo = "C2024060188", type = 3)
        val main = Robolectric.buildActivity(JdrMainActivity::class.java).setup().get()
        // start only records the intent on main, so the detail screen is built from that intent
        // next.
        OrderDetailActivity.start(main, order)
        val intent: Intent = shadowOf(main).nextStartedActivity
        val detail = Robolectric.buildActivity(OrderDetailActivity::class.java, intent).setup().get()
        assertEquals("支付成功", detail.text(R.id.tv_order_status))
        assertEquals("[版权预售]《山海》版权", detail.text(R.id.tv_order_title))
        assertEquals(View.GONE, detail.findViewById<View>(R.id.tv_pay).visibility)
        detail.tap(R.id.tv_refund_apply)
        val refund = detail.supportFragmentManager.fragments.filterIsInstance<RefundApplyDialog>().single()
        refund.requireView().findViewById<View>(R.id.tv_confirm).tap()
        assertEquals("请输入退款原因", ShadowToast.getTextOfLatestToast())
        refund.requireView().findViewById<EditText>(R.id.et_reason).setText("不想要了")
        refund.requireView().findViewById<View>(R.id.tv_confirm).tap()
        // After submitting, the test expects the refund entry to hide, so the dialog cannot be
        // reached again.
        idleUntil { detail.findViewById<View>(R.id.tv_refund_apply).visibility == View.GONE }
        assertEquals("退款申请已提交", ShadowToast.getTextOfLatestToast())

        // The customer-service entry opens ContactKefuDialog on the detail screen.
        detail.tap(R.id.ll_kefu)
        assertTrue(detail.supportFragmentManager.fragments.any { it is ContactKefuDialog })
    }
}
