/*
 * Binds the shop's packages with the layout shared by the other material lists. A single sale type
 * for the whole list decides both the button text and whether a click reaches the listener. The
 * host sets the listener through setOnClickGetListener, and it receives the row's model.
 */
package com.dalvoza.star.mvvm.adapter

import com.alralin.mvvm.model.response.StarReceiveMaterialModel
import com.dalvoza.star.mvvm.util.CoverImgUtil
import com.calrolix.lib_core.adapter.BaseAdapter
import com.calrolix.lib_core.image.load.ImageManager
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalvoza.star.R

/** The material shop's packages; sale type 2 (sold out) offers nothing to claim. */
class StarPushMaterialStoreAdapter(data: MutableList<StarReceiveMaterialModel>?) :
    BaseAdapter<StarReceiveMaterialModel>(R.layout.item_star_push_material_store, data) {
    /**
     * 1 by default. Only 2 changes anything; every other value behaves like 1.
     */
    private var saleType = 1
    private var onClickGet: ((StarReceiveMaterialModel) -> Unit)? = null

    fun setOnClickGetListener(listener: (StarReceiveMaterialModel) -> Unit) {
        onClickGet = listener
    }

    fun setSaleType(type: Int) {
        saleType = type
    }

    override fun convert(holder: BaseViewHolder, item: StarReceiveMaterialModel) {
        holder.setText(R.id.tv_name, item.name)
        holder.setText(R.id.tv_get, if (saleType == 2) "已售罄" else "领取")
        ImageManager.getInstance().loadImgWithRadius(context, CoverImgUtil.getUrl(item.cover), holder.getView(R.id.iv_cover), 6)
        // The sale type is checked again at click time. After setSaleType(2), rows bound earlier
        // stop calling the listener, although their label stays 领取 until they are rebound.
        holder.getView<android.view.View>(R.id.tv_get).setOnClickListener { if (saleType != 2) onClickGet?.invoke(item) }
    }
}
