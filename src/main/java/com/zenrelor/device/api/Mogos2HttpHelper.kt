/*
 * Wraps the MiFi device's local HTTP API in callback-style methods, each taking an onNext and an
 * onError Consumer and returning a Disposable the caller must keep to cancel the request. Every
 * method calls the lazily built Retrofit service, passes the Observable through
 * schedulerTransformer so network work runs on the io scheduler and callbacks run on the Android
 * main thread, then subscribes. Most write calls route the body through a handler that forwards
 * only a literal "success" result to onNext and turns anything else into a Throwable for onError.
 * Responses are parsed with a Gson that maps empty or "null" int fields to 0.
 */
package com.zenrelor.device.api

import android.util.Base64
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.JsonSyntaxException
import com.zenrelor.common.bean.S2DeviceInfoResult
import com.zenrelor.common.model.DeviceInfoHolder
import com.zenrelor.device.bean.S2ConnectedDeviceListResult
import com.zenrelor.device.bean.S2LoginResult
import com.zenrelor.device.bean.S2ProviderListResult
import com.zenrelor.device.bean.S2ProviderSearchStatusResult
import com.zenrelor.device.bean.S2SetProviderResult
import com.zenrelor.device.bean.S2SimpleResult
import com.zenrelor.http.interceptor.HttpLoggingInterceptor
import com.zenrelor.http.utils.HttpLog
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Type
import java.util.HashMap
import java.util.concurrent.TimeUnit
import logging.Logger
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Singleton holding one shared Retrofit service, so every caller uses the same OkHttp client and
 * connection settings.
 */
object Mogos2HttpHelper {
    /** The MiFi device's local address; the system property "mifi.device.host" points it elsewhere (tests). */
    val deviceHost: String get() = System.getProperty("mifi.device.host") ?: "http://192.168.0.1/"
    /**
     * Built on first use, so deviceHost is read only once; changing the system property after the
     * first request has no effect.
     */
    private val mApiManager by lazy { retrofit().create(DeviceApiService::class.java) }

    /**
     * Each of connect, read and write is limited to 10 seconds; the logging interceptor at BODY
     * level records full request and response bodies through the project's HttpLoggingInterceptor.
     */
    private fun retrofit(): Retrofit {

        val clientBuilder = okhttp3.OkHttpClient.Builder()

        clientBuilder.connectTimeout(10, TimeUnit.SECONDS)
        clientBuilder.readTimeout(10, TimeUnit.SECONDS)
        clientBuilder.writeTimeout(10, TimeUnit.SECONDS)

        val interceptor = HttpLoggingInterceptor()
        interceptor.level = HttpLoggingInterceptor.Level.BODY

        clientBuilder.addInterceptor(interceptor)
        return Retrofit.Builder()
            .baseUrl(deviceHost)
            .client(clientBuilder.build())
            .addConverterFactory(GsonConverterFactory.create(gson()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }

    /**
     * Reads the result of a provider search; startNetSelect starts that search, and
     * getNetSelectStatus reports its progress.
     */
    fun getProviderList(onNext: Consumer<in S2ProviderListResult>, onError: Consumer<in Throwable>): Disposable {
        return mApiManager
            .getSearchNetProviderResult()
            .compose(schedulerTransformer(onError))
            .subscribe(onNext, onError)
    }

    /**
     * Requests the fixed comma-separated field list below in one call; callers wanting fewer
     * fields use the overload that takes keyParams directly.
     */
    fun getDeviceInfo(onNext: Consumer<in S2DeviceInfoResult>, onError: Consumer<in Throwable>): Disposable {
        return getDeviceInfo(
            "user_logstatus,user_language,battery_charging,battery_value,battery_pers,wifi_on,wifi_ssid,wifi_max_access_num,station_num,wifi_key,wifi_security_mode,wifi_broadcast_on,network_type,network_provider,net_status,signalbar,realtime_time,realtime_tx_thrpt,realtime_rx_thrpt,net_apn,imei,vsim_g_iccid,vsim_l_iccid,lan_ipaddr,mifi_mac,software_version,firmware_version,hardware_version,lte_rsrp,vsim_use_iccid,wifi_encryp_type,cipher",
            onNext,
            onError
        )
    }

    //请求处理
    fun getDeviceInfo(keyParams: String, onNext: Consumer<in S2DeviceInfoResult>, onError: Consumer<in Throwable>): Disposable {
        // keyParams is passed unchanged as the comma-separated field names the device should
        // return.
        return mApiManager
            .getDeviceInfo(keyParams = keyParams)
            .compose(schedulerTransformer(onError))
            .subscribe(onNext, onError)
    }

    fun getConnectedDeviceList(onNext: Consumer<in S2ConnectedDeviceListResult>, onError: Consumer<in Throwable>): Disposable {
        return mApiManager
            .getConnectedDeviceList()
            .compose(schedulerTransformer(onError))
            .subscribe(onNext, onError)
    }

    /**
     * Calls the device's restartDevice endpoint and reports success only when the body's result
     * equals "success".
     */
    fun verifyDevice(onNext: Consumer<in S2SimpleResult>, onError: Consumer<in Throwable>): Disposable {
        return mApiManager
            .restartDevice()
            .compose(schedulerTransformer(onError))
            .subscribe({ result: S2SimpleResult -> handleRestartDeviceResult(onNext, onError, result) }, onError)
    }

    /**
     * Same pattern as the other handlers: a non-"success" result such as "failure" reaches onError
     * as a Throwable with message ">>>failure", and a null result gives ">>>null".
     */
    private fun handleRestartDeviceResult(onNext: Consumer<in S2SimpleResult>, onError: Consumer<in Throwable>, result: S2SimpleResult) {
        if (result.result == "success") {
            onNext.accept(result)
        } else {
            onError.accept(Throwable(">>>" + result.result))
        }
    }


    /**
     * Sends the login request; the response goes straight to onNext with no success check, unlike
     * the handlers below.
     */
    fun login(onNext: Consumer<in S2LoginResult>, onError: Consumer<in Throwable>): Disposable {
        // Base64.DEFAULT ends its output with a newline, so both kinds of line break are removed
        // before the value is sent as a form or query value.
        val password = Base64.encodeToString("admin".toByteArray(), Base64.DEFAULT)
            .replace("\n", "")
            .replace("\r", "")

        return mApiManager
            .login(userName = "admin", passwordBase64 = password)
            .compose(schedulerTransformer(onError))
            .subscribe({ result -> handleLoginResult(onNext, result) }, onError)
    }

    fun getNetSelectStatus(onNext: Consumer<in S2ProviderSearchStatusResult>, onError: Consumer<in Throwable>): Disposable {
        return mApiManager
            .getSearchNetProviderStatus()
            .compose(schedulerTransformer(onError))
            .subscribe(onNext, onError)
    }

    /**
     * Calls the device's refreshDeviceLocation endpoint; no result check is applied, so any parsed
     * body reaches onNext.
     */
    fun bindDevice(onNext: Consumer<in S2SimpleResult>, onError: Consumer<in Throwable>): Disposable {
        return mApiManager
            .refreshDeviceLocation()
            .compose(schedulerTransformer(onError))
            .subscribe(onNext, onError)
    }

    fun startNetSelect(onNext: Consumer<in S2SimpleResult>, onError: Consumer<in Throwable>): Disposable {
        return mApiManager
            .searchNetProvider()
            .compose(schedulerTransformer(onError))
            .subscribe({ result -> handleSearchNetProviderResult(onNext, onError, result) }, onError)
    }

    /**
     * netNumber and netType are forwarded as given; the reply goes to onNext only if its result is
     * "success".
     */
    fun setProvider(netNumber: String, netType: String, onNext: Consumer<in S2SetProviderResult>, onError: Consumer<in Throwable>): Disposable {
        return mApiManager
            .setNetProvider(networkNumber = netNumber, netType = netType)
            .compose(schedulerTransformer(onError))
            .subscribe({ result -> handleSetNetProviderResult(onNext, onError, result) }, onError)
    }

    /**
     * Calls the device's disconnect endpoint and passes the reply through the "success" check.
     */
    fun getNetMode(onNext: Consumer<in S2SimpleResult>, onError: Consumer<in Throwable>): Disposable {
        return mApiManager
            .disconnect()
            .compose(schedulerTransformer(onError))
            .subscribe({ result -> handleDisconnectResult(onNext, onError, result) }, onError)
    }

    /**
     * Calls the device's connect endpoint and passes the reply through the "success" check.
     */
    fun checkNetStatus(onNext: Consumer<in S2SimpleResult>, onError: Consumer<in Throwable>): Disposable {
        return mApiManager
            .connect()
            .compose(schedulerTransformer(onError))
            .subscribe({ result -> handleConnectResult(onNext, onError, result) }, onError)
    }

    /**
     * The extra fields echo the device's current Wi-Fi settings from DeviceInfoHolder so the write
     * keeps them; if no device info is cached, only ssid, pwd and maxConnectCount are sent.
     */
    fun setWifiConfig(ssid: String, pwd: String, maxConnectCount: String?, onNext: Consumer<in S2SimpleResult>, onError: Consumer<in Throwable>): Disposable {
        val parms = HashMap<String, String>()
        val deviceInfo = DeviceInfoHolder.deviceInfo
        deviceInfo?.let {
            // toString() on a null security mode yields the text "null", which is then sent as is.
            parms["wifi_security_mode"] = it.wifi_security_mode.toString()
            parms["wifi_broadcast_on"] = it.wifi_broadcast_on ?: "0"
            parms["wifi_encryp_type"] = it.wifi_encryp_type ?: ""
            // Only the exact mode "OPEN" selects cipher "1"; any other value, including null,
            // selects "2".
            if (it.wifi_security_mode == "OPEN") {
                parms["cipher"] = "1"
            } else {
                parms["cipher"] = "2"
            }
        }

        return mApiManager
            .setWifi(wifiName = ssid, wifiPwd = pwd, maxConnectCount = maxConnectCount, otherParams = parms)
            .compose(schedulerTransformer(onError))
            .subscribe({ result -> handleSetWifiResult(onNext, onError, result) }, onError)
    }

    /**
     * bearer is forwarded unchanged, and the reply must report "success" to reach onNext.
     */
    fun setNetMode(bearer: String, onNext: Consumer<in S2SimpleResult>, onError: Consumer<in Throwable>): Disposable {
        return mApiManager
            .setNetWorkMode(bearer = bearer)
            .compose(schedulerTransformer(onError))
            .subscribe({ result -> handleSetNetWorkModeResult(onNext, onError, result) }, onError)
    }


    private fun handleSetNetWorkModeResult(onNext: Consumer<in S2SimpleResult>, onError: Consumer<in Throwable>, result: S2SimpleResult) {
        if (result.result == "success") {
            onNext.accept(result)
        } else {
            onError.accept(Throwable(">>>" + result.result))
        }
    }

    private fun handleSetWifiResult(onNext: Consumer<in S2SimpleResult>, onError: Consumer<in Throwable>, result: S2SimpleResult) {
        if (result.result == "success") {
            onNext.accept(result)
        } else {
            onError.accept(Throwable(">>>" + result.result))
        }
    }

    private fun handleConnectResult(onNext: Consumer<in S2SimpleResult>, onError: Consumer<in Throwable>, result: S2SimpleResult) {
        if (result.result == "success") {
            onNext.accept(result)
        } else {
            onError.accept(Throwable(">>>" + result.result))
        }
    }

    private fun handleDisconnectResult(onNext: Consumer<in S2SimpleResult>, onError: Consumer<in Throwable>, result: S2SimpleResult) {
        if (result.result == "success") {
            onNext.accept(result)
        } else {
            onError.accept(Throwable(">>>" + result.result))
        }
    }

    private fun handleSetNetProviderResult(onNext: Consumer<in S2SetProviderResult>, onError: Consumer<in Throwable>, result: S2SetProviderResult) {
        if (result.result == "success") {
            onNext.accept(result)
        } else {
            onError.accept(Throwable(">>>" + result.result))
        }
    }

    private fun handleSearchNetProviderResult(onNext: Consumer<in S2SimpleResult>, onError: Consumer<in Throwable>, result: S2SimpleResult) {
        if (result.result == "success") {
            onNext.accept(result)
        } else {
            onError.accept(Throwable(">>>" + result.result))
        }
    }

    /**
     * Errors are handled here rather than downstream: onErrorResumeNext hands the throwable to
     * onError and swaps in an empty Observable, so the stream completes without calling the
     * subscriber's own onError for upstream failures.
     */
    fun <T> schedulerTransformer(onError: Consumer<in Throwable>): ObservableTransformer<T, T> {
        return ObservableTransformer { upstream ->
            upstream
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { disposable -> HttpLog.i("+++doOnSubscribe+++" + disposable.isDisposed()) }
                .doFinally { HttpLog.i("+++doFinally+++") }
                .onErrorResumeNext(Function<Throwable, Observable<T>> { throwable -> onErrorResume(onError, throwable) })
        }
    }

    /**
     * Logs the error, tells the caller, then completes silently so the failure is delivered
     * exactly once.
     */
    private fun <T> onErrorResume(onError: Consumer<in Throwable>, throwable: Throwable): Observable<T> {
        Logger.e(throwable)
        onError.accept(throwable)
        return Observable.empty()
    }

    /**
     * serializeNulls keeps null fields in outgoing JSON; the adapter is registered only for Int,
     * leaving other number types to Gson's defaults.
     */
    private fun gson(): Gson {
        return GsonBuilder()
            .serializeNulls()
            .registerTypeAdapter(Int::class.java, GsonIntegerDefaultAdapter())
            .create()
    }

    private fun handleLoginResult(onNext: Consumer<in S2LoginResult>, result: S2LoginResult) {
        onNext.accept(result)
    }

    // Maps empty or "null" JSON values of int fields to 0
    private class GsonIntegerDefaultAdapter : JsonSerializer<Int>, JsonDeserializer<Int> {
        /**
         * Writes the value back unchanged as a JSON number.
         */
        override fun serialize(src: Int?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
            return JsonPrimitive(src)
        }

        @Throws(JsonParseException::class)
        override fun deserialize(json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext?): Int {
            // getAsString can throw for JSON values that are not primitives; that exception is
            // ignored so the getAsInt attempt below still runs.
            try {
                // An empty string "" or the text "null" from the device becomes 0 instead of a
                // parse failure.
                if (json.getAsString() == "" || json.getAsString() == "null") {
                    return 0
                }
            } catch (ignore: Exception) {
            }

            try {
                // A numeric string such as "12" parses to 12; text such as "abc" raises
                // NumberFormatException, rethrown as JsonSyntaxException so Gson reports it as a
                // parse error.
                return json.getAsInt()
            } catch (e: NumberFormatException) {
                throw JsonSyntaxException(e)
            }

        }
    }
}
