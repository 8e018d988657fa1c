/*
 * Shows two coin entry tiles on a VIP page and opens a recharge screen when one is tapped. The
 * constructor inflates the layout, looks up the tiles, then attaches click handlers, so lookup
 * must come before wiring. Each handler first checks login. If the user is logged out, it posts
 * LoginEvent(false) on the event bus and stops. Otherwise it starts RechargeCenterActivity with a
 * type number for that tile. setShowType is the only shown code that changes whether the tiles
 * appear.
 */
package com.alralin.mvvm.ui.vip.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.alralin.app.MyApplication
import com.alralin.common.utility.bus.Bus
import com.alralin.common.utility.bus.event.LoginEvent
import com.alralin.mvvm.ui.vip.RechargeCenterActivity
import com.normedex.gxsewl.R

class VipCenterMemberBottomView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var tvPlayletName: TextView? = null
    private var rvPlayletVip: RecyclerView? = null
    private var rvPlayletShare: RecyclerView? = null
    private var layoutGoldCoin: ConstraintLayout? = null
    private var layoutMtCoin: ConstraintLayout? = null
    private var currentPosition = 1
    private var isFirstShow = true
    var onClickClassListener: (() -> Unit)? = null

    private var rootView: View? = null

    init {
        // Inflating with attachToRoot false returns the layout's own root rather than this view,
        // so it can be kept and then added by hand.
        rootView = LayoutInflater.from(context)
            .inflate(R.layout.layout_vip_center_member_bottom_view, this, false)
        addView(rootView)
        // initView must run before initListener; otherwise layoutGoldCoin and layoutMtCoin are
        // still null and the safe calls would leave the tiles without handlers.
        initView(rootView)
        initListener()
    }

    private fun initView(rootView: View?) {
        tvPlayletName = rootView?.findViewById(com.tb.mob.R.id.tv_title)
        layoutGoldCoin = rootView?.findViewById(R.id.layout_gold_coin)
        layoutMtCoin = rootView?.findViewById(R.id.layout_mt_coin)

    }

    /**
     * Only an exact 1 shows both tiles; null, 0 or 2 hide them with GONE, so they also give up
     * their space in the layout.
     */
    public fun setShowType(shareGold: Int?) {
        if (shareGold == 1) {
            layoutGoldCoin?.setVisibility(View.VISIBLE)
            layoutMtCoin?.setVisibility(View.VISIBLE)
        } else {
            layoutGoldCoin?.setVisibility(View.GONE)
            layoutMtCoin?.setVisibility(View.GONE)
        }
    }

    private fun initListener() {
        layoutGoldCoin?.setOnClickListener {
            // A logged-out tap only raises the login event and never opens the recharge screen.
            if (MyApplication.isNotLogin()) {
                Bus.getInstance().sendEvent(LoginEvent(false))
                return@setOnClickListener
            }
            // The gold-coin tile passes type 2, and the other tile passes type 3.
            RechargeCenterActivity.start(context, 2)
        }
        layoutMtCoin?.setOnClickListener {
            if (MyApplication.isNotLogin()) {
                Bus.getInstance().sendEvent(LoginEvent(false))
                return@setOnClickListener
            }
            RechargeCenterActivity.start(context, 3)
        }
    }

}
