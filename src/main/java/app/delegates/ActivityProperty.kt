/*
 * Declares an abstract read-write delegate bound to AppCompatActivity whose static assignValue
 * helper throws NullPointerException on every call, whatever its arguments.
 */
package app.delegates

import androidx.appcompat.app.AppCompatActivity
import kotlin.properties.ReadWriteProperty

abstract class ActivityProperty<T: Any> : ReadWriteProperty<AppCompatActivity, T> {
    companion object {
        @JvmStatic
        fun assignValue(property: ActivityProperty<*>, value: Any?) {
            throw NullPointerException()
        }
    }
}
