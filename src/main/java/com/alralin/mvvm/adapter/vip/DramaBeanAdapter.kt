/*
 * Lists bean records, one row per entry, showing its remark, its creation time and a signed
 * amount. Rows with flowDirection 1 show the balance as an outflow with a minus sign in grey;
 * every other value shows a plus sign in orange. On attach, the adapter adds its own Dec spacing
 * unless the RecyclerView already has a decoration. Both spacing values are 0 dp here.
 */
package com.alralin.mvvm.adapter.vip

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calrolix.lib_core.adapter.BaseAdapter
import com.calrolix.lib_core.util.ColorUtils
import com.calrolix.lib_core.widget.BaseRecyclerViewDec
import com.calrolix.lib_core.extension.getDp
import com.alralin.mvvm.model.response.DramaBeanModel
import com.normedex.gxsewl.R

/**
 * @description 剧豆明细
 */
class DramaBeanAdapter(data: MutableList<DramaBeanModel>?, type: Int?) :
    BaseAdapter<DramaBeanModel>(R.layout.item_drama_bean, data) {

    val dpBottom = 0.getDp()
    val dpRight = 0.getDp()
    val mDec by lazy {
        Dec()
    }

    override fun convert(holder: BaseViewHolder?, item: DramaBeanModel?) {
        if (holder == null || item == null) return
        // These lookups use no safe call, so the row layout must contain every one of these ids or
        // setting the text throws.
        holder.itemView.findViewById<TextView>(R.id.txt_title).text = item.remark
        holder.itemView.findViewById<TextView>(R.id.txt_time).text = item.createTime
        // For example, flowDirection 1 with balance 20 shows "-20" in #AAAAAA, while 0 or null
        // with the same balance shows "+20" in #EA7E1E.
        when (item.flowDirection) {
            1 -> {
                holder.itemView.findViewById<TextView>(R.id.txt_number).text = "-${item.balance}"
                holder.itemView.findViewById<TextView>(R.id.txt_number)
                    .setTextColor(ColorUtils.parseColors("#AAAAAA"))
            }
            else -> {
                holder.itemView.findViewById<TextView>(R.id.txt_number).text = "+${item.balance}"
                holder.itemView.findViewById<TextView>(R.id.txt_number)
                    .setTextColor(ColorUtils.parseColors("#EA7E1E"))
            }
        }
    }

    /**
     * 绑定
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // The count check keeps a second decoration from being stacked when the adapter is
        // attached again, but it also skips Dec if any other decoration is already there.
        if (recyclerView.itemDecorationCount < 1) {
            recyclerView.addItemDecoration(mDec)
        }
    }

    inner class Dec : BaseRecyclerViewDec({ position, rect ->
        rect?.apply {
            // Only positions 0, 1 and 2 get a top offset, and that offset takes its value from
            // dpRight.
            if (position <= 2)
                 top = dpRight
            right = dpRight
        }
    })

    /**
     * Each position gets its own view type, so holders are not shared across positions.
     */
    override fun getDefItemViewType(position: Int): Int {
        return position
    }
}
