package com.dalvoza.star

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alralin.JdrMainActivity
import com.dalvoza.star.mvvm.ui.StarPushMainActivity
import com.dalvoza.star.storage.LocalCacheUtil
import com.dalvoza.star.storage.UserInfoUtil
import com.flyco.tablayout.CommonTabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The star-push jobs, each from where the user starts it: the app's 推剧 tab. */
@RunWith(RobolectricTestRunner::class)
class StarPushJobTest {

    @Before
    fun loggedOut() {
        UserInfoUtil.logout()
    }

    @Test
    fun tuijuTabShowsThePromotionHomeAndEntersTheModuleWhichLogsIn() {
        val main = Robolectric.buildActivity(JdrMainActivity::class.java).setup().get()
        clickTab(main.findViewById(com.normedex.gxsewl.R.id.main_tab), 1)
        val high = main.findViewById<RecyclerView>(R.id.rv_high_playlet)
        waitFor { (high.adapter?.itemCount ?: 0) > 0 }
        // Five tasks and the trailing "more" item; the empty second-week section stays hidden.
        assertEquals(6, high.adapter?.itemCount)
        assertEquals(View.GONE, main.findViewById<View>(R.id.ll_second_week_playlet).visibility)

        // No star session: the page asks for the SDK login, which the module's main screen does.
        val enter = shadowOf(main).nextStartedActivity
        assertEquals(StarPushMainActivity::class.java.name, enter.component?.className)
        val star = Robolectric.buildActivity(StarPushMainActivity::class.java, enter).setup().get()
        val tabs = star.findViewById<CommonTabLayout>(R.id.star_tab)
        assertEquals(listOf("推广", "任务", "数据"), (0 until tabs.tabCount).map { tabs.getTitleView(it).text.toString() })
        waitFor { star.findViewById<TextView>(R.id.tv_name)?.text == "追剧小达人" }
        assertFalse(UserInfoUtil.isNotLogin())
        assertTrue(LocalCacheUtil.getCdnUrl().endsWith("cdn/"))
        assertEquals("https://applet.star-app.example/", LocalCacheUtil.getMhxqBaseApiUrl())
    }

    companion object {
        fun clickTab(tabs: CommonTabLayout, index: Int) {
            ((tabs.getChildAt(0) as ViewGroup).getChildAt(index)).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }

        fun waitFor(condition: () -> Boolean) {
            val deadline = System.currentTimeMillis() + 10_000
            while (!condition() && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            assertTrue("condition not met in time", condition())
        }
    }
}
