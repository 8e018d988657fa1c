/*
 * Binds CategoryInfo entries into category chips that switch background shape and text colour on
 * the item's checked flag. Checked chips get the ec5c6b shape and white text, and unchecked ones
 * get the ececec shape and the aaaaaa colour. The adapter keeps no stored selection, so the
 * highlighted chip follows whatever flags the data list holds when a row is bound. Dec supplies a
 * callback that writes dpRight, 10 dp, into the right field of its out argument.
 */
package com.alralin.mvvm.adapter.theatre

import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calrolix.lib_core.adapter.BaseAdapter
import com.calrolix.lib_core.util.ColorUtils
import com.calrolix.lib_core.widget.BaseRecyclerViewDec
import com.alralin.mvvm.ui.theatre.CategoryInfo
import com.normedex.gxsewl.R

import com.calrolix.lib_core.extension.getDp

class TheatrePlayletClassAdapter(
    data: MutableList<CategoryInfo>,
) : BaseAdapter<CategoryInfo>(R.layout.item_theatre_playlet_class, data) {

    val dpBottom = getDp(10)
    val dpRight = getDp(10)
    val mDec by lazy { Dec() }

    override fun convert(holder: BaseViewHolder?, item: CategoryInfo?) {
        // A null holder or item returns without touching the row.
        if (holder == null || item == null) return

        holder.itemView.findViewById<TextView>(R.id.tv_name)?.text = item.title
        if (item.checked) {
            holder.itemView.findViewById<TextView>(R.id.tv_name)
                ?.setBackgroundResource(com.dalvoza.star.R.drawable.shape_ec5c6b_ec5c6b_4dp)
            holder.itemView.findViewById<TextView>(R.id.tv_name)
                ?.setTextColor(ColorUtils.getColor(com.tb.mob.R.color.white))
        } else {
            holder.itemView.findViewById<TextView>(R.id.tv_name)
                .setBackgroundResource(R.drawable.shape_ececec_ececec_4dp)
            holder.itemView.findViewById<TextView>(R.id.tv_name)
                ?.setTextColor(ColorUtils.getColor(R.color.color_aaaaaa))
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recyclerView.itemDecorationCount
    }

    /**
     * Using the position as the view type keeps one holder per position.
     */
    override fun getDefItemViewType(position: Int): Int {
        return position
    }

    inner class Dec : BaseRecyclerViewDec(dec@{ _, out ->
        out ?: return@dec
        out.right = dpRight
    })
}
