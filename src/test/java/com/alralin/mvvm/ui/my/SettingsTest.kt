/*
 * Drives the account settings screens under Robolectric. Each test builds SettingsActivity, taps
 * its rows and then builds whichever activity the captured start Intent names, checking toasts,
 * texts and the login state kept by UserInfoUtil. Every test starts from logIn. A listener on the
 * shared Bus records the success flag of each LoginEvent, so logging out can be checked as exactly
 * one false event. Results that arrive after setup are awaited with idleUntil or settle before
 * anything is asserted. tearDown runs after every test, whichever replies it set with answer.
 */
package com.alralin.mvvm.ui.my

import android.content.Intent
import com.alralin.common.utility.bus.Bus
import com.alralin.common.utility.bus.IBusListener
import com.alralin.common.utility.bus.event.LoginEvent
import com.alralin.mvvm.ui.my.setting.DeleteAccountActivity
import com.alralin.mvvm.ui.my.setting.InviterActivity
import com.alralin.mvvm.ui.my.setting.PersonalInfoActivity
import com.alralin.mvvm.ui.my.setting.PasswordActivity
import com.alralin.mvvm.ui.my.setting.SettingsActivity
import com.alralin.webview.WebAgreementActivity
import com.alralin.webview.WebOcrActivity
import com.calrolix.lib_core.storage.UserInfoUtil
import com.normedex.gxsewl.R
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

@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    /**
     * Filled by the listener below in arrival order; only LoginEvent instances are recorded, as
     * their isSuccess value.
     */
    private val loginEvents = mutableListOf<Boolean>()
    /**
     * Events of any other type posted on the Bus are ignored.
     */
    private val listener = IBusListener { if (it is LoginEvent) loginEvents.add(it.isSuccess) }

    @Before
    fun setUp() {
        // logIn runs before the listener is registered, and the list is cleared after it, so no
        // LoginEvent that logging in may post is counted; each test sees only the events its own
        // taps cause.
        logIn()
        Bus.getInstance().addListener(listener)
        loginEvents.clear()
    }

    @After
    fun tearDown() {
        // The Bus comes from getInstance and outlives this test object; left registered, the
        // listener would keep recording events into a finished test's list.
        Bus.getInstance().removeListener(listener)
        resetAnswers()
    }

    @Test
    fun settingsShowTheAccountAndLogOut() {
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        // Both texts are filled after setup, so the wait holds until neither is empty; waiting on
        // one alone could let the other be read before it is set.
        idleUntil { settings.text(R.id.tv_yaoqingren).isNotEmpty() && settings.text(R.id.real_name_status).isNotEmpty() }
        assertEquals("版本号:1.3.4", settings.text(R.id.tv_app_version_name))
        assertEquals("XG8A2K", settings.text(R.id.tv_yaoqingren))
        assertEquals("未实名", settings.text(R.id.real_name_status))
        // With the default replies the account is not verified and the attempts for today are used
        // up, so the tap only toasts.
        settings.tap(R.id.ll_real_name)
        assertEquals("今日实名次数已用完", ShadowToast.getTextOfLatestToast())

        // The toast, the cleared login state and the single false LoginEvent are checked only once
        // the activity is finishing.
        settings.tap(R.id.ll_logout)
        idleUntil { settings.isFinishing }
        assertEquals("退出登录成功", ShadowToast.getTextOfLatestToast())
        assertTrue(UserInfoUtil.isNotLogin())
        assertEquals(listOf(false), loginEvents)
    }

    @Test
    fun agreementRowTouchedAtItsCentreOpensTheUserAgreement() {
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        // touch, not tap, delivers the touch at the row's centre, as the test name says; the
        // Intent must name WebAgreementActivity and carry the title extra.
        settings.touch(R.id.ll_xieyi)
        val next = shadowOf(settings).nextStartedActivity
        assertEquals(WebAgreementActivity::class.java.name, next?.component?.className)
        assertEquals("用户协议", next.getStringExtra("title"))
    }

    @Test
    fun realNameIsOfferedAgainOnlyWhileAttemptsRemain() {
        // realNameStatus 1 together with isRestartRealName 1 and two remaining attempts makes the
        // row read "重新实名" and open WebOcrActivity.
        answer("applet/system/type/getUserInfo", """{"userId":"10086","realNameStatus":1,"isRestartRealName":1}""")
        answer("applet/mine/info/getTheNumberOfRealNames", "2")
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        idleUntil { settings.text(R.id.real_name_status) == "重新实名" }
        // settle lets the replies still in flight, such as the attempt count, arrive before the
        // tap is judged.
        settle()
        settings.tap(R.id.ll_real_name)
        assertEquals(WebOcrActivity::class.java.name, shadowOf(settings).nextStartedActivity.component?.className)

        // Only isRestartRealName changes, to 0; a fresh activity then shows "已实名" and the same tap
        // starts nothing.
        answer("applet/system/type/getUserInfo", """{"userId":"10086","realNameStatus":1,"isRestartRealName":0}""")
        val again = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        idleUntil { again.text(R.id.real_name_status) == "已实名" }
        settle()
        again.tap(R.id.ll_real_name)
        assertEquals(null, shadowOf(again).nextStartedActivity)
    }

    @Test
    fun deleteAccountNeedsTheNoticeAgreedThenLogsOut() {
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        settings.tap(R.id.ll_delete_account)
        val next = shadowOf(settings).nextStartedActivity
        // The captured Intent is passed on, so DeleteAccountActivity gets exactly the extras
        // SettingsActivity put in it.
        val delete = Robolectric.buildActivity(DeleteAccountActivity::class.java, next).setup().get()
        // Confirming before check_delete is ticked must only toast and leave the user logged in.
        delete.tap(R.id.tv_confirm)
        assertEquals("请先阅读并同意注销须知", ShadowToast.getTextOfLatestToast())
        assertFalse(UserInfoUtil.isNotLogin())

        // Once the notice is ticked, the same confirm submits, finishes the activity and logs out.
        delete.tap(R.id.check_delete)
        delete.tap(R.id.tv_confirm)
        idleUntil { delete.isFinishing }
        assertEquals("注销申请已提交", ShadowToast.getTextOfLatestToast())
        assertTrue(UserInfoUtil.isNotLogin())
    }

    @Test
    fun passwordChangeWantsACodeAndTheSameValidPasswordTwice() {
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        settings.tap(R.id.ll_password)
        val intent: Intent = shadowOf(settings).nextStartedActivity
        val password = Robolectric.buildActivity(PasswordActivity::class.java, intent).setup().get()
        // The checks run in a fixed order: code, then password format, then whether both fields
        // match. Each step fills one more field, so exactly the next message appears. "abc" fails
        // the format, and only the start of that toast is compared.
        password.tap(R.id.tv_confirm)
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast())
        password.type(R.id.et_code, "123456")
        password.type(R.id.et_pwd, "abc")
        password.tap(R.id.tv_confirm)
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("请输入正确格式的密码"))
        password.type(R.id.et_pwd, "abc12345")
        password.type(R.id.et_pwd_2, "abc12346")
        password.tap(R.id.tv_confirm)
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast())
        password.type(R.id.et_pwd_2, "abc12345")
        password.tap(R.id.tv_confirm)
        idleUntil { password.isFinishing }
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast())
        // The passwords go in the request body, not in the address that servers and proxies log.
        val change = lastRequest("updatePassword")!!
        assertFalse(change.path!!.contains("abc12345"))
        assertTrue(change.body.readUtf8().contains("password=abc12345"))
    }

    @Test
    fun nicknameAndInviterAreSavedFromTheirRows() {
        // The invitation code reply is an empty JSON string, so no inviter is bound and the
        // inviter row must be clickable.
        answer("applet/mine/index/get/invitation/code", "\"\"")
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        settle()
        assertTrue(settings.findViewById<android.view.View>(R.id.ll_yaoqingren).isClickable)
        settings.tap(R.id.ll_personal_info)
        val info = Robolectric.buildActivity(PersonalInfoActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()
        // The user id shown comes from the logged-in account, 10086.
        assertEquals("10086", info.text(R.id.tv_user_id))
        info.type(R.id.et_nickname, "新昵称")
        info.tap(R.id.tv_confirm)
        idleUntil { info.isFinishing }
        // The nickname is read back through UserInfoUtil, so the stored profile must change, not
        // only the screen.
        assertEquals("新昵称", UserInfoUtil.getNickName())

        // SettingsActivity is still alive after PersonalInfoActivity finished, so its inviter row
        // can be tapped for the next flow.
        settings.tap(R.id.ll_yaoqingren)
        val inviter = Robolectric.buildActivity(InviterActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()
        // An empty code only toasts; a six-character code binds and finishes.
        inviter.tap(R.id.tv_confirm)
        assertEquals("请输入邀请码", ShadowToast.getTextOfLatestToast())
        inviter.type(R.id.et_inviter_code, "AB12CD")
        inviter.tap(R.id.tv_confirm)
        idleUntil { inviter.isFinishing }
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast())
    }
}
