package com.bytedance.im.app.plugins.items.interfaces

import androidx.fragment.app.Fragment

/** A tab of the IM home: its icon, name and page. */
interface TabPlugin {
    fun getTabIcon(): Int

    fun getTabName(): String

    fun getTabFragment(): Fragment
}
