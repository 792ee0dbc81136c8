/*
 * Declares a callback told whether an action (such as sending a message) succeeded or failed.
 */
package app.common.listener

interface ActionCallback {
    fun onSuccess()
    fun onFailed()
}
