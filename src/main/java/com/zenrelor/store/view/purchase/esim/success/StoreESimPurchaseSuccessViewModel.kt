/*
 * Looks up a stored eSIM record by iccid and asks StoreRepository to activate a package, returning
 * the outcome as LiveData. Activation errors are sorted by code: known conflicts become
 * "active_package_error_continue", "error_same_time" becomes "active_package_error_back", and both
 * carry setExpirationTime back to the observer. Any other error shows a toast and carries no code
 * or data.
 */
package com.zenrelor.store.view.purchase.esim.success

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import app.AppHolder
import com.zenrelor.common.bean.DeviceListBean
import com.zenrelor.common.model.UserDeviceManager
import com.zenrelor.mogosdk.ext.showToast
import com.zenrelor.mogosdk.ui.state.Status
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import com.zenrelor.store.api.StoreRepository
import app.model.Resource

class StoreESimPurchaseSuccessViewModel : BaseViewModel() {
    companion object

    private val api by lazy { StoreRepository() }

    /**
     * 根据iccid查询es卡数据
     * */
    fun findEsimData(iccid:String?): DeviceListBean.ESimData?{
        // A null, empty or whitespace-only iccid returns null without scanning the list.
        if(iccid.isNullOrBlank()){
            return null
        }
        var esimData:DeviceListBean.ESimData? = null
        // The loop never breaks, so with duplicate iccids the last match wins; null when nothing
        // matches.
        for(data in UserDeviceManager.getEsimList()){
            if(data.iccid==iccid){
                esimData = data
            }
        }
        return esimData
    }

    fun activateEsimStatus(event: Int, setExpirationTime: Int, orderSn:String): LiveData<Resource<Int>> {
        // A single result is emitted per call, with no loading state before the request.
        return liveData {
            val request = api.activatePackage(event,setExpirationTime,orderSn)
            if(request.status== Status.ERROR){
                val msg = request.message
                val errorCode = request.code
                // known activation conflicts are passed on with a code instead of a toast
                when (errorCode) {
                    "error_same_day",
                    "error_active_package_clash",
                    "error_has_active_package",
                    "error_reach_activation_time" -> {
                        emit(Resource.error(msg, "active_package_error_continue", setExpirationTime))
                    }
                    "error_same_time" -> {
                        emit(Resource.error(msg, "active_package_error_back", setExpirationTime))
                    }
                    else -> {
                        AppHolder.context.showToast(msg)
                        emit(Resource.error(msg, null, null))
                    }
                }
            }
            // Success always emits 0, whatever data the server returned; a status other than ERROR
            // or SUCCESS emits nothing.
            if(request.status== Status.SUCCESS){
                val result = request.data
                val msg = request.message
                emit(Resource.success(0))
            }
        }
    }
}
