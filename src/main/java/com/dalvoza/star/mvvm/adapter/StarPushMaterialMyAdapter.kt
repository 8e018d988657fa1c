/*
 * Lists the user's own packages in the same row layout as the shop, with the button relabelled.
 * The screen supplies the look action through setOnClickLookListener, and it receives the row's
 * model. Without it, clicks do nothing.
 */
package com.dalvoza.star.mvvm.adapter

import com.alralin.mvvm.model.response.StarReceiveMaterialModel
import com.dalvoza.star.mvvm.util.CoverImgUtil
import com.calrolix.lib_core.adapter.BaseAdapter
import com.calrolix.lib_core.image.load.ImageManager
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalvoza.star.R

/** The packages the user has claimed; "查看" opens a package's materials. */
class StarPushMaterialMyAdapter(data: MutableList<StarReceiveMaterialModel>?) :
    BaseAdapter<StarReceiveMaterialModel>(R.layout.item_star_push_material_store, data) {
    private var onClickLook: ((StarReceiveMaterialModel) -> Unit)? = null

    fun setOnClickLookListener(listener: (StarReceiveMaterialModel) -> Unit) {
        onClickLook = listener
    }

    override fun convert(holder: BaseViewHolder, item: StarReceiveMaterialModel) {
        holder.setText(R.id.tv_name, item.name)
        // The shared layout's tv_get button reads 查看 here instead of a claim label, and its click
        // goes to the look listener.
        holder.setText(R.id.tv_get, "查看")
        ImageManager.getInstance().loadImgWithRadius(context, CoverImgUtil.getUrl(item.cover), holder.getView(R.id.iv_cover), 6)
        holder.getView<android.view.View>(R.id.tv_get).setOnClickListener { onClickLook?.invoke(item) }
    }
}
