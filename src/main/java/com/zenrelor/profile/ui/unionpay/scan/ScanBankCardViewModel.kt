/*
 * Uploads a bank card photo for scanning and reports the outcome through LiveData. The bitmap is
 * Base64-encoded, URL-encoded into the "image" parameter and posted. The request callback forwards
 * its events to lambdas held by a CallbackBuilder. Those lambdas post loading, error or success
 * Resources into one shared LiveData, which observers read through getUploadResult.
 */
package com.zenrelor.profile.ui.unionpay.scan

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import app.image.BitmapUtils
import app.model.Resource
import com.zenrelor.common.http.HttpRequests
import com.zenrelor.common.http.callabck.CallbackBuilder
import com.zenrelor.common.http.callabck.ViewModelCallback
import com.zenrelor.http.exception.ApiException
import com.zenrelor.http.model.HttpParams
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import com.zenrelor.profile.bean.UploadBankCardResult
import java.net.URLEncoder

class ScanBankCardViewModel : BaseViewModel() {

    /**
     * One stream serves every upload, so each new call posts its states into the same LiveData.
     */
    private val resultLiveData = MutableLiveData<Resource<UploadBankCardResult>>()

    fun getUploadResult(): MutableLiveData<Resource<UploadBankCardResult>> {
        return resultLiveData
    }

    fun uploadBankCardPicture(bitmap: Bitmap) {
        val base64 = BitmapUtils.toBase64(bitmap)

        val params = HttpParams().apply {
            // Base64 output can contain +, / and =, and URL encoding escapes these before the
            // value is sent.
            put("image", URLEncoder.encode(base64, "UTF-8"))
        }

        val build = CallbackBuilder<UploadBankCardResult>().apply {

            onSuccess { result ->
                resultLiveData.postValue(Resource.success(result))
            }

            onFailure { exception ->
                resultLiveData.postValue(Resource.error(exception.message))
            }

            onStart {
                // postValue lets these callbacks run off the main thread. Values posted in quick
                // succession can be merged, so an observer may never see the loading state.
                resultLiveData.postValue(Resource.loading())
            }

        }

        // The request handle is registered with the view model so it is released with it
        addDisposable(
            HttpRequests.post<UploadBankCardResult>(
                "v3/pay/unionpay/scan",
                params,
                object : ViewModelCallback<UploadBankCardResult>(this@ScanBankCardViewModel) {

                    override fun onStart() {
                        super.onStart()
                        build.onStartFunc.invoke()
                    }

                    override fun onCompleted() {
                        super.onCompleted()
                        build.onCompletedFunc.invoke()
                    }

                    override fun onFailure(e: ApiException) {
                        super.onFailure(e)
                        build.onFailureFunc.invoke(e)
                    }

                    // A null result is passed to Resource.success as is.
                    override fun onSuccess(result: UploadBankCardResult?) {
                        build.onSuccessFunc.invoke(result)
                    }

                }
            )
        )
    }
}
