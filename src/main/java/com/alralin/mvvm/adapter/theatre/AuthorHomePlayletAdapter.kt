/*
 * Binds PlayletInfoModel entries into rows with a rounded cover, the playlet name and its
 * synopsis. The jump label opens MhxqLookPlayletActivity directly with the item's playletId, so no
 * listener has to be set for navigation to work. The nested Dec supplies a callback that sets the
 * right field of its out argument to dpRight, which is 0 here, and mDec creates it once on first
 * access.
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
import com.alralin.mvvm.model.response.PlayletInfoModel
import com.alralin.mvvm.ui.playlet.MhxqLookPlayletActivity
import com.normedex.gxsewl.R

import com.calrolix.lib_core.extension.getDp

class AuthorHomePlayletAdapter(
    data: List<PlayletInfoModel>?
) : BaseAdapter<PlayletInfoModel>(R.layout.item_author_home_playlet, data) {

    val dpBottom = getDp(0)
    val dpRight = getDp(0)
    val mDec by lazy { Dec() }

    override fun convert(holder: BaseViewHolder?, item: PlayletInfoModel?) {
        // A null holder or item returns early and leaves whatever the row showed from its previous
        // bind.
        if (holder == null || item == null) return

        ImageManager.getInstance()
            .loadImgWithRadius(
                context,
                CoverImgUtil.getUrl(item.cover),
                holder.itemView.findViewById<ImageView>(R.id.item_cover),
                8
            )

        holder.itemView.findViewById<TextView>(R.id.item_title).text = item.playletName
        holder.itemView.findViewById<TextView>(R.id.item_synopsis).text = item.synopsis

        holder.itemView.findViewById<TextView>(R.id.item_jump).setOnClickListener {
            MhxqLookPlayletActivity.start(context, item.playletId)
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recyclerView.itemDecorationCount
    }

    /**
     * Returning the position makes every row its own view type, so a recycled holder is only
     * reused for the same position.
     */
    override fun getDefItemViewType(position: Int): Int {
        return position
    }

    inner class Dec : BaseRecyclerViewDec(dec@{ _, out ->
        out ?: return@dec
        out.right = dpRight
    })
}
