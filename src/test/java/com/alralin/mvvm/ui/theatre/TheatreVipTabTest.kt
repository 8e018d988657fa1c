/*
 * Robolectric test that opens the tab clickTab selects at index 2 in JdrMainActivity. It checks
 * that tab's class row, starting with 全部, and a playlet grid holding a known title.
 */
package com.alralin.mvvm.ui.theatre

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alralin.JdrMainActivity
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
class TheatreVipTabTest {

    @Test
    fun zhuijuTabShowsTheClassesAndThePlayletGrid() {
        val main = Robolectric.buildActivity(JdrMainActivity::class.java).setup().get()
        clickTab(main, 2)
        // Waiting for more than one title, and then for a non-empty grid, lets each list finish
        // loading before the exact checks.
        waitFor { texts(main.findViewById(R.id.rv_playlet_class)).size > 1 }
        assertEquals(listOf("全部", "都市", "男频", "甜宠", "玄幻"), texts(main.findViewById(R.id.rv_playlet_class)))
        waitFor { texts(main.findViewById(R.id.rv_playlet)).isNotEmpty() }
        assertTrue(texts(main.findViewById(R.id.rv_playlet)).contains("重生之我在豪门当保姆"))
    }
}
