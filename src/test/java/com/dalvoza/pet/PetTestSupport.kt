package com.dalvoza.pet

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import org.robolectric.Shadows.shadowOf

/** Drives the main looper until [cond] holds (requests to the stand-in server run meanwhile). */
fun waitFor(what: String, cond: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 30_000
    while (!cond()) {
        check(System.currentTimeMillis() < deadline) { "timed out waiting for $what" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
    shadowOf(Looper.getMainLooper()).idle()
}

/** Every text shown under [view]. */
fun texts(view: View?): List<String> = when (view) {
    is TextView -> if (view.isShown) listOf(view.text.toString()) else emptyList()
    is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/** The first visible view under [view] whose text is [text]. */
fun viewWithText(view: View?, text: String): View? = when (view) {
    is TextView -> view.takeIf { it.isShown && it.text.toString() == text }
    is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { viewWithText(view.getChildAt(it), text) }
    else -> null
}

/** A fragment of type [T] shown by [fm] or by any fragment under it. */
inline fun <reified T : Fragment> find(fm: FragmentManager): T? = allFragments(fm).firstNotNullOfOrNull { it as? T }

fun allFragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + allFragments(it.childFragmentManager) }
