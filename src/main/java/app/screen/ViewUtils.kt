/*
 * View helpers: a view's rectangle on screen, an activity's content root, and fading a view in
 * or out.
 */
package app.screen

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.graphics.Rect
import android.view.View

object ViewUtils {

    /** The view's bounds in screen coordinates (the same space as MotionEvent.rawX/rawY). */
    @JvmStatic
    fun getViewRect(view: View): Rect {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        return Rect(location[0], location[1], location[0] + view.width, location[1] + view.height)
    }

    /** The activity's content view (android.R.id.content). */
    @JvmStatic
    fun getRootView(activity: Activity): View =
        activity.findViewById<View>(android.R.id.content) ?: activity.window.decorView

    /**
     * Fades [view] out over [duration] ms and then hides it (GONE) when [fadeOut] is true, or shows
     * it and fades it in otherwise; [onEnd] runs when the animation ends.
     */
    @JvmStatic
    fun fade(view: View?, duration: Long, onEnd: Runnable?, fadeOut: Boolean) {
        if (view == null) return
        view.animate().cancel()
        if (!fadeOut) {
            view.alpha = 0f
            view.visibility = View.VISIBLE
        }
        view.animate()
            .alpha(if (fadeOut) 0f else 1f)
            .setDuration(duration)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    view.animate().setListener(null)
                    if (fadeOut) {
                        view.visibility = View.GONE
                        view.alpha = 1f
                    }
                    onEnd?.run()
                }
            })
            .start()
    }
}
