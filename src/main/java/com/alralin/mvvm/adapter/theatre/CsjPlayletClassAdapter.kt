/*
 * Binds CategoryInfo entries into category labels whose text styling depends on each item's
 * checked flag. Checked labels get white at both ends of a horizontal gradient, and the others get
 * the color_70p_ffffff resource at both ends. setCheckedPosition stores a position and forces a
 * full rebind, but each row's look is read from item.checked during that rebind, so callers must
 * update the flags before calling it. Dec sets the right field of its out argument to dpRight, 10
 * dp here.
 */
package com.alralin.mvvm.adapter.theatre

import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calrolix.lib_core.adapter.BaseAdapter
import com.calrolix.lib_core.util.ColorUtils
import com.calrolix.lib_core.util.TextUtil
import com.calrolix.lib_core.widget.BaseRecyclerViewDec
import com.alralin.mvvm.ui.theatre.CategoryInfo
import com.normedex.gxsewl.R

import com.calrolix.lib_core.extension.getDp

class CsjPlayletClassAdapter(
    data: MutableList<CategoryInfo>,
) : BaseAdapter<CategoryInfo>(R.layout.item_csj_playlet_class, data) {

    val dpBottom = getDp(10)
    val dpRight = getDp(10)
    val mDec by lazy { Dec() }

    private var checkedPosition = 0

    override fun convert(holder: BaseViewHolder?, item: CategoryInfo?) {
        if (holder == null || item == null) return

        holder.itemView.findViewById<TextView>(R.id.tv_name)?.text = item.title

        if (item.checked) {
            holder.itemView.findViewById<TextView>(R.id.tv_name)
                ?.setTextColor(ColorUtils.getColor(com.dalvoza.pet.R.color.color_70p_ffffff))
            TextUtil.setTextViewGradientColorHorizontal(
                holder.itemView.findViewById<TextView>(R.id.tv_name),
                ColorUtils.getColor(com.tb.mob.R.color.white),
                ColorUtils.getColor(com.tb.mob.R.color.white)
            )

        } else {
            TextUtil.setTextViewGradientColorHorizontal(
                holder.itemView.findViewById<TextView>(R.id.tv_name),
                ColorUtils.getColor(com.dalvoza.pet.R.color.color_70p_ffffff),
                ColorUtils.getColor(com.dalvoza.pet.R.color.color_70p_ffffff)
            )
        }
    }

    /**
     * notifyDataSetChanged rebinds every row, so convert runs again for each visible item.
     */
    fun setCheckedPosition(position: Int) {
        checkedPosition = position
        notifyDataSetChanged()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recyclerView.itemDecorationCount
    }

    /**
     * Each position returns a distinct type, so holders are never shared between positions.
     */
    override fun getDefItemViewType(position: Int): Int {
        return position
    }

    inner class Dec : BaseRecyclerViewDec(dec@{ _, out ->
        out ?: return@dec
        out.right = dpRight
    })
}
