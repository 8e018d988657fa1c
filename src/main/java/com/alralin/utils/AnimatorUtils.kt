package com.alralin.utils

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.View

class AnimatorUtils {
    companion object {
        /**
         * Animates propertyName from star to end while alpha goes 0 to 1 over the same duration.
         * The animator is returned unstarted, so the caller must call start().
         */
        fun showFadeAnimator(target: View?, propertyName: String, star: Float, end: Float, duration: Int, startDelay: Int): ObjectAnimator {
            val translationY = PropertyValuesHolder.ofFloat(propertyName, star, end)
            val alpha = PropertyValuesHolder.ofFloat("alpha", 0f, 1f)
            val o = ObjectAnimator.ofPropertyValuesHolder(target, translationY, alpha)
            o.setDuration(duration.toLong())
            o.startDelay = startDelay.toLong()
            return o
        }

        /**
         * Same as showFadeAnimator but alpha goes 1 to 0.
         */
        fun hideFadeAnimator(target: View?, propertyName: String, star: Float, end: Float, duration: Int, startDelay: Int): ObjectAnimator {
            val translationY = PropertyValuesHolder.ofFloat(propertyName, star, end)
            val alpha = PropertyValuesHolder.ofFloat("alpha", 1f, 0f)
            val o = ObjectAnimator.ofPropertyValuesHolder(target, translationY, alpha)
            o.setDuration(duration.toLong())
            o.startDelay = startDelay.toLong()
            return o
        }
    }
}
