/*
 * Binds drama records from the drama SDK into grid cells: a title, an episode label and a rounded
 * cover loaded through ImageManager. The base adapter calls convert once for each row it shows, so
 * each cell is filled only from its own DJXDrama.
 */
package com.alralin.mvvm.adapter.theatre

import android.widget.ImageView
import android.widget.TextView
import com.bytedance.sdk.djx.model.DJXDrama
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calrolix.lib_core.adapter.BaseAdapter
import com.calrolix.lib_core.image.load.ImageManager
import com.normedex.gxsewl.R

/**
 * 免费短剧宫格 (drama SDK): cover, title, episodes.
 */
class TheatrePlayletJingxuanAdapter(data: MutableList<DJXDrama>) :
    BaseAdapter<DJXDrama>(R.layout.item_theatre_playlet_jingxuan, data) {

    override fun convert(holder: BaseViewHolder, item: DJXDrama) {
        holder.getView<TextView>(R.id.tv_name).text = item.title
        // A status of 0 gives the complete-series wording, and any other status gives the
        // still-updating wording. For example, total 30 shows 全30集 for status 0 and 更新至30集
        // otherwise.
        holder.getView<TextView>(R.id.tv_num).text = if (item.status == 0) "全${item.total}集" else "更新至${item.total}集"
        ImageManager.getInstance().loadImgWithRadius(context, item.coverImage, holder.getView<ImageView>(R.id.iv_cover), 6)
    }
}
