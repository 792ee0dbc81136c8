/*
 * Handles adding a phone number: it picks a dialing code when created, checks the phone, asks the
 * server to send a verification code, runs a resend countdown, then binds the number or marks a
 * number as default. Each request fills HttpParams, sends GET or POST depending on
 * RequestBuilder's method, and reports through its own LiveData holding a Resource.
 * countryCodeData is shared state: init stores it as "+code", and countryCodeDigits strips the
 * plus for both the send-code and bind requests. The code sent by getVerifyCode is what
 * addNewPhoneWithVerifyCode later passes as "code".
 */
package com.zenrelor.ivoice.ui.number.addNew

import androidx.lifecycle.MutableLiveData
import com.zenrelor.common.http.HttpRequests
import com.zenrelor.common.http.callabck.ViewModelCallback
import com.zenrelor.common.model.LoginManager
import com.zenrelor.common.utils.CountryUtils
import com.zenrelor.http.cache.model.CacheMode
import com.zenrelor.http.exception.ApiException
import com.zenrelor.http.model.HttpParams
import com.zenrelor.ivoice.R
import com.zenrelor.ivoice.bean.BindEntityPhoneBean
import com.zenrelor.ivoice.core.RequestBuilder
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import app.model.Resource
import io.reactivex.android.schedulers.AndroidSchedulers
import app.appsettings.StringUtils
import app.live.util.LiveDataUtils
import com.zenrelor.mogosdk.ext.currentValue
import com.zenrelor.mogosdk.ext.getString

class IVoiceNumberAddModel : BaseViewModel() {
    var iso: String? = null
    /**
     * Starts as "+86" and is overwritten in init; it always keeps a leading plus.
     */
    val countryCodeData: MutableLiveData<String?> = MutableLiveData<String?>("+86")


    /**
     * Fallback order: LoginManager's code, then CountryUtils, then "86"/"CN". iso is first taken
     * from LoginManager even when its code is blank, and is then replaced by whichever source
     * supplies the code. For example, with no login code and CountryUtils returning code "44", the
     * value becomes "+44".
     */
    init {
        val lm = LoginManager
        var code = lm.lastUserCountry()
        iso = lm.lastUserIsoCode()
        if (code.isNullOrBlank() ) {
            val def_code = CountryUtils.currentCountry()
            if (def_code != null) {
                code = def_code.code
                iso = def_code.iso
                if (code.isNullOrBlank()) {
                    //default china
                    iso = "CN"
                    code = "86"
                }
            } else {
                //default china
                iso = "CN"
                code = "86"
            }
        }

        LiveDataUtils.setValueSafely(countryCodeData, if (!code.isNullOrBlank()) "+$code" else "+86")
    }

    private fun countryCodeDigits(): String {
        // Turns " +44 " into "44". The !! throws if countryCodeData was ever set to null.
        return countryCodeData.currentValue()!!.trim().trim('+')
    }


    /**
     * Only the failing case writes phoneError; a valid phone leaves any earlier error text in
     * place.
     */
    private fun checkPhone(phone: String): Boolean {
        if (!StringUtils.isPhone(phone)) {
            LiveDataUtils.setValueSafely(phoneError, R.string.ivoice_number_add_input_phone_tip.getString())
            return false
        }
        return true
    }


    val sendCodeResult: MutableLiveData<Resource<Any>> = MutableLiveData()
    val phoneError: MutableLiveData<String?> = MutableLiveData()
    val resendText: MutableLiveData<String?> = MutableLiveData()
    val resendEnabled = MutableLiveData<Boolean>()

    private var disposable: Disposable? = null
    /**
     * Any running countdown is removed first, so two timers never write resendText at the same
     * time.
     */
    fun startCountdown() {
        disposable?.let {
            removeDisposable(it)
            disposable = null
        }
        // Emits 0 to 60, the first value at once and then one per second, so the text runs "60s",
        // "59s", … "0s". On completion the resend text is restored and the button is enabled
        // again, about 60 seconds after the start.
        disposable = Observable.intervalRange(
            0L, 61L,
            0,
            1,
            TimeUnit.SECONDS
        ).observeOn(AndroidSchedulers.mainThread())
            .doOnNext { cnt ->
                LiveDataUtils.setValueSafely(resendEnabled, false)
                LiveDataUtils.setValueSafely(resendText, ("${60 - cnt}s"))
            }
            .doOnComplete {
                LiveDataUtils.setValueSafely(resendText, R.string.login_guide_resend.getString())
                LiveDataUtils.setValueSafely(resendEnabled, true)
            }.subscribe()
        disposable?.let {
            addDisposable(it)
        }
    }


    val bindResult = MutableLiveData<Resource<BindEntityPhoneBean>>()
    /**
     * iso is sent only when it is non-blank; the country code always comes from countryCodeData.
     */
    fun addNewPhoneWithVerifyCode(phone: String, verifyCode: String) {
        val requestBuilder = RequestBuilder.RequestFactory.post()
        val url = "v3/ivoice/number"
        val cache = false
        val cacheMode = CacheMode.FIRSTREMOTE
        val params = HttpParams()
        params.put("phone", phone)
        params.put("country_code", countryCodeDigits())
        if (!iso.isNullOrBlank()) {
            params.put("iso", iso ?: "")
        }
        params.put("code", verifyCode)
        // a dedicated cache key is only built when caching is on
        val cacheKey = if (cache) requestBuilder.buildCacheKey(url, params) else url
        val callback = object : ViewModelCallback<BindEntityPhoneBean>(this@IVoiceNumberAddModel) {
            override fun onSuccess(result: BindEntityPhoneBean?) {
                // The success value carries the server's BindEntityPhoneBean together with a fixed
                // success message.
                LiveDataUtils.setValueSafely(bindResult, Resource.success(
                        result,
                        R.string.ivoice_number_add_phone_binding_success.getString()
                    ))
            }

            override fun onFailure(e: ApiException) {
                // The base callback's failure handling runs before the error Resource is posted.
                super.onFailure(e)
                LiveDataUtils.setValueSafely(bindResult, Resource.error(e.message, e.code))
            }
        }
        // The request's Disposable is registered with addDisposable, in the same way as the
        // countdown.
        addDisposable(
            if (requestBuilder.method == "get") {
                HttpRequests.get(url, params, callback, cache, cacheKey, cacheMode, -1L)
            } else {
                HttpRequests.post(url, params, callback, cache, cacheKey, cacheMode, -1L)
            }
        )
    }


    val setDefaultResult = MutableLiveData<Resource<Any>>()
    /**
     * Takes only the phone; no country code or iso is sent to this endpoint.
     */
    fun setPhone2Default(phone: String) {
        val requestBuilder = RequestBuilder.RequestFactory.post()
        val url = "v3/ivoice/number-default"
        val cache = false
        val cacheMode = CacheMode.FIRSTREMOTE
        val params = HttpParams()
        params.put("phone", phone)
        // a dedicated cache key is only built when caching is on
        val cacheKey = if (cache) requestBuilder.buildCacheKey(url, params) else url
        val callback = object : ViewModelCallback<Any>(this@IVoiceNumberAddModel) {
            override fun onSuccess(result: Any?) {
                LiveDataUtils.setValueSafely(setDefaultResult, Resource.success(
                        phone,
                        R.string.ivoice_number_add_phone_set_def_success.getString()
                    ))
            }

            override fun onFailure(e: ApiException) {
                super.onFailure(e)
                // The error also carries the phone, so a failure can be matched to its number.
                LiveDataUtils.setValueSafely(setDefaultResult, Resource.error(e.message, e.code, phone))
            }
        }
        addDisposable(
            if (requestBuilder.method == "get") {
                HttpRequests.get(url, params, callback, cache, cacheKey, cacheMode, -1L)
            } else {
                HttpRequests.post(url, params, callback, cache, cacheKey, cacheMode, -1L)
            }
        )
    }

    fun getVerifyCode(phone: String, method: Int) {
        // An invalid phone stops here, after phoneError has been set, and no request is sent.
        if (checkPhone(phone).let { !it }) {
            return
        }
        val requestBuilder = RequestBuilder.RequestFactory.post()
        val url = "v3/auth/code/send"
        val cache = false
        val cacheMode = CacheMode.FIRSTREMOTE
        val params = HttpParams()
        params.put("type", "5")
        params.put("country_code", countryCodeDigits())
        params.put("phone", phone)
        params.put("method", method.toString())
        // a dedicated cache key is only built when caching is on
        val cacheKey = if (cache) requestBuilder.buildCacheKey(url, params) else url
        val callback = object : ViewModelCallback<Any>(this@IVoiceNumberAddModel) {
            override fun onSuccess(result: Any?) {
                // Method 1 posts a success without a message; any other method value posts a
                // success with a fixed message string.
                if (method == 1) {
                    LiveDataUtils.setValueSafely(sendCodeResult, Resource.success())
                } else {
                    LiveDataUtils.setValueSafely(sendCodeResult, Resource.success(message = R.string.i_send_code_call_success.getString()))
                }
            }

            override fun onFailure(e: ApiException) {
                super.onFailure(e)
                LiveDataUtils.setValueSafely(sendCodeResult, Resource.error(e.message, e.code))
            }
        }
        // The transport is chosen at call time from RequestBuilder's shared method setting, as in
        // the other two requests.
        addDisposable(if (requestBuilder.method == "get") {
            HttpRequests.get(url, params, callback, cache, cacheKey, cacheMode, -1L)
        } else {
            HttpRequests.post(url, params, callback, cache, cacheKey, cacheMode, -1L)
        })
    }
}
