package com.alralin

import android.app.Activity
import android.view.View
import android.view.ViewGroup

/** The view with this id that is on screen (the main screen keeps its other tabs' views, hidden). */
fun <T : View> Activity.shown(id: Int): T {
    fun find(v: View): View? {
        if (v.id == id && v.isShown) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
        return null
    }
    @Suppress("UNCHECKED_CAST")
    return (find(window.decorView) ?: findViewById(id)) as T
}
