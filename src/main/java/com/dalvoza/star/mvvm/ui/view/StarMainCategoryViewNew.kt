/*
 * Inflates the three-entry category layout into this LinearLayout and wires its taps. The star-map
 * entry opens StarPushStarMapTaskActivity itself, while the course and create entries call
 * whatever lambdas the host page set through the two setters.
 */
package com.dalvoza.star.mvvm.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.dalvoza.star.R
import com.dalvoza.star.mvvm.ui.activity.StarPushStarMapTaskActivity

/** The promotion home's entries: star-map tasks, the courses and creating. */
class StarMainCategoryViewNew @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    private var onClickCourse: (() -> Unit)? = null
    private var onClickCreate: (() -> Unit)? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_star_push_main_category_view_new, this, true)
        findViewById<View>(R.id.tv_category_star_map).setOnClickListener { StarPushStarMapTaskActivity.start(context) }
        // The lambda is read at tap time, so a setter called after init still takes effect. With
        // none set, the tap does nothing.
        findViewById<View>(R.id.tv_category_course).setOnClickListener { onClickCourse?.invoke() }
        findViewById<View>(R.id.tv_category_create).setOnClickListener { onClickCreate?.invoke() }
    }

    fun setOnClickCourse(listener: () -> Unit) {
        onClickCourse = listener
    }

    fun setOnClickCreate(listener: () -> Unit) {
        onClickCreate = listener
    }
}
