/*
 * Checks the playlet search screen. The history tags are filled from a reply, and tapping the
 * first tag starts PlayletSearchResultActivity with that word as keyword. The result list must
 * show a matching title, and clearing the history must empty the tags.
 */
package com.alralin.mvvm.ui.theatre

import android.view.ViewGroup
import com.calrolix.lib_core.tagview.MyTagView
import com.normedex.gxsewl.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PlayletSearchTest {

    @Test
    fun historyTagSearchesAndTheResultPageListsTheMatches() {
        val search = Robolectric.buildActivity(PlayletSearchActivity::class.java).setup().get()
        val tags = search.findViewById<MyTagView>(R.id.tag_view)
        waitFor { texts(tags).isNotEmpty() }
        // The tags keep the order of the reply.
        assertEquals(listOf("战神", "重生", "甜宠"), texts(tags))

        tags.getChildAt(0).performClick()
        val intent = shadowOf(search).nextStartedActivity
        assertEquals("战神", intent.getStringExtra("keyword"))
        // The captured Intent is replayed, so the result page gets the keyword extra checked
        // above.
        val result = Robolectric.buildActivity(PlayletSearchResultActivity::class.java, intent).setup().get()
        val list = result.findViewById<ViewGroup>(R.id.rv_data)
        waitFor { texts(list).isNotEmpty() }
        assertTrue(texts(list).contains("战神归来"))

        // The search activity is still alive after the result page was built, so its clear button
        // can be used.
        search.findViewById<android.view.View>(R.id.iv_clear_log).performClick()
        waitFor { texts(tags).isEmpty() }
        assertEquals(emptyList<String>(), texts(tags))
    }
}
