/*
 * Renders one row per material and routes both buttons by the material's type. A URL whose part
 * before any query ends in .mp4, in any case, is a video; every other URL, including null, is a
 * cloud-disk link. The host screen sets the four listeners. Each one is optional, and a click with
 * no listener set does nothing.
 */
package com.dalvoza.star.mvvm.adapter

import android.view.View
import com.alralin.mvvm.model.response.StarReceiveMaterialModel
import com.calrolix.lib_core.adapter.BaseAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalvoza.star.R

/**
 * The materials of a package: a cloud-disk link (copy it, open the cloud-disk app) or a video
 * (play it, download it).
 */
class StarPushDialogReceiveMaterialAdapter(data: MutableList<StarReceiveMaterialModel>?) :
    BaseAdapter<StarReceiveMaterialModel>(R.layout.item_star_push_dialog_receive_material, data) {
    private var onClickCopy: ((StarReceiveMaterialModel) -> Unit)? = null
    private var onClickOpen: ((StarReceiveMaterialModel) -> Unit)? = null
    private var onClickLook: ((StarReceiveMaterialModel) -> Unit)? = null
    /**
     * Besides the model, this listener gets the row's holder, which gives it that row's views,
     * such as the progress_bar that convert hides.
     */
    private var onClickDownload: ((StarReceiveMaterialModel, BaseViewHolder) -> Unit)? = null

    fun setOnClickCopyListener(listener: (StarReceiveMaterialModel) -> Unit) {
        onClickCopy = listener
    }

    fun setOnClickOpenListener(listener: (StarReceiveMaterialModel) -> Unit) {
        onClickOpen = listener
    }

    fun setOnClickLookListener(listener: (StarReceiveMaterialModel) -> Unit) {
        onClickLook = listener
    }

    fun setOnClickDownloadListener(listener: (StarReceiveMaterialModel, BaseViewHolder) -> Unit) {
        onClickDownload = listener
    }

    override fun convert(holder: BaseViewHolder, item: StarReceiveMaterialModel) {
        // Example: a URL ending in "clip.MP4?sign=abc" is cut to "clip.MP4" and counts as a video.
        // A null URL yields null, so the comparison with true makes it a link.
        val isVideo = item.url?.substringBefore('?')?.endsWith(".mp4", true) == true
        holder.setText(R.id.tv_name, item.name)
        holder.setText(R.id.tv_url, item.url)
        holder.setText(R.id.tv_copy, if (isVideo) "下载" else "复制链接")
        holder.setText(R.id.tv_open, if (isVideo) "播放" else "打开网盘")
        // Hidden on every bind, so a recycled row does not keep showing the progress bar left from
        // the item it showed before.
        holder.setGone(R.id.progress_bar, true)
        holder.getView<View>(R.id.layout_copy).setOnClickListener {
            // The listeners are read at click time, not bind time, so setting them after the list
            // is shown still takes effect.
            if (isVideo) onClickDownload?.invoke(item, holder) else onClickCopy?.invoke(item)
        }
        holder.getView<View>(R.id.tv_open).setOnClickListener {
            if (isVideo) onClickLook?.invoke(item) else onClickOpen?.invoke(item)
        }
    }
}
