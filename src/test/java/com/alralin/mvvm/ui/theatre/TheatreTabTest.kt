/*
 * Robolectric tests of the home tab's 短剧 page, driven through JdrMainActivity the way a user would
 * use it. openTheatre builds the resumed activity and clicks the page's top tab. Each test then
 * waits for the page's class list before checking anything. One test checks the class titles and a
 * ranking heading. One follows a drama registered with DJXSdk from the free grid into
 * CsjPlayletDetailActivityDark. One picks a class in the more-classes drawer and checks which
 * ViewPager2 page the theatre then shows.
 */
package com.alralin.mvvm.ui.theatre

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.alralin.JdrMainActivity
import com.alralin.shown
import com.alralin.mvvm.adapter.home.HomeTopMoreClassAdapter
import com.alralin.mvvm.ui.home.HomeFragment
import com.alralin.mvvm.ui.home.view.HomeDrawerView
import com.alralin.mvvm.ui.my.logIn
import com.alralin.mvvm.ui.playlet.CsjPlayletDetailActivityDark
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.DJXSdk
import com.normedex.gxsewl.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TheatreTabTest {

    /** The home tab's 短剧 page (TVPlayletFragment), shown through its top tab. */
    private fun openTheatre(): JdrMainActivity {
        // setup() takes the activity through create, start and resume. The click after it goes to
        // child 1 of the tab strip's first child, which is the second tab.
        val main = Robolectric.buildActivity(JdrMainActivity::class.java).setup().get()
        ((main.findViewById<ViewGroup>(R.id.home_top_tab).getChildAt(0) as ViewGroup).getChildAt(1)).performClick()
        return main
    }

    @Test
    fun theatreTabsAreFreeVipAndTheServersClasses() {
        val main = openTheatre()
        // Until the 短剧 page is laid out, the closed class drawer's list is the only rv_class.
        waitFor { texts(main.shown<RecyclerView>(R.id.rv_class)).size > 2 }
        val classes = main.shown<RecyclerView>(R.id.rv_class)
        // assertEquals on lists also checks order, so 免费 and VIP专区 must come before the four class
        // names.
        assertEquals(listOf("免费", "VIP专区", "都市", "男频", "甜宠", "玄幻"), texts(classes))
        // Texts are collected from the whole window, so the heading and the title below may come
        // from any laid-out view of the page.
        waitFor { texts(main.window.decorView).contains("热播榜") }
        assertTrue(texts(main.window.decorView).contains("闪婚后傅先生马甲藏不住了"))
    }

    @Test
    fun freeTabListsTheDramaSdksDramasAndOpensOneInItsPlayer() {
        // The drama is registered before the activity is built, so the free grid can list it when
        // it first loads.
        DJXSdk.putDrama(DJXDrama().apply { id = 9001; title = "逆袭人生"; type = "都市"; total = 30; index = 1 })
        logIn()
        val main = openTheatre()
        waitFor { texts(main.shown<RecyclerView>(R.id.rv_class)).size > 2 }
        val classes = main.shown<RecyclerView>(R.id.rv_class)
        // Position 0 of the tab list is 免费.
        classes.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // rv_data is searched only inside csj_playlet, so the wait below watches that page's grid.
        val grid = main.findViewById<ViewGroup>(R.id.csj_playlet).findViewById<RecyclerView>(R.id.rv_data)
        waitFor { texts(grid).contains("逆袭人生") }
        assertTrue(texts(main.findViewById<ViewGroup>(R.id.csj_playlet)).containsAll(listOf("推荐", "都市", "逆袭人生")))

        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // nextStartedActivity takes the intent that the grid click recorded; building the player
        // from it gives the player the same extras.
        val intent = shadowOf(main).nextStartedActivity
        val player = Robolectric.buildActivity(CsjPlayletDetailActivityDark::class.java, intent).setup().get()
        // The server's watch record puts this drama at episode 5.
        waitFor { player.findViewById<TextView>(R.id.tv_playlet_title).text.startsWith("第5集") }
        // The title joins the episode label and the drama name with a middle dot.
        assertEquals("第5集·逆袭人生", player.findViewById<TextView>(R.id.tv_playlet_title).text.toString())
    }

    @Test
    fun moreClassesOpensTheDrawerWhoseChoiceShowsThatClass() {
        val main = openTheatre()
        waitFor { texts(main.shown<RecyclerView>(R.id.rv_class)).size > 2 }
        val theatre = main.supportFragmentManager.fragments.first { it is HomeFragment }
            .childFragmentManager.fragments.first { it is TVPlayletFragment }
        main.findViewById<View>(R.id.layout_more_class).performClick()
        val drawer = main.findViewById<DrawerLayout>(R.id.drawer_layout)
        waitFor { drawer.isDrawerOpen(GravityCompat.END) }
        // The list is looked up under home_drawer because the theatre page also has an rv_class.
        val grid = main.findViewById<HomeDrawerView>(R.id.home_drawer).findViewById<RecyclerView>(R.id.rv_class)
        // The drawer lists every class except 免费: five entries against the tab list's six.
        assertEquals(listOf("VIP专区", "都市", "男频", "甜宠", "玄幻"), (grid.adapter as HomeTopMoreClassAdapter).data.map { it?.name })

        // Drawer position 2 is 男频. The page shows it at pager index 3, one higher, because the
        // drawer leaves out 免费, which is index 0 in the tabs.
        grid.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        // The drawer closes over several looper turns, so the test waits before asserting.
        waitFor { !drawer.isDrawerOpen(GravityCompat.END) }
        assertFalse(drawer.isDrawerOpen(GravityCompat.END))
        assertEquals(3, theatre.requireView().findViewById<ViewPager2>(R.id.view_pager2).currentItem)
    }
}
