/*
 * Inflates the right-side toolbar and passes taps on history, share, collect and 追剧 to callbacks
 * the host registers. It keeps two booleans for the collect and 追剧 states, and every setter
 * changes a flag and then redraws both icons through showStatus. Taps do not change the flags
 * themselves; the host sets the starting states and calls the toggle methods.
 */
package com.alralin.mvvm.ui.playlet.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.normedex.gxsewl.R

/**
 * 短剧播放页右侧工具栏: 历史, 分享, 收藏, 追剧.
 */
class VideoDetailRightToolView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {

    private var onClickHistoryListener: (() -> Unit)? = null
    private var onClickShareListener: (() -> Unit)? = null
    private var onClickCollectListener: (() -> Unit)? = null
    private var onClickZhuiJuListener: (() -> Unit)? = null
    private var ivCollect: ImageView? = null
    private var ivZhuiJu: ImageView? = null
    /**
     * Drives the collect icon and is false until the host sets it.
     */
    private var isCollect = false
    private var isZhuiJu = false

    init {
        val rootView = LayoutInflater.from(context).inflate(R.layout.layout_video_detail_right_tool_view, this, false)
        addView(rootView)
        ivCollect = rootView.findViewById(R.id.iv_collect)
        ivZhuiJu = rootView.findViewById(R.id.iv_zhuiju)
        rootView.findViewById<View>(R.id.ll_history)?.setOnClickListener { onClickHistoryListener?.invoke() }
        rootView.findViewById<View>(R.id.ll_share)?.setOnClickListener { onClickShareListener?.invoke() }
        rootView.findViewById<View>(R.id.ll_collect)?.setOnClickListener { onClickCollectListener?.invoke() }
        rootView.findViewById<View>(R.id.ll_zhuiju)?.setOnClickListener { onClickZhuiJuListener?.invoke() }
        // Draws both icons from the starting false states, so neither icon starts blank.
        showStatus()
    }

    fun setOnClickHistoryListener(listener: () -> Unit) {
        onClickHistoryListener = listener
    }

    fun setOnClickShareListener(listener: () -> Unit) {
        onClickShareListener = listener
    }

    fun setOnClickCollectListener(listener: () -> Unit) {
        onClickCollectListener = listener
    }

    fun setOnClickZhuiJuListener(listener: () -> Unit) {
        onClickZhuiJuListener = listener
    }

    /**
     * Sets the state directly, without toggling, for example from data the host has loaded.
     */
    fun setInitCollectStatus(collect: Boolean) {
        isCollect = collect
        showStatus()
    }

    fun setInitZhuiJuStatus(zhuiJu: Boolean) {
        isZhuiJu = zhuiJu
        showStatus()
    }

    /**
     * Flips the flag rather than setting it, so two calls bring back the previous icon; each call
     * must match exactly one change.
     */
    fun setUpdateCollectStatus() {
        isCollect = !isCollect
        showStatus()
    }

    fun setUpdateZhuiJuStatus() {
        isZhuiJu = !isZhuiJu
        showStatus()
    }

    /**
     * Both icons are redrawn together, so a change to either flag refreshes both.
     */
    private fun showStatus() {
        ivCollect?.setImageResource(if (isCollect) R.drawable.ic_video_tool_collect_checked else R.drawable.ic_video_tool_collect_normal)
        ivZhuiJu?.setImageResource(if (isZhuiJu) R.drawable.ic_theatre_collect_yes else R.drawable.ic_theatre_collect_no)
    }
}
