package com.alralin.view

import com.flyco.tablayout.listener.CustomTabEntity

/** One tab of a Flyco CommonTabLayout: its title and, where the tab shows one, its icons. */
class TabEntity(
    private val title: String,
    private val selectedIcon: Int = 0,
    private val unSelectedIcon: Int = 0
) : CustomTabEntity {
    override fun getTabTitle(): String = title
    override fun getTabSelectedIcon(): Int = selectedIcon
    override fun getTabUnselectedIcon(): Int = unSelectedIcon
}
