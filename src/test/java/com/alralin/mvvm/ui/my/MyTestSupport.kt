package com.alralin.mvvm.ui.my

import com.alralin.shown
import android.app.Activity
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.alralin.app.MyApplication
import com.calrolix.lib_core.storage.UserInfo
import com.normedex.gxsewl.standin.StandInServer
import okhttp3.mockwebserver.RecordedRequest
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.nio.file.Files
import java.time.Duration

/** Helpers of the My-tab tests: driving the looper, tapping, reading the screen, server answers. */

/** Drives the main looper (where requests come back) until [done], 30 s at most. */
fun idleUntil(done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 30_000
    while (!done() && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
    shadowOf(Looper.getMainLooper()).idle()
}

/** Drives the main looper for a while, to let every request of a screen come back. */
fun settle(ms: Long = 1000) {
    val end = System.currentTimeMillis() + ms
    idleUntil { System.currentTimeMillis() > end }
}

/** Taps a view once the screens' double-tap guards (2 s at most) have passed. */
fun View.tap() {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
    performClick()
}

fun Activity.tap(id: Int) = shown<View>(id).tap()

/** Lays the window out as a 1080×1920 phone does. */
private fun View.layOutAsPhone() {
    measure(
        View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)
    )
    layout(0, 0, 1080, 1920)
}

/** Touches the view at its centre as a finger does, through its window laid out at a phone's size. */
fun View.touch() {
    val root = rootView.apply { layOutAsPhone() }
    val at = IntArray(2).also { getLocationInWindow(it) }
    for (action in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
        root.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + width / 2f, at[1] + height / 2f, 0))
    }
    shadowOf(Looper.getMainLooper()).idle()
}

fun Activity.touch(id: Int) = shown<View>(id).touch()

fun Activity.type(id: Int, text: String) = shown<EditText>(id).setText(text)

fun Activity.text(id: Int): String = shown<TextView>(id).text.toString()

/** Every text the screen shows now, lists included (laid out at a phone's size first). */
fun Activity.texts(): List<String> {
    val root = window.decorView.apply { layOutAsPhone() }
    val out = mutableListOf<String>()
    fun walk(v: View) {
        if (v.visibility != View.VISIBLE) return
        if (v is TextView && v.text.isNotBlank()) out.add(v.text.toString())
        if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
    }
    walk(root)
    return out
}

/** Logs the sample user in as the login dialog does. */
fun logIn() {
    val user = UserInfo(userId = "10086", sessionId = "standin-session-10086")
    MyApplication.handleLoginInfo(user)
    MyApplication.handleUserInfo(user)
}

/**
 * Makes the stand-in server answer [path] (e.g. "applet/system/type/getUserInfo") with [json]
 * instead of the sample file; call [resetAnswers] after the test.
 */
fun answer(path: String, json: String) {
    val dir = System.getProperty(StandInServer.DATA_PROPERTY)?.let { File(it) }
        ?: Files.createTempDirectory("answers").toFile().also { System.setProperty(StandInServer.DATA_PROPERTY, it.path) }
    File(dir, "$path.json").apply { parentFile.mkdirs() }.writeText(json)
}

/** The last request to [path] the stand-in server received (earlier ones are dropped). */
fun lastRequest(path: String): RecordedRequest? {
    var found: RecordedRequest? = null
    while (true) {
        val r = StandInServer.takeRequest(200) ?: return found
        if (r.path?.contains(path) == true) found = r
    }
}

fun resetAnswers() {
    System.clearProperty(StandInServer.DATA_PROPERTY)
}

/** The main screen on its 我的 tab. */
fun openMyTab(): com.alralin.JdrMainActivity {
    val main = org.robolectric.Robolectric.buildActivity(com.alralin.JdrMainActivity::class.java).setup().get()
    val tabs = main.findViewById<com.flyco.tablayout.CommonTabLayout>(com.normedex.gxsewl.R.id.main_tab)
    (tabs.getChildAt(0) as ViewGroup).getChildAt(3).performClick()
    settle()
    return main
}

/** Taps a view of the 我的 tab and returns the screen it started, running. */
inline fun <reified T : Activity> openFromMyTab(id: Int): T {
    val main = openMyTab()
    main.tap(id)
    val next = shadowOf(main).nextStartedActivity
    org.junit.Assert.assertEquals(T::class.java.name, next?.component?.className)
    return org.robolectric.Robolectric.buildActivity(T::class.java, next).setup().get()
}
