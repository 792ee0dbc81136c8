/*
 * Receives each step result of a WifiUtil task; a task reports several states in order (for
 * example WifiEnabled, then ScanSuccess, then Connected).
 */
package wifi.state

fun interface WifiActionCallback {
    fun onResult(state: WifiActionState)
}
