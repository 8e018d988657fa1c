/*
 * Shows a balance card with withdraw, invite and reward-log entries, and routes taps on it
 * according to login state. The init block inflates the layout into this LinearLayout, looks up
 * the child views once, then attaches click handlers, so the fields are set before any listener or
 * setWithdrawInfo runs. The withdraw, invite and three balance-row handlers first check
 * MyApplication.isNotLogin() and, when it is true, post a LoginEvent(false) on the Bus instead of
 * navigating. The host pushes figures in through setWithdrawInfo and reacts to the
 * freeze-description tap through onClickFreezeDescListener.
 */
package com.alralin.mvvm.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.calrolix.lib_core.util.DataUtils
import com.alralin.app.MyApplication
import com.alralin.common.utility.bus.Bus
import com.alralin.common.utility.bus.event.LoginEvent
import com.alralin.mvvm.model.response.InviteWithdrawInfoModel
import com.alralin.mvvm.ui.withdraw.BalanceWithdrawActivity2
import com.alralin.mvvm.ui.withdraw.RewardLogActivity
import com.normedex.gxsewl.R

class WithdrawEntranceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var rootView: View? = null

    private var tvBalance: TextView? = null
    private var tvWithdraw: TextView? = null
    private var tvInvite: TextView? = null
    private var tvTodayBalance: TextView? = null
    private var tvStarFreezeBalance: TextView? = null
    private var tvTotalBalance: TextView? = null
    private var tvStarFreezeDesc: TextView? = null
    private var llTodayBalance: LinearLayout? = null
    private var llStarFreezeBalance: LinearLayout? = null
    private var llTotalBalance: LinearLayout? = null
    private var clBalance: ConstraintLayout? = null

    /**
     * Invoked when the freeze description text is tapped, with no login check first; left null,
     * that tap does nothing.
     */
    var onClickFreezeDescListener: (() -> Unit)? = null

    init {
        // Inflated with attachToRoot false and then added explicitly, so the layout's root gets
        // layout params generated for this parent and becomes its single child.
        rootView = LayoutInflater.from(context)
            .inflate(R.layout.layout_withdraw_entrance_view, this, false)
        addView(rootView)
        // Must run before initListener, which reads the fields set here; an id missing from the
        // layout leaves its field null, and the safe calls below then skip that listener.
        initView(rootView)
        initListener()
    }

    private fun initView(rootView: View?) {
        tvBalance = rootView?.findViewById(R.id.tv_balance)
        tvWithdraw = rootView?.findViewById(R.id.tv_withdraw)
        tvInvite = rootView?.findViewById(R.id.tv_invite)
        tvTodayBalance = rootView?.findViewById(R.id.tv_today_balance)
        tvStarFreezeBalance = rootView?.findViewById(R.id.tv_starFreeze_balance)
        tvTotalBalance = rootView?.findViewById(com.dalvoza.star.R.id.tv_total_balance)
        tvStarFreezeDesc = rootView?.findViewById(R.id.tv_starFreeze_desc)

        llTodayBalance = rootView?.findViewById(R.id.ll_toady_balance)
        llStarFreezeBalance = rootView?.findViewById(R.id.ll_starFreeze_balance)
        llTotalBalance = rootView?.findViewById(R.id.ll_total_balance)
        clBalance = rootView?.findViewById(R.id.cl_balance)
    }

    private fun initListener() {
        // Setting a listener makes the card clickable, so taps on it are consumed here rather than
        // reaching the parent.
        clBalance?.setOnClickListener { }
        // Logged-out users get a login request broadcast instead of the withdraw screen.
        tvWithdraw?.setOnClickListener {
            //判断是否登录
            if (MyApplication.isNotLogin()) {
                //通知登录
                Bus.getInstance().sendEvent(LoginEvent(false))
            } else {
                //进入提现页面
                BalanceWithdrawActivity2.start(context)
            }
        }

        tvInvite?.setOnClickListener {
            //判断是否登录
            if (MyApplication.isNotLogin()) {
                //通知登录
                Bus.getInstance().sendEvent(LoginEvent(false))
                return@setOnClickListener
            }
        }

        //今日星币
        llTodayBalance?.setOnClickListener {
            //判断是否登录
            if (MyApplication.isNotLogin()) {
                //通知登录
                Bus.getInstance().sendEvent(LoginEvent(false))
                return@setOnClickListener
            }
            // The today, frozen and total rows all open the same reward log screen, started with
            // this view's own context.
            context.let {
                RewardLogActivity.start(it)
            }
        }

        //冻结星币
        llStarFreezeBalance?.setOnClickListener {
            //判断是否登录
            if (MyApplication.isNotLogin()) {
                //通知登录
                Bus.getInstance().sendEvent(LoginEvent(false))
                return@setOnClickListener
            }
            context.let {
                RewardLogActivity.start(it)
            }
        }

        tvStarFreezeDesc?.setOnClickListener {
            onClickFreezeDescListener?.invoke()
        }

        //累计星币
        llTotalBalance?.setOnClickListener {
            //判断是否登录
            if (MyApplication.isNotLogin()) {
                //通知登录
                Bus.getInstance().sendEvent(LoginEvent(false))
                return@setOnClickListener
            }
            context.let {
                RewardLogActivity.start(it)
            }
        }
    }

    /**
     * Null data renders every figure as a formatted zero, so values from an earlier call are
     * always overwritten. The three reward rows get the 元> suffix, while the main balance stays a
     * bare number. For example, a balance of 12.5 and a todayReword of 3 show formatNumber(12.5)
     * alone and formatNumber(3) followed by 元>.
     */
    fun setWithdrawInfo(data: InviteWithdrawInfoModel?) {
        if (null == data) {
            tvBalance?.text = DataUtils.formatNumber(0.0)
            tvTodayBalance?.text = DataUtils.formatNumber(0.0) + "元>"
            tvStarFreezeBalance?.text = DataUtils.formatNumber(0.0) + "元>"
            tvTotalBalance?.text = DataUtils.formatNumber(0.0) + "元>"
        } else {
            tvBalance?.text = DataUtils.formatNumber(data.balance)
            tvTodayBalance?.text = DataUtils.formatNumber(data.todayReword) + "元>"
            tvStarFreezeBalance?.text = DataUtils.formatNumber(data.freezeReword) + "元>"
            tvTotalBalance?.text = DataUtils.formatNumber(data.totalReword) + "元>"
        }
    }
}
