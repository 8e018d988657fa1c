/*
 * Builds ObjectAnimators that move a view along one float property while fading it in or out with
 * the same timing.
 */
package com.alralin.utils

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.View

class AnimatorUtils {
    companion object {
        /**
         * Animates propertyName from start to end while alpha goes 0 to 1 over the same duration.
         * The animator is returned unstarted, so the caller must call start().
         */
        fun showFadeAnimator(target: View?, propertyName: String, start: Float, end: Float, duration: Int, startDelay: Int): ObjectAnimator {
            val movement = PropertyValuesHolder.ofFloat(propertyName, start, end)
            val alpha = PropertyValuesHolder.ofFloat("alpha", 0f, 1f)
            val animator = ObjectAnimator.ofPropertyValuesHolder(target, movement, alpha)
            animator.setDuration(duration.toLong())
            animator.startDelay = startDelay.toLong()
            return animator
        }

        /**
         * Mirrors showFadeAnimator with alpha running from 1 to 0, and is also returned unstarted.
         * Called with "translationY", 0f, 100f, 300, 0, it slides the view down 100 px while
         * fading it out over 300 ms. The view ends at alpha 0 but keeps its visibility.
         */
        fun hideFadeAnimator(target: View?, propertyName: String, start: Float, end: Float, duration: Int, startDelay: Int): ObjectAnimator {
            val movement = PropertyValuesHolder.ofFloat(propertyName, start, end)
            val alpha = PropertyValuesHolder.ofFloat("alpha", 1f, 0f)
            val animator = ObjectAnimator.ofPropertyValuesHolder(target, movement, alpha)
            animator.setDuration(duration.toLong())
            animator.startDelay = startDelay.toLong()
            return animator
        }
    }
}
