/*
 * Shows the tab titles in a row and restyles them when setSelection moves the selection; the
 * caller keeps its pager in step.
 */
package com.dalvoza.pet.adapter

import android.widget.TextView
import com.calrolix.lib_core.adapter.BaseAdapter
import com.calrolix.lib_core.util.ColorUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalvoza.pet.R

/**
 * The page tabs of the dress-up shop and the backpack; the selected one is bold and coloured.
 */
class DressUpTabAdapter(titles: ArrayList<String>) : BaseAdapter<String>(R.layout.item_pet_dialog_tab, titles) {

    /**
     * Starts at 0, so the first tab looks selected before any click.
     */
    private var selection = 0

    fun setSelection(position: Int) {
        selection = position
        // Every row is rebound, so the old tab loses its style and the new one gets it.
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: String?) {
        val selected = holder.bindingAdapterPosition == selection
        holder.getView<TextView>(R.id.tv_title).apply {
            text = item
            setTextColor(ColorUtils.parseColors(if (selected) "#6339C4" else "#999999"))
            paint.isFakeBoldText = selected
        }
    }
}
