/*
 * Footer under the pet chat that inflates its layout into itself, shows the chats left and
 * forwards taps on the buy link.
 */
package com.dalvoza.pet.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.bytedance.im.app.network.model.ChatCountModel
import com.dalvoza.pet.R

/**
 * Under the pet chat: the chats left and the link that buys more.
 */
class PetChatFooterView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_pet_chat_footer_view, this, true)
    }

    /**
     * A free day wins over any count; a null model shows 0 left.
     */
    fun setHasCountText(model: ChatCountModel?) {
        findViewById<TextView>(R.id.tv_count).text =
            if (model?.free == true) "今日免费畅聊" else "剩余对话次数：${model?.chatCount ?: 0}"
    }

    fun setOnClickTalkCountBuy(listener: () -> Unit) {
        // Each call replaces the previous click listener.
        findViewById<android.view.View>(R.id.tv_buy).setOnClickListener { listener() }
    }
}
