/*
 * Exercises UserInfoUtil together with TokenUtils under Robolectric: the login state that follows
 * from saved tokens and user, user info written to storage and read back, the VIP flag, and the
 * wait-look countdown. setUp logs out before each test so no user carries over between tests.
 * forgetUserInMemory clears the cached mUserInfo by reflection, so the next read has to come from
 * storage.
 */
package com.calrolix.lib_core.storage

import android.app.Application
import com.calrolix.lib_core.LibCore
import com.calrolix.lib_core.network.TokenUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserInfoUtilTest {

    @Before
    fun setUp() {
        LibCore.init(RuntimeEnvironment.getApplication())
        // Logout runs even on a fresh start, so each test begins from a logged-out user whatever
        // order the tests run in.
        UserInfoUtil.logout()
    }

    /** What a restart does: the user is read again from storage. */
    private fun forgetUserInMemory() {
        // Sets the static field mUserInfo to null through reflection; the lookup depends on that
        // exact private field name.
        UserInfoUtil::class.java.getDeclaredField("mUserInfo").apply { isAccessible = true }.set(null, null)
    }

    @Test
    fun loginStateFollowsLoginAndLogout() {
        assertFalse(UserInfoUtil.isLogin())
        assertTrue(UserInfoUtil.isNotLogin())
        assertTrue(UserInfoUtil.isMhxqNotLogin())

        // What the login dialog stores on a successful phone login, then the playlet backend's login.
        TokenUtils.saveToken("session-1")
        UserInfoUtil.saveUserLoginInfo(UserInfo(userId = "42", sessionId = "session-1"))
        TokenUtils.saveMhxqToken("mhxq-1")

        assertTrue(UserInfoUtil.isLogin())
        assertFalse(UserInfoUtil.isNotLogin())
        assertFalse(UserInfoUtil.isMhxqNotLogin())
        assertEquals("42", UserInfoUtil.getUserId())
        assertEquals("session-1", UserInfoUtil.getSessionId())
        assertEquals("mhxq-1", TokenUtils.getMhxqToken())

        UserInfoUtil.logout()

        assertFalse(UserInfoUtil.isLogin())
        assertTrue(UserInfoUtil.isNotLogin())
        assertTrue(UserInfoUtil.isMhxqNotLogin())
        // After logout the user id reads as an empty string, and getUser returns a default
        // UserInfo rather than null.
        assertEquals("", UserInfoUtil.getUserId())
        assertEquals(UserInfo(), UserInfoUtil.getUser())
    }

    @Test
    fun storedUserSurvivesARestart() {
        val user = UserInfo(userId = "42", nickName = "小明", avatarUrl = "a/b.png", inviteCode = "ABC",
            vipStatus = "1", vipExpiresTime = "2030-01-01 00:00:00", newLevel = 3)
        UserInfoUtil.updateUser(user)
        // With the cache cleared, the equality below shows that every field was persisted,
        // including newLevel and both VIP fields.
        forgetUserInMemory()

        assertEquals(user, UserInfoUtil.getUser())
        assertEquals("小明", UserInfoUtil.getNickName())
        assertEquals("ABC", UserInfoUtil.getInviteCode())
    }

    @Test
    fun vipStatusAndWaitLookTime() {
        UserInfoUtil.updateUser(UserInfo(userId = "42", nickName = "小明", vipStatus = "0"))
        // setVipStatus has to persist the change without dropping other fields, which is why the
        // nickname is checked after the reread.
        UserInfoUtil.setVipStatus("1")
        forgetUserInMemory()
        assertEquals("1", UserInfoUtil.getUser().vipStatus)
        assertEquals("小明", UserInfoUtil.getUser().nickName)

        // A countdown not yet started waits the full default, 180 s; then it resumes where it stopped.
        assertEquals(180_000L, UserInfoUtil.getDefaultWaitLookTime())
        assertEquals(UserInfoUtil.getDefaultWaitLookTime(), UserInfoUtil.getWaitLookTime())
        // Values are in milliseconds; 45_000 stands for 45 s left on a paused countdown.
        UserInfoUtil.setWaitLookTime(45_000L)
        assertEquals(45_000L, UserInfoUtil.getWaitLookTime())
    }
}
