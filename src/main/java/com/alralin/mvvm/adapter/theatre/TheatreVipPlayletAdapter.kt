/*
 * Binds the app's playlets into grid cells with a name, an episode count and a rounded cover. A
 * cover that is a relative path is prefixed with cdnUrl. Setting cdnUrl redraws all rows, because
 * every cover address built from a path depends on it.
 */
package com.alralin.mvvm.adapter.theatre

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calrolix.lib_core.adapter.BaseAdapter
import com.calrolix.lib_core.image.load.ImageManager
import com.alralin.mvvm.model.response.PlayletInfoModel
import com.normedex.gxsewl.R

/**
 * 剧场短剧宫格: cover (on the playlet CDN), name, episodes.
 */
class TheatreVipPlayletAdapter(data: MutableList<PlayletInfoModel>?) :
    BaseAdapter<PlayletInfoModel>(R.layout.item_theatre_vip_playlet, data) {

    /** The playlet CDN base the covers are paths on. */
    var cdnUrl: String? = null
        set(value) {
            field = value
            // Redraws every row so that covers already shown are rebuilt from the new base.
            notifyDataSetChanged()
        }

    override fun convert(holder: BaseViewHolder?, item: PlayletInfoModel?) {
        if (holder == null || item == null) return
        holder.itemView.findViewById<TextView>(R.id.tv_name)?.text = item.playletName
        // A missing episode count reads as 全0集.
        holder.itemView.findViewById<TextView>(R.id.tv_num)?.text = "全${item.episodeNum ?: 0}集"
        // A cover that starts with http is used as it is; otherwise it is appended to cdnUrl. For
        // example, base B and cover c.jpg give Bc.jpg. With no base the bare path is loaded, and a
        // null cover becomes an empty path.
        val cover = if (item.cover?.startsWith("http") == true) item.cover else (cdnUrl ?: "") + (item.cover ?: "")
        ImageManager.getInstance().loadImgWithRadius(context, cover, holder.itemView.findViewById<ImageView>(R.id.iv_cover), 6)
    }
}
