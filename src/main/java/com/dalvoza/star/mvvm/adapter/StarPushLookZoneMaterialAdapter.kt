/*
 * Shows each look-zone package's name and cover, with the cover URL passed through
 * CoverImgUtil.getUrl, and a button always labelled 领取. The screen sets the click handler through
 * setOnClickGetListener, and the handler receives the row's model. Without a handler, clicks do
 * nothing.
 */
package com.dalvoza.star.mvvm.adapter

import com.alralin.mvvm.model.response.StarReceiveMaterialModel
import com.dalvoza.star.mvvm.util.CoverImgUtil
import com.calrolix.lib_core.adapter.BaseAdapter
import com.calrolix.lib_core.image.load.ImageManager
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalvoza.star.R

/** The look zone's material packages, each with a claim button. */
class StarPushLookZoneMaterialAdapter(data: MutableList<StarReceiveMaterialModel>?) :
    BaseAdapter<StarReceiveMaterialModel>(R.layout.item_star_push_material_store, data) {
    private var onClickGet: ((StarReceiveMaterialModel) -> Unit)? = null

    fun setOnClickGetListener(listener: (StarReceiveMaterialModel) -> Unit) {
        onClickGet = listener
    }

    override fun convert(holder: BaseViewHolder, item: StarReceiveMaterialModel) {
        holder.setText(R.id.tv_name, item.name)
        holder.setText(R.id.tv_get, "领取")
        ImageManager.getInstance().loadImgWithRadius(context, CoverImgUtil.getUrl(item.cover), holder.getView(R.id.iv_cover), 6)
        // The listener is read when the button is clicked, so it may be set after the rows are
        // bound.
        holder.getView<android.view.View>(R.id.tv_get).setOnClickListener { onClickGet?.invoke(item) }
    }
}
