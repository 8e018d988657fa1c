/*
 * Owner card on the pet home. setUserHead fills the avatar and nickname from stored user info, and
 * setUserInfo fills level, points and diamonds from the pet info. The two are set independently,
 * so each must be called for its part of the card to fill.
 */
package com.dalvoza.pet.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bytedance.im.app.network.model.ImUserInfoModel
import com.calrolix.lib_core.image.load.ImageManager
import com.calrolix.lib_core.storage.UserInfoUtil
import com.dalvoza.pet.R

/**
 * The owner's card on the pet home: avatar and nickname, then the pet's level, points and diamonds.
 */
class UserPetInfoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_user_pet_info_view, this, true)
    }

    /**
     * Reads the stored values on each call, so calling again picks up changes.
     */
    fun setUserHead() {
        ImageManager.getInstance().load(UserInfoUtil.getUserAvatarUrl(), findViewById<ImageView>(R.id.iv_head))
        findViewById<TextView>(R.id.tv_nickname).text = UserInfoUtil.getNickName()
    }

    fun setUserInfo(info: ImUserInfoModel) {
        // Missing values show as 0, e.g. a null level reads "Lv.0".
        findViewById<TextView>(R.id.tv_level).text = "Lv.${info.level ?: 0}"
        findViewById<TextView>(R.id.tv_points).text = "积分：${info.points ?: 0}"
        findViewById<TextView>(R.id.tv_diamond).text = "钻石：${info.diamond ?: 0}"
    }
}
