/*
 * Routes subscriber registration and event posting through the shared instance returned by
 * u6e6u6d6u6ec_2.
 */
package app.appsettings

import app.log.Logger
import u6e6u6ebu6db.u6e6u6d6u6ec_2

object EventBusHelper {
    fun register(subscriber: Any) {
        // Registers only when the check call on the same instance returns false, and any exception
        // is reported to Logger and swallowed.
        if (!u6e6u6d6u6ec_2.`ۦۖ۬`().`ۦۖۥ`(subscriber)) {
            try {
                u6e6u6d6u6ec_2.`ۦۖ۬`().`ۦۖۜ`(subscriber)
            } catch (ignore: Exception) {
                Logger.report(ignore)
            }
        }
    }

    fun unregister(subscriber: Any) {
        if (u6e6u6d6u6ec_2.`ۦۖ۬`().`ۦۖۥ`(subscriber)) {
            // Unlike register, this call and post have no try block, so their exceptions reach the
            // caller.
            u6e6u6d6u6ec_2.`ۦۖ۬`().`ۦۖۖ`(subscriber)
        }
    }

    fun post(event: Any) {
        u6e6u6d6u6ec_2.`ۦۖ۬`().`ۦۖۛ`(event)
    }
}
