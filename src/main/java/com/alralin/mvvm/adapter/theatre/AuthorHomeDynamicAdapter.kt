/*
 * Binds ExploreBean entries into rows that show a rounded cover image, the like count from goodNum
 * and a like icon chosen from isLike. Taps on the cover are passed to onClickPlayListener along
 * with that row's item, so the host screen decides what happens next. The nested Dec class builds
 * a decoration callback that writes dpRight, 0 here, into the right field of its out argument, and
 * mDec holds one such instance created on first access.
 */
package com.alralin.mvvm.adapter.theatre

import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calrolix.lib_core.adapter.BaseAdapter
import com.calrolix.lib_core.image.load.ImageManager
import com.calrolix.lib_core.widget.BaseRecyclerViewDec
import com.alralin.mvvm.common.CoverImgUtil
import com.alralin.mvvm.model.response.ExploreBean
import com.normedex.gxsewl.R

import com.calrolix.lib_core.extension.getDp

class AuthorHomeDynamicAdapter(
    data: List<ExploreBean>?
) : BaseAdapter<ExploreBean>(R.layout.item_author_home_dynamic, data) {

    val dpBottom = getDp(0)
    val dpRight = getDp(0)
    val mDec by lazy { Dec() }

    /**
     * Left null, cover taps do nothing; the host sets it to react to the tapped item.
     */
    var onClickPlayListener: ((ExploreBean) -> Unit)? = null

    override fun convert(holder: BaseViewHolder?, item: ExploreBean?) {
        if (holder == null || item == null) return

        ImageManager.getInstance()
            .loadImgWithRadius(
                context,
                CoverImgUtil.getUrl(item.cover),
                holder.itemView.findViewById<ImageView>(R.id.item_cover),
                8
            )

        holder.itemView.findViewById<TextView>(R.id.item_like_num).text = item.goodNum
        // Only 0 shows the unfollowed icon; any other value, such as 1, shows the followed one.
        if(item.isLike == 0){
            holder.itemView.findViewById<ImageView>(R.id.item_iv_like).setImageResource(R.drawable.ic_author_unfollowed_white)
        }else{
            holder.itemView.findViewById<ImageView>(R.id.item_iv_like).setImageResource(R.drawable.ic_author_followed)
        }

        holder.itemView.findViewById<ImageView>(R.id.item_cover).setOnClickListener {
            onClickPlayListener?.invoke(item)
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recyclerView.itemDecorationCount
    }

    override fun getDefItemViewType(position: Int): Int {
        return position
    }

    inner class Dec : BaseRecyclerViewDec(dec@{ _, out ->
        out ?: return@dec
        out.right = dpRight
    })
}
