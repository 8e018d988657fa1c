/*
 * Shows a grid or list of short-drama suggestions, each with a Fresco-loaded cover and a title.
 * Cover paths are always joined to the CDN base from the local cache. A single lazily created
 * decoration adds 10 dp to the right and bottom of every item. It is attached only if the
 * RecyclerView has none.
 */
package com.alralin.mvvm.adapter.my

import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calrolix.lib_core.adapter.BaseAdapter
import com.calrolix.lib_core.image.load.ImageManager
import com.calrolix.lib_core.storage.LocalCacheUtil
import com.calrolix.lib_core.widget.BaseRecyclerViewDec
import com.facebook.drawee.view.SimpleDraweeView
import com.alralin.mvvm.model.response.PlayletInfoModel

import com.normedex.gxsewl.R

import com.calrolix.lib_core.extension.getDp

class GuessYouLikeAdapter(data: MutableList<PlayletInfoModel?>?) : BaseAdapter<PlayletInfoModel?>(R.layout.item_recharge_guess_you_like, data) {

    override fun convert(helper: BaseViewHolder?, item: PlayletInfoModel?) {
        if (helper != null && item != null) {
            // Unlike other adapters, there is no http check here: the CDN base is prepended to the
            // cover even if it is already a full URL, and a null cover becomes the base plus
            // "null".
            var performPic = LocalCacheUtil.getCdnUrl() + item.cover
            ImageManager.getInstance().loadForFresco(performPic, helper.itemView.findViewById<SimpleDraweeView>(R.id.iv_fengmian))
            helper.itemView.findViewById<TextView>(R.id.tv_juming)?.text = item.playletName
        }
    }

    val dpBottom = getDp(10)
    val dpRight = getDp(10)


    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        if (recyclerView.itemDecorationCount < 1) {
            recyclerView.addItemDecoration(mDec)
        }
    }

    val mDec: Dec by lazy {
        Dec()
    }

    /**
     * 自定义ItemDecoration
     */
    inner class Dec : BaseRecyclerViewDec({ index, outRect ->
        outRect?.apply {
            // Both offsets are 10 dp for every index, so the outermost items also carry the right
            // and bottom gaps.
            this.right = dpRight
            this.bottom = dpBottom
        }
    })

    /**
     * Position as view type gives each item its own recycler pool slot.
     */
    override fun getDefItemViewType(position: Int): Int {
        return position
    }
}
