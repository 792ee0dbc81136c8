/*
 * Redeems a scanned code through the API and turns the outcome into UI effects. The private
 * suspend overload runs the request on the IO dispatcher and maps the response to a Resource:
 * success or error for an ApiResult, failure carrying the exception message otherwise. The public
 * overload wraps that in a liveData builder and toggles the shared loading state. On success it
 * opens the coupon route, then after a delay alerts on the top-most activity and finishes the
 * calling one. On error it shows the message through the application context and emits true.
 */
package com.zenrelor.common.pages.scan

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import app.api.ApiService
import com.google.gson.JsonElement
import com.zenrelor.common.R
import com.zenrelor.common.http.CoroutineHttpHelper
import com.zenrelor.common.utils.DayFormatter
import com.zenrelor.http.model.ApiResult
import com.zenrelor.mogosdk.ext.mActivityList
import com.zenrelor.mogosdk.ui.state.Status
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import app.AppHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.model.Resource
import router.UrlRouter
import app.live.util.LiveDataUtils
import com.zenrelor.common.utils.ext.showTopNormalAlert
import com.zenrelor.mogosdk.ext.showToast

class QRCodeScanViewModel : BaseViewModel() {

    /**
     * Created on first use, so the service is only built once a redeem is attempted.
     */
    val api: ApiService by lazy {
        CoroutineHttpHelper.create(ApiService::class.java)
    }

    /**
     * exchange votcher,coupon ..
     * */
    private suspend fun exchangeCoupon(code: String): Resource<out JsonElement?> {
        return withContext(Dispatchers.IO) {
            // Holds either the API response or, if the call throws, the exception message, which
            // may be null.
            val await = try {
                api.exchangeCoupon(code, 2)
            } catch (e: Exception) {
                e.printStackTrace()
                e.message
            }

            // Any value that is not an ApiResult, including a null message, falls to the failure
            // branch, where as? turns non-strings into null.
            if (await is ApiResult<*>) {
                if (await.isOk) {
                    Resource.success(
                        await.data as? JsonElement
                    )
                } else {
                    Resource.error(
                        await.msg,
                        await.error,
                        await.data as? JsonElement
                    )
                }
            } else {
                Resource.error(
                    await as? String
                )
            }

        }
    }

    /**
     * exchange coupon
     * */
    fun exchangeCoupon(activity: FragmentActivity, code: String): LiveData<Boolean> = liveData<Boolean> {
        // Set before the request so observers see loading while it runs; the success and error
        // branches reset it.
        LiveDataUtils.setValueSafely(loading, true)
        val exchangeResult = exchangeCoupon(code)
        if (exchangeResult.status == Status.SUCCESS) {
            val msg = exchangeResult.message
            val exchangeResultData = exchangeResult.data
            LiveDataUtils.setValueSafely(loading, false)
            UrlRouter.openFlutter(activity, "coupon")
            // After 1500 ms on the main thread, the last entry of mActivityList is used as the
            // alert host, and only then is the calling activity finished.
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed({
                // Confirm on the top-most activity, then close this one
                val lastActivity = mActivityList.last
                val msg =
                    activity.getString(R.string.profile_voucher_toast_redeemed)
                showTopNormalAlert(lastActivity, msg)
                activity.finish()
            }, 1500)
        }
        if (exchangeResult.status == Status.ERROR) {
            val msg = exchangeResult.message
            val error = exchangeResult.code
            val exchangeResultData = exchangeResult.data
            LiveDataUtils.setValueSafely(loading, false)
            AppHolder.context.showToast(msg)

            // Only this branch emits, so observers receive true on error, while a success or
            // failure result produces no emission.
            emit(true)
        }
    }
}
