/*
 * Inflates the bottom-bar layout into itself and passes taps on the episode label and the
 * clear-screen button to callbacks the host registers. The host also sets the episode count shown
 * on the label.
 */
package com.alralin.mvvm.ui.playlet.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.normedex.gxsewl.R

/**
 * 短剧播放页底栏: 选集 (with the episode count) and 清屏.
 */
class VideoDetailBottomToolView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {

    private var onClickSelectListener: (() -> Unit)? = null
    private var onClickClearScreentListener: (() -> Unit)? = null
    private var tvEpisodes: TextView? = null

    init {
        // Inflated with attachToRoot false and then added, so the layout's root becomes this
        // view's only child.
        val rootView = LayoutInflater.from(context).inflate(R.layout.layout_video_detail_bottom_tool_view, this, false)
        addView(rootView)
        tvEpisodes = rootView.findViewById(R.id.tv_episodes)
        // The callback is looked up at tap time, so a listener set after construction still works;
        // before one is set, taps do nothing.
        tvEpisodes?.setOnClickListener { onClickSelectListener?.invoke() }
        rootView.findViewById<View>(R.id.tv_clear_screen)?.setOnClickListener { onClickClearScreentListener?.invoke() }
    }

    fun setOnClickSelectListener(listener: () -> Unit) {
        onClickSelectListener = listener
    }

    fun setOnClickClearScreentListener(listener: () -> Unit) {
        onClickClearScreentListener = listener
    }

    fun setEpisodes(total: Int) {
        // For a total of 30 the label reads "选集 · 共30集".
        tvEpisodes?.text = "选集 · 共${total}集"
    }
}
