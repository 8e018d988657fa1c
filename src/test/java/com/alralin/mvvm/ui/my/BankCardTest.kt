/*
 * Tests the bank-card screens while logged in: listing and unbinding a bound card, binding a debit
 * or credit card by form and SMS code, and fast binding through a signing web page. setUp logs the
 * sample user in, and tearDown resets any server answers. Dialogs are looked up by type in the
 * activity's fragment manager right after the tap that opens them. Each network step is awaited by
 * idleUntil on a toast, a text, a started activity or finishing.
 */
package com.alralin.mvvm.ui.my

import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.alralin.mvvm.dialog.BindBankCardTypeDialog
import com.alralin.mvvm.dialog.InputInforDialog
import com.alralin.mvvm.dialog.SelectBindingDialog
import com.alralin.mvvm.ui.my.activity.BankCardListActivity
import com.alralin.mvvm.ui.my.activity.PayBindBankCardActivity
import com.alralin.webview.WebRechargeActivity
import com.calrolix.lib_core.dialog.CommonNoticeDialog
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
import java.net.HttpURLConnection
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class BankCardTest {

    @Before
    fun setUp() = logIn()

    @After
    fun tearDown() = resetAnswers()

    @Test
    fun boundCardsAreListedAndOneIsUnboundAfterConfirming() {
        val cards = Robolectric.buildActivity(BankCardListActivity::class.java).setup().get()
        // The list fills from a reply, so the test waits for the bank text before checking the
        // masked number and bind time.
        idleUntil { cards.texts().contains("招商银行储蓄卡") }
        assertTrue(cards.texts().containsAll(listOf("招商银行储蓄卡", "****5678", "绑定时间：2024-03-01")))
        val row = cards.findViewById<RecyclerView>(R.id.rv_data).getChildAt(0)
        // Unbinding asks first: a CommonNoticeDialog must be confirmed before the success toast
        // can come.
        row.findViewById<View>(R.id.tv_bind).tap()
        val confirm = cards.supportFragmentManager.fragments.filterIsInstance<CommonNoticeDialog>().single()
        confirm.requireView().findViewById<View>(R.id.tv_confirm).tap()
        idleUntil { ShadowToast.getTextOfLatestToast() == "解绑成功" }
        assertEquals("解绑成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun bindingACardTakesTheSmsCodeOfItsPreparedBinding() {
        val bind = Robolectric.buildActivity(PayBindBankCardActivity::class.java).setup().get()
        bind.type(R.id.et_bank_num, "6214830012345678")
        bind.type(R.id.et_bank_name, "招商银行")
        bind.tap(R.id.et_bank_card_type)
        val typeDialog = bind.supportFragmentManager.fragments.filterIsInstance<BindBankCardTypeDialog>().single()
        typeDialog.requireView().findViewById<RecyclerView>(R.id.rv_data).run {
            // measure(0, 0) is an unspecified measure. Together with the layout call it makes the
            // RecyclerView create its rows, which getChildAt needs. Row 0 is expected to be the
            // debit type.
            measure(0, 0); layout(0, 0, 1080, 400)
            getChildAt(0).tap()
        }
        assertEquals("借记卡", bind.text(R.id.et_bank_card_type))
        bind.type(R.id.et_real_name, "张三")
        bind.type(R.id.et_id_num, "110101199001011234")
        bind.type(R.id.et_phone, "13800138000")
        // Every field is filled before asking for the code; the credit-card test shows which
        // fields are refused when missing.
        bind.tap(R.id.id_btn_get_code)
        idleUntil { ShadowToast.getTextOfLatestToast() == "获取验证码成功" }
        assertTrue(bind.text(R.id.id_btn_get_code).startsWith("重新获取("))

        bind.type(R.id.et_phone_code, "123456")
        // The agreement box is still unticked, so this confirm is refused by toast. Ticking
        // iv_signing_check lets the next confirm through, and the screen finishes.
        bind.tap(R.id.tv_confirm)
        assertEquals("请阅读并同意协议", ShadowToast.getTextOfLatestToast())
        bind.tap(R.id.iv_signing_check)
        bind.tap(R.id.tv_confirm)
        idleUntil { bind.isFinishing }
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aCreditCardAlsoWantsItsValidityAndCheckCode() {
        val bind = Robolectric.buildActivity(PayBindBankCardActivity::class.java).setup().get()
        bind.tap(R.id.et_bank_card_type)
        // Matches any DialogFragment, since the card-type dialog is the only one showing.
        val typeDialog = bind.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        typeDialog.requireView().findViewById<RecyclerView>(R.id.rv_data).run {
            measure(0, 0); layout(0, 0, 1080, 400)
            // Row 1 picks the credit type. That shows layout_credit_card and adds validity and
            // check code to the checks made before the code is sent.
            getChildAt(1).tap()
        }
        assertEquals("贷记卡", bind.text(R.id.et_bank_card_type))
        assertEquals(View.VISIBLE, bind.findViewById<View>(R.id.layout_credit_card).visibility)
        bind.type(R.id.et_bank_num, "6225880012345678")
        bind.type(R.id.et_bank_name, "招商银行")
        bind.type(R.id.et_real_name, "张三")
        bind.type(R.id.et_id_num, "110101199001011234")
        // The phone is still empty, yet the test expects the validity toast on this tap.
        bind.tap(R.id.id_btn_get_code)
        assertEquals("请输入有效期", ShadowToast.getTextOfLatestToast())
        bind.type(R.id.et_card_deadline, "08/29")
        bind.tap(R.id.id_btn_get_code)
        assertEquals("请输入校验码", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aCardSignedFastClosesTheSigningPageAtTheBanksReturnAddress() {
        // Fast binding path: add opens SelectBindingDialog, tv_fast_bind opens InputInforDialog,
        // and tv_binding leads to a signing page in WebRechargeActivity.
        val cards = openFromMyTab<BankCardListActivity>(R.id.tv_my_bank_card)
        cards.tap(R.id.layout_bank_add)
        cards.supportFragmentManager.fragments.filterIsInstance<SelectBindingDialog>().single().requireView()
            .findViewById<View>(R.id.tv_fast_bind).tap()
        val input = cards.supportFragmentManager.fragments.filterIsInstance<InputInforDialog>().single().requireView()
        input.findViewById<EditText>(R.id.edt_name).setText("张三")
        input.findViewById<EditText>(R.id.edt_id_number).setText("110101199001011234")
        input.findViewById<EditText>(R.id.edt_phone_number).setText("13800138000")
        input.findViewById<View>(R.id.tv_binding).tap()
        idleUntil { shadowOf(cards).peekNextStartedActivity() != null }
        // Robolectric only records the start, so the recorded intent is replayed into a running
        // WebRechargeActivity.
        val signing = Robolectric.buildActivity(WebRechargeActivity::class.java, shadowOf(cards).nextStartedActivity).setup().get()

        // The signing page redirects to the bank's return address; the WebView hands that to the page's client.
        val web = signing.findViewById<WebView>(R.id.webview)
        // Redirects must be turned off before getHeaderField connects. Otherwise the connection
        // follows on, and Location is not read from the first reply.
        val page = URL(shadowOf(web).lastLoadedUrl).openConnection() as HttpURLConnection
        page.instanceFollowRedirects = false
        // Hands the return address to the page's client, as a navigation would. The test then
        // expects the screen to finish with the done toast.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, page.getHeaderField("Location"))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(signing.isFinishing)
        assertEquals("绑卡完成", ShadowToast.getTextOfLatestToast())
    }
}
