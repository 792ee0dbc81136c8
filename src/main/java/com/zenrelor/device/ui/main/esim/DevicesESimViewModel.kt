/*
 * Fetches the user's eSIM data through DeviceApiRequest and exposes it to the UI as LiveData.
 * Success emits the response data, while an error shows a toast and emits null. Any other status
 * emits nothing.
 */
package com.zenrelor.device.ui.main.esim

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import app.AppHolder
import com.zenrelor.device.api.DeviceApiRequest
import com.zenrelor.device.bean.DevicesUserESimDataBean
import com.zenrelor.mogosdk.ext.showToast
import com.zenrelor.mogosdk.ui.state.Status
import com.zenrelor.mogosdk.ui.vm.BaseViewModel

class DevicesESimViewModel : BaseViewModel() {
    private val api: DeviceApiRequest by lazy { DeviceApiRequest() }
    /**
     * Each call builds a new liveData block, which runs its request once it gains an active
     * observer.
     */
    fun getMyESimDataList(): LiveData<DevicesUserESimDataBean?> =
        liveData<DevicesUserESimDataBean?> {
            val it = api.getMyESimList()
            if (it.status == Status.SUCCESS) {
                val beanData = it.data as DevicesUserESimDataBean?
                val message = it.message
                emit(beanData)
            }
            if (it.status == Status.ERROR) {
                val message = it.message
                val code = it.code
                val beanData = it.data as DevicesUserESimDataBean?
                AppHolder.context.showToast(message)
                // Null still reaches observers, so they can end loading after a failure.
                emit(null)
            }


        }

}
