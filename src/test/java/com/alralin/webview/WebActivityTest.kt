/*
 * Robolectric tests of WebActivity's JavaScript bridge, the JsCallBack object the page script
 * calls as android. openPage starts the activity through WebActivity.start from a plain Activity,
 * on the welfare page of the server that StandInServer.start() launches. It then pulls the
 * registered bridge object from the WebView's shadow. The tests call bridge methods directly and
 * idle the main looper to see toasts, dialogs, downloaded files and finishing.
 */
package com.alralin.webview

import android.Manifest
import android.app.Activity
import android.os.Environment
import android.os.Looper
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.core.view.children
import org.robolectric.RuntimeEnvironment
import com.alralin.mvvm.dialog.AppLoginDialog
import com.alralin.mvvm.dialog.CollectRewardVideoDialog
import com.alralin.mvvm.ui.my.logIn
import com.alralin.mvvm.ui.theatre.waitFor
import com.normedex.gxsewl.standin.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class WebActivityTest {

    /**
     * Read on each access, so it returns the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /** The welfare H5 page as WebActivity.start opens it, and the object its page script calls as `android`. */
    private fun openPage(): Pair<WebActivity, WebActivity.JsCallBack> {
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        // start records its intent on caller; the next line builds WebActivity from that intent.
        WebActivity.start(caller, StandInServer.start() + "h5/welfare", "福利")
        val page = Robolectric.buildActivity(WebActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        // The cast fails unless the object registered as android is a JsCallBack.
        return page to shadowOf(page.mWebView).getJavascriptInterface("android") as WebActivity.JsCallBack
    }

    @Test
    fun pageBridgeSharesLogsInDownloadsAndCloses() {
        val (page, android) = openPage()
        // Robolectric's WebView measures itself 0 px high: what counts is the room its column leaves it
        val column = page.mWebView!!.parent as ViewGroup
        // The column's height minus every sibling's height must leave room for the WebView.
        assertTrue(column.height - column.children.filter { it !== page.mWebView }.sumOf { it.height } > 0)
        android.goWeChatFriends("")
        shadowOf(Looper.getMainLooper()).idle()
        // Sharing before logIn shows this toast.
        assertEquals("请登录后，再进行分享", ShadowToast.getTextOfLatestToast())

        // an expired session brings up the app's own login dialog (one-key login is unavailable);
        // the page calls in on WebView's bridge thread
        Thread { android.loginExpired("") }.apply { start(); join() }
        // Idling after join runs what the bridge thread posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(page.supportFragmentManager.fragments.any { it is AppLoginDialog })

        // goDownLoad shows the download dialog, which closes when the file is in
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        android.goDownLoad(StandInServer.start() + "url/url.txt")
        shadowOf(Looper.getMainLooper()).idle()
        // single fails unless exactly one shown dialog has the seekbar, which identifies the
        // download dialog.
        val dialog = ShadowDialog.getShownDialogs().single { it.findViewById<SeekBar>(com.tb.mob.R.id.seekbar) != null }
        waitFor { !dialog.isShowing }
        assertFalse(dialog.isShowing)
        // The file is saved under the URL's last segment, url.txt, in the app's external Downloads
        // folder.
        assertTrue(File(page.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "url.txt").readText().contains("applet.star-app.example"))

        android.closeWebView("")
        shadowOf(Looper.getMainLooper()).idle()
        // closeWebView finishes the activity.
        assertTrue(page.isFinishing)
    }

    @Test
    fun voiceRedPacketNotWatchedGivesNoReward() {
        logIn()
        val (page, android) = openPage()
        android.showSpeechVoice("")
        // idleFor also moves the looper clock 500 ms forward, so delayed posts run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals("暂无可领取的语音红包", ShadowToast.getTextOfLatestToast())
        // No reward dialog opens when there is nothing to claim.
        assertFalse(page.supportFragmentManager.fragments.any { it is CollectRewardVideoDialog })
    }
}
