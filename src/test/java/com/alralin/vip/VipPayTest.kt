/*
 * Robolectric tests of three pay paths outside the VIP centre. The first is card redeem in
 * ExchangeCamiActivity. The other two are welfare pay and blind-box pay, which the H5 page calls
 * through WebActivity's JsCallBack. A local idleUntil drives the main looper while requests and
 * pay tasks finish on other threads. webPage builds a WebActivity on a welfare URL for the bridge
 * tests.
 */
package com.alralin.vip

import android.content.Intent
import android.os.Looper
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.DialogFragment
import com.alipay.sdk.app.PayTask
import com.alralin.mvvm.dialog.PayMethodDialog
import com.alralin.mvvm.dialog.vip.ExchangeCamiDialog
import com.alralin.mvvm.ui.vip.ExchangeCamiActivity
import com.alralin.webview.WebActivity
import com.normedex.gxsewl.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class VipPayTest {

    /** Runs the main looper until [done] holds (requests and pay tasks run on other threads). */
    private fun idleUntil(done: () -> Boolean) {
        // Gives up after 30 seconds without failing; the assertion after the call then reports the
        // timeout.
        val deadline = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            // Sleeping 20 ms between idles lets background threads finish and post their results.
            Thread.sleep(20)
        }
        // One more idle runs anything posted between the last check and the return.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun webPage(): WebActivity = Robolectric.buildActivity(
        WebActivity::class.java,
        Intent().putExtra("data", "http://127.0.0.1/h5/welfare").putExtra("title", "福利")
    ).setup().get()

    @Test
    fun redeemingACardShowsTheServersSuccessInItsDialog() {
        val activity = Robolectric.buildActivity(ExchangeCamiActivity::class.java).setup().get()
        activity.findViewById<AppCompatEditText>(R.id.et_number).setText("VIP20240001")
        activity.findViewById<AppCompatEditText>(R.id.et_password).setText("8866")
        // The result dialog appears only after the server replies to the number and password,
        // hence the wait below.
        activity.findViewById<TextView>(R.id.tv_confirm).performClick()

        idleUntil { activity.supportFragmentManager.fragments.any { it is ExchangeCamiDialog } }
        val dialog = activity.supportFragmentManager.fragments.first { it is ExchangeCamiDialog } as DialogFragment
        assertEquals("卡券兑换成功", dialog.requireView().findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals("恭喜您成功兑换7天星光会员", dialog.requireView().findViewById<TextView>(R.id.tv_content).text.toString())
    }

    @Test
    fun welfarePayIsPaidOnlyWhenAlipaySaysSo() {
        val page = webPage()
        // The Alipay stand-in answers as a user who closes the cashier: nothing is paid.
        page.JsCallBack().payForWelfare("{}")
        // Any toast will do for the first call, since none has been shown yet in this test.
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("支付已取消", ShadowToast.getTextOfLatestToast())

        // Sets the answer the next PayTask pay returns to 9000; without it, the pay ends as
        // cancelled.
        PayTask.answerNextPay("9000")
        page.JsCallBack().payForWelfare("{}")
        // Waits for the exact text, because the cancel toast stays the latest until the new one
        // appears.
        idleUntil { ShadowToast.getTextOfLatestToast() == "支付成功" }
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun blindBoxPayOrdersOpensThePayPageAndTellsTheH5OnReturn() {
        val page = webPage()
        page.JsCallBack().startPay("""{"boxId":"12","payId":"3","buyNum":2,"price":"19.9"}""")
        // Idling lets the PayMethodDialog that startPay shows be attached before the lookup.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = page.supportFragmentManager.fragments.first { it is PayMethodDialog } as PayMethodDialog
        dialog.requireView().findViewById<TextView>(R.id.tv_confirm).performClick()

        idleUntil { shadowOf(page).peekNextStartedActivity() != null }
        val payPage = shadowOf(page).nextStartedActivity
        assertEquals(WebActivity::class.java.name, payPage.component?.className)
        assertEquals("standin-order-box", payPage.getStringExtra("data"))
        assertEquals("易宝支付", payPage.getStringExtra("title"))

        // Back from the pay page, the dialog reports to the H5 page and closes.
        dialog.onPause()
        // Pausing and resuming the dialog acts as returning from the pay page.
        dialog.onResume()
        shadowOf(Looper.getMainLooper()).idle()
        val web = page.findViewById<WebView>(R.id.webView)
        assertNotNull(web)
        // lastEvaluatedJavascript holds the last script the WebView was asked to run.
        assertEquals("paySuccess()", shadowOf(web).lastEvaluatedJavascript)
    }
}
