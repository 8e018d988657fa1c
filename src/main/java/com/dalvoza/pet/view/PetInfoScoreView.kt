/*
 * Get-points and donate buttons on the pet home; the view only inflates its layout and forwards
 * each tap to the listener given.
 */
package com.dalvoza.pet.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.dalvoza.pet.R

/**
 * The pet home's score buttons: get points (tasks) and donate.
 */
class PetInfoScoreView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_pet_score, this, true)
    }

    /**
     * Each setter replaces the button's previous click listener.
     */
    fun setOnClickGetListener(listener: () -> Unit) {
        findViewById<android.view.View>(R.id.tv_get).setOnClickListener { listener() }
    }

    fun setOnClickDonateListener(listener: () -> Unit) {
        findViewById<android.view.View>(R.id.tv_donate).setOnClickListener { listener() }
    }
}
