package com.alralin

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alralin.mvvm.dialog.PrivacyAgreementDialog
import com.flyco.tablayout.CommonTabLayout
import com.normedex.gxsewl.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The README's start command (`mvn test -Dtest=StartApp`): starts the app as a user's first start
 * does, from the launcher SplashJudgeActivity, against the stand-in server (TestMyApplication starts
 * it). The privacy consent shows first: its picture goes to target/screens/consent.png and its texts
 * are printed; then 同意 is tapped and the app goes on to the main screen, whose tabs are tapped in
 * turn. For each it saves a picture of the screen to target/screens/main-<tab>.png and prints the
 * texts that the screen shows.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class StartApp {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = Robolectric.buildActivity(SplashJudgeActivity::class.java, launcher).setup().visible().get()
        val consent = splash.supportFragmentManager.fragments.filterIsInstance<PrivacyAgreementDialog>().single()
        show(consent.dialog!!.window!!.decorView, "consent", "${splash.javaClass.simpleName}, privacy consent")
        consent.requireView().findViewById<View>(R.id.tv_agree).performClick()

        val main = Robolectric.buildActivity(JdrMainActivity::class.java, shadowOf(splash).nextStartedActivity)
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
            show(main.window.decorView, "main-$tab", "${main.javaClass.simpleName}, tab ${tabs.getTitleView(tab).text}")
        }
    }

    private fun show(root: View, name: String, title: String) {
        root.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)
        )
        root.layout(0, 0, 1080, 1920)
        val bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/screens/$name.png").apply { parentFile?.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen: $title, picture: ${file.absolutePath}")
        printTexts(root)
    }

    private fun printTexts(view: View) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) println("  " + view.text)
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
