package com.dalvoza.star.mvvm.ui.view.horizontal_refresh

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.calrolix.lib_core.util.DipUtil

/**
 * The "more" item at the end of a horizontal list: it widens as the list is dragged past its end
 * (setSlipDistance) and says when letting go opens the more page (getCanJump); a long enough drag
 * opens it at once (getCanJumpByScroll).
 */
class HorizontalMoreDataView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {
    private val jumpDistance = DipUtil.dp2px(context, 60f)
    private val scrollJumpDistance = DipUtil.dp2px(context, 150f)
    private var slipDistance = 0

    init {
        gravity = Gravity.CENTER
        release()
    }

    fun setSlipDistance(distance: Int) {
        slipDistance = distance
        text = if (getCanJump()) "释放查看更多" else "左滑查看更多"
        translationX = -distance / 3f
    }

    fun getCanJump(): Boolean = slipDistance >= jumpDistance

    fun getCanJumpByScroll(): Boolean = slipDistance >= scrollJumpDistance

    fun release() {
        slipDistance = 0
        text = "左滑查看更多"
        translationX = 0f
    }
}
