/*
 * Binds a star-map task row: name, icon, a line with commission and unit price, and the evaluation
 * type's display name from EvaluateTypeNameUtil.
 */
package com.dalvoza.star.mvvm.adapter

import com.alralin.mvvm.model.response.StarMapTaskModel
import com.calrolix.lib_core.adapter.BaseAdapter
import com.calrolix.lib_core.image.load.ImageManager
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalvoza.star.R
import com.dalvoza.star.mvvm.ui.common.EvaluateTypeNameUtil

/** The rows of a star-map task list. */
class StarPushStarMapTaskAdapter2(data: MutableList<StarMapTaskModel>?) :
    BaseAdapter<StarMapTaskModel>(R.layout.item_star_push_star_map_task2, data) {
    override fun convert(holder: BaseViewHolder, item: StarMapTaskModel) {
        holder.setText(R.id.tv_name, item.demandName)
        // Each missing value falls back to "--" on its own, e.g. commissionRate 8 with a null
        // price gives 佣金 8  单价 --.
        holder.setText(R.id.tv_commission, "佣金 ${item.commissionRate ?: "--"}  单价 ${item.price ?: "--"}")
        holder.setText(R.id.tv_evaluate, EvaluateTypeNameUtil.getTypeName(item.evaluateType))
        ImageManager.getInstance().loadImgWithRadius(context, item.demandIcon, holder.getView(R.id.iv_cover), 6)
    }
}
