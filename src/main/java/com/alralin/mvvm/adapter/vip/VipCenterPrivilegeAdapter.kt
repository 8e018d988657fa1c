/*
 * Fills each privilege row in the VIP center with an icon from a drawable resource id, plus a name
 * and a description. The stored checkedPosition is changed only by setCheckedPosition, which asks
 * for every row to be rebound. Dec supplies a right-side item offset.
 */
package com.alralin.mvvm.adapter.vip

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calrolix.lib_core.adapter.BaseAdapter
import com.calrolix.lib_core.widget.BaseRecyclerViewDec
import com.alralin.mvvm.model.response.VipPrivilegeModel
import com.normedex.gxsewl.R
import com.calrolix.lib_core.extension.getDp

class VipCenterPrivilegeAdapter(data: MutableList<VipPrivilegeModel>?) :
    BaseAdapter<VipPrivilegeModel>(R.layout.item_vip_center_privilege, data) {

    val dpBottom = 10.getDp()
    val dpRight = 10.getDp()
    val mDec by lazy {
        Dec()
    }

    override fun convert(holder: BaseViewHolder?, item: VipPrivilegeModel?) {
        if (holder == null || item == null) return
        // The forced unwrap of resId means every item must carry a non-null resource id, or
        // binding that row throws.
        holder.itemView.findViewById<ImageView>(R.id.iv_privilege)?.setImageResource(item.resId!!)
        holder.itemView.findViewById<TextView>(R.id.tv_name)?.text = item.name
        holder.itemView.findViewById<TextView>(R.id.tv_desc)?.text = item.privilegeDesc
    }

    /**
     * The initial selection is the first position, 0.
     */
    private var checkedPosition = 0

    fun setCheckedPosition(position: Int) {
        checkedPosition = position
        // Notifying the range 0 until itemCount rebinds all rows at once.
        notifyItemRangeChanged(0, itemCount)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        if (recyclerView.itemDecorationCount < 1) {
        }
    }

    /**
     * Sets a right offset of dpRight on each item.
     */
    inner class Dec : BaseRecyclerViewDec({ position, rect ->
        rect?.right = dpRight
    })

    /**
     * Returning the position gives every row its own view type.
     */
    override fun getDefItemViewType(position: Int): Int {
        return position
    }
}
