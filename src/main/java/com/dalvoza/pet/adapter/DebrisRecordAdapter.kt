/*
 * Binds wallet record rows: the remark as title, the creation time as subtitle, and a signed
 * amount whose sign and color come from flowDirection. Bottom spacing is added through a lazily
 * built decoration when the adapter is attached to a list that has no decoration yet.
 */
package com.dalvoza.pet.adapter

import android.graphics.Rect
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calrolix.lib_core.adapter.BaseAdapter
import com.calrolix.lib_core.util.ColorUtils
import com.calrolix.lib_core.widget.BaseRecyclerViewDec
import com.dalvoza.pet.R
import com.dalvoza.pet.model.response.WalletRecordModel

import com.calrolix.lib_core.extension.getDp

class DebrisRecordAdapter(data: MutableList<WalletRecordModel?>?) :
    BaseAdapter<WalletRecordModel?>(R.layout.item_debris_record, data) {
    private var mType = 0

    val dpBottom = 12.getDp()
    val dpRight = 8.getDp()

    override fun convert(
        holder: BaseViewHolder?,
        item: WalletRecordModel?,
    ) {
        if ((holder == null) || (item == null)) return


        holder.itemView.findViewById<TextView>(R.id.tv_title)?.let {
            it.text = item.remark
        }

        holder.itemView.findViewById<TextView>(R.id.tv_content)?.let {
            it.text = item.createTime
        }

        val buffer = StringBuffer()
        // flowDirection 0 is treated as incoming, so value 30 renders "+30" in the accent color;
        // any other direction renders "-30" in grey.
        if (item.flowDirection == 0) {
            buffer.append("+" + item.value)
            holder.itemView.findViewById<TextView>(R.id.tv_count)?.let {
                it.setTextColor(ColorUtils.parseColors("#E733F3"))
            }
        } else {
            buffer.append("-" + item.value)
            holder.itemView.findViewById<TextView>(R.id.tv_count)?.let {
                it.setTextColor(ColorUtils.parseColors("#AAAAAA"))
            }
        }
        holder.itemView.findViewById<TextView>(R.id.tv_count)?.let {
            it.text = buffer.toString()
        }


    }

    inner class Dec : BaseRecyclerViewDec({ _, outRect: Rect? ->
        outRect?.apply {
            // Each record gets dpBottom of space below it.
            bottom = dpBottom
        }
    })

    val mDec by lazy {
        Dec()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // The decoration is skipped when the list already has one, so repeated attaches do not add
        // spacing twice.
        if (recyclerView.itemDecorationCount < 1) {
            recyclerView.addItemDecoration(mDec)
        }
    }

    fun isScore(type: Int) {
        this.mType = type
    }

    override fun getDefItemViewType(position: Int): Int {
        // Each position is its own view type, so holders are recycled only within the same row.
        return position
    }

}
