/*
 * Binds a home feed list in which each PlayletInfoModel row shows either a ranking block or a
 * single playlet card, chosen by whether playletId is null. convert hides both layouts, then fills
 * and shows one of them through setRankListView or setPlayletView. setCdnUrl caches a CDN base in
 * LocalCacheUtil, which HomeRankListAdapter reads back when it builds cover URLs, and then redraws
 * all rows. Taps inside a ranking block are passed up through onClickRankListPlayletListener.
 */
package com.alralin.mvvm.adapter.home

import android.graphics.Rect
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calrolix.lib_core.adapter.BaseAdapter
import com.calrolix.lib_core.image.load.ImageManager
import com.calrolix.lib_core.storage.LocalCacheUtil
import com.calrolix.lib_core.widget.BaseRecyclerViewDec
import com.facebook.drawee.view.SimpleDraweeView
import com.alralin.mvvm.common.CoverImgUtil
import com.alralin.mvvm.model.response.PlayletInfoModel
import com.alralin.mvvm.ui.home.view.HomeRankListView
import com.normedex.gxsewl.R
import com.calrolix.lib_core.extension.dp

class HomePlayletAdapter(data: MutableList<PlayletInfoModel>?) :
    BaseAdapter<PlayletInfoModel>(R.layout.item_home_playlet, data) {

    private var cdnUrl: String? = ""
    /**
     * Called with the playlet tapped inside a ranking block. It is read at tap time, so it can be
     * set after binding, and while it is null those taps do nothing.
     */
    var onClickRankListPlayletListener : ((item: PlayletInfoModel) -> Unit)? = null

    //每个item 的左右上下间距
    val dpBottom = 10.dp
    val dpRight = 10.dp

    /**
     * Inner so the lambda can read dpRight; it sets only the right side of each item's offset
     * rect.
     */
    inner class Dec : BaseRecyclerViewDec({ i: Int, rect: Rect? ->
        //设置每个item的右边间距
        rect?.right = dpRight
    })

    val mDec: Dec by lazy { Dec() }


    override fun convert(helper: BaseViewHolder?, item: PlayletInfoModel?) {

        if (helper == null || item == null) {
            return
        }

        //隐藏榜单和剧集视图
        helper.itemView.findViewById<ConstraintLayout>(R.id.layout_playlet)?.visibility = View.GONE
        // Both layouts are hidden first so that only the branch below decides which one shows, and
        // a bound row never shows both.
        helper.itemView.findViewById<HomeRankListView>(R.id.layout_rank_list)?.visibility = View.GONE


        //判断item是榜单还是剧集
        if (item.playletId == null) {
            //设置榜单view
            helper.itemView.findViewById<HomeRankListView>(R.id.layout_rank_list)?.visibility =
                View.VISIBLE
            setRankListView(helper.itemView, item)
        } else {
            //设置剧集视图
            helper.itemView.findViewById<ConstraintLayout>(R.id.layout_playlet)?.visibility =
                View.VISIBLE
            setPlayletView(helper.itemView, item, helper.bindingAdapterPosition)
        }
    }

    /**
     * A null argument clears the field but leaves the cached CDN base as it was;
     * notifyDataSetChanged then rebinds every row.
     */
    fun setCdnUrl(cdnUrl: String?) {
        this.cdnUrl = cdnUrl

        if (cdnUrl != null) {
            LocalCacheUtil.setMhxqCdnUrl(cdnUrl)
        }
        notifyDataSetChanged()
    }


    /**
     * 设置显示榜单视图
     */
    private fun setRankListView(itemView: View, item: PlayletInfoModel) {
        //设置榜单列表
        itemView.findViewById<HomeRankListView>(R.id.layout_rank_list)?.setRankList(item.rankList)

        //榜单点击事件
        itemView.findViewById<HomeRankListView>(R.id.layout_rank_list)
            ?.setOnClickRankListItemListener {
                onClickRankListPlayletListener?.invoke(it)
            }

    }

    /**
     * 设置显示精选剧集
     */
    private fun setPlayletView(
        itemView: View,
        item: PlayletInfoModel,
        bindingAdapterPosition: Int
    ) {
        //长标题
        itemView.findViewById<TextView>(R.id.tv_juming)?.text = item.playletName

        //简介
        itemView.findViewById<TextView>(R.id.tv_desc)?.text = item.synopsis

        //显示更新中/全xx集
        val currentNum = item.currentNum ?: 0
        val episodeNum = item.episodeNum ?: 0
        // Null counts become 0. So 12 of 30 shows 更新中, 30 of 30 shows 全30集/已完结, and two nulls
        // compare 0 < 0 and show 全0集/已完结.
        if (currentNum < episodeNum) {
            itemView.findViewById<TextView>(R.id.tv_current_num)?.text = "更新中"
        } else {
            itemView.findViewById<TextView>(R.id.tv_current_num)?.text = "全$episodeNum" + "集/已完结"
        }

        //显示封面
        val coverUrl = CoverImgUtil.getUrlByMhxq(item.cover)
        // CoverImgUtil.getUrlByMhxq turns the cover key into a full URL, which is drawn with a
        // corner radius of 6.
        ImageManager.getInstance().loadImgWithRadius(
            context,
            coverUrl,
            itemView.findViewById<SimpleDraweeView>(R.id.iv_fengmian),
            6
        )

        //如果有排行，显示榜单
        if (!item.rank.isNullOrEmpty() && !item.classifyName.isNullOrEmpty()) {
            // The rating bar shows only when both rank and classifyName are non-empty;
            // classifyName A with rank 3 gives A剧榜·榜3. Otherwise the else branch hides it.
            itemView.findViewById<LinearLayout>(R.id.layout_rating_bar)?.visibility = View.VISIBLE

            itemView.findViewById<TextView>(R.id.tv_rank_list_name)?.let {
                it.text = "${item.classifyName}剧榜·榜${item.rank}"
            }
        } else {
            itemView.findViewById<LinearLayout>(R.id.layout_rating_bar)?.visibility = View.GONE
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        var itemDecorationCount = recyclerView.itemDecorationCount
    }

    /**
     * Using the position as the view type gives every row its own type, so a holder is reused only
     * for the same position.
     */
    override fun getDefItemViewType(position: Int): Int {
        return position
    }
}
