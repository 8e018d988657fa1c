/*
 * Runs the star-push module's user journeys under Robolectric. They start from JdrMainActivity's
 * second tab, where the promotion home loads, and cover module login, the task and data tabs,
 * star-map filtering, binding and search, task details, materials, courses, banners and ticket
 * links. Screens are opened through open or tracked, so closeAll can destroy them in reverse order
 * after each test. loggedOut starts every test without a session, and starLogin saves one where a
 * test needs it. Data comes from StandInServer; waitFor polls while idling the main looper, and
 * requestedPaths drains the request log to check queries.
 */
package com.dalvoza.star

import com.alralin.shown
import android.content.ClipboardManager
import android.content.Context
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.alralin.JdrMainActivity
import com.dalvoza.star.mvvm.ui.StarPushMainActivity
import com.dalvoza.star.mvvm.ui.StarPushMainDataFragment
import com.dalvoza.star.mvvm.ui.StarWebActivity
import com.dalvoza.star.mvvm.ui.WebActivity
import com.dalvoza.star.mvvm.ui.activity.LookStarCourseVideoActivity
import com.dalvoza.star.mvvm.ui.activity.StarPushHomeTaskMoreActivity
import com.dalvoza.star.mvvm.ui.activity.StarPushLookZoneActivity
import com.dalvoza.star.mvvm.ui.activity.StarPushSdkStarMapTaskSearchActivity
import com.dalvoza.star.mvvm.ui.activity.StarPushSearchTaskActivity
import com.dalvoza.star.mvvm.ui.activity.StarPushStarMapTaskActivity
import com.dalvoza.star.mvvm.ui.fragment.MainStarPushEntertainmentFragment
import com.dalvoza.star.mvvm.ui.fragment.MainStarPushPlayletNormalTaskFragment
import com.dalvoza.star.mvvm.ui.fragment.MainStarPushRealizedFragment2
import com.dalvoza.star.mvvm.ui.fragment.StarPushLookZoneMaterialFragment
import com.dalvoza.star.mvvm.ui.fragment.StarPushMaterialMyFragment
import com.dalvoza.star.mvvm.ui.promotion.StarPushAppletTaskDetailActivity
import com.dalvoza.star.mvvm.ui.promotion.StarPushDouyinDetailActivity
import com.dalvoza.star.mvvm.ui.promotion.StarPushMovieTicketDetailActivity
import com.dalvoza.star.mvvm.ui.promotion.StarPushStarMapTaskDetailActivity
import com.dalvoza.star.network.TokenUtils
import com.dalvoza.star.storage.LocalCacheUtil
import com.dalvoza.star.storage.UserInfoBean
import com.dalvoza.star.storage.UserInfoUtil
import com.flyco.tablayout.CommonTabLayout
import com.google.android.exoplayer2.ui.PlayerView
import com.youth.banner.Banner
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The star-push jobs, each from where the user starts it: the app's 推剧 tab. */
@RunWith(RobolectricTestRunner::class)
class StarPushJobTest {

    @Before
    fun loggedOut() {
        // The first test relies on there being no star session; the others that need one call
        // starLogin.
        UserInfoUtil.logout()
    }

    @After
    fun close() = closeAll()

    @Test
    fun tuijuTabShowsThePromotionHomeAndEntersTheModuleWhichLogsIn() {
        // tracked registers a controller that is driven by hand, so closeAll still destroys the
        // screen.
        val main = Robolectric.buildActivity(JdrMainActivity::class.java).setup().tracked()
        // Index 1 is the promotion tab; clickTab clicks that tab's view directly.
        clickTab(main.get().findViewById(com.normedex.gxsewl.R.id.main_tab), 1)
        val high = main.get().shown<RecyclerView>(R.id.rv_high_playlet)
        waitFor { (high.adapter?.itemCount ?: 0) > 0 }
        // Five tasks and the trailing "more" item; the empty second-week section stays hidden.
        assertEquals(6, high.adapter?.itemCount)
        assertEquals(View.GONE, main.get().shown<View>(R.id.ll_second_week_playlet).visibility)

        // No star session: the page asks for the SDK login, which the module's main screen does.
        val enter = shadowOf(main.get()).nextStartedActivity
        assertEquals(StarPushMainActivity::class.java.name, enter.component?.className)
        // Pausing the main screen mirrors it going to the background while the module is in front.
        main.pause()
        val star = Robolectric.buildActivity(StarPushMainActivity::class.java, enter).setup().tracked()
        val tabs = star.get().findViewById<CommonTabLayout>(R.id.star_tab)
        assertEquals(listOf("推广", "任务", "数据"), (0 until tabs.tabCount).map { tabs.getTitleView(it).text.toString() })
        // The nickname shows once the module's login has answered, so the session and cached URLs
        // are read only after it.
        waitFor { star.get().findViewById<TextView>(R.id.tv_name)?.text == "追剧小达人" }
        assertFalse(UserInfoUtil.isNotLogin())
        // The login also stores the CDN and API base URLs in LocalCacheUtil.
        assertTrue(LocalCacheUtil.getCdnUrl().endsWith("cdn/"))
        assertEquals("https://applet.star-app.example/", LocalCacheUtil.getMhxqBaseApiUrl())

        // Back closes the module; its session stays, so the tab does not send the user back in.
        star.get().findViewById<View>(R.id.iv_back).performClick()
        // The click only requests finish; the controller then runs pause, stop and destroy itself.
        assertTrue(star.get().isFinishing)
        star.pause().stop().destroy()
        // On resume the tab finds the saved session, and a null nextStartedActivity shows the
        // module was not started again.
        main.resume()
        idle()
        assertFalse(UserInfoUtil.isNotLogin())
        assertNull(shadowOf(main.get()).nextStartedActivity)
    }

    @Test
    fun taskAndDataTabsListTasksOpenTheirPagesAndShowTheCommission() {
        // With a session saved up front, StarPushMainActivity opens without logging in.
        starLogin()
        val star = open(StarPushMainActivity::class.java)
        clickTab(star.findViewById(R.id.star_tab), 1)
        // fragment waits until the fragment has a view; rows then takes rv_data from that view.
        val dramas = rows(star.fragment<MainStarPushPlayletNormalTaskFragment>())
        waitFor { (dramas.adapter?.itemCount ?: 0) == 3 }
        clickRow(dramas, 0)
        assertEquals(StarPushDouyinDetailActivity::class.java.name, shadowOf(star).nextStartedActivity.component?.className)

        // task_tab is a second tab layout inside the task page, and its indices pick the applet
        // and realized lists.
        clickTab(star.findViewById(R.id.task_tab), 1)
        val applets = star.fragment<MainStarPushEntertainmentFragment>().requireView().findViewById<RecyclerView>(R.id.rv_all_novel)
        waitFor { (applets.adapter?.itemCount ?: 0) > 0 }
        clickRow(applets, 0)
        assertEquals(StarPushAppletTaskDetailActivity::class.java.name, shadowOf(star).nextStartedActivity.component?.className)

        clickTab(star.findViewById(R.id.task_tab), 2)
        val realized = star.fragment<MainStarPushRealizedFragment2>().requireView().findViewById<RecyclerView>(R.id.rv_all_novel)
        // The realized list counts as loaded once a row shows 返利 5.0%.
        waitFor { texts(realized).contains("返利 5.0%") }
        clickRow(realized, 0)
        assertEquals(StarPushMovieTicketDetailActivity::class.java.name, shadowOf(star).nextStartedActivity.component?.className)

        clickTab(star.findViewById(R.id.star_tab), 2)
        val data = star.fragment<StarPushMainDataFragment>().requireView()
        // The total 2150.80 and the order count 57 both come from the data tab's load; the total
        // is polled first.
        waitFor { data.findViewById<TextView>(R.id.tv_total).text == "2150.80" }
        assertEquals("57", data.findViewById<TextView>(R.id.tv_order_count).text)
    }

    @Test
    fun starMapTasksFilterBindAndSearch() {
        // tuijuTab opens the main screen on the promotion tab; this test needs no star session to
        // reach the star-map tasks.
        val main = tuijuTab()
        main.shown<View>(R.id.tv_category_star_map).performClick()
        val map = open(StarPushStarMapTaskActivity::class.java, shadowOf(main).nextStartedActivity)
        val list = map.findViewById<RecyclerView>(R.id.rv_data)
        waitFor { list.adapter?.itemCount == 4 }

        map.findViewById<View>(R.id.ll_product).performClick()
        // dialog returns the topmost attached DialogFragment, here the product filter.
        val filter = map.dialog()
        val options = filter.requireView().findViewById<RecyclerView>(R.id.rv_data)
        idle()
        // texts collects only laid-out rows; the second one reads 短剧.
        assertEquals("短剧", texts(options)[1])
        clickRow(options, 1)
        // The chosen product is shown on the tab label.
        assertEquals("产品：短剧", map.findViewById<TextView>(R.id.tv_tab_product).text)
        map.findViewById<View>(R.id.ll_ai).performClick()
        // At least one list request carries ai=1 and no productCategory parameter, even though a
        // product was chosen just before.
        assertTrue(requestedPaths().any { it.startsWith("/applet/mf/jl/task/page/list") && it.contains("ai=1") && !it.contains("productCategory") })

        map.findViewById<View>(R.id.layout_bind).performClick()
        val bind = map.dialog()
        // The star id is typed before confirming, and success shows only as the toast.
        bind.requireView().findViewById<EditText>(R.id.et_star_id).setText("6981234567")
        bind.requireView().findViewById<View>(R.id.tv_confirm).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "绑定成功" }

        map.findViewById<View>(R.id.layout_search).performClick()
        val search = open(StarPushSdkStarMapTaskSearchActivity::class.java, shadowOf(map).nextStartedActivity)
        search.findViewById<EditText>(R.id.et_search_keyword).setText("神医")
        search.findViewById<View>(R.id.tv_search).performClick()
        val found = search.findViewById<RecyclerView>(R.id.rv_data)
        waitFor { found.adapter?.itemCount == 4 }
        // 神医 is sent as UTF-8 percent-encoding, which gives %E7%A5%9E%E5%8C%BB in the demandName
        // query.
        assertTrue(requestedPaths().any { it.contains("demandName=%E7%A5%9E%E5%8C%BB") })
    }

    @Test
    fun taskDetailsMoreAndSearchFromThePromotionHome() {
        starLogin()
        val main = tuijuTab()
        val high = main.shown<RecyclerView>(R.id.rv_high_playlet)
        // Row 0 of the high-commission list opens the star-map task detail.
        clickRow(high, 0)
        val detail = open(StarPushStarMapTaskDetailActivity::class.java, shadowOf(main).nextStartedActivity)
        assertEquals("重生之我在八零做首富", detail.findViewById<TextView>(R.id.tv_name).text)
        detail.findViewById<View>(R.id.tv_get_link).performClick()
        // The link comes from a request, so it is polled until it has the expected prefix.
        waitFor { detail.findViewById<TextView>(R.id.tv_link).text.startsWith("https://www.douyin.example/star/task/") }
        detail.findViewById<View>(R.id.tv_copy).performClick()
        // The copy button puts the same link on the system clipboard, which clipboard reads back.
        assertTrue(clipboard().startsWith("https://www.douyin.example/star/task/"))
        detail.findViewById<View>(R.id.tv_bind).performClick()
        // tv_bind opens a dialog whose list has to load two accounts.
        val accounts = detail.dialog().requireView().findViewById<RecyclerView>(R.id.rv_douyin)
        waitFor { accounts.adapter?.itemCount == 2 }

        // The trailing item of a section opens that section's more page.
        high.scrollToPosition(5)
        // Row 5 is scrolled in and laid out first, because findViewHolderForAdapterPosition
        // returns null for rows that are not laid out.
        idle()
        clickRow(high, 5)
        val moreIntent = shadowOf(main).nextStartedActivity
        // The more page is opened with type 2, and its title is checked next.
        assertEquals(2, moreIntent.getIntExtra("type", 0))
        val more = open(StarPushHomeTaskMoreActivity::class.java, moreIntent)
        assertEquals("高佣任务", more.title)
        waitFor { more.findViewById<RecyclerView>(R.id.rv_data).adapter?.itemCount == 3 }

        main.shown<View>(R.id.layout_search).performClick()
        val search = open(StarPushSearchTaskActivity::class.java, shadowOf(main).nextStartedActivity)
        search.findViewById<EditText>(R.id.et_search_keyword).setText("霸道")
        search.findViewById<View>(R.id.tv_search).performClick()
        val found = search.findViewById<RecyclerView>(R.id.rv_data)
        // The keyword 霸道 matches one task, whose row opens the Douyin detail.
        waitFor { found.adapter?.itemCount == 1 }
        clickRow(found, 0)
        assertEquals(StarPushDouyinDetailActivity::class.java.name, shadowOf(search).nextStartedActivity.component?.className)
    }

    @Test
    fun materialsClaimAndMyPackageWithCopyPlayAndDownload() {
        starLogin()
        val main = tuijuTab()
        main.shown<View>(R.id.iv_look_zone).performClick()
        val zone = open(StarPushLookZoneActivity::class.java, shadowOf(main).nextStartedActivity)
        val packages = rows(zone.fragment<StarPushLookZoneMaterialFragment>())
        waitFor { texts(packages).contains("爆款短剧混剪素材包") }
        // The claim button sits inside row 0, so it is clicked rather than the row, and a confirm
        // dialog follows.
        packages.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.tv_get).performClick()
        zone.dialog().requireView().findViewById<View>(R.id.tv_confirm).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "领取成功，可在「我的素材」查看" }

        // Tab 1 of material_tab lists the user's own materials.
        clickTab(zone.findViewById(R.id.material_tab), 1)
        val mine = rows(zone.fragment<StarPushMaterialMyFragment>())
        waitFor { (mine.adapter?.itemCount ?: 0) == 2 }
        // tv_get on an owned package opens a dialog whose count is polled until it reads 2.
        mine.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.tv_get).performClick()
        val pack = zone.dialog().requireView()
        waitFor { pack.findViewById<TextView>(R.id.tv_index).text == "素材总数:2" }
        val items = pack.findViewById<RecyclerView>(R.id.rv_douyin)
        // In row 0, layout_copy copies its link to the clipboard.
        items.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.layout_copy).performClick()
        assertEquals("https://pan.baidu.example/s/1abcDEF", clipboard())
        // In row 1, tv_open starts LookStarCourseVideoActivity with a URL ending in the CDN video
        // path.
        items.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.tv_open).performClick()
        val play = shadowOf(zone).nextStartedActivity
        assertEquals(LookStarCourseVideoActivity::class.java.name, play.component?.className)
        assertTrue(play.getStringExtra("url")!!.endsWith("cdn/material/v2.mp4"))
        // layout_copy on the video row ends in one download request, counted by Robolectric's
        // shadow DownloadManager below.
        items.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.layout_copy).performClick()
        idle()
        val downloads = shadowOf(zone.getSystemService(Context.DOWNLOAD_SERVICE) as android.app.DownloadManager)
        assertEquals(1, downloads.requestCount)
    }

    @Test
    fun courseListPlaysTheChosenCourse() {
        val main = tuijuTab()
        // The course entry opens a dialog on the main screen rather than a new activity.
        main.shown<View>(R.id.tv_category_course).performClick()
        val courses = (main as FragmentActivity).dialog().requireView().findViewById<RecyclerView>(R.id.rv_douyin)
        waitFor { courses.adapter?.itemCount == 2 }
        clickRow(courses, 0)
        val intent = shadowOf(main).nextStartedActivity
        // The course URL is the cached CDN base plus course/start.mp4.
        assertEquals(LocalCacheUtil.getCdnUrl() + "course/start.mp4", intent.getStringExtra("url"))
        val video = open(LookStarCourseVideoActivity::class.java, intent)
        // player!! requires the player to be attached during setup, and its current item must
        // carry the same URL.
        val player = video.findViewById<PlayerView>(R.id.player_view).player!!
        assertEquals(intent.getStringExtra("url"), player.currentMediaItem?.playbackProperties?.uri.toString())
    }

    @Test
    fun bannerAndTicketLinksOpenTheStarWebPages() {
        starLogin()
        val main = tuijuTab()
        val banner = main.shown<Banner<*, *>>(R.id.banner)
        // realCount counts the banner's data items, which must reach 3.
        waitFor { banner.realCount == 3 }
        banner.setCurrentItem(3, false)
        // Item 3 is set without smooth scrolling and laid out by the idle. ViewPager2 keeps its
        // pages in an inner RecyclerView at child 0, where the holder at position 3 is then
        // clicked.
        idle()
        (banner.viewPager2.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        val web = shadowOf(main).nextStartedActivity
        assertEquals(StarWebActivity::class.java.name, web.component?.className)
        assertEquals("推剧攻略", web.getStringExtra("title"))
        // The guide URL carries the star session as its sessionId query.
        assertTrue(web.getStringExtra("data")!!.endsWith("h5/star/guide?sessionId=star-session"))
        val page = open(StarWebActivity::class.java, web)
        // The web view has to load exactly the URL passed in data.
        assertEquals(web.getStringExtra("data"), shadowOf(page.findViewById<android.webkit.WebView>(R.id.webView)).lastLoadedUrl)

        // The ticket detail is opened with no intent, so it lists films without any extras.
        val tickets = open(StarPushMovieTicketDetailActivity::class.java)
        val films = tickets.findViewById<RecyclerView>(R.id.rv_data)
        waitFor { films.adapter?.itemCount == 2 }
        clickRow(films, 0)
        // The ticket link opens asynchronously, so the started intent is polled before it is
        // taken.
        waitFor { shadowOf(tickets).peekNextStartedActivity() != null }
        val ticket = shadowOf(tickets).nextStartedActivity
        assertEquals(WebActivity::class.java.name, ticket.component?.className)
        assertEquals("长空之王", ticket.getStringExtra("title"))
        assertTrue(ticket.getStringExtra("data")!!.endsWith("h5/movie/ticket?movieId=m1"))
    }

    companion object {
        /**
         * Holds the controllers of screens a test opened, in opening order; closeAll empties the
         * list.
         */
        private val opened = mutableListOf<ActivityController<*>>()

        /** Starts the screen as the system does; closeAll ends it after the test. */
        fun <T : Activity> open(page: Class<T>, intent: Intent? = null): T =
            Robolectric.buildActivity(page, intent).setup().also { opened.add(it) }.get()

        fun <T : Activity> ActivityController<T>.tracked(): ActivityController<T> = also { opened.add(it) }

        /** Ends the screens a test opened, so that none stays on the module's bus. */
        fun closeAll() {
            // Reverse order destroys the newest screens first. Screens already destroyed, such as
            // a module closed with back and driven to destroy, are skipped.
            opened.asReversed().forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }
            opened.clear()
        }

        fun starLogin() {
            TokenUtils.saveToken("star-session")
            // The token and the user's session id are saved with the same value.
            UserInfoUtil.saveUserLoginInfo(UserInfoBean(userId = "10086", sessionId = "star-session"))
        }

        /** The app's main screen on its 推剧 tab, the promotion home loaded. */
        fun tuijuTab(): FragmentActivity {
            val main = open(JdrMainActivity::class.java)
            clickTab(main.findViewById(com.normedex.gxsewl.R.id.main_tab), 1)
            waitFor { (main.shown<RecyclerView>(R.id.rv_high_playlet).adapter?.itemCount ?: 0) > 0 }
            // Start requests recorded while loading are cleared, so a test's next
            // nextStartedActivity belongs to its own click.
            shadowOf(main).clearNextStartedActivities()
            return main
        }

        fun clickTab(tabs: CommonTabLayout, index: Int) {
            ((tabs.getChildAt(0) as ViewGroup).getChildAt(index)).performClick()
            // Child 0 of CommonTabLayout holds the tab views in tab order; the idle lets the
            // switch take effect.
            idle()
        }

        fun clickRow(list: RecyclerView, position: Int) {
            // Idling first lets pending layout run, so that the holder at the position exists when
            // it is clicked.
            idle()
            list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
            idle()
        }

        fun rows(fragment: Fragment): RecyclerView = fragment.requireView().findViewById(R.id.rv_data)

        /** The texts of the list's laid-out rows. */
        fun texts(list: RecyclerView): List<String> {
            // Unlike PetTestSupport's texts, this one includes hidden TextViews and reads only
            // laid-out rows.
            idle()
            val out = mutableListOf<String>()
            fun collect(v: View) {
                if (v is TextView) out.add(v.text.toString())
                if (v is ViewGroup) (0 until v.childCount).forEach { collect(v.getChildAt(it)) }
            }
            (0 until list.childCount).forEach { collect(list.getChildAt(it)) }
            return out
        }

        fun FragmentActivity.fragments(): List<Fragment> {
            // Recurses into child fragment managers, so fragments nested in tabs or dialogs are
            // found too.
            fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
            return all(supportFragmentManager)
        }

        inline fun <reified T : Fragment> FragmentActivity.fragment(): T {
            // Waits until a fragment of type T exists with its view created, then returns the
            // first such fragment.
            waitFor { fragments().any { it is T && it.view != null } }
            return fragments().filterIsInstance<T>().first { it.view != null }
        }

        /** The dialog on top. */
        fun FragmentActivity.dialog(): DialogFragment {
            idle()
            // last picks the most recently listed dialog that is still added and not being
            // removed, and throws if there is none.
            return fragments().filterIsInstance<DialogFragment>().last { it.isAdded && !it.isRemoving }
        }

        fun clipboard(): String {
            val manager = RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // An empty clipboard reads as an empty string.
            return manager.primaryClip?.getItemAt(0)?.text?.toString() ?: ""
        }

        /** Paths and queries the stand-in server has received since the last call. */
        fun requestedPaths(): List<String> {
            idle()
            val out = mutableListOf<String>()
            // Takes requests until takeRequest returns null, so the requests read here are gone
            // for later calls.
            while (true) out.add(com.normedex.gxsewl.standin.StandInServer.takeRequest(300)?.path ?: break)
            return out
        }

        fun idle() = shadowOf(Looper.getMainLooper()).idle()

        /**
         * Unlike PetTestSupport's waitFor, this takes no label and ends with a JUnit assertion
         * after 30 s.
         */
        fun waitFor(condition: () -> Boolean) {
            val deadline = System.currentTimeMillis() + 30_000
            while (!condition() && System.currentTimeMillis() < deadline) {
                idle()
                Thread.sleep(20)
            }
            // The condition is checked once more after the loop, so a condition met during the
            // last idle still passes.
            assertTrue("condition not met in time", condition())
        }
    }
}
