/*
 * MutableLiveData that may be set from any thread: on the main thread the value is set at once,
 * elsewhere it is posted to the main thread.
 */
package com.zenrelor.common.utils.livedata

import android.os.Looper
import androidx.lifecycle.MutableLiveData

open class MutableLiveDataSafe<T> : MutableLiveData<T>() {
    override fun setValue(value: T?) {
        if (Looper.myLooper() == Looper.getMainLooper()) super.setValue(value) else super.postValue(value)
    }
}
