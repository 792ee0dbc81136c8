/*
 * Sends a points transfer to another user, addressed by email or by phone, and reports the outcome
 * through resultLiveData. Each public entry point puts a method code and recipient fields into a
 * fresh HttpParams, then passes it to transferIPoint. transferIPoint adds the amount, the hashed
 * password and the remark, and posts the request. On success it also lowers the cached point
 * balance by the amount sent; on failure it posts the error message and code.
 */
package com.zenrelor.profile.ui.ipoint.transfer

import androidx.lifecycle.MutableLiveData
import com.zenrelor.common.http.HttpRequests
import com.zenrelor.common.http.callabck.CallbackBuilder
import com.zenrelor.common.http.callabck.ViewModelCallback
import com.zenrelor.common.model.UserManager
import com.zenrelor.http.exception.ApiException
import com.zenrelor.http.model.HttpParams
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import app.model.Resource
import app.appsettings.Md5Utils
import com.zenrelor.mogosdk.ext.postAsync

class IPointTransferModel : BaseViewModel() {
    /**
     * Gets one Resource per request: success carries the server result, error carries the failure
     * message and code; nothing is posted when a request starts.
     */
    val resultLiveData = MutableLiveData<Resource<Any>>()

    private fun transferIPoint(params: HttpParams, ipoints: Int, pwd: String, remark: String) {
        params.put("points", ipoints.toString())
        // The password is sent hashed, never in plain text
        params.put("password", Md5Utils.md5(pwd.trim()))
        params.put("remarks", remark)

        val callback = CallbackBuilder<Any?>().apply {
            onSuccess {
                resultLiveData.postAsync(Resource.success(it))
                // A missing user profile counts as a balance of 0, so sending 50 stores -50 as the
                // new balance and -50 as the change.
                val ipointAmount = UserManager.getUserInfoBean()?.ipoints ?: 0
                UserManager.updateIPoint(
                    ipointAmount - ipoints,
                    -ipoints
                )
            }
            onFailure { error ->
                resultLiveData.postAsync(Resource.error(error.message, error.code))
            }
        }
        addDisposable(
            HttpRequests.post(
                "/v4/users/transfer-ipoint",
                params,
                object : ViewModelCallback<Any?>(this@IPointTransferModel) {
                    override fun onStart() {
                        super.onStart()
                        callback.onStartFunc.invoke()
                    }

                    override fun onCompleted() {
                        super.onCompleted()
                        callback.onCompletedFunc.invoke()
                    }

                    override fun onFailure(e: ApiException) {
                        super.onFailure(e)
                        callback.onFailureFunc.invoke(e)
                    }

                    override fun onSuccess(result: Any?) {
                        callback.onSuccessFunc.invoke(result)
                    }
                }
            )
        )
    }

    fun transferByEmail(
        ipoints: Int,
        pwd: String,
        remark: String,
        email: String
    ) {
        val params = HttpParams()
        // Method "2" is paired with the email field, and "1" in transferByPhone is paired with
        // area code and phone.
        params.put("method", "2")
        params.put("email", email.trim())
        transferIPoint(params, ipoints, pwd, remark)
    }

    fun transferByPhone(ipoint: Int, pwd: String, remark: String, areaCode: String, phone: String) {
        val params = HttpParams()
        params.put("method", "1")
        params.put("area_code", areaCode.trim())
        params.put("phone", phone.trim())
        transferIPoint(params, ipoint, pwd, remark)
    }
}
