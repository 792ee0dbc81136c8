/*
 * A delegate for Fragment properties whose every read yields null cast to T and whose writes are
 * discarded, so the property keeps no state.
 */
package app.fragment.delegate

import androidx.fragment.app.Fragment
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

public class FragmentValue<T> : ReadWriteProperty<Fragment, T> {
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        return null as T
    }

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
    }
}
