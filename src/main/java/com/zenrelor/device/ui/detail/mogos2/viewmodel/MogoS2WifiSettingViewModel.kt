/*
 * Applies a new Wi-Fi name and password to a MogoS2 device and reports the outcome through the
 * loading and success LiveData. setWifi switches loading on and sends the request through
 * Mogos2HttpHelper. On success, or on a SocketException, updateWifiConfig ends loading, marks
 * success, rewrites the cached device info, posts a MogoS2WifiSettingUpdateEvent with the battery
 * value, and notifies Flutter.
 */
package com.zenrelor.device.ui.detail.mogos2.viewmodel

import androidx.lifecycle.MutableLiveData
import com.zenrelor.common.bean.S2DeviceInfoResult
import com.zenrelor.common.event.MogoS2WifiSettingUpdateEvent
import com.zenrelor.common.flutter.plugins.MogoFlutterBridge
import com.zenrelor.common.model.DeviceInfoHolder
import com.zenrelor.device.api.Mogos2HttpHelper
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import app.appsettings.MmkvStore
import org.greenrobot.eventbus.EventBus
import java.net.SocketException

class MogoS2WifiSettingViewModel(
) : BaseViewModel(){
    val success = MutableLiveData<Boolean>()

    private fun updateWifiConfig(ssid: String, pwd: String) {
        loading.postValue(false)
        success.postValue(true)

        val deviceInfo =
            MmkvStore.getObject("mogos2_device_info_cache", S2DeviceInfoResult::class.java)
        // The cache is updated only when an entry already exists. lastWifiModifyTime records when
        // this change was applied, in epoch milliseconds.
        deviceInfo?.let {
            it.wifi_ssid = ssid
            it.wifi_key = pwd
            it.lastWifiModifyTime = System.currentTimeMillis()
            MmkvStore.putObject("mogos2_device_info_cache", deviceInfo)
        }
        val deviceInfoResult = DeviceInfoHolder.deviceInfo
        // Falls back to 100 when there is no device info or no battery value. For example, a
        // battery_value of "57" gives 57, while a null one gives 100.
        val value: String = if (deviceInfoResult?.battery_value != null){
            deviceInfoResult.battery_value.orEmpty()
        } else{
            "100"
        }
        val battery =value.toInt()
        EventBus.getDefault().post(MogoS2WifiSettingUpdateEvent(ssid, pwd,battery ))

        val dtaMap = hashMapOf("notification_name" to "update_mogos2_config")
        // Tells the Flutter side that the device config changed, using the notification name
        // update_mogos2_config.
        MogoFlutterBridge.instance?.sendEvent("notification", dtaMap)
    }

    fun setWifi(imei: String, ssid: String, pwd: String, maxConnectCount: String) {
        loading.postValue(true)
        // The first lambda handles success and the second handles errors; both paths end with
        // loading set to false.
        val disposable = Mogos2HttpHelper.setWifiConfig(ssid,pwd,maxConnectCount,{
            updateWifiConfig(ssid,pwd)
        },{
             // A socket error is treated as the settings having been applied
             if (it is SocketException){
                 updateWifiConfig(ssid,pwd)
             } else{
                 loading.postValue(false)
                 success.postValue(false)
             }
        })
        addDisposable(disposable)
    }
}
