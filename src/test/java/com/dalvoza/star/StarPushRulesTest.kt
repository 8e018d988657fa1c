package com.dalvoza.star

import com.alralin.shown
import android.content.Intent
import android.view.KeyEvent
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import com.alralin.JdrMainActivity
import com.calrolix.lib_core.common.refresh.CustomRefreshLayout
import com.dalvoza.star.StarPushJobTest.Companion.clickRow
import com.dalvoza.star.StarPushJobTest.Companion.clickTab
import com.dalvoza.star.StarPushJobTest.Companion.closeAll
import com.dalvoza.star.StarPushJobTest.Companion.open
import com.dalvoza.star.StarPushJobTest.Companion.tracked
import com.dalvoza.star.StarPushJobTest.Companion.fragment
import com.dalvoza.star.StarPushJobTest.Companion.idle
import com.dalvoza.star.StarPushJobTest.Companion.requestedPaths
import com.dalvoza.star.StarPushJobTest.Companion.rows
import com.dalvoza.star.StarPushJobTest.Companion.starLogin
import com.dalvoza.star.StarPushJobTest.Companion.tuijuTab
import com.dalvoza.star.StarPushJobTest.Companion.waitFor
import com.dalvoza.star.mvvm.network.StarBaseResp
import com.dalvoza.star.mvvm.ui.StarPushMainActivity
import com.dalvoza.star.mvvm.ui.StarWebActivity
import com.dalvoza.star.mvvm.ui.activity.StarPushMaterialStoreActivity
import com.dalvoza.star.mvvm.ui.fragment.StarPushMaterialMyFragment
import com.dalvoza.star.storage.UserInfoUtil
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The rules the star-push jobs rest on. */
@RunWith(RobolectricTestRunner::class)
class StarPushRulesTest {

    @Before
    fun loggedOut() {
        // Runs before every test, so no session carries over from an earlier test; tests that need
        // one call starLogin themselves.
        UserInfoUtil.logout()
    }

    @After
    fun close() = closeAll()

    /**
     * The anonymous TypeToken subclass keeps the generic argument, so Gson reads data as a String
     * instead of losing the type to erasure.
     */
    private fun resp(json: String): StarBaseResp<String> =
        Gson().fromJson(json, object : TypeToken<StarBaseResp<String>>() {}.type)

    @Test
    fun starAnswersHandOnDataLogOutOrFailByCodeAndTheCdnComesInMsg() {
        // Both callbacks write into one list, so the assertions show which callback ran and in
        // what order.
        val seen = mutableListOf<String>()
        val onSuccess: (String?) -> Unit = { seen.add("success $it") }
        val onFailed: (StarBaseResp<String>) -> Unit = { seen.add("failed ${it.msg}") }
        // Code 200 hands data to onSuccess, code -1 calls neither callback, and code 500 hands the
        // whole response to onFailed. fetchCdnData with code 200 passes msg, not the null data, so
        // three entries are recorded.
        resp("""{"code":200,"msg":"ok","data":"链接"}""").fetchData(onSuccess, onFailed)
        resp("""{"code":-1,"msg":"silent","data":null}""").fetchData(onSuccess, onFailed)
        resp("""{"code":500,"msg":"服务繁忙","data":null}""").fetchData(onSuccess, onFailed)
        resp("""{"code":200,"msg":"https://cdn.example/","data":null}""").fetchCdnData(onSuccess, onFailed)
        assertEquals(listOf("success 链接", "failed 服务繁忙", "success https://cdn.example/"), seen)

        // A session is set here so that the 403 below can be seen to clear it.
        starLogin()
        assertFalse(UserInfoUtil.isNotLogin())
        // A 403 logs the user out, and the unchanged size of 3 shows that neither callback ran.
        resp("""{"code":403,"msg":"登录过期","data":null}""").fetchData(onSuccess, onFailed)
        assertTrue(UserInfoUtil.isNotLogin())
        assertEquals(3, seen.size)
    }

    @Test
    fun loggedOutTaskTapAsksForTheSdkLoginInsteadOfOpeningTheTask() {
        val main = tuijuTab()
        clickRow(main.shown(R.id.rv_high_playlet), 0)
        // nextStartedActivity gives the next intent the activity started; its component must be
        // StarPushMainActivity, not a task screen.
        assertEquals(StarPushMainActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
    }

    @Test
    fun backingOutOfTheModuleWithoutLoggingInDoesNotReopenItFromTheTuijuTab() {
        val main = Robolectric.buildActivity(JdrMainActivity::class.java).setup().tracked()
        clickTab(main.get().findViewById(com.normedex.gxsewl.R.id.main_tab), 1)
        // The launch is read only once the high-playlet list shows rows.
        waitFor { (main.get().shown<RecyclerView>(R.id.rv_high_playlet).adapter?.itemCount ?: 0) > 0 }
        assertEquals(StarPushMainActivity::class.java.name, shadowOf(main.get()).nextStartedActivity?.component?.className)
        // The module is left without logging in: the main screen comes back.
        main.pause().stop().restart().resume()
        // Work posted by the restart runs first, so a relaunch would show up as a second started
        // intent, which must be null.
        idle()
        assertNull(shadowOf(main.get()).nextStartedActivity)
    }

    @Test
    fun starRequestsCarryTheStarSession() {
        starLogin()
        requestedPaths()
        Robolectric.buildActivity(StarPushMaterialStoreActivity::class.java).setup().tracked()
        // takeRequest is polled with a 5000 ms wait, skipping other requests until one reaches
        // materialsShop. A null result ends the sequence, and first then throws.
        val request = generateSequence { com.normedex.gxsewl.standin.StandInServer.takeRequest(5000) }
            .first { it.path!!.startsWith("/applet/materialPackage/materialsShop") }
        // The header must carry the session value that starLogin stored.
        assertEquals("star-session", request.getHeader("sessionId"))
    }

    @Test
    fun myMaterialsComeBackFromTheFirstPageAfterPaging() {
        starLogin()
        val store = Robolectric.buildActivity(StarPushMaterialStoreActivity::class.java).setup().tracked()
        clickTab(store.get().findViewById(R.id.material_tab), 1)
        // Tab 1 of material_tab shows StarPushMaterialMyFragment, whose list is checked below.
        val mine = store.get().fragment<StarPushMaterialMyFragment>()
        val list = rows(mine)
        // The first page gives 2 rows, and loading more adds a second page for 4 in all.
        waitFor { list.adapter?.itemCount == 2 }
        mine.requireView().findViewById<CustomRefreshLayout>(R.id.layout_refresh).autoLoadMore()
        waitFor {
            // The main looper is advanced 100 ms on each check so that delayed work from the
            // load-more can run.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            list.adapter?.itemCount == 4
        }
        // Pausing and resuming must reload from the first page, so the count falls from 4 back to
        // 2.
        store.pause().resume()
        waitFor { list.adapter?.itemCount == 2 }
    }

    @Test
    fun backInAStarWebPageGoesBackInItsHistoryFirst() {
        // The page's URL is sent as the data extra and its heading as title.
        val page = Robolectric.buildActivity(
            StarWebActivity::class.java, Intent().putExtra("data", "https://h5.example/a").putExtra("title", "攻略")
        ).setup().tracked().get()
        val web = shadowOf(page.findViewById<WebView>(R.id.webView))
        // The page went on to a second one.
        web.pushEntryToHistory("https://h5.example/a")
        // With two history entries, the shadow WebView reports that it can go back when Back
        // arrives.
        web.pushEntryToHistory("https://h5.example/b")
        // onKeyDown returns true because it handled the key itself: the page stays open and goBack
        // ran once.
        assertTrue(page.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)))
        assertFalse(page.isFinishing)
        assertEquals(1, web.goBackInvocations)
    }
}
