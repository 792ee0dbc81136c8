/*
 * Debug log of the Wi-Fi tasks, off unless WifiUtil.enableLog(true) is called.
 */
package wifi.log

import android.util.Log

object Logger {
    var isEnabled = false

    fun log(message: String) {
        if (isEnabled) Log.d("WifiUtil", message)
    }
}
