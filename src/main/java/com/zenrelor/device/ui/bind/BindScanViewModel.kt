/*
 * Checks a device number typed or scanned into deviceNumber and sends it to the binding endpoint.
 * Callers set deviceNumber, call validateDeviceNumber, and only call bindDevice if it returns
 * null. The outcome is posted to bindResult as a Resource: loading on start, then success or
 * error. The HTTP callback passes each event to a CallbackBuilder that maps it onto bindResult.
 */
package com.zenrelor.device.ui.bind

import androidx.lifecycle.MutableLiveData
import app.AppHolder
import app.appsettings.StringUtils
import app.model.Resource
import com.zenrelor.common.R
import com.zenrelor.common.bean.BindDeviceResultBean
import com.zenrelor.common.http.HttpRequests
import com.zenrelor.common.http.callabck.CallbackBuilder
import com.zenrelor.common.http.callabck.ViewModelCallback
import com.zenrelor.http.exception.ApiException
import com.zenrelor.http.model.HttpParams
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import com.zenrelor.mogosdk.ext.postAsync

class BindScanViewModel : BaseViewModel() {
    override val loading = MutableLiveData<Boolean>()
    private val bindResult = MutableLiveData<Resource<BindDeviceResultBean>>()
    var deviceNumber = ""
    private val twentyDigitRegex = Regex("^\\d{20}$")
    private val fifteenDigitRegex = Regex("^\\d{15}$")

    /**
     * 获取绑定结果
     */
    fun getBindResult() = bindResult

    /**
     * 验证设备编号是否合法
     */
    fun validateDeviceNumber(): String? {
        if (deviceNumber.isBlank()) {
            return StringUtils.getString(AppHolder.context, R.string.i_value_not_empty)
        }
        // Only exactly 15 or 20 digits pass. For example, "123456789012345" matches, while "12345"
        // or a 20-character string with a letter fails both patterns and gets the scan-failure
        // message.
        if (!twentyDigitRegex.matches(deviceNumber) && !fifteenDigitRegex.matches(deviceNumber)) {
            return StringUtils.getString(AppHolder.context, R.string.scan_barcode_is_device_failed)
        }
        return null
    }

    /**
     * 绑定设备
     */
    fun bindDevice() {
        val params = HttpParams()
        params.put("device_number", deviceNumber)
        params.put("type", "3")
        // The handlers here only post Resource states; the object callback below forwards each
        // HTTP event to them.
        val builder = CallbackBuilder<BindDeviceResultBean>().apply {
            onStart {
                bindResult.postAsync(Resource.loading())
            }
            onSuccess { bindResult.postAsync(Resource.success(it)) }
            onFailure {
                bindResult.postAsync(Resource.error(it.message, it.code))
            }
        }
        addDisposable(HttpRequests.post("/v4/device/binding", params, object : ViewModelCallback<BindDeviceResultBean>(this) {
            override fun onSuccess(result: BindDeviceResultBean) = builder.onSuccessFunc(result)
            override fun onFailure(e: ApiException) {
                // The base handling runs first, then the error message and code are posted as
                // Resource.error.
                super.onFailure(e)
                builder.onFailureFunc(e)
            }

            override fun onCompleted() {
                super.onCompleted()
                builder.onCompletedFunc()
            }

            override fun onStart() {
                super.onStart()
                builder.onStartFunc()
            }
        }))
    }
}
