/*
 * Shows the member center's user header and routes taps on it. The binding is inflated once at
 * construction and its root is added to this layout. Each tappable area first checks login: if the
 * user is logged out it posts a LoginEvent on the bus, otherwise it reports a code through
 * onClickClassListener. setUserInfo must be called to fill in the bound user data and display
 * type.
 */
package com.alralin.mvvm.ui.vip.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.calrolix.lib_core.storage.UserInfoUtil
import com.alralin.app.MyApplication
import com.alralin.common.utility.bus.Bus
import com.alralin.common.utility.bus.event.LoginEvent
import com.normedex.gxsewl.R
import com.normedex.gxsewl.databinding.LayoutVipCenterUserInfoViewBinding

/**
 * 会员中心 用户信息
 * 包含  头像  开通会员跳转区  开通记录跳转区
 */
class VipCenterUserInfoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    var onClickClassListener: ((Int) -> Unit)? = null//1：开通会员跳转区  2：开通记录跳转区

    private var binding: LayoutVipCenterUserInfoViewBinding? = null

    init {
        // No parent is passed, so the layout root's own layout_width and layout_height are not
        // applied; addView gives it this FrameLayout's default parameters instead.
        binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(context), R.layout.layout_vip_center_user_info_view,
            null, false) as LayoutVipCenterUserInfoViewBinding
        addView(binding!!.root)
        initListener()
    }

    private fun initListener() {
        binding?.let {
            // Tapping the avatar only prompts login; when the user is logged in it does nothing
            // and reports no code.
            it.vipUserInfoHead.setOnClickListener {
                if (MyApplication.isNotLogin()) {
                    //跳转到登录界面
                    Bus.getInstance().sendEvent(LoginEvent(needOneKeyLogin = false))
                }
            }

            it.vipUserInfoJump.setOnClickListener {
                if (MyApplication.isNotLogin()) {
                    //跳转到登录界面
                    Bus.getInstance().sendEvent(LoginEvent(needOneKeyLogin = false))
                } else {
                    onClickClassListener?.let { itFun -> itFun(1) }
                }
            }

            it.vipUserInfoRecord.setOnClickListener {
                if (MyApplication.isNotLogin()) {
                    //跳转到登录界面
                    Bus.getInstance().sendEvent(LoginEvent(needOneKeyLogin = false))
                } else {
                    onClickClassListener?.let { itFun -> itFun(2) }
                }
            }
        }

    }

    fun getHeadView(): ImageView? {
        return binding?.vipUserInfoHead
    }

    fun setUserInfo(type: Int){
        binding?.showType = type
        // The user is read from storage at call time, so the header changes only when this is
        // called again.
        binding?.userInfo = UserInfoUtil.getUser()
    }
}
