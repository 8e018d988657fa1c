package com.calrolix.lib_core.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Item spacing set per item: decorationAction gets the item's adapter position and its offsets
 * to fill.
 */
open class BaseRecyclerViewDec(private val decorationAction: (position: Int, outRect: Rect?) -> Unit) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        decorationAction(parent.getChildAdapterPosition(view), outRect)
    }
}
