/*
 * Wraps dynamic receiver registration so callers can pass null and repeat calls freely; Context
 * throws IllegalArgumentException when unregistering a receiver it does not hold, and that is
 * ignored here.
 */
package app.wifi

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter

object ReceiverRegistrar {

    /** Unregister a dynamically-registered receiver, ignoring IllegalArgumentException. */
    fun unregister(context: Context, receiver: BroadcastReceiver?) {
        if (receiver == null) return
        try {
            context.unregisterReceiver(receiver)
        } catch (_: IllegalArgumentException) {
        }
    }

    /** Register a receiver for [filter]; registration failures are swallowed. */
    fun register(context: Context, receiver: BroadcastReceiver?, filter: IntentFilter) {
        if (receiver == null) return
        try {
            // Every Exception is caught here, a wider net than in unregister, so a failed
            // registration leaves the receiver unregistered without notice.
            context.registerReceiver(receiver, filter)
        } catch (_: Exception) {
        }
    }
}
