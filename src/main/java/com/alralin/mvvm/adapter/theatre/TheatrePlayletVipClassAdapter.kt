/*
 * Shows class names as chips, where one chosen row gets a red background and white text and the
 * rest are grey. The caller sets checkedPosition, and its setter redraws every row so that the old
 * chip and the new chip both change style.
 */
package com.alralin.mvvm.adapter.theatre

import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calrolix.lib_core.adapter.BaseAdapter
import com.calrolix.lib_core.util.ColorUtils
import com.alralin.mvvm.model.response.TheatreVipClassModel
import com.normedex.gxsewl.R

/**
 * 剧场分类: the checked class stands out.
 */
class TheatrePlayletVipClassAdapter(data: MutableList<TheatreVipClassModel>?) :
    BaseAdapter<TheatreVipClassModel>(R.layout.item_theatre_playlet_class, data) {

    /**
     * Adapter position of the highlighted chip; it starts at the first row.
     */
    var checkedPosition = 0
        set(value) {
            field = value
            // A full refresh is used because the previously checked chip must lose its style as
            // well as the new one gaining it.
            notifyDataSetChanged()
        }

    override fun convert(holder: BaseViewHolder?, item: TheatreVipClassModel?) {
        if (holder == null || item == null) return
        val tvName = holder.itemView.findViewById<TextView>(R.id.tv_name)
        tvName?.text = item.name
        // The check compares against bindingAdapterPosition, so a checkedPosition outside the list
        // highlights no chip.
        if (checkedPosition == holder.bindingAdapterPosition) {
            tvName?.setBackgroundResource(com.dalvoza.star.R.drawable.shape_ec5c6b_ec5c6b_4dp)
            tvName?.setTextColor(ColorUtils.getColor(com.tb.mob.R.color.white))
        } else {
            // Both branches set the background and the colour, so a recycled view never keeps the
            // highlight of another row.
            tvName?.setBackgroundResource(R.drawable.shape_ececec_ececec_4dp)
            tvName?.setTextColor(ColorUtils.getColor(R.color.color_aaaaaa))
        }
    }
}
