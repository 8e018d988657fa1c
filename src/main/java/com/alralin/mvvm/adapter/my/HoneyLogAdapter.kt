/*
 * Lists coin trade log entries, each with a fixed coin icon, a formatted amount, a sign and colors
 * picked by flow direction, a title and a creation time. Binding reads only the item itself, and
 * the stored log type does not affect how a row is drawn. A lazily created decoration adds 12 dp
 * under each row. It is attached on the first attach to a RecyclerView that has no decorations.
 */
package com.alralin.mvvm.adapter.my

import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calrolix.lib_core.adapter.BaseAdapter
import com.calrolix.lib_core.widget.BaseRecyclerViewDec
import com.calrolix.lib_core.util.ColorUtils
import com.calrolix.lib_core.util.DataUtils
import com.alralin.mvvm.model.response.TradeLogItemModel

import com.normedex.gxsewl.R

import com.calrolix.lib_core.extension.getDp

class HoneyLogAdapter(data: MutableList<TradeLogItemModel?>?) : BaseAdapter<TradeLogItemModel?>(R.layout.item_honey_log, data) {

    private var logType = 1

    override fun convert(helper: BaseViewHolder?, item: TradeLogItemModel?) {
        if (helper != null && item != null) {
            val ivGold = helper.itemView.findViewById<ImageView>(R.id.iv_gold)
            val tvGold = helper.itemView.findViewById<TextView>(R.id.tv_gold)
            val tvGoldCount = helper.itemView.findViewById<TextView>(R.id.tv_gold_count)
            val tvTitle = helper.itemView.findViewById<TextView>(R.id.tv_name)
            val tvTime = helper.itemView.findViewById<TextView>(R.id.tv_time)

            ivGold?.setImageResource(R.drawable.ic_recharge_gold_tag)
            tvGoldCount.text = DataUtils.formatNumber(item.tradeNumber)
            // Direction 1 shows "-" with grey sign and amount, and direction 2 shows "+" with a
            // red sign and a differently colored amount; any other value keeps the previous sign
            // text and colors.
            when(item.flowDirection){
                1->{
                    tvGold?.text = "-"
                    tvGold?.setTextColor(ColorUtils.getColor(R.color.color_aaaaaa))
                    tvGoldCount?.setTextColor(ColorUtils.getColor(R.color.color_aaaaaa))
                }
                2->{
                    tvGold?.text = "+"
                    tvGold?.setTextColor(ColorUtils.getColor(R.color.color_ed3921))
                    tvGoldCount?.setTextColor(ColorUtils.getColor(R.color.color_ec5c6b))
                }
            }

            tvTitle.text = item.tradeName
            tvTime.text = item.createTime
        }
    }

    fun setLogType(type: Int){
        logType = type
    }


    val dpBottom = getDp(12)
    val dpRight = getDp(10)


    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // The count check keeps a second copy of the 12 dp spacing off the view if the adapter is
        // attached again.
        if (recyclerView.itemDecorationCount < 1) {
            recyclerView.addItemDecoration(mDec)
        }
    }

    val mDec: Dec by lazy {
        Dec()
    }

    /**
     * 自定义ItemDecoration
     */
    inner class Dec : BaseRecyclerViewDec({ index, outRect ->
        outRect?.apply {
            this.bottom = dpBottom
        }
    })

    /**
     * The position is returned as the view type, so every row is its own type and holders are
     * reused only for the same position.
     */
    override fun getDefItemViewType(position: Int): Int {
        return position
    }
}
