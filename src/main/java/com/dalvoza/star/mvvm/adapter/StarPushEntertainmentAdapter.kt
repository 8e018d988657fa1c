/*
 * Binds a mini-program task's name, icon and one price line; the data type, set once for the whole
 * list, decides what that line shows.
 */
package com.dalvoza.star.mvvm.adapter

import com.alralin.mvvm.model.response.StarMapTaskModel
import com.calrolix.lib_core.adapter.BaseAdapter
import com.calrolix.lib_core.image.load.ImageManager
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalvoza.star.R

/** The mini-program (entertainment) tasks; data type 2 rows show the commission. */
class StarPushEntertainmentAdapter(data: MutableList<StarMapTaskModel>?) :
    BaseAdapter<StarMapTaskModel>(R.layout.item_star_push_entertainment, data) {
    private var dataType = 1

    fun setDataType(type: Int) {
        dataType = type
    }

    override fun convert(holder: BaseViewHolder, item: StarMapTaskModel) {
        holder.setText(R.id.tv_name, item.demandName)
        // Type 2 shows the commission rate, or "--" when it is null; any other type shows the raw
        // price. setDataType does not refresh the list, so rows already bound keep their old text.
        holder.setText(R.id.tv_commission, if (dataType == 2) "佣金 ${item.commissionRate ?: "--"}" else item.price)
        ImageManager.getInstance().loadImgWithRadius(context, item.demandIcon, holder.getView(R.id.iv_cover), 6)
    }
}
