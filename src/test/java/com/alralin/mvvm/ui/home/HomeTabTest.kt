/*
 * Checks the main screen's home tab: the titles of its two top tabs, the mhxq token saved after
 * logIn, and the explore feed's first title from the server's page. The token is expected to equal
 * the sample session id. Both tests wait with waitFor while the replies arrive.
 */
package com.alralin.mvvm.ui.home

import android.widget.TextView
import com.alralin.JdrMainActivity
import com.alralin.mvvm.ui.my.logIn
import com.alralin.mvvm.ui.theatre.waitFor
import com.calrolix.lib_core.network.TokenUtils
import com.flyco.tablayout.CommonTabLayout
import com.normedex.gxsewl.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeTabTest {

    @Test
    fun homeTabHasItsTwoTopTabsAndLogsInToTheMhxqService() {
        logIn()
        val main = Robolectric.buildActivity(JdrMainActivity::class.java).setup().get()
        val tabs = main.findViewById<CommonTabLayout>(R.id.home_top_tab)
        assertEquals(listOf("探剧", "短剧"), (0 until tabs.tabCount).map { tabs.getTitleView(it).text.toString() })
        waitFor { TokenUtils.getMhxqToken().isNotEmpty() }
        assertEquals("standin-session-10086", TokenUtils.getMhxqToken())
    }

    @Test
    fun exploreFeedShowsTheFirstVideoOfTheServersPage() {
        val main = Robolectric.buildActivity(JdrMainActivity::class.java).setup().get()
        // Safe calls, because exploreTitle may be missing or empty until the feed has loaded.
        waitFor { main.findViewById<TextView>(R.id.exploreTitle)?.text?.isNotEmpty() == true }
        assertEquals("重生之我在豪门当保姆", main.findViewById<TextView>(R.id.exploreTitle).text.toString())
    }
}
