/*
 * Checks the 短剧 page of the home screen. After logging in and waiting for a token, the test taps
 * the second top tab and reaches the class page with classId -1 through HomeFragment and
 * TVPlayletFragment. Once both lists hold server data, it checks the hot row, the grid with its
 * rank list and the banner count. It then checks that a grid cell opens MhxqLookPlayletActivity
 * with its playlet id, and that the third banner opens the welfare web page with the session and
 * user id in its address.
 */
package com.alralin.mvvm.ui.theatre

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.alralin.JdrMainActivity
import com.alralin.mvvm.ui.home.HomeFragment
import com.alralin.mvvm.ui.my.logIn
import com.alralin.mvvm.ui.playlet.MhxqLookPlayletActivity
import com.alralin.webview.WebWelfareMallActivity
import com.calrolix.lib_core.network.TokenUtils
import com.normedex.gxsewl.R
import com.youth.banner.Banner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TheatreClassPageTest {

    @Test
    fun classPageShowsBannersHotRowGridAndRankListAndOpensPlayletsAndBannerLinks() {
        logIn()
        val main = Robolectric.buildActivity(JdrMainActivity::class.java).setup().get()
        // The tab is tapped only once the token is non-empty.
        waitFor { TokenUtils.getMhxqToken().isNotEmpty() }
        ((main.findViewById<ViewGroup>(R.id.home_top_tab).getChildAt(0) as ViewGroup).getChildAt(1)).performClick()
        // the 短剧 page opens on VIP专区, the class page of all classes (its view is rebuilt when the classes arrive)
        fun page() = main.supportFragmentManager.fragments.first { it is HomeFragment }
            .childFragmentManager.fragments.first { it is TVPlayletFragment }
            .childFragmentManager.fragments.filterIsInstance<TVPlayletClassFragment>().first { it.arguments?.getInt("classId") == -1 }
            .requireView()
        // page() is called again on every check because the view is rebuilt when the classes
        // arrive; a view fetched earlier could be one already discarded.
        waitFor { texts(page().findViewById(R.id.rv_playlet)).contains("热播榜") && texts(page().findViewById(R.id.rv_hot_playlet)).contains("仙尊下山") }
        val hot = page().findViewById<RecyclerView>(R.id.rv_hot_playlet)
        val grid = page().findViewById<RecyclerView>(R.id.rv_playlet)
        // the hot row: last watched, then the server's good dramas
        assertTrue(texts(hot).containsAll(listOf("重生之我在豪门当保姆", "你正在追", "战神归来", "独家热播", "闪婚后傅先生马甲藏不住了", "首播", "仙尊下山", "VIP独享")))
        val gridTexts = texts(grid)
        assertTrue(gridTexts.toString(), gridTexts.containsAll(listOf("重生之我在豪门当保姆", "战神归来", "闪婚后傅先生马甲藏不住了", "仙尊下山", "热播榜")))
        val banner = page().findViewById<Banner<*, *>>(R.id.banner)
        assertEquals(View.VISIBLE, banner.visibility)
        // realCount is the number of banners in the reply, three.
        assertEquals(3, banner.realCount)

        // a playlet of the grid opens the own player
        grid.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val player = shadowOf(main).nextStartedActivity
        assertEquals(MhxqLookPlayletActivity::class.java.name, player.component!!.className)
        // Position 1 of the grid is the second playlet, whose id is 102.
        assertEquals(102L, player.getLongExtra("playletId", 0))

        // the third banner (推剧攻略) links into the welfare web page with the session
        @Suppress("UNCHECKED_CAST")
        val adapter = banner.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // The holder at adapter position 3 is created and bound by hand, so its click runs without
        // scrolling the banner to it.
        val holder = adapter.createViewHolder(FrameLayout(main), adapter.getItemViewType(3))
        adapter.bindViewHolder(holder, 3)
        holder.itemView.performClick()
        val web = shadowOf(main).nextStartedActivity
        assertEquals(WebWelfareMallActivity::class.java.name, web.component!!.className)
        // Session id and user id are appended as query parameters; the match pins both and accepts
        // any port.
        assertTrue(web.getStringExtra("data")!!.matches(Regex("http://127.0.0.1:\\d+/h5/star/guide\\?sessionId=standin-session-10086&userId=10086")))
    }
}
