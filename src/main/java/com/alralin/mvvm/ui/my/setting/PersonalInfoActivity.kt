/*
 * Shows the stored user's avatar, ID, masked phone and nickname, and sends nickname changes. The
 * confirmed nickname is held in the nickName field between the click and the updateNicknameResult
 * observer. That observer writes it into the stored user before closing, so the local copy changes
 * only after the server replies.
 */
package com.alralin.mvvm.ui.my.setting

import android.content.Context
import android.content.Intent
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.calrolix.lib_core.base.activity.BaseMvvmActivity
import com.calrolix.lib_core.image.load.ImageManager
import com.calrolix.lib_core.storage.UserInfoUtil
import com.calrolix.lib_core.util.DataUtils
import com.calrolix.lib_core.util.DoubleCLickUtils
import com.calrolix.lib_core.util.ToastUtils
import com.alralin.mvvm.model.request.UpdateNicknameReq
import com.alralin.mvvm.viewmodel.viewmodel.MyViewModel
import com.normedex.gxsewl.R

/**
 * 个人信息: avatar, ID and phone of the logged-in user; the nickname can be changed here.
 */
class PersonalInfoActivity : BaseMvvmActivity<MyViewModel>() {

    /**
     * Last nickname submitted. The observer copies it into the stored user, so it must still hold
     * the value that was sent.
     */
    private var nickName = ""

    override fun getLayoutId(): Int = R.layout.activity_personal_info

    override fun initView() {
        setTitle("个人信息")
        val user = UserInfoUtil.getUser()
        // Loads the avatar into the header view as a circle.
        ImageManager.getInstance().loadCircleImageWithBorder(mContext, user.avatarUrl, findViewById<ImageView>(R.id.iv_user_head), 0f, 0)
        findViewById<TextView>(R.id.tv_user_id).text = UserInfoUtil.getUserId()
        findViewById<TextView>(R.id.tv_account).text = DataUtils.hidePhone(user.phone)
        findViewById<EditText>(R.id.et_nickname).setText(user.nickName)
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            if (DoubleCLickUtils.isFastDoubleClick(it)) return@setOnClickListener
            // Trimmed before the check, so a blank entry is rejected and keeps the old nickname.
            nickName = findViewById<EditText>(R.id.et_nickname).text.toString().trim()
            if (nickName.isEmpty()) {
                ToastUtils.normal("请输入昵称")
            } else {
                mViewModel.updateNickname(UpdateNicknameReq(nickName))
            }
        }
    }

    override fun initData() {}

    override fun initObserver() {
        mViewModel.updateNicknameResult.observe(this) {
            // Fetches the stored user, sets its nickname to the submitted one and saves it back
            // with updateUser.
            UserInfoUtil.updateUser(UserInfoUtil.getUser().apply { nickName = this@PersonalInfoActivity.nickName })
            ToastUtils.normal("修改成功")
            finish()
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, PersonalInfoActivity::class.java))
        }
    }
}
