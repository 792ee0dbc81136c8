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

    /** Counts view's text from startValue to endValue (two decimals, after prefix), then runs onEnd. */
    fun animate(
        view: android.widget.TextView,
        startValue: Float,
        endValue: Float,
        prefix: String = "",
        duration: Long = 300,
        onEnd: (() -> Unit)? = null
    ): ValueAnimator {
        val animator = ValueAnimator.ofFloat(startValue, endValue)
        animator.duration = duration
        animator.addUpdateListener { view.text = prefix + String.format("%.2f", it.animatedValue as Float) }
        animator.addListener(object : android.animation.AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) { onEnd?.invoke() }
        })
        animator.start()
        return animator
    }
}
