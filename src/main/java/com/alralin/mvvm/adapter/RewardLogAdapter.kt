/*
 * Binds each reward record to item_reward_log, showing its remark as the title, its creation time
 * and its amount.
 */
package com.alralin.mvvm.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calrolix.lib_core.adapter.BaseAdapter
import com.alralin.mvvm.model.response.RewardLogModel
import com.normedex.gxsewl.R

/** One reward: what it was for, when, and the amount. */
class RewardLogAdapter(data: MutableList<RewardLogModel>) :
    BaseAdapter<RewardLogModel>(R.layout.item_reward_log, data) {

    override fun convert(holder: BaseViewHolder, item: RewardLogModel) {
        holder.setText(R.id.tv_title, item.remark)
        holder.setText(R.id.tv_time, item.createTime)
        // The amount gets a plus sign and 元, and null shows as +0元; for example, "3" gives "+3元".
        holder.setText(R.id.tv_money, "+${item.money ?: "0"}元")
    }
}
