/*
 * Binds CardListItemBean entries into item_card rows, showing the goods name, the creation time
 * and a rounded image whose URL is the CDN base plus the item's pic path. When attached to a
 * RecyclerView that has no decoration, the adapter adds its own spacing decoration. It also gives
 * every position its own view type.
 */
package com.qualaVex.mvvm.adapter.my

import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calrolix.lib_core.adapter.BaseAdapter
import com.calrolix.lib_core.image.load.ImageManager
import com.calrolix.lib_core.storage.LocalCacheUtil
import com.calrolix.lib_core.widget.BaseRecyclerViewDec
import com.alralin.mvvm.model.response.CardListItemBean
import com.normedex.gxsewl.R

import com.calrolix.lib_core.extension.getDp

/**
 * CardListItemBean 的适配器
 *
 * data 依赖的数据
 *
 */
class CardListAdapter (data : MutableList<CardListItemBean>) : BaseAdapter<CardListItemBean>(R.layout.item_card , data ){

    val dpBottom = 0.getDp()

    val dpRight = 0.getDp()

    val mDec by lazy { Dec() }

    override fun convert(vh: BaseViewHolder?, item: CardListItemBean?) {
        if (vh == null || item == null) return
        //标题
        vh.itemView.findViewById<TextView>(R.id.txt_title).text = item.goodsName
        //创建时间
        vh.itemView.findViewById<TextView>(R.id.txt_time).text = item.createTime
        ImageManager.getInstance().loadImgWithRadius(context, LocalCacheUtil.getCdnUrl() + item.pic, vh.itemView.findViewById(R.id.item_icon), 1)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Checking the count keeps re-attachment from stacking a second Dec, but it also skips Dec
        // when any other decoration is already present.
        if (recyclerView.itemDecorationCount < 1){
            recyclerView.addItemDecoration(mDec)
        }

    }

    inner class Dec : BaseRecyclerViewDec( { position,setting ->
        setting?.let {
            // Positions 0, 1 and 2 get a top offset, and every item gets the right offset.
            if (position <=2){
                it.top = dpRight
            }

            it.right = dpRight
        }

    }) {

    }


    override fun getDefItemViewType(position: Int): Int {
        // Returning the position makes each row its own view type, so a holder is only reused for
        // the same position.
        return position
    }
}
