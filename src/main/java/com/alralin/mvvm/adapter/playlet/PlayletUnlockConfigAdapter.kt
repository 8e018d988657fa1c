/*
 * Lists a playlet's unlock options, labelling each one from its type code and formatted amount,
 * and colours every label by the tab that unlockType names.
 */
package com.alralin.mvvm.adapter.playlet

import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calrolix.lib_core.adapter.BaseAdapter
import com.calrolix.lib_core.util.ColorUtils
import com.calrolix.lib_core.util.DataUtils
import com.alralin.mvvm.model.response.TheatrePlayletConfigModel
import com.normedex.gxsewl.R

/**
 * 短剧解锁方式: 1 广告, 2-4 积分, 5-6 充值, 7 购买全集.
 */
class PlayletUnlockConfigAdapter(data: MutableList<TheatrePlayletConfigModel>?) :
    BaseAdapter<TheatrePlayletConfigModel>(R.layout.item_playlet_unlock_config, data) {

    /** 1 积分解锁 tab, 2 充值解锁 tab. */
    private var unlockType = 2

    /**
     * Only rows bound after this call take the new colour, because convert is where it is applied.
     */
    fun setUnlockType(type: Int) {
        unlockType = type
    }

    override fun convert(holder: BaseViewHolder?, item: TheatrePlayletConfigModel?) {
        // A null holder or item binds nothing, so the row keeps whatever it showed before.
        if (holder == null || item == null) return
        val amount = DataUtils.formatNumber(item.amount)
        // Type 7 and any unknown code fall to the buy-all-episodes label.
        holder.itemView.findViewById<TextView>(R.id.tv_title)?.text = when (item.type) {
            1 -> "观看广告解锁"
            2, 3, 4 -> "${amount}积分解锁"
            5, 6 -> "充值${amount}元解锁"
            else -> "${amount}元购买全集"
        }
        // 1 gives orange, and any other value, including the default 2, gives red.
        holder.itemView.findViewById<TextView>(R.id.tv_title)
            ?.setTextColor(ColorUtils.parseColors(if (unlockType == 1) "#FFA858" else "#FF5859"))
    }
}
