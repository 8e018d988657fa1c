/*
 * Shows a bean count, a circular progress toward a maximum, and a claim button that is active only
 * while the info marks a reward as claimable. setInfo drives the state: it fills the texts and
 * progress and sets isCanReward. It then either animates the claim button or starts a loop of two
 * five-second timers that show and hide the hint text. A tap on the reward area reaches
 * onClickRewardListener only while isCanReward holds. startAddSuccessTimer briefly swaps in the
 * added-beans layout and reports through onAddShowFinishListener, and window attach and detach
 * stop or restart the hint loop.
 */
package com.alralin.mvvm.ui.playlet.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.calrolix.lib_core.util.ColorUtils
import com.calrolix.lib_core.util.DoubleCLickUtils
import com.calrolix.lib_core.util.KLog
import com.alralin.countdown.CustomCountDownTimer
import com.alralin.mvvm.model.response.VideoGoldenBeanInfo
import com.alralin.view.CircleProgressBar2
import com.normedex.gxsewl.R

/**
 * JvmOverloads generates the constructors that layout inflation needs, so the view works both from
 * XML and from code.
 */
class WatchVideoLuckDrawView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private var rootView: View? = null
    private var rewardProgress: CircleProgressBar2? = null
    private var tvTips: TextView? = null
    private var tvTips2: TextView? = null
    private var tvGoldenBean: TextView? = null
    private var tvLingQu: TextView? = null

    init {
        // Inflating with attachToRoot false and then calling addView makes the layout root the
        // single child of this FrameLayout; initView looks up every child through this reference.
        rootView = LayoutInflater.from(context)
            .inflate(R.layout.layout_watch_video_luck_draw_view, this, false)
        addView(rootView)
        initView(rootView)
        // initListener must run after initView, because it reads layoutReward, which initView
        // assigns.
        initListener()
    }

    private fun initView(rootView: View?) {
        rewardProgress = rootView?.findViewById(com.tb.mob.R.id.progress)
        tvTips = rootView?.findViewById(R.id.tv_tips)
        tvTips2 = rootView?.findViewById(R.id.tv_tips2)
        layoutCurrentGold = rootView?.findViewById(R.id.layout_current_gold)
        layoutAddGold = rootView?.findViewById(R.id.layout_add_gold)
        tvGoldenBean = rootView?.findViewById(R.id.tv_golden_bean)
        tvLingQu = rootView?.findViewById(R.id.tvLingQu)
        clRedBag = rootView?.findViewById(R.id.clRedBag)
        layoutReward = rootView?.findViewById(R.id.layoutReward)
        txtCountDown = rootView?.findViewById(R.id.txtCountDown)
    }

    private fun initListener() {
        layoutReward?.setOnClickListener {
            // Taps repeated inside the utility's fast-click window are dropped, so one claim tap
            // does not fire the listener twice.
            if (DoubleCLickUtils.isFastDoubleClick(it)) {
                return@setOnClickListener
            }
            // Taps while nothing is claimable are ignored; only setInfo changes isCanReward.
            if (isCanReward) {
                onClickRewardListener?.invoke()
            }
        }
    }

    /**
     * 当前剧豆数量
     */
    private var currentGoldenBeanCount: Int = 0

    fun setInfo(goldenBeanInfo: VideoGoldenBeanInfo?) {
        KLog.i("设置剧豆数量")
        layoutCurrentGold?.visibility = View.VISIBLE
        layoutAddGold?.visibility = View.GONE
        tvTips?.text = "看本集得${goldenBeanInfo?.goldBeans}剧豆"

        //剧豆数量
        txtCountDown?.text = "${goldenBeanInfo?.meGoldBeans}"
        // Null info or a null count falls back to 0, and that value also becomes the progress
        // bar's current value.
        currentGoldenBeanCount = goldenBeanInfo?.meGoldBeans ?: 0
        tvGoldenBean?.text = "+${goldenBeanInfo?.goldBeans}"
        // Passes the current count and the maximum as longs, for example 30 of 100 beans gives
        // setmProgress(30, 100); a missing maximum becomes 0.
        rewardProgress?.setmProgress(
            currentGoldenBeanCount.toLong(),
            goldenBeanInfo?.maxGoldBeans?.toLong() ?: 0L
        )
        //判断可领取状态
        if (goldenBeanInfo?.isOn == 1) {
            tvLingQu?.text = "立即领取"
            tvLingQu?.setBackgroundResource(R.drawable.shape_ff0000_16dp)
            tvLingQu?.setTextColor(ColorUtils.getColor(com.tb.mob.R.color.white))
            tvTips?.visibility = View.GONE
            tvTips2?.visibility = View.VISIBLE
            tvLingQu?.visibility = View.VISIBLE
            isCanReward = true
            val shakeAnimation = AnimationUtils.loadAnimation(context, R.anim.breathing_animation)
            tvLingQu?.startAnimation(shakeAnimation)

            // The hint loop is stopped here because its hide timer's onFinish would otherwise make
            // tvTips visible again while claiming.
            showTipsCountDownTimer?.stop()
            hideTipsCountDownTimer?.stop()
        } else {
            tvLingQu?.text = "即将领取"
            tvLingQu?.setBackgroundResource(com.dalvoza.pet.R.drawable.shape_ffffff_ffffff_16dp)
            tvLingQu?.setTextColor(ColorUtils.getColor(R.color.color_ff0000))
            tvTips?.visibility = View.VISIBLE
            tvTips2?.visibility = View.GONE
            tvLingQu?.visibility = View.GONE
            isCanReward = false
            // Clears the breathing animation that an earlier claimable setInfo call started.
            tvLingQu?.clearAnimation()

            // Starts the alternating show/hide hint timers, or restarts them if they already
            // exist.
            showTipsTimer()
        }
    }

    fun addGoldenBeanSuccess() {
        startAddSuccessTimer()
    }

    private var layoutCurrentGold: ConstraintLayout? = null  //当前剧豆ui
    private var layoutAddGold: LinearLayout? = null  //增加剧豆数量时ui

    var onClickRewardListener: (() -> Unit)? = null
    var onAddShowFinishListener: (() -> Unit)? = null
    private var waitLookCountDownTimer: CustomCountDownTimer? = null
    private var isCanReward: Boolean = false
    private var clRedBag: ConstraintLayout? = null
    private var layoutReward: ConstraintLayout? = null
    private var txtCountDown: TextView? = null

    /**
     * Stops any running add-success timer first, so two runs cannot overlap in restoring the
     * layouts and calling the finish listener.
     */
    fun startAddSuccessTimer() {//添加倒计时器
        waitLookCountDownTimer?.stop()
        val shakeAnimation = AnimationUtils.loadAnimation(context, R.anim.breathing_animation)
        layoutAddGold?.startAnimation(shakeAnimation)
        // Runs five seconds with one-second ticks: each tick keeps the added-beans layout shown,
        // and the finish swaps back to the current-count layout before notifying
        // onAddShowFinishListener.
        waitLookCountDownTimer = object : CustomCountDownTimer(5000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                layoutCurrentGold?.visibility = View.GONE
                layoutAddGold?.visibility = View.VISIBLE
            }

            override fun onFinish() {
                // Cancels the breathing animation started on layoutAddGold above.
                shakeAnimation.cancel()
                layoutCurrentGold?.visibility = View.VISIBLE
                layoutAddGold?.visibility = View.GONE
                onAddShowFinishListener?.invoke()
            }
        }.apply { start() }
    }

    private var showTipsCountDownTimer: CustomCountDownTimer? = null
    private var hideTipsCountDownTimer: CustomCountDownTimer? = null

    /**
     * 显示tips tv 5秒，准备领用 ，再隐藏 5秒再显示
     */
    private fun showTipsTimer() {
        // Each timer is created once and later reused through start, giving a cycle of tvTips
        // visible for 5 s and then invisible for 5 s, with each timer's onFinish starting the
        // other.
        if (showTipsCountDownTimer != null) {
            showTipsCountDownTimer?.start()
        } else {
            showTipsCountDownTimer =
                object : CustomCountDownTimer(5000, 1000) {
                    override fun onFinish() {
                        // INVISIBLE rather than GONE keeps the hint's space, so the surrounding
                        // layout does not shift during the cycle.
                        tvTips?.visibility = View.INVISIBLE
                        hideTipsTimer()
                    }

                    override fun onTick(millisUntilFinished: Long) {
                    }
                }.apply { start() }
        }
    }

    private fun hideTipsTimer() {
        // Mirrors showTipsTimer: after 5 s it makes tvTips visible again and hands control back,
        // which closes the loop.
        if (hideTipsCountDownTimer != null) {
            hideTipsCountDownTimer?.start()
        } else {
            hideTipsCountDownTimer =
                object : CustomCountDownTimer(5000, 1000) {
                    override fun onFinish() {
                        tvTips?.visibility = View.VISIBLE
                        showTipsTimer()
                    }

                    override fun onTick(millisUntilFinished: Long) {
                    }
                }.apply { start() }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Only a view in the waiting state whose loop already exists is restarted, and the loop is
        // reset to begin with a visible hint.
        if (!isCanReward && showTipsCountDownTimer != null) {
            showTipsCountDownTimer?.stop()
            hideTipsCountDownTimer?.stop()
            tvTips?.visibility = View.VISIBLE
            showTipsTimer()
        }
    }

    override fun onDetachedFromWindow() {
        // Stops both hint timers so they stop toggling views while detached; onAttachedToWindow
        // starts the loop again when it applies.
        showTipsCountDownTimer?.stop()
        hideTipsCountDownTimer?.stop()
        super.onDetachedFromWindow()
    }
}
