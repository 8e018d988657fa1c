/*
 * An empty-state view that inflates its layout into itself; setEmptyType changes the title text
 * only for the noListData type.
 */
package com.dalvoza.pet.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.dalvoza.pet.R

/**
 * The pet lists' empty view; the type picks its text.
 */
class PetEmptyDataView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    companion object {
        const val noListData = 113
    }

    private val tvTitle: TextView

    init {
        // Inflated with attachToRoot false and then added with addView, so the inflated root keeps
        // the layout params built for this parent.
        val rootView = LayoutInflater.from(context).inflate(R.layout.layout_pet_status_list_empty_data, this, false)
        addView(rootView)
        tvTitle = rootView.findViewById(R.id.tv_noData)
    }

    fun setEmptyType(type: Int) {
        // Any other type leaves the layout's own text as it is.
        if (type == noListData) tvTitle.text = "空空如也～"
    }
}
