/*
 * Binds VideoInfo watch-history entries into rows built from their dpDrama data: the title, a
 * total-episodes line, the last watched episode and a rounded cover. The cover URL depends on
 * item.source, and taps on the play area hand the item to onClickPlayListener for the host to act
 * on. Dec writes dpRight, 10 dp, into the right field of its out argument.
 */
package com.alralin.mvvm.adapter.theatre

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calrolix.lib_core.adapter.BaseAdapter
import com.calrolix.lib_core.image.load.ImageManager
import com.calrolix.lib_core.storage.LocalCacheUtil
import com.calrolix.lib_core.widget.BaseRecyclerViewDec
import com.alralin.model.bean.VideoInfo
import com.normedex.gxsewl.R

import com.calrolix.lib_core.extension.getDp

class TheatrePlayletHistoryAdapter(
    data: MutableList<VideoInfo>,
) : BaseAdapter<VideoInfo>(R.layout.item_theatre_playlet_history, data) {

    val dpBottom = getDp(10)
    val dpRight = getDp(10)
    val mDec by lazy { Dec() }

    var onClickPlayListener: ((VideoInfo) -> Unit)? = null
    override fun convert(holder: BaseViewHolder?, item: VideoInfo?) {
        if (holder == null || item == null) return

        // Status 0 selects the finished prefix and any other value the updating one; with status 0
        // and total 30, the total line reads 已完结，共30集.
        val strStatus = if (item.dpDrama.status == 0) "已完结，共" else "更新至"
        holder.itemView.findViewById<TextView>(R.id.tv_juming)?.text = item.dpDrama.title
        holder.itemView.findViewById<TextView>(R.id.tv_total)?.text =
            "${strStatus}${item.dpDrama.total}集"
        holder.itemView.findViewById<TextView>(R.id.tv_index)?.text =
            "观看至第${item.dpDrama.index}集"


        var strImageUrl = item.dpDrama.coverImage
        // Only covers from source 1 are prefixed with the CDN base from LocalCacheUtil; any other
        // source uses coverImage unchanged.
        if (item.source == 1) {
            strImageUrl = LocalCacheUtil.getCdnUrl() + item.dpDrama.coverImage
        }
        ImageManager.getInstance()
            .loadImgWithRadius(context, strImageUrl, holder.itemView.findViewById<ImageView>(R.id.iv_fengmian), 6)

        holder.itemView.findViewById<LinearLayout>(R.id.ll_play)?.setOnClickListener {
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
