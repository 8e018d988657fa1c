package com.dalvoza.pet.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.calrolix.lib_core.image.load.ImageManager
import com.calrolix.lib_core.storage.UserInfoUtil
import com.dalvoza.pet.R

/**
 * Head of the pet chat list: the user's avatar, a greeting and the suggested questions (tips); a
 * tapped tip goes to the listener.
 */
class PetChatHeaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private var onClickChatTips: ((String) -> Unit)? = null
    private val llTips: LinearLayout

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_pet_chat_header_view, this, true)
        llTips = findViewById(R.id.ll_tips)
    }

    fun setOnClickChatTipsListener(listener: (String) -> Unit) {
        onClickChatTips = listener
    }

    fun setChatTips(tips: List<String>?) {
        llTips.removeAllViews()
        tips?.forEach { tip ->
            val item = LayoutInflater.from(context).inflate(R.layout.item_pet_chat_tips, llTips, false) as TextView
            item.text = tip
            item.setOnClickListener { onClickChatTips?.invoke(tip) }
            llTips.addView(item)
        }
    }

    fun setUserHead() {
        ImageManager.getInstance().loadCircle(context, UserInfoUtil.getUserAvatarUrl(), findViewById<ImageView>(R.id.iv_user_head))
    }

    /** The header runs no timer of its own; the screen calls this when it goes. */
    fun cancelTimer() {
    }
}
