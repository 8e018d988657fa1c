/*
 * Opens AuthorHomeActivity for author 2001 and waits until the author's name, the line "ID：2001"
 * and the count 1520 are among the texts on its window.
 */
package com.alralin.mvvm.ui.theatre

import android.content.Intent
import android.widget.TextView
import com.normedex.gxsewl.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AuthorHomeTest {

    @Test
    fun authorHomeShowsTheAuthorAndTheirDynamics() {
        // The id is put as a Long, 2001L.
        val intent = Intent(RuntimeEnvironment.getApplication(), AuthorHomeActivity::class.java).putExtra("id", 2001L)
        val page = Robolectric.buildActivity(AuthorHomeActivity::class.java, intent).setup().get()
        val root = page.window.decorView
        waitFor { texts(root).contains("短剧星探") }
        assertTrue(texts(root).containsAll(listOf("短剧星探", "ID：2001", "1520")))
    }
}
