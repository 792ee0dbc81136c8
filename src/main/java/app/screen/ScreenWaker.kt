/*
 * Turns the screen on for an incoming call or message: a short wake lock that wakes the device.
 */
package app.screen

import android.content.Context
import android.os.PowerManager

object ScreenWaker {

    private const val WAKE_MILLIS = 10_000L

    /** Wakes the screen if it is off; the lock releases itself after a few seconds. */
    @Suppress("DEPRECATION")
    @JvmStatic
    fun wake(context: Context) {
        val power = context.getSystemService(Context.POWER_SERVICE) as? PowerManager ?: return
        if (power.isInteractive) return
        val lock = power.newWakeLock(
            PowerManager.SCREEN_BRIGHT_WAKE_LOCK or PowerManager.ACQUIRE_CAUSES_WAKEUP,
            "app:ScreenWaker"
        )
        lock.acquire(WAKE_MILLIS)
    }
}
