/*
 * Shows a list of withdrawal records. For each row, convert passes the item's numeric state to
 * getStatusDes, which returns a StatusDes holding a label and a hex colour. Convert then fills in
 * the date and three amounts, each formatted by DataUtils.formatNumber with a currency suffix. Dec
 * is a decoration that adds dp_bottom of bottom spacing under each item.
 */
package com.alralin.mvvm.adapter

import android.graphics.Color
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calrolix.lib_core.adapter.BaseAdapter
import com.calrolix.lib_core.util.DataUtils
import com.calrolix.lib_core.widget.BaseRecyclerViewDec
import com.alralin.mvvm.model.response.WithdrawLogItemModel
import com.normedex.gxsewl.R

import com.calrolix.lib_core.extension.getDp

class WithdrawLogAdapter(data: MutableList<WithdrawLogItemModel>) :
    BaseAdapter<WithdrawLogItemModel>(com.dalvoza.star.R.layout.item_withdraw_log, data) {

    /**
     * This is 10 converted by getDp. Dec is an inner class, so its lambda reads this adapter
     * instance's value.
     */
    val dp_bottom = 10.getDp()

    val mDec by lazy {
        Dec()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recyclerView.itemDecorationCount
    }

    /**
     * Both null checks return before any view is touched, so a null holder or item leaves the row
     * exactly as it was last bound.
     */
    override fun convert(holder: BaseViewHolder?, item: WithdrawLogItemModel?) {
        item ?: return
        holder ?: return
        val status_des = getStatusDes(item.state,item)
        holder.itemView.findViewById<TextView>(R.id.tv_cash_status).text = status_des.text
        // The colour is non-empty only for states 0 to 4. For a null or unknown state the text is
        // set to "" and the TextView keeps whatever text colour it already had, so
        // Color.parseColor is never given an empty string.
        if (status_des.color.isNotEmpty()) {
            holder.itemView.findViewById<TextView>(R.id.tv_cash_status).setTextColor(Color.parseColor(status_des.color))
        }

        //提现时间
        holder.itemView.findViewById<TextView>(R.id.tv_cash_date).text = item.createTime

        //提现金额
        holder.itemView.findViewById<TextView>(R.id.tv_money).text = "${DataUtils.formatNumber(item.count)}元"

        //服务费
        holder.itemView.findViewById<TextView>(R.id.tv_serviceChargeMoney).text = "手续费：${DataUtils.formatNumber(item.serviceChargeMoney)}元"

        //申请提现金额
        holder.itemView.findViewById<TextView>(R.id.tv_apply_money).text = "申请提现金额：${DataUtils.formatNumber(item.applyMoney)}元"
    }

    /**
     * Each call builds a new StatusDes, so no state is shared between rows. For states 2 and 4,
     * des holds item.remake, or "" when remake is null.
     */
    private fun getStatusDes(state: Int?, item: WithdrawLogItemModel): StatusDes {
        val des = StatusDes()
        when (state) {
            0 -> {
                //审核中
                des.text = "审核中"
                des.color = "#4393FD"
                des.des = ""
            }

            1 -> {
                //已到账
                des.text = "已到账"
                des.color = "#AAAAAA"
            }

            2 -> {
                //已拒绝
                des.text = "已拒绝"
                des.color = "#F02828"
                des.des = item.remake ?: ""
            }

            3 -> {
                //提现中
                des.text = "提现中"
                des.color = "#AAAAAA"
            }

            4 -> {
                //提现失败
                des.text = "提现失败"
                des.color = "#F02828"
                des.des = item.remake ?: ""
            }
        }
        return des
    }

    /**
     * Every field defaults to an empty string, so a state that matches no branch gives all-empty
     * values.
     */
    inner class StatusDes {
        var color = ""
        var text = ""
        var des = ""
    }

    /**
     * The first lambda argument is ignored. A null rect is skipped through ?.apply, and only the
     * bottom offset is changed.
     */
    inner class Dec : BaseRecyclerViewDec({ _, rectOffset ->
        rectOffset?.apply {
            this.bottom = dp_bottom
        }
    }) {

    }
}
