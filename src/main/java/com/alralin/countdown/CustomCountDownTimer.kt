package com.alralin.countdown

import android.os.Handler
import android.os.Looper

/**
 * A countdown on the main thread that can be paused and carried on: onTick every interval with the
 * time left, onFinish when it reaches zero.
 */
abstract class CustomCountDownTimer(private var millisInFuture: Long, private val countDownInterval: Long) {

    private val handler = Handler(Looper.getMainLooper())
    private var remaining = millisInFuture
    private var playing = false

    private val tick = object : Runnable {
        override fun run() {
            if (!playing) return
            remaining -= countDownInterval
            if (remaining <= 0) {
                remaining = 0
                playing = false
                onFinish()
            } else {
                onTick(remaining)
                handler.postDelayed(this, countDownInterval)
            }
        }
    }

    abstract fun onTick(millisUntilFinished: Long)

    abstract fun onFinish()

    /** Starts from the full time. */
    fun start() {
        handler.removeCallbacks(tick)
        remaining = millisInFuture
        playing = true
        onTick(remaining)
        handler.postDelayed(tick, countDownInterval)
    }

    /** Carries on from where pause left off. */
    fun restart() {
        if (playing || remaining <= 0) return
        playing = true
        handler.postDelayed(tick, countDownInterval)
    }

    fun pause() {
        playing = false
        handler.removeCallbacks(tick)
    }

    fun stop() {
        pause()
        remaining = 0
    }

    /** The full time of the next start. */
    fun setCountDownTime(millis: Long) {
        millisInFuture = millis
    }

    fun isPlay(): Boolean = playing
}
