/*
 * Robolectric tests of how JdrMainActivity reacts to bus events and to recreation. Each event goes
 * through Bus, and the main looper is idled so queued work runs before the asserts. The tests
 * check three things. A login request adds exactly one AppLoginDialog, and a succeeded login adds
 * none. The VIP-page event shows VipCenterFragment alone over the fourth tab, even when sent
 * twice, until that tab is tapped. Recreating the activity leaves only HomeFragment in the main
 * container.
 */
package com.alralin

import android.os.Looper
import com.alralin.common.utility.bus.Bus
import android.view.ViewGroup
import com.alralin.common.utility.bus.event.AppEvent
import com.alralin.common.utility.bus.event.LoginEvent
import com.alralin.mvvm.ui.home.HomeFragment
import com.alralin.mvvm.ui.my.MyFragment
import com.alralin.mvvm.ui.vip.VipCenterFragment
import com.normedex.gxsewl.R
import com.alralin.mvvm.dialog.AppLoginDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class JdrMainActivityTest {

    @Test
    fun aScreenAskingForALoginOpensTheLoginDialogOnce() {
        val main = Robolectric.buildActivity(JdrMainActivity::class.java).setup().get()
        // needOneKeyLogin = false still counts as a request, and the count below must be exactly
        // one.
        Bus.getInstance().sendEvent(LoginEvent(needOneKeyLogin = false))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, main.supportFragmentManager.fragments.count { it is AppLoginDialog })

        // A login that succeeded is news for the screens, not a request.
        Bus.getInstance().sendEvent(LoginEvent(true))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, main.supportFragmentManager.fragments.count { it is AppLoginDialog })
    }

    @Test
    fun theVipPageEventShowsTheVipCentreOverTheTabUntilATabIsTapped() {
        val main = Robolectric.buildActivity(JdrMainActivity::class.java).setup().get()
        // The tab views are the children of the tab layout's first child; index 3 is the fourth
        // tab.
        val tabs = main.findViewById<ViewGroup>(R.id.main_tab).getChildAt(0) as ViewGroup
        tabs.getChildAt(3).performClick()
        // Sent twice to check that a repeated event does not stack a second VIP centre.
        repeat(2) {
            Bus.getInstance().sendEvent(AppEvent(AppEvent.EventTypeEnum.VIP_PAGE))
            shadowOf(Looper.getMainLooper()).idle()
        }
        val shown = main.supportFragmentManager.fragments.filter { it.isVisible }
        assertEquals(listOf(VipCenterFragment::class.java), shown.map { it.javaClass })

        tabs.getChildAt(3).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(main.supportFragmentManager.fragments.none { it is VipCenterFragment })
        assertTrue(main.supportFragmentManager.fragments.single { it is MyFragment }.isVisible)
    }

    @Test
    fun aRecreatedMainScreenHoldsOnlyItsFirstTabsPage() {
        val controller = Robolectric.buildActivity(JdrMainActivity::class.java).setup()
        val tabs = controller.get().findViewById<ViewGroup>(R.id.main_tab).getChildAt(0) as ViewGroup
        tabs.getChildAt(3).performClick()
        Bus.getInstance().sendEvent(AppEvent(AppEvent.EventTypeEnum.VIP_PAGE))
        shadowOf(Looper.getMainLooper()).idle()

        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        // Only fragments placed in fl_main are counted, so dialogs or fragments in other
        // containers do not affect the check.
        val pages = controller.get().supportFragmentManager.fragments.filter { it.id == R.id.fl_main }
        assertEquals(listOf(HomeFragment::class.java), pages.map { it.javaClass })
    }
}
