/*
 * Shows recharge packages, each with its recharge amount, bonus amount and price, and highlights
 * one selected package. setSelectPosition changes the selection and rebinds every entry so the
 * highlight moves. When the adapter is attached, its decoration adds right and bottom spacing to
 * each entry, but only if the RecyclerView has no decoration yet.
 */
package com.alralin.mvvm.adapter.my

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

class RechargeGoldAdapter(data:MutableList<PlayletRechargeModel>): BaseAdapter<PlayletRechargeModel>(R.layout.item_recharge_gold,data) {

    /**
     * The selection starts at 0, so the first package is highlighted before setSelectPosition is
     * ever called.
     */
    private var selectPosition:Int=0

    fun setSelectPosition(position:Int){
        selectPosition = position
        notifyDataSetChanged()
    }

    private val dpBottom = 8.dp

    private val dpRight = 8.dp

    fun getDpBottom(): Int {
        return dpBottom
    }

    fun getDpRight(): Int {
        return dpRight
    }

    override fun convert(helper: BaseViewHolder?, item: PlayletRechargeModel?) {
        if (helper!=null&&item!=null){
            val rechargeCountTv:TextView? = helper.itemView.findViewById(R.id.tv_recharge_count)
            val giveCountTv:TextView? = helper.itemView.findViewById(R.id.tv_give_count)
            val priceTv:TextView? = helper.itemView.findViewById(R.id.tv_price)

            // All three numbers go through DataUtils.formatNumber, and the bonus and price get
            // fixed prefixes.
            rechargeCountTv?.text = DataUtils.formatNumber(item.rechargeNumber)
            giveCountTv?.text = "赠送"+DataUtils.formatNumber(item.giveNumber)
            priceTv?.text = "￥"+DataUtils.formatNumber(item.money)

           // The selection is compared with bindingAdapterPosition. Both branches set the item
           // background, the price background and the price color, so a recycled view never keeps
           // a stale highlight.
           if (selectPosition == helper.bindingAdapterPosition){
               helper.itemView.setBackgroundResource(R.drawable.shape_f2db9a_50p_f9edcd_8dp)
               priceTv?.setBackgroundResource(R.drawable.shape_f2db9a_f2db9a_8dp_bottom)
               priceTv?.setTextColor(ColorUtils.getColor(R.color.color_9d3600))
           }else{
               helper.itemView.setBackgroundResource(R.drawable.shape_fcf6e6_ffffff_8dp)
               priceTv?.setBackgroundResource(R.drawable.shape_fcf6e6_fcf6e6_8dp_bottom)
               priceTv?.setTextColor(ColorUtils.getColor(R.color.color_5d2d10))
           }

        }
    }
    /**
     * With an 8dp value, every item gets 8dp of space on its right and at its bottom, the last
     * item included.
     */
    inner class Dec : BaseRecyclerViewDec(decorationAction = { _, outRect ->
        outRect?.let {
            outRect.right = dpRight
            outRect.bottom = dpBottom
        }
    })

    @get:JvmName("mDecLazy")
    private val mDec: Dec by lazy {
        Dec()
    }

    fun getMDec():Dec{
        return mDec
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // If any decoration is already present, mDec is skipped, so attaching again does not stack
        // spacing.
        if(recyclerView.itemDecorationCount < 1){
            recyclerView.addItemDecoration(mDec)
        }
    }

    override fun getDefItemViewType(position: Int): Int {
        return  position
    }
}
