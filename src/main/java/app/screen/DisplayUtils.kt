/*
 * Sizes of the physical display in pixels (including the system bars) and of the navigation bar.
 */
package app.screen

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.hardware.display.DisplayManager
import android.util.DisplayMetrics
import android.view.Display
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

object DisplayUtils {

    @Suppress("DEPRECATION")
    private fun realMetrics(context: Context?): DisplayMetrics {
        val metrics = DisplayMetrics()
        if (context == null) {
            metrics.setTo(Resources.getSystem().displayMetrics)
            return metrics
        }
        val manager = context.getSystemService(Context.DISPLAY_SERVICE) as? DisplayManager
        val display = manager?.getDisplay(Display.DEFAULT_DISPLAY)
        if (display != null) display.getRealMetrics(metrics) else metrics.setTo(context.resources.displayMetrics)
        return metrics
    }

    /** Full width of the display in pixels. */
    @JvmStatic
    fun getScreenWidth(context: Context?): Int = realMetrics(context).widthPixels

    /** Full height of the display in pixels, status and navigation bars included. */
    @JvmStatic
    fun getScreenHeight(context: Context?): Int = realMetrics(context).heightPixels

    /**
     * Height of the navigation bar. For an attached activity this is the bar actually shown (0 with
     * gesture navigation hidden); otherwise the system's navigation_bar_height dimension.
     */
    @JvmStatic
    fun getNavigationBarHeight(context: Context?): Int {
        if (context == null) return 0
        if (context is Activity) {
            val insets = context.window?.decorView?.let { ViewCompat.getRootWindowInsets(it) }
            if (insets != null) return insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
        }
        val resources = context.resources
        val resId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        return if (resId > 0) resources.getDimensionPixelSize(resId) else 0
    }
}
