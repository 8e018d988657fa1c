package com.alralin

import com.flyco.tablayout.CommonTabLayout
import com.normedex.gxsewl.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartActivityTest {

    @Test
    fun startLeadsToTheMainScreenWithItsFourTabs() {
        val start = Robolectric.buildActivity(StartActivity::class.java).create().get()
        val next = shadowOf(start).nextStartedActivity
        assertEquals(JdrMainActivity::class.java.name, next.component?.className)
        assertTrue(start.isFinishing)

        val main = Robolectric.buildActivity(JdrMainActivity::class.java, next).setup().get()
        val tabs = main.findViewById<CommonTabLayout>(R.id.main_tab)
        assertEquals(listOf("首页", "推剧", "追剧", "我的"), (0 until tabs.tabCount).map { tabs.getTitleView(it).text.toString() })
        assertTrue(main.supportFragmentManager.fragments.isNotEmpty())
    }
}
