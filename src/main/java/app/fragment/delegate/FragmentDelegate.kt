/*
 * A delegate for Fragment properties whose every read builds a new RxAutoDisposable from the
 * fragment's lifecycle and casts it to T, while writes are ignored.
 */
package app.fragment.delegate

import androidx.fragment.app.Fragment
import com.zenrelor.mogosdk.delegates.rx.RxAutoDisposable
import com.zenrelor.mogosdk.delegates.rx.RxAutoDisposableImpl
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

public class FragmentDelegate<T : RxAutoDisposable> : ReadWriteProperty<Fragment, T> {
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        val lifecycle = thisRef.lifecycle
        return RxAutoDisposableImpl().also { lifecycle.addObserver(LifecycleEventObserver { _, e -> if (e == Lifecycle.Event.ON_DESTROY) it.clearAllDisposable() }) } as T
    }

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
    }
}
