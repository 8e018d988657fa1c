/*
 * A toolbar LinearLayout that inflates layout_video_tool_view and forwards taps on four areas to
 * callbacks that the player screen sets afterwards. The 追剧 button has two images, one for each
 * state of the isZhuiJu flag, and showZhuiJu keeps exactly one of them visible.
 * setInitZhuiJuStatus loads the flag from the server value, and setUpdateZhuiJuStatus flips it
 * after a toggle.
 */
package com.alralin.mvvm.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.normedex.gxsewl.R

/**
 * 短剧播放页工具栏: 历史, 分享, 追剧, 选集.
 */
class VideoToolView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {

    private var onClickHistoryListener: (() -> Unit)? = null
    private var onClickShareListener: (() -> Unit)? = null
    private var onClickZhuiJuListener: (() -> Unit)? = null
    private var onClickXuanJiListener: (() -> Unit)? = null
    private var ivZhuijuUnselect: ImageView? = null
    private var ivZhuijuSelect: ImageView? = null
    /**
     * Decides which 追剧 image shows; it stays false until the server value arrives.
     */
    private var isZhuiJu = false

    init {
        val rootView = LayoutInflater.from(context).inflate(R.layout.layout_video_tool_view, this, false)
        addView(rootView)
        ivZhuijuUnselect = rootView.findViewById(R.id.iv_zhuiju_default)
        ivZhuijuSelect = rootView.findViewById(R.id.iv_zhuiju_select)
        // The click lambdas read the listener fields at tap time. Listeners set after construction
        // therefore still take effect, and a tap before any is set does nothing.
        rootView.findViewById<View>(R.id.ll_history)?.setOnClickListener { onClickHistoryListener?.invoke() }
        rootView.findViewById<View>(R.id.ll_fenxiang)?.setOnClickListener { onClickShareListener?.invoke() }
        rootView.findViewById<View>(R.id.ll_zhuiju)?.setOnClickListener { onClickZhuiJuListener?.invoke() }
        rootView.findViewById<View>(R.id.ll_xuanji)?.setOnClickListener { onClickXuanJiListener?.invoke() }
        // Shows the unselected image at start, since isZhuiJu begins as false.
        showZhuiJu()
    }

    fun setOnClickHistoryListener(listener: () -> Unit) {
        onClickHistoryListener = listener
    }

    fun setOnClickShareListener(listener: () -> Unit) {
        onClickShareListener = listener
    }

    fun setOnClickZhuiJuListener(listener: () -> Unit) {
        onClickZhuiJuListener = listener
    }

    fun setOnClickXuanJiListener(listener: () -> Unit) {
        onClickXuanJiListener = listener
    }

    /** 追剧状态 as the server gives it. */
    fun setInitZhuiJuStatus(isCollect: Boolean?) {
        // A null value counts as not following.
        isZhuiJu = isCollect == true
        showZhuiJu()
    }

    /** 追剧 toggled. */
    fun setUpdateZhuiJuStatus() {
        // Flips only the local flag and its images; no request is made here.
        isZhuiJu = !isZhuiJu
        showZhuiJu()
    }

    private fun showZhuiJu() {
        ivZhuijuSelect?.visibility = if (isZhuiJu) View.VISIBLE else View.GONE
        // The two images are always set opposite to each other, so exactly one is shown.
        ivZhuijuUnselect?.visibility = if (isZhuiJu) View.GONE else View.VISIBLE
    }
}
