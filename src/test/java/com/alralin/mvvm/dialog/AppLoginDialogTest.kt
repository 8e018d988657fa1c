/*
 * Drives the login dialog on a running JdrMainActivity under Robolectric, against the replies of
 * StandInServer. setUp logs out, registers a Bus listener that records each LoginEvent's success
 * flag in events, and starts the main screen. tearDown removes that listener and clears the data
 * property that loginAnswers sets. Each test fills the dialog's fields and taps through tap, so
 * the double-tap guard has lapsed. It then drives the main looper with idleUntil until the reply
 * has landed, and checks toasts, stored user info, visible layouts and the recorded events.
 */
package com.alralin.mvvm.dialog

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.alralin.JdrMainActivity
import com.alralin.OneKeyLoginUtil
import com.alralin.common.utility.bus.Bus
import com.alralin.common.utility.bus.IBusListener
import com.alralin.common.utility.bus.event.LoginEvent
import com.calrolix.lib_core.storage.UserInfoUtil
import com.normedex.gxsewl.R
import com.normedex.gxsewl.standin.StandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.nio.file.Files
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AppLoginDialogTest {

    /**
     * Success flags of the LoginEvents seen since setUp, in order. A test expects listOf(true)
     * after one login and an empty list when no login finished.
     */
    private val events = mutableListOf<Boolean>()
    private val listener = IBusListener { if (it is LoginEvent) events.add(it.isSuccess) }
    private lateinit var main: JdrMainActivity

    @Before
    fun setUp() {
        // Every test starts logged out, so isNotLogin and the session id reflect only what the
        // test itself does.
        UserInfoUtil.logout()
        Bus.getInstance().addListener(listener)
        // setup() runs the activity through create, start and resume, so its fragment manager can
        // host the dialog at once.
        main = Robolectric.buildActivity(JdrMainActivity::class.java).setup().get()
    }

    @After
    fun tearDown() {
        Bus.getInstance().removeListener(listener)
        // Drops the answer directory of loginAnswers; otherwise its register_or_login reply would
        // stay set for the tests that follow.
        System.clearProperty(StandInServer.DATA_PROPERTY)
    }

    /**
     * Replies are posted back to the paused main looper. Each round idles that looper and sleeps
     * 20 ms, until done holds or 30 s pass. The last idle runs whatever was posted after the final
     * check. On timeout it returns quietly, and the caller's assertion fails instead.
     */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The stand-in server answers the login with this envelope instead of the sample account. */
    private fun loginAnswers(json: String) {
        // A fresh directory per call. The file sits at the request path plus .json under the
        // directory named by DATA_PROPERTY, the same layout that answer in MyTestSupport writes.
        val dir = Files.createTempDirectory("login").toFile()
        File(dir, "applet/app/user").apply { mkdirs() }.resolve("register_or_login.json").writeText(json)
        System.setProperty(StandInServer.DATA_PROPERTY, dir.path)
    }

    private fun showLogin(): View {
        val dialog = AppLoginDialog.newInstance()
        // showNow commits at once, so requireView already returns the dialog's view.
        dialog.showNow(main.supportFragmentManager, "")
        return dialog.requireView()
    }

    private fun View.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)
    /** Taps after the screens' double-tap guard (2 s at most) has passed. */
    private fun View.tap(id: Int) {
        // Moving the looper clock 3 s ahead lets any guard started by the previous tap lapse, and
        // it runs whatever falls due in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        findViewById<View>(id).performClick()
    }

    private fun passwordLogin(v: View, agree: Boolean = true) {
        v.type(R.id.et_zhanghao_phone, "13800138000")
        v.type(R.id.et_password, "abc123")
        // The agreement box starts unticked here. One tap ticks it; skipping that tap is how
        // noLoginWithoutTheAgreement gets its refusal.
        if (agree) v.tap(R.id.check_code)
        v.tap(R.id.tv_login)
    }

    /**
     * Expects one successful LoginEvent, the reply's session id and nickname saved, and the dialog
     * dismissed by itself.
     */
    @Test
    fun passwordLoginStoresTheSessionAndTellsTheApp() {
        passwordLogin(showLogin())
        idleUntil { events.isNotEmpty() }
        assertEquals(listOf(true), events)
        assertEquals("standin-session-10086", UserInfoUtil.getSessionId())
        assertEquals("追剧小达人", UserInfoUtil.getNickName())
        assertTrue(main.supportFragmentManager.fragments.none { it is AppLoginDialog })
    }

    /**
     * tv_yanzhengma switches to SMS mode, showing the image code and hiding the password. A send
     * tap without a phone is refused by toast. With a phone and an image code, the test waits for
     * the success toast and then expects the button to show its countdown.
     */
    @Test
    fun smsCodeIsSentForThePhoneAndImageCodeThenCountsDown() {
        val v = showLogin()
        v.tap(R.id.tv_yanzhengma)
        assertEquals(View.VISIBLE, v.findViewById<View>(R.id.layout_img_code).visibility)
        assertEquals(View.GONE, v.findViewById<View>(R.id.layout_password).visibility)
        v.tap(R.id.tv_yanzhengma_get)
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast())
        v.type(R.id.et_zhanghao_phone, "13800138000")
        v.type(R.id.et_img_code, "8k3d")
        v.tap(R.id.tv_yanzhengma_get)
        idleUntil { ShadowToast.getTextOfLatestToast() == "获取验证码成功" }
        assertTrue(v.findViewById<TextView>(R.id.tv_yanzhengma_get).text.startsWith("重新获取("))
    }

    @Test
    fun noLoginWithoutTheAgreement() {
        passwordLogin(showLogin(), agree = false)
        assertEquals("请阅读并同意协议", ShadowToast.getTextOfLatestToast())
        // Runs anything the refused tap posted, so a late LoginEvent or a stored session would
        // show up in the asserts.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(events.isEmpty())
        assertTrue(UserInfoUtil.isNotLogin())
    }

    @Test
    fun anUnregisteredPhoneSwitchesToRegisterWhichAsksForTheInviteCode() {
        // A code 500 reply with a not-registered message. The test then expects the register form,
        // with invite code and password set, and a refusal while the invite code is empty.
        loginAnswers("""{"code":500,"msg":"该手机号未注册，请先注册","data":null}""")
        val v = showLogin()
        // Empties the invite code so the second tap on tv_login meets the missing-invite-code
        // check.
        v.type(R.id.et_invite_code, "")
        passwordLogin(v)
        idleUntil { v.findViewById<View>(R.id.et_invite_code).visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, v.findViewById<View>(R.id.layout_password_set).visibility)
        v.tap(R.id.tv_login)
        assertEquals("请输入邀请码", ShadowToast.getTextOfLatestToast())
        assertTrue(UserInfoUtil.isNotLogin())
    }

    @Test
    fun anAccountBeingDeletedIsToldSoAndContinuingLeavesItLoggedOut() {
        // A reply with no code field and userStatus 2. The dialog opens
        // AccountDeleteLoginNoticeDialog in its own child fragment manager, so the wait looks
        // there and not on the main screen.
        loginAnswers("""{"userId":"10086","sessionId":"s-2","userStatus":2}""")
        val login = AppLoginDialog.newInstance()
        login.showNow(main.supportFragmentManager, "")
        passwordLogin(login.requireView())
        idleUntil { login.childFragmentManager.fragments.any { it is AccountDeleteLoginNoticeDialog } }
        val notice = login.childFragmentManager.fragments.filterIsInstance<AccountDeleteLoginNoticeDialog>().single()
        // Continuing from the notice must leave the user logged out, with no LoginEvent sent.
        notice.requireView().tap(R.id.tv_continue)
        assertFalse(UserInfoUtil.isLogin())
        assertTrue(events.isEmpty())
    }

    @Test
    fun oneKeyLoginIsUnavailableSoTheLoginDialogOpensInstead() {
        // After this call the test expects exactly one AppLoginDialog on the main screen. It is
        // dismissed and the looper idled, so the removal completes before openLoginActivity opens
        // a fresh dialog.
        OneKeyLoginUtil.setAuthThemeConfig(main)
        val first = main.supportFragmentManager.fragments.filterIsInstance<AppLoginDialog>().single()
        first.dismissAllowingStateLoss()
        shadowOf(Looper.getMainLooper()).idle()
        OneKeyLoginUtil.openLoginActivity(main)
        assertEquals("本机号码一键登录不可用，请使用其他方式登录", ShadowToast.getTextOfLatestToast())
        passwordLogin(main.supportFragmentManager.fragments.filterIsInstance<AppLoginDialog>().single().requireView())
        idleUntil { events.isNotEmpty() }
        assertEquals(listOf(true), events)
    }
}
