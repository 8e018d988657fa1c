package com.alralin

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.flyco.tablayout.CommonTabLayout
import com.normedex.gxsewl.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The README's start command (`mvn test -Dtest=StartApp`): starts the app as its users do, from the
 * launcher StartActivity on to the main screen, against the stand-in server (TestMyApplication
 * starts it); then taps each tab. For each it saves a picture of the screen to
 * target/screens/main-<tab>.png and prints the texts that the screen shows.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class StartApp {

    @Test
    fun start() {
        val start = Robolectric.buildActivity(StartActivity::class.java).create().get()
        val main = Robolectric.buildActivity(JdrMainActivity::class.java, shadowOf(start).nextStartedActivity)
            .setup().visible().get()
        val tabs = main.findViewById<CommonTabLayout>(R.id.main_tab)
        // The main screen as it opens, then each of its other tabs as the user taps it.
        for (tab in 0 until tabs.tabCount) {
            if (tab > 0) (tabs.getChildAt(0) as ViewGroup).getChildAt(tab).performClick()
            // Let the tab's requests come back from the server and reach the views.
            repeat(30) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(100)
            }
            val root = main.window.decorView
            root.measure(
                View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)
            )
            root.layout(0, 0, 1080, 1920)
            val bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val file = File("target/screens/main-$tab.png").apply { parentFile?.mkdirs() }
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Screen: ${main.javaClass.simpleName}, tab ${tabs.getTitleView(tab).text}, picture: ${file.absolutePath}")
            printTexts(root)
        }
    }

    private fun printTexts(view: View) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) println("  " + view.text)
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
