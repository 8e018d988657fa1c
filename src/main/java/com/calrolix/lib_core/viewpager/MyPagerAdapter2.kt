/*
 * Feeds ViewPager2 from a fixed list of fragments: the page count is the list size, and page n is
 * the fragment at index n of that list.
 */
package com.calrolix.lib_core.viewpager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

/** ViewPager2 pages, one per fragment given. */
class MyPagerAdapter2(fragmentManager: FragmentManager, lifecycle: Lifecycle, private val fragments: List<Fragment>) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): Fragment = fragments[position]
}
