/*
 * Row of five tool buttons; each public setter routes taps on its button to a no-argument listener
 * through the shared onClick helper.
 */
package com.dalvoza.pet.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.dalvoza.pet.R

/**
 * The pet home's tool row: dress up, backpack, props, dynamics, friends.
 */
class PetInfoToolView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_pet_tools, this, true)
    }

    /**
     * The ?. skips an id missing from the inflated layout, and that listener then never fires.
     */
    private fun onClick(id: Int, listener: () -> Unit) {
        findViewById<android.view.View>(id)?.setOnClickListener { listener() }
    }

    fun setOnClickDressUpListener(listener: () -> Unit) = onClick(R.id.tv_dress_up, listener)

    fun setOnClickKnapsackListener(listener: () -> Unit) = onClick(R.id.tv_knapsack, listener)

    fun setOnClickPropListener(listener: () -> Unit) = onClick(R.id.tv_prop, listener)

    fun setOnClickDynamicListener(listener: () -> Unit) = onClick(R.id.tv_dynamic, listener)

    fun setOnClickFriendListener(listener: () -> Unit) = onClick(R.id.tv_friend, listener)
}
