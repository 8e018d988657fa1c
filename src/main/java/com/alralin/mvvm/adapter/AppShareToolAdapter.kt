/*
 * Shows each share option as an item_app_share_tool row; only the option's name is bound, into
 * tv_name.
 */
package com.alralin.mvvm.adapter

import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calrolix.lib_core.adapter.BaseAdapter
import com.alralin.mvvm.model.response.AppShareToolModel
import com.normedex.gxsewl.R

/**
 * 分享方式: 微信, 朋友圈, 复制链接, 保存海报.
 */
class AppShareToolAdapter(data: MutableList<AppShareToolModel>?) :
    BaseAdapter<AppShareToolModel>(R.layout.item_app_share_tool, data) {

    override fun convert(holder: BaseViewHolder, item: AppShareToolModel) {
        holder.getView<TextView>(R.id.tv_name).text = item.name
    }
}
