/*
 * Decides which store tabs are enabled from the login state and the user's device list. It
 * publishes a map from tab name to Boolean on tabsLiveData and the load status on
 * resourceLiveData. loadUserDevices requests devices only for a logged-in user with no device list
 * loaded yet. A failed request falls back to the cached list, and a null success or a logged-out
 * user falls back to fixed defaults. Every path ends in updateTabs, which republishes only when
 * some tab value changed.
 */
package com.zenrelor.store.view

import androidx.lifecycle.MutableLiveData
import com.zenrelor.common.bean.DeviceListBean
import com.zenrelor.common.http.callabck.CallbackBuilder
import com.zenrelor.common.http.callabck.SimpleApiCallback
import com.zenrelor.common.model.LoginManager
import com.zenrelor.common.model.UserDeviceManager
import com.zenrelor.http.exception.ApiException
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import app.model.Resource
import app.live.util.LiveDataUtils
import com.zenrelor.mogosdk.ext.currentValue

class StoreMainViewModel : BaseViewModel() {


    /**
     * Keys are the tab names used here: mogos, mogos1, mogos2, iglobal, ivoice and topup.
     */
    val tabsLiveData = MutableLiveData<Map<String, Boolean>>()
    /**
     * Receives success once tabs are computed, and complete when the device request finishes.
     */
    val resourceLiveData = MutableLiveData<Resource<Any>>()

    fun loadUserDevices() {
        if (LoginManager.isLoggedIn()) {
            // Check if user devices are already loaded
            val cachedDevices = UserDeviceManager.liveData.currentValue()
            // An already loaded list triggers no request and leaves both LiveData values
            // unchanged.
            if (cachedDevices == null) {
                val callBackBuilder = CallbackBuilder<DeviceListBean>()
                callBackBuilder.onCompleted {
                    LiveDataUtils.setValueSafely(resourceLiveData, Resource.success<Any>())
                }
                callBackBuilder.onSuccess {
                    if (it == null) {
                        loadDefaultTabs()
                    } else {
                        updateTabsFromDevices(it)
                    }
                }
                callBackBuilder.onFailure {
                    // This cached list is read only after a failure, separately from the loaded
                    // list checked above.
                    val cachedDevices = UserDeviceManager.getCachedDeviceList()
                    if (cachedDevices != null) {
                        updateTabsFromDevices(cachedDevices)
                    } else {
                        loadDefaultTabs()
                    }
                }
                // Forwards every request event to the handlers held by the builder
                UserDeviceManager.requestUserDevices(baseCallBack = object : SimpleApiCallback<DeviceListBean>() {
                    override fun onStart() {
                        callBackBuilder.onStartFunc.invoke()
                    }

                    override fun onSuccess(result: DeviceListBean?) {
                        callBackBuilder.onSuccessFunc.invoke(result)
                    }

                    override fun onFailure(e: ApiException) {
                        callBackBuilder.onFailureFunc.invoke(e)
                    }

                    override fun onCompleted() {
                        callBackBuilder.onCompletedFunc.invoke()
                    }
                })
            }
        } else {
            loadDefaultTabs()
        }
    }


    fun updateTabsFromDevices(deviceListBean: DeviceListBean) {
        val currentTabs = hashMapOf(
            "mogos" to !deviceListBean.mogos.isNullOrEmpty(),
            "mogos2" to (deviceListBean.mogos2 != null),
            "mogos1" to (deviceListBean.mogos1 != null),
            "iglobal" to (deviceListBean.iglobal != null),
            "ivoice" to true,
            "topup" to true,
        )

        // At least one mogos tab always stays enabled: empty mogos, null mogos1 and null mogos2
        // turn all three to true, while a non-null mogos1 alone leaves mogos and mogos2 false.
        if (currentTabs["mogos"] != true && currentTabs["mogos1"] != true && currentTabs["mogos2"] != true) {
            currentTabs["mogos"] = true
            currentTabs["mogos1"] = true
            currentTabs["mogos2"] = true
        }

        updateTabs(currentTabs)
        LiveDataUtils.setValueSafely(resourceLiveData, Resource.success<Any>())
    }

    private fun loadDefaultTabs() {
        // The logged-in and logged-out defaults differ only in topup; iglobal is off in both.
        if(LoginManager.isLoggedIn()) {
            val defaultTabs = hashMapOf(
                "mogos" to true,
                "mogos1" to true,
                "iglobal" to false,
                "ivoice" to true,
                "mogos2" to true,
                "topup" to true
            )
            updateTabs(defaultTabs)
        }else{
            val defaultTabs = hashMapOf(
                "mogos" to true,
                "mogos1" to true,
                "iglobal" to false,
                "ivoice" to true,
                "topup" to false,
                "mogos2" to true
            )
            updateTabs(defaultTabs)

        }
        LiveDataUtils.setValueSafely(resourceLiveData, Resource.success<Any>())
    }

    private fun updateTabs(tabs: Map<String, Boolean>) {
        val oldTabs = tabsLiveData.currentValue()
        if (oldTabs.isNullOrEmpty()){
            LiveDataUtils.setValueSafely(tabsLiveData, tabs)
        }else{
            // The flag turns false once any incoming value differs from the stored one, and only
            // then is the map published. For example, old {topup=false} and new {topup=true} is
            // published, while identical maps publish nothing. A key absent from the old map
            // compares against null and counts as a change.
            var tabsNeedUpdate = true
            tabs.forEach{ (mogosType: String, hasCard:Boolean) ->
                if(hasCard != oldTabs[mogosType]){
                    tabsNeedUpdate = false
                }
            }
            if(!tabsNeedUpdate){
                LiveDataUtils.setValueSafely(tabsLiveData, tabs)
            }
        }
    }
}
