package com.bytedance.im.app.plugins.widget

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bytedance.im.ui.api.interfaces.BIMUnReadListener

/**
 * A tab of the IM home's bar: icon over title, the title coloured when selected and followed by
 * the page's unread count.
 */
class TabView(context: Context) : LinearLayout(context), BIMUnReadListener {
    private val icon = ImageView(context)
    private val title = TextView(context)
    private var titleTxt = ""

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        addView(icon, LayoutParams((24 * resources.displayMetrics.density).toInt(), (24 * resources.displayMetrics.density).toInt()))
        addView(title)
    }

    fun setIcon(resId: Int) {
        icon.setImageResource(resId)
    }

    fun setTitle(text: String) {
        titleTxt = text
        title.text = text
    }

    fun getTitleTxt(): String = titleTxt

    /** Colours this tab's title as selected when it is [selected]. */
    fun updateTitleColor(selected: TabView?) {
        title.setTextColor(if (selected?.titleTxt == titleTxt) Color.parseColor("#6339C4") else Color.parseColor("#999999"))
    }

    override fun onUnReadCountChanged(count: Int) {
        title.text = if (count > 0) "$titleTxt(${if (count > 99) "99+" else count})" else titleTxt
    }
}
