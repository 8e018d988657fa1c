/*
 * Shows a single level logo for a user, inflating its layout into this LinearLayout once at
 * construction and caching the container and image views. Callers hand in a UserInfo through
 * setUserLevelInfo, which reads its newLevel and passes it to showLevelLogo. That method either
 * picks one of nine drawables or hides the container.
 */
package com.alralin.mvvm.ui.my.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.calrolix.lib_core.storage.UserInfo
import com.normedex.gxsewl.R

class UserLevelLogoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {

    private var rootView: View? = null // root View
    var onClickVipListener: (() -> Unit)? = null

    private var levelLogoView: ConstraintLayout? = null
    private var ivLevelLogo: ImageView? = null

    init {
        // Inflated without attaching and then added by hand, so the layout keeps its own
        // LayoutParams relative to this LinearLayout.
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_user_level_logo_view, this, false)
        addView(rootView)
        initView(rootView)
        initListener()
    }

    private fun initView(rootView: View?) {
        levelLogoView = rootView?.findViewById(R.id.logo_view)
        ivLevelLogo = rootView?.findViewById(R.id.iv_level_logo)
    }

    fun setUserLevelInfo(data: UserInfo?) {
        // A null UserInfo returns without touching the views, so the logo keeps the state a
        // previous call left.
        data?.apply {
            showLevelLogo(newLevel)
        }
    }

    /**
     * 显示Vip等级Logo
     */
    private fun showLevelLogo(newLevel: Int?) {
        // Shown first so that a container hidden by an earlier null level appears again once a
        // level arrives.
        levelLogoView?.visibility = View.VISIBLE
        // A null newLevel hides the whole container and skips the drawable switch.
        if (newLevel == null) {
            levelLogoView?.visibility = View.GONE
            return
        }

        // Levels 1 to 9 map one-to-one to ic_user_level1 through ic_user_level9; for example,
        // newLevel 4 sets ic_user_level4. Any other value, such as 0 or 10, leaves the container
        // visible with the image it last had.
        when (newLevel) {
            1 -> {
                ivLevelLogo?.setImageResource(R.drawable.ic_user_level1)
            }
            2 -> {
                ivLevelLogo?.setImageResource(R.drawable.ic_user_level2)
            }
            3 -> {
                ivLevelLogo?.setImageResource(R.drawable.ic_user_level3)
            }
            4 -> {
                ivLevelLogo?.setImageResource(R.drawable.ic_user_level4)
            }
            5 -> {
                ivLevelLogo?.setImageResource(R.drawable.ic_user_level5)
            }
            6 -> {
                ivLevelLogo?.setImageResource(R.drawable.ic_user_level6)
            }
            7 -> {
                ivLevelLogo?.setImageResource(R.drawable.ic_user_level7)
            }
            8 -> {
                ivLevelLogo?.setImageResource(R.drawable.ic_user_level8)
            }
            9 -> {
                ivLevelLogo?.setImageResource(R.drawable.ic_user_level9)
            }
            else -> {

            }
        }

    }

    private fun initListener() {

    }

}
