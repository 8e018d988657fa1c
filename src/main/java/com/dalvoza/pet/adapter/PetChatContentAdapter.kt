/*
 * Binds chat messages into one row layout, showing either the left pet bubble with a head image or
 * the right user bubble; head taps go to one listener that the screen sets.
 */
package com.dalvoza.pet.adapter

import android.view.View
import com.bytedance.im.app.network.model.ChatContentModel
import com.calrolix.lib_core.adapter.BaseAdapter
import com.calrolix.lib_core.image.load.ImageManager
import com.calrolix.lib_core.storage.LocalCacheUtil
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalvoza.pet.R

/**
 * The pet chat: contentType 1 is the pet (left, with its head), 2 the user (right).
 */
class PetChatContentAdapter(data: MutableList<ChatContentModel>?) :
    BaseAdapter<ChatContentModel>(R.layout.item_pet_chat_content, data) {

    private var onClickHead: (() -> Unit)? = null

    fun setOnClickHeadListener(listener: () -> Unit) {
        onClickHead = listener
    }

    override fun convert(holder: BaseViewHolder, item: ChatContentModel?) {
        item ?: return
        // Any contentType other than 1 is shown as the user's message.
        val isPet = item.contentType == 1
        holder.setGone(R.id.ll_left, !isPet)
        holder.setGone(R.id.tv_right, isPet)
        if (isPet) {
            holder.setText(R.id.tv_left, item.text)
            // The folder is 1 when sex is 1 and 0 for any other value, so sex 2 loads
            // digital/head/0/0.png under the CDN base.
            val head = "${LocalCacheUtil.getCdnUrl()}digital/head/${if (item.sex == 1) 1 else 0}/0.png"
            ImageManager.getInstance().loadCircle(context, head, holder.getView(R.id.iv_pet_head))
            holder.getView<View>(R.id.iv_pet_head).setOnClickListener { onClickHead?.invoke() }
        } else {
            holder.setText(R.id.tv_right, item.text)
        }
    }
}
