/*
 * Binds the rows of a ranking list with a playlet's name, formatted heat and rounded cover, plus a
 * rank badge image for the first three rows. Cover paths without an http prefix are joined to the
 * CDN base that HomePlayletAdapter.setCdnUrl caches in LocalCacheUtil, so relative covers depend
 * on that value being stored first.
 */
package com.alralin.mvvm.adapter.home

import android.graphics.Rect
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calrolix.lib_core.adapter.BaseAdapter
import com.calrolix.lib_core.image.load.ImageManager
import com.calrolix.lib_core.storage.LocalCacheUtil
import com.calrolix.lib_core.util.DataUtils
import com.calrolix.lib_core.widget.BaseRecyclerViewDec
import com.facebook.drawee.view.SimpleDraweeView
import com.alralin.mvvm.model.response.PlayletInfoModel
import com.normedex.gxsewl.R
import com.calrolix.lib_core.extension.dp

class HomeRankListAdapter(data: MutableList<PlayletInfoModel>?) :
    BaseAdapter<PlayletInfoModel>(R.layout.item_home_rank_list, data) {

    //每个item 的左右上下间距
    val dpBottom = 10.dp
    val dpRight = 10.dp

    /**
     * Adds dpRight to the right side of each item's offset rect.
     */
    inner class Dec : BaseRecyclerViewDec({ i: Int, rect: Rect? ->
        //设置每个item的右边间距
        rect?.right = dpRight
    })

    val mDec: Dec by lazy { Dec() }

    private var checkedPosition = 0

    override fun convert(helper: BaseViewHolder?, item: PlayletInfoModel?) {

        if (helper == null || item == null) {
            return
        }

        //名称
        helper.itemView.findViewById<TextView>(R.id.tv_name)?.text = item.playletName

        //热度
        helper.itemView.findViewById<TextView>(R.id.tv_hot_count)?.text =
            DataUtils.formatNumber(item.heat).toString()

        //封面
        val cover =
            if (item.cover?.startsWith("http") == false) LocalCacheUtil.getMhxqCdnUrl() + item.cover else item.cover
        // A relative cover such as img/a.jpg becomes the cached base followed by img/a.jpg, and an
        // http URL is used as it is. A null cover stays null, because the safe call yields null
        // rather than false. Corner radius is 4.
        ImageManager.getInstance().loadImgWithRadius(
            context,
            cover,
            helper.itemView.findViewById<SimpleDraweeView>(R.id.iv_cover),
            4
        )

        //显示序号图片
        if (helper.bindingAdapterPosition == 0) {
            // Badges follow bindingAdapterPosition: rows 0, 1 and 2 get the first three drawables.
            // Later rows make no call and keep the image that the layout gives.
            helper.itemView.findViewById<ImageView>(R.id.iv_rank_no)
                ?.setImageResource(R.drawable.ic_home_rank_list1)
        } else if (helper.bindingAdapterPosition == 1) {
            helper.itemView.findViewById<ImageView>(R.id.iv_rank_no)
                ?.setImageResource(R.drawable.ic_home_rank_list2)
        } else if (helper.bindingAdapterPosition == 2) {
            helper.itemView.findViewById<ImageView>(R.id.iv_rank_no)
                ?.setImageResource(R.drawable.ic_home_rank_list3)
        }


    }

    /**
     * Stores the value, then rebinds every row.
     */
    fun setCheckedPosition(checkedPosition: Int) {
        this.checkedPosition = checkedPosition
        notifyDataSetChanged()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        var itemDecorationCount = recyclerView.itemDecorationCount
    }

    override fun getDefItemViewType(position: Int): Int {
        return position
    }
}
