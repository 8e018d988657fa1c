package com.alralin.mvvm.adapter.my

import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calrolix.lib_core.adapter.BaseAdapter
import com.calrolix.lib_core.image.load.ImageManager
import com.calrolix.lib_core.storage.LocalCacheUtil
import com.alralin.model.bean.VideoInfo
import com.normedex.gxsewl.R

/**
 * The 3-column grid of 我的追剧 and 播放记录: cover, title and how far the user watched. The app's
 * own playlets (source 1) keep their covers on the CDN; the drama SDK's have full addresses.
 */
class MyCollectPlayletAdapter2(data: ArrayList<VideoInfo>) :
    BaseAdapter<VideoInfo>(R.layout.item_my_collect_playlet2, data) {

    override fun convert(holder: BaseViewHolder, item: VideoInfo) {
        val drama = item.dpDrama
        holder.setText(R.id.tv_title, drama.title)
        holder.setText(R.id.tv_index, "看至${drama.index}集/共${drama.total}集")
        val cover = if (item.source == 1) LocalCacheUtil.getCdnUrl() + drama.coverImage else drama.coverImage
        ImageManager.getInstance().loadImgWithRadius(context, cover, holder.getView<ImageView>(R.id.iv_cover), 6)
    }
}
