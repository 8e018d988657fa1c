/*
 * Lists courses by name only, one item_star_push_course row per StarPushCourseModel.
 */
package com.dalvoza.star.mvvm.adapter

import com.alralin.mvvm.model.response.StarPushCourseModel
import com.calrolix.lib_core.adapter.BaseAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalvoza.star.R

class StarPushCourseAdapter(data: MutableList<StarPushCourseModel>?) :
    BaseAdapter<StarPushCourseModel>(R.layout.item_star_push_course, data) {
    override fun convert(holder: BaseViewHolder, item: StarPushCourseModel) {
        holder.setText(R.id.tv_name, item.name)
    }
}
