package com.alralin.mvvm.ui.theatre

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.flyco.tablayout.CommonTabLayout
import com.normedex.gxsewl.R
import org.robolectric.Shadows.shadowOf

/** Taps the main screen's bottom tab at position (its tab view takes the tap). */
fun clickTab(main: Activity, position: Int) {
    val tabs = main.findViewById<CommonTabLayout>(R.id.main_tab)
    ((tabs.getChildAt(0) as ViewGroup).getChildAt(position)).performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

/** Runs the main looper until the condition holds (requests to the stand-in server are in flight). */
fun waitFor(timeoutMs: Long = 30_000, condition: () -> Boolean): Boolean {
    val deadline = System.currentTimeMillis() + timeoutMs
    while (System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return true
        Thread.sleep(20)
    }
    return false
}

/** The texts of the TextViews a view shows (laid out rows of a list included), in order. */
fun texts(view: View?): List<String> {
    if (view == null || view.visibility != View.VISIBLE) return emptyList()
    if (view is RecyclerView) {
        view.requestLayout()
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        view.layout(0, 0, 1080, view.measuredHeight)
    }
    if (view is TextView) return if (view.text.isNullOrEmpty()) emptyList() else listOf(view.text.toString())
    if (view is ViewGroup) return (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    return emptyList()
}
