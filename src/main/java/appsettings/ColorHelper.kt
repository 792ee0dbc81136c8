/*
 * Colour arithmetic for the profile tab's collapsing toolbar.
 */
package appsettings

import android.graphics.Color

object ColorHelper {

    /**
     * The colour a fraction of the way from start to end, each ARGB channel interpolated on its
     * own: fraction 0 gives start, 1 gives end; values outside 0..1 are clamped.
     */
    fun getColorGradient(fraction: Float, startColor: Int, endColor: Int): Int {
        val f = fraction.coerceIn(0f, 1f)
        fun mix(a: Int, b: Int) = (a + (b - a) * f).toInt()
        return Color.argb(
            mix(Color.alpha(startColor), Color.alpha(endColor)),
            mix(Color.red(startColor), Color.red(endColor)),
            mix(Color.green(startColor), Color.green(endColor)),
            mix(Color.blue(startColor), Color.blue(endColor))
        )
    }
}
