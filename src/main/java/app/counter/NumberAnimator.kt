/*
 * Runs an integer ValueAnimator over the given values and hands every animated value to onUpdate;
 * an optional listener receives the animator's start and end callbacks.
 */
package app.counter

import android.animation.Animator
import android.animation.ValueAnimator

object NumberAnimator {
    fun animate(
        values: IntArray,
        duration: Long = 300,
        listener: Animator.AnimatorListener? = null,
        onUpdate: (Int) -> Unit
    ): ValueAnimator {
        val animator = ValueAnimator.ofInt(*values)
        animator.duration = duration
        animator.addUpdateListener { onUpdate(it.animatedValue as Int) }
        if (listener != null) animator.addListener(listener)
        animator.start()
        return animator
    }
}
