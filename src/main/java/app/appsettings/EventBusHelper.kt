/*
 * Routes subscriber registration and event posting through the shared instance returned by
 * EventBus.
 */
package app.appsettings

import logging.Logger
import org.greenrobot.eventbus.EventBus

object EventBusHelper {
    fun register(subscriber: Any) {
        // Registers only when the check call on the same instance returns false, and any exception
        // is reported to Logger and swallowed.
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            try {
                EventBus.getDefault().register(subscriber)
            } catch (ignore: Exception) {
                Logger.e(ignore)
            }
        }
    }

    fun unregister(subscriber: Any) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            // Unlike register, this call and post have no try block, so their exceptions reach the
            // caller.
            EventBus.getDefault().unregister(subscriber)
        }
    }

    fun post(event: Any) {
        EventBus.getDefault().post(event)
    }
}
