package com.calrolix.lib_core.util

import android.os.SystemClock
import android.view.View
import java.util.WeakHashMap

/** Drops a second tap on the same view that comes within the interval of the first. */
object DoubleCLickUtils {
    private val lastClick = WeakHashMap<View, Long>()

    @JvmStatic
    @JvmOverloads
    fun isFastDoubleClick(view: View?, interval: Long = 500L): Boolean {
        view ?: return false
        val now = SystemClock.elapsedRealtime()
        val last = lastClick[view]
        if (last != null && now - last < interval) return true
        lastClick[view] = now
        return false
    }
}
