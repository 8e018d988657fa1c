/*
 * Binds a row of daily sign-in cells, one per String item, where the item is the points for that
 * day. mDay, set through setSignDay, splits the cells. Positions before it draw dimmed text and
 * the signed coin, the rest draw bright text and the plain coin, and the cell at mDay - 1 is
 * titled as today. Each cell is one seventh of the screen width less 32dp, and Dec adds only
 * bottom spacing. setSignDay does not trigger a rebind, so it must be called before binding or
 * followed by a refresh of the adapter.
 */
package com.dalvoza.pet.adapter

import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calrolix.lib_core.adapter.BaseAdapter
import com.calrolix.lib_core.util.ColorUtils
import com.calrolix.lib_core.util.DipUtil
import com.calrolix.lib_core.widget.BaseRecyclerViewDec
import com.dalvoza.pet.R

import com.calrolix.lib_core.extension.dp

class DailySignAdapter(data : MutableList<String>) : BaseAdapter<String>(R.layout.item_task_sign,data) {

    private var itemHeight = 0
    /**
     * A 1-based count where value n marks positions 0 to n-1 as signed. The default of 1 marks
     * only the first cell.
     */
    private var mDay : Int = 1

    fun setSignDay(day : Int){
        mDay = day;
    }

    override fun convert(holder: BaseViewHolder, item: String?) {
        holder?:return
        item?:return
        // For example, with mDay = 3 positions 0, 1 and 2 are dimmed with the signed coin, and
        // positions 3 onward stay bright.
        if (mDay >holder.bindingAdapterPosition){
            holder.itemView.findViewById<TextView>(R.id.tv_point).apply {
                // #80FFFFFF is white with alpha 0x80, about half opacity.
                setTextColor(ColorUtils.parseColors("#80FFFFFF"))
            }

            holder.itemView.findViewById<TextView>(R.id.tv_title).apply {
                setTextColor(ColorUtils.parseColors("#80FFFFFF"))
            }

            holder.itemView.findViewById<ImageView>(R.id.iv_coin).apply {
                setImageResource(R.drawable.ic_gold_coin_signed)
            }
        }else{
            holder.itemView.findViewById<TextView>(R.id.tv_point).apply {
                setTextColor(ColorUtils.parseColors("#FFFFFF"))
            }

            holder.itemView.findViewById<TextView>(R.id.tv_title).apply {
                setTextColor(ColorUtils.parseColors("#FFFFFF"))
            }

            holder.itemView.findViewById<ImageView>(R.id.iv_coin).apply {
                setImageResource(R.drawable.ic_gold_coin)
            }
        }
        // Only positions 0 to 6 get a fixed day label. Any later position keeps the layout's
        // title, unless it is today.
        when(holder.bindingAdapterPosition){
            0->{
                holder.itemView.findViewById<TextView>(R.id.tv_title)?.apply {
                    text = "第一天"
                }
            }
            1->{
                holder.itemView.findViewById<TextView>(R.id.tv_title)?.apply {
                    text = "第二天"
                }
            }
            2->{
                holder.itemView.findViewById<TextView>(R.id.tv_title)?.apply {
                    text = "第三天"
                }
            }
            3->{
                holder.itemView.findViewById<TextView>(R.id.tv_title)?.apply {
                    text = "第四天"
                }
            }
            4->{
                holder.itemView.findViewById<TextView>(R.id.tv_title)?.apply {
                    text = "第五天"
                }
            }
            5->{
                holder.itemView.findViewById<TextView>(R.id.tv_title)?.apply {
                    text = "第六天"
                }
            }
            6->{
                holder.itemView.findViewById<TextView>(R.id.tv_title)?.apply {
                    text = "第七天"
                }
            }
        }

        holder.itemView.findViewById<TextView>(R.id.tv_point)?.apply {
            // The item string is shown as-is before the points suffix, with no parsing.
            text = "${item}积分"
        }
        holder.itemView.findViewById<ConstraintLayout>(R.id.layout_root)?.apply {
            val params = this.layoutParams
            params?.apply {
                // Fits seven equal cells across the screen after 32dp of total margin. On a 1080px
                // screen at 3x density that is (1080-96)/7 = 140px after integer division.
                this.width = (DipUtil.getScreenWidth() - DipUtil.dp2px(this@DailySignAdapter.context,32f))/7
            }

        }
        // Placed after the day labels so it replaces the current day's label. With mDay = 3,
        // position 2 reads as today while still drawn as signed.
        if (mDay - 1 == holder.bindingAdapterPosition){
            holder.itemView.findViewById<TextView>(R.id.tv_title)?.apply {
                text = "今天"
            }
        }
    }

        val dpBottom = 12.dp

        val dpRight = 8.dp

        val mDec : Dec by  lazy { Dec() }

        override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
            super.onAttachedToRecyclerView(recyclerView)
            // Adds mDec only when the RecyclerView has no decoration yet, so a repeated attach
            // adds no extra spacing.
            if (recyclerView.itemDecorationCount < 1) {
                recyclerView.addItemDecoration(mDec)
            }
        }

        fun setItemHeight(height : Int){
            itemHeight = height
        }

        /**
         * Adds 12dp below every cell and no side spacing.
         */
        inner class Dec : BaseRecyclerViewDec({i,rect ->
            rect?.apply {
                bottom = dpBottom
            }
        })

        /**
         * Each position gets its own view type, so cells are never recycled across positions and a
         * title set for one day cannot carry over to another.
         */
        override fun getDefItemViewType(position: Int): Int {
            return position
        }


}
