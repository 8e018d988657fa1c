/*
 * Fills each bound star-map account row with the account's name and its star-map id after a fixed
 * label.
 */
package com.dalvoza.star.mvvm.adapter

import com.calrolix.lib_core.adapter.BaseAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalvoza.star.R
import com.dalvoza.star.mvvm.model.StarMapAccountModel

/** The star-map accounts bound for a task. */
class StarPushBindDouyinSarMapAdapter(data: MutableList<StarMapAccountModel>?) :
    BaseAdapter<StarMapAccountModel>(R.layout.item_star_push_bind_douyin_star_map, data) {
    override fun convert(holder: BaseViewHolder, item: StarMapAccountModel) {
        holder.setText(R.id.tv_name, item.starName)
        // A null starId shows the label with an empty value instead of the text "null".
        holder.setText(R.id.tv_star_id, "星图ID：${item.starId ?: ""}")
    }
}
