/*
 * Declares a callback with one primary and one secondary action hook.
 */
package app.common.listener

interface ActionCallback {
    fun onPrimary()
    fun onSecondary()
}
