/*
 * Shows a reward badge with a circular countdown driven by a repeatable wait timer. startWaitTimer
 * builds one CustomCountDownTimer. Each tick updates the seconds text and progress ring, passes
 * the remaining time to UserInfoUtil, and slides the reward_info panel in or out whenever the
 * rounded seconds are a multiple of five. When the countdown ends, the stored time is reset to the
 * default, layout_reward is toggled and onClickRewardListener fires. showReward slides the hint
 * in, hides it three seconds later, and then restarts the same timer through againTimer.
 */
package com.alralin.mvvm.ui.theatre.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.calrolix.lib_core.common.MainThread
import com.calrolix.lib_core.storage.UserInfoUtil
import com.calrolix.lib_core.util.KLog
import com.alralin.countdown.CustomCountDownTimer
import com.alralin.mvvm.model.response.GetUserVideoInfo
import com.alralin.utils.AnimatorUtils
import com.alralin.view.CircleProgressBar
import com.normedex.gxsewl.R

class WatchVideoRewardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    private var rootView: View? = null

    //view
    private var rewardProgress: CircleProgressBar? = null


    //定时器
    private var waitLookCountDownTimer: CustomCountDownTimer? = null
    /**
     * Starting length in milliseconds for the next timer built by startWaitTimer. It is read from
     * UserInfoUtil in init and again just before the timer is built, and onFinish sets it to the
     * default length.
     */
    private var waitLookLongTime: Long
    /**
     * Full cycle length in milliseconds. The progress ring measures elapsed time against it, and
     * againTimer restarts the countdown with it.
     */
    private var maxWaitLongTime: Long

    /**
     * Set false when a timer is built or restarted, and true on finish, stopTimer or finishTimer.
     * pauseTimer leaves it unchanged.
     */
    var isStop: Boolean = false

    //点击
    var onClickRewardListener: (() -> Unit)? = null

    init {
        rootView =
            LayoutInflater.from(context).inflate(
                R.layout.layout_watch_video_reward_con_view,
                this,
                false
            )
        // The layout is inflated with attachToRoot false, so it must be added here before the
        // findViewById calls in initView and initListener can reach its children.
        addView(rootView)
        initView(rootView)
        initListener()
        // Both fields have no initializer, so init must assign them; they are read after the views
        // are wired.
        waitLookLongTime = UserInfoUtil.getWaitLookTime()
        maxWaitLongTime = UserInfoUtil.getDefaultWaitLookTime()
    }

    private fun initView(rootView: View?) {
        rewardProgress = rootView?.findViewById(com.tb.mob.R.id.progress)
    }

    private fun initListener() {
        val clRedBag = findViewById<ConstraintLayout>(R.id.clRedBag)
        clRedBag?.setOnClickListener {
        }
    }

    /**
     * 设置奖励信息
     */
    fun setInfo(getUserVideoInfo: GetUserVideoInfo) {
        KLog.i("设置积分数量")
        val mTvNum: TextView? = findViewById(R.id.reward_info_integral)
        mTvNum?.text = "+${getUserVideoInfo.amount}"
        val rewardHintTxt: TextView? = findViewById(R.id.reward_hint_txt)
        rewardHintTxt?.text = "+${getUserVideoInfo.amount}"
    }

    fun showReward() {
        findViewById<LinearLayout>(R.id.reward_hint_ll)?.visibility = View.VISIBLE
        // Makes the hint visible first, then animates its translationY from 100 to 0 over 300 ms.
        val animator = AnimatorUtils.showFadeAnimator(this.findViewById<LinearLayout>(R.id.reward_hint_ll),
            "translationY",
            100f,
            0f,
            300, 0)
        animator.addListener(object : AnimatorListenerAdapter(){
            override fun onAnimationEnd(animation: Animator) {
                // Keeps the hint on screen for 3000 ms after the slide-in, then hideReward runs,
                // which ends by calling againTimer, so showReward is what starts the next cycle.
                MainThread.postDelayed({
                   hideReward()
                },3000)
            }
        })
        animator.start()

    }

    private fun hideReward(){
        val animator = AnimatorUtils.hideFadeAnimator(this.findViewById<LinearLayout>(R.id.reward_hint_ll), "translationY",0f, -100f, 300,0)
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                val linearLayout = this@WatchVideoRewardView.findViewById<LinearLayout>(R.id.reward_hint_ll)
                // The hint is set GONE only after the slide-out ends, and only then does
                // againTimer toggle layout_reward and restart the countdown.
                linearLayout.visibility = View.GONE
                againTimer()

            }
        })
        animator.start()
    }

    /**
     * 开始等待计时
     */
    fun startWaitTimer() {
        KLog.i("WatchVideoRewardView 请求倒计时==" + waitLookLongTime)
        // Checks the value left by init or the last onFinish before storage is reread below;
        // anything under 1 ms means no timer is built.
        if (waitLookLongTime < 1) {

            return
        }

        // A timer is built only once. Later calls do nothing until finishTimer clears it, while
        // againTimer and resetTimer reuse the existing instance.
        if (waitLookCountDownTimer == null) {
            isStop = false
            waitLookLongTime = UserInfoUtil.getWaitLookTime()
            waitLookCountDownTimer = object : CustomCountDownTimer(waitLookLongTime, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // Math.round on a Double gives a Long. With maxWaitLongTime 60000 and 45400 ms
                    // left, round is 45, the text reads 45s and the ring shows 14600 of 60000.
                    val round = Math.round(millisUntilFinished * 0.001)
                    val min = maxWaitLongTime - millisUntilFinished
                    findViewById<TextView>(R.id.txt_count_down)?.text = "${round}s"
                    // In the last second the ring is drawn full instead of stopping just short of
                    // the end.
                    if (millisUntilFinished < 1000) {
                        rewardProgress?.setmProgress(maxWaitLongTime, maxWaitLongTime)
                    } else {
                        rewardProgress?.setmProgress(min, maxWaitLongTime)
                    }
                    UserInfoUtil.setWaitLookTime(millisUntilFinished)
                    // 每5s显示一次
                    if (round % 5 ==0L){
                        val rewardInfo = findViewById<LinearLayout>(R.id.reward_info)
                        if (rewardInfo.visibility == View.VISIBLE){
                            val animator = AnimatorUtils.hideFadeAnimator(this@WatchVideoRewardView.findViewById<LinearLayout>(R.id.reward_info), "translationX",0f, -100f, 500,0)
                            animator.addListener(object : AnimatorListenerAdapter(){
                                override fun onAnimationEnd(animation: Animator) {
                                    val linearLayout = this@WatchVideoRewardView.findViewById<LinearLayout>(R.id.reward_info)
                                    linearLayout.visibility = View.GONE
                                }

                            })
                            animator.start()
                        } else {
                            this@WatchVideoRewardView.findViewById<LinearLayout>(R.id.reward_info).visibility = View.VISIBLE
                            val animator = AnimatorUtils.showFadeAnimator(this@WatchVideoRewardView.findViewById<LinearLayout>(R.id.reward_info), "translationX",-100f,0f,500,0)
                            animator.addListener(object : AnimatorListenerAdapter(){
                                override fun onAnimationEnd(animation: Animator) {
                                }
                            })
                            animator.start()
                        }
                    }
                }

                override fun onFinish() {
                    // Marks the cycle stopped and stores the default length so the next read
                    // starts a full cycle. The timer object is kept so againTimer can reuse it.
                    isStop = true
                    waitLookLongTime = UserInfoUtil.getDefaultWaitLookTime()
                    UserInfoUtil.setWaitLookTime(waitLookLongTime)
                    findViewById<TextView>(R.id.txt_count_down)?.text = "180s"
                    // againTimer toggles layout_reward again, so the two calls alternate its
                    // visibility.
                    changeLayoutShow()
                    waitLookCountDownTimer?.stop()
                    // Fired last, after the stored time and the layout have been reset.
                    onClickRewardListener?.invoke()
                }
            }
            waitLookCountDownTimer?.start()
        }
    }

    /**
     * If layout_reward is visible, it slides 100 px left over 500 ms and is set GONE when that
     * ends. Otherwise it is made visible and slides in from -100.
     */
    private fun changeLayoutShow() {
        val layoutReward = findViewById<ConstraintLayout>(R.id.layout_reward)
        
        if (layoutReward.visibility == View.VISIBLE) {
            val animator = AnimatorUtils.hideFadeAnimator(this@WatchVideoRewardView.findViewById<ConstraintLayout>(R.id.layout_reward), "translationX",0f, -100f, 500,0)
            animator.addListener(object : AnimatorListenerAdapter(){
                override fun onAnimationEnd(animation: Animator) {
                    val linearLayout = this@WatchVideoRewardView.findViewById<ConstraintLayout>(R.id.layout_reward)
                    linearLayout.visibility = View.GONE
                }

            })
            animator.start()
        } else {
            this@WatchVideoRewardView.findViewById<ConstraintLayout>(R.id.layout_reward).visibility = View.VISIBLE
            val animator = AnimatorUtils.showFadeAnimator(this@WatchVideoRewardView.findViewById<ConstraintLayout>(R.id.layout_reward), "translationX",-100f, 0f,500,0)
            animator.addListener(object : AnimatorListenerAdapter(){
                override fun onAnimationEnd(animation: Animator) {

                }
            })
            animator.start()
        }
    }

    /**
     * 再次开始
     */
    fun againTimer() {
        KLog.i("WatchVideoRewardView  againTimer")
        changeLayoutShow()
        isStop = false
        // If no timer exists yet, or finishTimer cleared it, only the layout toggle and the flag
        // change take effect.
        waitLookCountDownTimer?.setCountDownTime(maxWaitLongTime)
        waitLookCountDownTimer?.start()
    }

    /**
     * 重置定时器
     */
    fun resetTimer() {
        KLog.i("WatchVideoRewardView  resetTimer")
        waitLookCountDownTimer?.restart()
    }

    /**
     * 暂停定时器
     */
    fun pauseTimer() {
        KLog.i("WatchVideoRewardView  pauseTimer")
        waitLookCountDownTimer?.pause()
    }

    /**
     * 停止定时器
     */
    fun stopTimer() {
        KLog.i("WatchVideoRewardView  stopTimer")
        isStop = true
        waitLookCountDownTimer?.stop()
    }

    /**
     * Unlike stopTimer, this drops the timer, so the next startWaitTimer builds a new one.
     */
    fun finishTimer() {
        KLog.i("WatchVideoRewardView  finishTimer")
        isStop = true
        waitLookCountDownTimer?.stop()
        waitLookCountDownTimer = null
    }

    fun isPlay() = waitLookCountDownTimer?.isPlay()
    fun isInit(): Boolean? = waitLookCountDownTimer != null
    fun isStopped(): Boolean? = isStop
}
