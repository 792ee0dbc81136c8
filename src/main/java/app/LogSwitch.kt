/*
 * Global debug flag, false by default, set by debugMode and read by start.
 */
package app

object LogSwitch {
    var isDebugMode: Boolean = false
}
