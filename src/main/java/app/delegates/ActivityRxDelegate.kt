/*
 * Declares an abstract read-write delegate over AppCompatActivity whose value type is bounded by
 * RxAutoDisposable. Both static helpers, assignValue and readValue, throw NullPointerException
 * unconditionally, so readValue never returns a value.
 */
package app.delegates

import androidx.appcompat.app.AppCompatActivity
import com.zenrelor.mogosdk.delegates.rx.RxAutoDisposable
import kotlin.properties.ReadWriteProperty

abstract class ActivityRxDelegate<T: RxAutoDisposable> : ReadWriteProperty<AppCompatActivity, T> {
    companion object {
        @JvmStatic
        fun assignValue(delegate: ActivityRxDelegate<*>, value: RxAutoDisposable) {
            throw NullPointerException()
        }

        @JvmStatic
        fun readValue(delegate: ActivityRxDelegate<*>): RxAutoDisposable {
            throw NullPointerException()
        }
    }
}
