/*
 * Binds a list of recharge options into item views, each showing an amount label and a yuan price,
 * and marks one option as checked. The checked index starts at 0 and changes only through
 * setCheckedPosition, which rebinds every row so that convert can swap the background image and
 * title color for both the old and the new selection. Dec describes a right-hand spacing of
 * dpRight for each item.
 */
package com.alralin.mvvm.adapter.vip

import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calrolix.lib_core.adapter.BaseAdapter
import com.calrolix.lib_core.util.ColorUtils
import com.calrolix.lib_core.util.DataUtils
import com.calrolix.lib_core.widget.BaseRecyclerViewDec
import com.alralin.mvvm.model.response.PlayletRechargeModel
import com.normedex.gxsewl.R

import com.calrolix.lib_core.extension.dp

class VipXingZuanRechargeListAdapter(data: List<PlayletRechargeModel>?) :
    BaseAdapter<PlayletRechargeModel>(R.layout.item_vip_xing_zuan_recharge_list, data) {

    /**
     * Compared with each holder's bindingAdapterPosition, so the default of 0 shows the first row
     * as checked before any call; an index outside the list leaves no row highlighted.
     */
    private var checkedPosition = 0
    val dpBottom = 10.dp
    val dpRight = 10.dp
    val mDec by lazy { Dec() }

    override fun convert(
        helper: BaseViewHolder?, item: PlayletRechargeModel?
    ) {
        if (helper != null && item != null) {
            helper.itemView.findViewById<TextView>(R.id.tv_title)?.apply {
                // A null rechargeNumber is printed by the string template as the text null
                // followed by the suffix.
                text = "${item.rechargeNumber?.toInt()} 星光"
            }

            helper.itemView.findViewById<TextView>(R.id.tv_price)?.apply {
                text = "￥${DataUtils.formatNumber(item.money)}"
            }


            // Each row's background and title color are set in both branches, so a reused view
            // never keeps the other state.
            if (checkedPosition == helper.bindingAdapterPosition) {
                helper.setImageResource(
                    R.id.ic_vip_item_bg, R.drawable.img_vip_xing_zuan_checked_bg
                )

                helper.setTextColor(R.id.tv_title, ColorUtils.getColor(R.color.white))
            } else {
                helper.setImageResource(
                    R.id.ic_vip_item_bg, R.drawable.img_vip_xing_zuan_unchecked_bg
                )
                helper.setTextColor(R.id.tv_title, ColorUtils.getColor(R.color.color_5c348c))
            }
        }
    }

    fun setCheckedPosition(index: Int) {
        checkedPosition = index
        // Rebinding every row is needed because the previously checked index is not stored, so
        // that row cannot be refreshed on its own.
        notifyDataSetChanged()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        if (recyclerView.itemDecorationCount < 1) {
        }
    }

    inner class Dec : BaseRecyclerViewDec({ position, rect ->
        rect?.apply {
            //horizontal
            right = dpRight
        }
    })

    /**
     * Returning the position gives each row its own view type, so holders are only reused for the
     * same position.
     */
    override fun getDefItemViewType(position: Int): Int {
        return position
    }
}
