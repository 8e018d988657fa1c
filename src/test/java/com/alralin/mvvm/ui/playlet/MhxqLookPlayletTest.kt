/*
 * Opens a playlet from the theatre tab of the main screen and checks that the player resumes at
 * the episode last watched. The test taps bottom tab 2 and waits for the grid to list the title.
 * The first cell's start Intent must carry playletId 101, and replaying that Intent into
 * MhxqLookPlayletActivity must bring its title to episode 2.
 */
package com.alralin.mvvm.ui.playlet

import com.alralin.shown
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alralin.JdrMainActivity
import com.alralin.mvvm.ui.my.logIn
import com.alralin.mvvm.ui.theatre.clickTab
import com.alralin.mvvm.ui.theatre.texts
import com.alralin.mvvm.ui.theatre.waitFor
import com.normedex.gxsewl.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MhxqLookPlayletTest {

    @Test
    fun aPlayletFromTheTheatreOpensAtTheEpisodeLastWatched() {
        logIn()
        val main = Robolectric.buildActivity(JdrMainActivity::class.java).setup().get()
        clickTab(main, 2)
        val grid = main.shown<RecyclerView>(R.id.rv_playlet)
        waitFor { texts(grid).contains("重生之我在豪门当保姆") }
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val intent = shadowOf(main).nextStartedActivity
        // getLongExtra falls back to 0, so a missing or non-Long extra fails this check.
        assertEquals(101L, intent.getLongExtra("playletId", 0))

        val player = Robolectric.buildActivity(MhxqLookPlayletActivity::class.java, intent).setup().get()
        val title = player.findViewById<TextView>(R.id.tv_playlet_title)
        // The title joins the playlet name and "第2集" with no separator.
        waitFor { title.text.toString() == "重生之我在豪门当保姆第2集" }
        assertEquals("重生之我在豪门当保姆第2集", title.text.toString())
    }
}
