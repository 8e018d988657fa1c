/*
 * Shows a user header with two blocks: a logged-out block with a login button, and a logged-in
 * block with avatar, nickname, ID and VIP styling. It also shows VIP, coin and diamond entries.
 * Each click is first checked by DoubleCLickUtils. When the user is not logged in, most clicks
 * post LoginEvent(false) on the Bus instead of navigating. The host must call setUserInfo to
 * choose which block is visible and showUserVipInfo to apply the VIP look. Neither is called from
 * init, so the layout's own visibility stays in place until the host calls them.
 */
package com.alralin.mvvm.ui.my.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.calrolix.lib_core.LibCore
import com.calrolix.lib_core.image.load.ImageManager
import com.calrolix.lib_core.storage.UserInfo
import com.calrolix.lib_core.storage.UserInfoUtil
import com.calrolix.lib_core.util.ColorUtils
import com.calrolix.lib_core.util.DoubleCLickUtils
import com.calrolix.lib_core.widget.CircleImageView
import com.alralin.app.MyApplication
import com.alralin.common.utility.bus.Bus
import com.alralin.common.utility.bus.event.AppEvent
import com.alralin.common.utility.bus.event.LoginEvent
import com.alralin.mvvm.common.CoverImgUtil
import com.alralin.mvvm.ui.my.RechargeActivity
import com.alralin.mvvm.ui.my.setting.PersonalInfoActivity
import com.alralin.mvvm.ui.vip.RechargeCenterActivity
import com.normedex.gxsewl.R

class MyUserInfoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private var rootView: View? = null

    private var layoutLogin: LinearLayout? = null
    private var layoutLogout: LinearLayout? = null
    private var ivHead: CircleImageView? = null //头像
    private var tvNickName: TextView? = null //昵称
    private var tvUserId: TextView? = null //用户ID

    private var layoutOpenVip: ConstraintLayout? = null
    private var layoutRenewVip: ConstraintLayout? = null
    private var layoutVipYes: LinearLayout? = null
    private var ivNameVipTag: ImageView? = null
    private var userLevelLogoView: UserLevelLogoView? = null

    private var btnToLogin: TextView? = null

    private var clVIPClick: ConstraintLayout? = null
    private var clCoinClick: ConstraintLayout? = null
    private var clDiamondClick: ConstraintLayout? = null

    var onClickClassListener: (() -> Unit)? = null

    init {
        // The layout is inflated with this view as root but not attached, then added by hand, so
        // it keeps its XML layout params.
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_my_user_info_view, this, false)
        addView(rootView)
        initView(rootView)
        initRecycle()
        initListener()
    }

    private fun initView(rootView: View?) {
        layoutLogin = rootView?.findViewById(R.id.layout_login)
        layoutLogout = rootView?.findViewById(R.id.layout_logout)
        ivHead = rootView?.findViewById(R.id.iv_pic)
        tvNickName = rootView?.findViewById(R.id.tv_name)
        tvUserId = rootView?.findViewById(R.id.tv_user_id)
        layoutOpenVip = rootView?.findViewById(R.id.layout_open_vip)
        layoutVipYes = rootView?.findViewById(R.id.layout_vip_yes)
        layoutRenewVip = rootView?.findViewById(R.id.layout_renew_vip)
        ivNameVipTag = rootView?.findViewById(R.id.iv_name_vip_tag)
        userLevelLogoView = rootView?.findViewById(R.id.level_logo)
        btnToLogin = rootView?.findViewById(R.id.tv_login)

        clVIPClick = rootView?.findViewById(R.id.cl_vip_click)
        clCoinClick = rootView?.findViewById(R.id.cl_coin_click)
        clDiamondClick = rootView?.findViewById(R.id.cl_diamond_click)
    }

    private fun initRecycle() {

    }

    private fun initListener() {
        // The avatar checks login through UserInfoUtil, while the other entries use
        // MyApplication.isNotLogin. A logged-in tap on the avatar opens PersonalInfoActivity.
        ivHead?.setOnClickListener {
            // isFastDoubleClick receives the tapped view. A tap it flags is dropped before any
            // login check, event or navigation.
            if (DoubleCLickUtils.isFastDoubleClick(it)) {
                return@setOnClickListener
            }
            if (UserInfoUtil.isNotLogin()) {
                Bus.getInstance().sendEvent(LoginEvent(false))
            } else {
                PersonalInfoActivity.start(context)
            }
        }

        // The open, renew and VIP-yes blocks and the VIP row all act the same way. Each posts
        // LoginEvent(false) when logged out, or an AppEvent of type VIP_PAGE when logged in. This
        // view starts no activity for them.
        layoutOpenVip?.setOnClickListener {
            if (DoubleCLickUtils.isFastDoubleClick(it)) {
                return@setOnClickListener
            }
            if (MyApplication.isNotLogin()) {
                Bus.getInstance().sendEvent(LoginEvent(false))
            } else {
                Bus.getInstance().sendEvent(AppEvent(AppEvent.EventTypeEnum.VIP_PAGE))
            }
        }
        layoutRenewVip?.setOnClickListener {
            if (DoubleCLickUtils.isFastDoubleClick(it)) {
                return@setOnClickListener
            }
            if (MyApplication.isNotLogin()) {
                Bus.getInstance().sendEvent(LoginEvent(false))
            } else {
                Bus.getInstance().sendEvent(AppEvent(AppEvent.EventTypeEnum.VIP_PAGE))
            }
        }
        layoutVipYes?.setOnClickListener {
            if (DoubleCLickUtils.isFastDoubleClick(it)) {
                return@setOnClickListener
            }
            if (MyApplication.isNotLogin()) {
                Bus.getInstance().sendEvent(LoginEvent(false))
            } else {
                Bus.getInstance().sendEvent(AppEvent(AppEvent.EventTypeEnum.VIP_PAGE))
            }
        }

        // Skips the login check and always posts LoginEvent(false) once past the fast-click
        // filter.
        btnToLogin?.setOnClickListener {
            if (DoubleCLickUtils.isFastDoubleClick(it)) {
                return@setOnClickListener
            }
            Bus.getInstance().sendEvent(LoginEvent(false))
        }

        clVIPClick?.setOnClickListener {
            if (DoubleCLickUtils.isFastDoubleClick(it)) {
                return@setOnClickListener
            }
            if (MyApplication.isNotLogin()) {
                Bus.getInstance().sendEvent(LoginEvent(false))
            } else {
                Bus.getInstance().sendEvent(AppEvent(AppEvent.EventTypeEnum.VIP_PAGE))
            }
        }

        clCoinClick?.setOnClickListener {
            if (DoubleCLickUtils.isFastDoubleClick(it)) {
                return@setOnClickListener
            }
            if (MyApplication.isNotLogin()) {
                Bus.getInstance().sendEvent(LoginEvent(false))
            } else {
                // The coin entry starts RechargeActivity directly from this view's context with
                // argument 2, rather than going through the Bus.
                RechargeActivity.start(context, 2)
            }
        }

        clDiamondClick?.setOnClickListener {
            if (DoubleCLickUtils.isFastDoubleClick(it)) {
                return@setOnClickListener
            }
            if (MyApplication.isNotLogin()) {
                Bus.getInstance().sendEvent(LoginEvent(false))
            } else {
                // The diamond entry starts RechargeCenterActivity with argument 3, also without
                // the Bus.
                RechargeCenterActivity.start(context,3)
            }
        }
    }

    /**
     * Reads login state from UserInfoUtil each time it runs, so it must be called again after the
     * state changes. On the logged-out path it only swaps visibility and leaves the nickname, ID
     * and avatar showing whatever they held before.
     */
    fun setUserInfo() {
        if (UserInfoUtil.isNotLogin()) {
            layoutLogin?.visibility = View.GONE
            layoutLogout?.visibility = View.VISIBLE
        } else {
            layoutLogin?.visibility = View.VISIBLE
            layoutLogout?.visibility = View.GONE
            tvNickName?.text = UserInfoUtil.getNickName()
            // For example, a user ID of 123 is shown as ID：123, with a full-width colon.
            tvUserId?.text = "ID：${UserInfoUtil.getUserId()}"

            val url = UserInfoUtil.getUserAvatarUrl()
            val borderColor: Int = ColorUtils.getColor(R.color.white)
            // Loads the avatar with LibCore.mContext rather than this view's context, passing 0f
            // and a white border color.
            ImageManager.getInstance()
                .loadCircleImageWithBorder(LibCore.mContext, url, ivHead, 0f, borderColor)
        }
    }

    fun showUserVipInfo(data: UserInfo?) {
        // Null data or a null vipStatus is stored as "0" through UserInfoUtil.setVipStatus before
        // any view changes.
        val vipStatus: String = data?.vipStatus ?: "0"
        UserInfoUtil.setVipStatus(vipStatus)

        // The level icon is loaded into ivNameVipTag whatever the VIP status, with radius 0.
        val url = CoverImgUtil.getUrl(data?.levelIcon)
        ImageManager.getInstance().loadImgWithRadius(context, url, ivNameVipTag, 0)

        // Only exactly "1" selects the VIP look: the VIP block is shown, the open block is hidden,
        // and the VIP background and text color are applied. Any other value, including null data,
        // takes the non-VIP branch. layoutRenewVip's visibility is not changed in either branch.
        if (data?.vipStatus == "1") {
            layoutVipYes?.visibility = View.VISIBLE
            layoutOpenVip?.visibility = View.GONE
            layoutLogin?.setBackgroundResource(R.drawable.bg_my_user_vip)
            tvNickName?.setTextColor(ColorUtils.getColor(R.color.color_5e290d))
            tvUserId?.setTextColor(ColorUtils.getColor(R.color.color_5e290d))
        } else {
            layoutVipYes?.visibility = View.GONE
            layoutOpenVip?.visibility = View.VISIBLE
            layoutLogin?.setBackgroundResource(R.drawable.shape_ffffff_ffffff_6dp)
            // The non-VIP branch restores the background and text colors, so moving from VIP back
            // to non-VIP leaves none of the VIP styling behind.
            tvNickName?.setTextColor(ColorUtils.getColor(R.color.color_333333))
            tvUserId?.setTextColor(ColorUtils.getColor(R.color.color_333333))
        }
    }
}
