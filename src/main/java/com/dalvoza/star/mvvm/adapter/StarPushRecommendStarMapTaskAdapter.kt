/*
 * Shows one horizontal row of tasks with two view types. A task with an id uses the task layout,
 * while a task whose id is null or empty uses item_star_push_home_more_task. getDefItemViewType
 * picks the type, onCreateDefViewHolder inflates the matching layout, and convert skips binding
 * for the more type.
 */
package com.dalvoza.star.mvvm.adapter

import android.view.ViewGroup
import com.alralin.mvvm.model.response.StarMapTaskModel
import com.calrolix.lib_core.image.load.ImageManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalvoza.star.R

/**
 * A horizontal row of one home section's tasks. A task without an id is the trailing "more" item,
 * which holds the pull-to-more view.
 */
class StarPushRecommendStarMapTaskAdapter(data: MutableList<StarMapTaskModel>?) :
    BaseQuickAdapter<StarMapTaskModel, BaseViewHolder>(R.layout.item_star_push_home_recommend_playlet, data) {

    /**
     * Example: [task with id a, task with id b, task with empty id] gives the types default,
     * default, TYPE_MORE.
     */
    override fun getDefItemViewType(position: Int): Int =
        if (data[position].id.isNullOrEmpty()) TYPE_MORE else super.getDefItemViewType(position)

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        if (viewType == TYPE_MORE) createBaseViewHolder(parent, R.layout.item_star_push_home_more_task)
        else super.onCreateDefViewHolder(parent, viewType)

    override fun convert(holder: BaseViewHolder, item: StarMapTaskModel) {
        // The more layout has no name, commission or cover views to fill, so it is left as
        // inflated.
        if (holder.itemViewType == TYPE_MORE) return
        holder.setText(R.id.tv_name, item.demandName)
        holder.setText(R.id.tv_commission, "佣金 ${item.commissionRate ?: "--"}")
        ImageManager.getInstance().loadImgWithRadius(context, item.demandIcon, holder.getView(R.id.iv_cover), 6)
    }

    companion object {
        private const val TYPE_MORE = 1
    }
}
