package com.calrolix.lib_core.layoutmanager

import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * A staggered grid that is laid out at full height and leaves the scrolling to the page around
 * it.
 */
class ExpandStaggeredManager(spanCount: Int, orientation: Int) : StaggeredGridLayoutManager(spanCount, orientation) {

    override fun canScrollVertically(): Boolean = false
}
