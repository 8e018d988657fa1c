/*
 * Binds hot-playlet cards. Convert fills in the name, synopsis and episode count, turns the cover
 * into an absolute URL and loads it through ImageManager with radius 6, then calls setLabelView.
 * That call must come after tv_index is set, because for types 1 and 2 it replaces the episode
 * count with watch progress. Types 3 to 6 set only the label and leave the episode count in place.
 * Dec adds dpRight of spacing on the right of each item. getDefItemViewType returns the position
 * itself, so every row has its own view type.
 */
package com.alralin.mvvm.adapter.home

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calrolix.lib_core.adapter.BaseAdapter
import com.calrolix.lib_core.image.load.ImageManager
import com.calrolix.lib_core.storage.LocalCacheUtil
import com.calrolix.lib_core.util.ColorUtils
import com.calrolix.lib_core.widget.BaseRecyclerViewDec
import com.alralin.mvvm.model.response.PlayletInfoModel
import com.normedex.gxsewl.R

import com.calrolix.lib_core.extension.getDp

class HomeHotPlayletAdapter(data: MutableList<PlayletInfoModel>?) :
    BaseAdapter<PlayletInfoModel>(
        R.layout.item_home_hot_playlet,
        data
    ) {

    val dpBottom = 10.getDp()
    /**
     * Read by Dec's lambda as the right offset of each item.
     */
    val dpRight = 10.getDp()

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recyclerView.itemDecorationCount
    }

    val mDec by lazy {
        Dec()
    }

    /**
     * RecyclerView pools holders by view type, so with one type per position a recycled holder is
     * only rebound at the position it was created for.
     */
    override fun getDefItemViewType(position: Int): Int {
        return position
    }

    override fun convert(holder: BaseViewHolder?, item: PlayletInfoModel?) {
        holder ?: return
        item ?: return
        holder.itemView.findViewById<TextView>(R.id.tv_juming).text = item.playletName
        holder.itemView.findViewById<TextView>(R.id.tv_desc).text = item.synopsis
        // This is the default episode line. setLabelView overwrites it for types 1 and 2.
        holder.itemView.findViewById<TextView>(R.id.tv_index).text = "共${item.episodeNum}集"

        // Relative paths get mhxqCdnUrl added in front. For example, "a/b.jpg" becomes mhxqCdnUrl
        // + "a/b.jpg". A null cover makes the safe call give null, and null == false is false, so
        // null reaches the loader unchanged. A value already starting with "http" is also left as
        // it is.
        var cover = item.cover
        if (cover?.startsWith("http") == false) {
            cover = LocalCacheUtil.mhxqCdnUrl + item.cover
        }
        
        ImageManager.getInstance()
            .loadImgWithRadius(
                context,
                cover,
                holder.itemView.findViewById<ImageView>(R.id.iv_fengmian),
                6
            )


        // Must run after the tv_index assignment above, so that the progress text for types 1 and
        // 2 replaces the plain count.
        setLabelView(holder.itemView, item)
    }

    // 根据剧集类型设置标签的文字、颜色和背景
    private fun setLabelView(itemView: View, model: PlayletInfoModel?) {

        // Types 1 and 2 render the same. Type 5 uses dark text on a light gradient, and the others
        // use white text. A null or unknown type clears the label's text and background.
        when (model?.playletType) {
            // With currentWatchNum 3 and episodeNum 20, tv_index reads "观看至3集/共20集". A null field
            // appears as "null", because Kotlin string templates write null that way.
            1 -> {
                itemView.findViewById<TextView>(R.id.tv_label)?.setText("你正在追")
                itemView.findViewById<TextView>(R.id.tv_label)?.setTextColor(
                    ColorUtils.getColor(com.tb.mob.R.color.white)
                )
                itemView.findViewById<TextView>(R.id.tv_label)
                    ?.setBackgroundResource(R.drawable.gradient_f29f5a_d0534d_6dp)
                itemView.findViewById<TextView>(R.id.tv_index).text =
                    "观看至${model?.currentWatchNum}集/共${model?.episodeNum}集"
            }

            2 -> {
                itemView.findViewById<TextView>(R.id.tv_label)?.setText("你正在追")
                itemView.findViewById<TextView>(R.id.tv_label)?.setTextColor(
                    ColorUtils.getColor(com.tb.mob.R.color.white)
                )
                itemView.findViewById<TextView>(R.id.tv_label)
                    ?.setBackgroundResource(R.drawable.gradient_f29f5a_d0534d_6dp)
                itemView.findViewById<TextView>(R.id.tv_index).text =
                    "观看至${model?.currentWatchNum}集/共${model?.episodeNum}集"
            }

            // This branch and those for types 4 and 6 leave tv_index alone, so the count set in
            // convert stays.
            3 -> {
                itemView.findViewById<TextView>(R.id.tv_label)?.setText("独家热播")
                itemView.findViewById<TextView>(R.id.tv_label)?.setTextColor(
                    ColorUtils.getColor(com.tb.mob.R.color.white)
                )
                itemView.findViewById<TextView>(R.id.tv_label)
                    ?.setBackgroundResource(R.drawable.gradient_f28a5a_ed1f1f_6dp)
            }

            4 -> {
                itemView.findViewById<TextView>(R.id.tv_label)?.setText("首播")
                itemView.findViewById<TextView>(R.id.tv_label)?.setTextColor(
                    ColorUtils.getColor(com.tb.mob.R.color.white)
                )
                itemView.findViewById<TextView>(R.id.tv_label)
                    ?.setBackgroundResource(R.drawable.gradient_f29f5a_d0534d_6dp)
            }

            // This is the only branch that uses the app's own colour resource for the text. The
            // other labelled types use the white colour from com.tb.mob.R.
            5 -> {
                itemView.findViewById<TextView>(R.id.tv_label)?.setText("VIP独享")
                itemView.findViewById<TextView>(R.id.tv_label)
                    ?.setTextColor(ColorUtils.getColor(R.color.color_5e290d))
                itemView.findViewById<TextView>(R.id.tv_label)
                    ?.setBackgroundResource(R.drawable.gradient_fddac6_fae6d4_dfa373_6dp)
            }

            6 -> {
                itemView.findViewById<TextView>(R.id.tv_label)?.setText("最多人追")
                itemView.findViewById<TextView>(R.id.tv_label)?.setTextColor(
                    ColorUtils.getColor(com.tb.mob.R.color.white)
                )
                itemView.findViewById<TextView>(R.id.tv_label)
                    ?.setBackgroundResource(R.drawable.gradient_f3b640_e92424_6dp)
            }

            else -> {
                // An empty text plus background resource 0 removes the label's look. The text
                // colour is not reset here.
                itemView.findViewById<TextView>(R.id.tv_label)?.setText("")
                itemView.findViewById<TextView>(R.id.tv_label)?.setBackgroundResource(0)
            }
        }
    }

    /**
     * Only the right offset is set. The parent argument is not used, and a null rect is skipped.
     */
    inner class Dec : BaseRecyclerViewDec({ parent, rectOffset ->
        rectOffset?.apply {
            this.right = dpRight
        }
    }) {

    }
}
