/*
 * A delegate for Fragment properties whose every read builds a new RxAutoDisposable from the
 * fragment's lifecycle and casts it to T, while writes are ignored.
 */
package app.fragment.delegate

import androidx.fragment.app.Fragment
import com.zenrelor.mogosdk.delegates.rx.RxAutoDisposable
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

public class FragmentDelegate<T : RxAutoDisposable> : ReadWriteProperty<Fragment, T> {
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        val lifecycle = thisRef.lifecycle
        return RxAutoDisposable(lifecycle) as T
    }

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
    }
}
