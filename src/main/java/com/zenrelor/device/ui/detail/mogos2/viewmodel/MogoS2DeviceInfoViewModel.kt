/*
 * Drives a MogoS2 device detail screen: it polls the device over HTTP, works out a connection
 * status from each reply, and exposes results through LiveData. The polling loop runs from
 * fetchDeviceInfo to scheduleCheck to a timer and back to fetchDeviceInfo; when the device reports
 * it is not logged in, checkConnect logs in and restarts the loop at once. Actions that change the
 * device network (net mode, provider, manual net selection) first call getNetMode when the status
 * is Connected and post noNetwork. They then send the change and run startConnectCheck, which
 * repeats 2-second checks until the network is confirmed. Device info is published through
 * DeviceInfoHolder and an event bus post, and is also kept in memory and written to MMKV once.
 * getMogos2Detail should run first, because it stores the imei that resumePolling relies on.
 */
package com.zenrelor.device.ui.detail.mogos2.viewmodel

import androidx.lifecycle.MutableLiveData
import app.AppHolder
import app.appsettings.MmkvStore
import appsettings.TimeStamp
import com.zenrelor.common.bean.DeviceListBean
import com.zenrelor.common.bean.S2DeviceInfoResult
import com.zenrelor.common.event.MogoS2DeviceInfoEvent
import com.zenrelor.common.flutter.plugins.MogoFlutterBridge
import com.zenrelor.common.http.HttpRequests
import com.zenrelor.common.http.callabck.CallbackBuilder
import com.zenrelor.common.http.callabck.ViewModelCallback
import com.zenrelor.common.model.DeviceInfoHolder
import com.zenrelor.device.R
import com.zenrelor.device.api.Mogos2HttpHelper
import com.zenrelor.device.bean.MogoS2ConnectStatus
import com.zenrelor.device.bean.S2ProviderListResult
import com.zenrelor.http.exception.ApiException
import com.zenrelor.http.model.HttpParams
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import com.zenrelor.mogosdk.util.app.NetworkUtil
import org.greenrobot.eventbus.EventBus
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import logging.Logger
import app.model.Resource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import com.zenrelor.mogosdk.ext.currentValue

class MogoS2DeviceInfoViewModel : BaseViewModel() {
    /**
     * Pending status request of the manual net-select loop; each requestNetSelectStatus call
     * replaces it.
     */
    private var netSelectDisposable: Disposable? = null
    private var providerInfoDisposable: Disposable? = null
    /**
     * Set by markRestart to the wall-clock time in epoch milliseconds.
     */
    private var lastConnectTime = 0L
    private var checkDisposable: Disposable? = null
    private var checkInfoDisposable: Disposable? = null
    /**
     * Limits the MMKV write in updateDeviceInfo to at most once per view model instance.
     */
    private var deviceInfoCached = false
    private var pollDisposable: Disposable? = null
    /**
     * Set by stopPolling and cleared only by resumePolling; while it is true, scheduleCheck
     * returns early, so any tick already in flight ends the loop.
     */
    private var pollingStopped = false
    private var manualSelectDisposable: Disposable? = null
    /**
     * Last non-null info seen by updateDeviceInfo; a null update does not clear it, so
     * getDeviceInfo can still return it.
     */
    var cachedDeviceInfo: S2DeviceInfoResult? = null
    private var imeiDisposable: Disposable? = null

    /**
     * Status objects are reused on every post; noConnected is also the initial value of
     * connectStatusLiveData.
     */
    val noConnected = MogoS2ConnectStatus.NoConnected()
    private val noNetwork = MogoS2ConnectStatus.NoNetWork()
    private val connected = MogoS2ConnectStatus.Connected()
    private val restart = MogoS2ConnectStatus.Restart()
    private val checkingConnect = MogoS2ConnectStatus.CheckingConnect()

    val mogos2DetailLiveData = MutableLiveData<Resource<DeviceListBean.Mogos2>>()
    val connectStatusLiveData = MutableLiveData<MogoS2ConnectStatus>(noConnected)
    override val loading = MutableLiveData<Boolean>(false)
    val selectSuccess = MutableLiveData<Boolean>()
    val optionResult = MutableLiveData<Boolean>()
    val connectSuccess = MutableLiveData<Boolean>()
    val bindSuccess = MutableLiveData<Boolean>()
    val netSelecting = MutableLiveData<Boolean>()
    val providerList = MutableLiveData<Resource<S2ProviderListResult>>()
    val setProviderResult = MutableLiveData<Boolean>()
    /** True while the detail page's guide is showing; the connect tip then stays hidden. */
    val wifiTipVisible = MutableLiveData<Boolean>(false)

    /**
     * Seconds between polls after a logged-in reply or a fetch error; checkConnect sets 5 on login
     * result "0" and 300 on "1", and other results leave it unchanged.
     */
    private var retryDelay = 5L
    /**
     * Set only by getMogos2Detail; while it is empty, resumePolling does nothing.
     */
    private var imei = ""

    /**
     * Prefers the in-memory copy and falls back to the persisted one; returns null if neither has
     * been stored yet.
     */
    fun s2DeviceInfo() = cachedDeviceInfo ?: MmkvStore.getObject(
        "mogos2_device_info_cache",
        S2DeviceInfoResult::class.java
    )

    /**
     * One polling tick; disposing the previous request first keeps at most one device-info request
     * pending. An imei mismatch resets the status and does not reschedule, so the loop stops on
     * that path.
     */
    fun fetchDeviceInfo(imei: String) {
        imeiDisposable?.apply {
            removeDisposable(this)
        }
        imeiDisposable = Mogos2HttpHelper.getDeviceInfo(
            onNext = { info ->
                if (info.imei != imei) {
                    Logger.i("imei不匹配")
                    resetConnectStatus()
                    return@getDeviceInfo
                }
                updateDeviceInfo(info)
                if (info.user_logstatus == "ok") {
                    // Logged in but with PPP down or limited or no service, the status becomes
                    // noNetwork unless the current status has shouldRetry set, in which case it is
                    // kept; either way the next tick follows after retryDelay.
                    if (isPppDisconnected(info) || isLimitedService(info)) {
                        Logger.i("无网络或者无服务")
                        val connectStatus = connectStatusLiveData.currentValue()
                        if (connectStatus?.shouldRetry != true) {
                            connectStatusLiveData.postValue(noNetwork)
                        }
                    } else {
                        connectStatusLiveData.postValue(connected)
                    }
                    scheduleCheck(retryDelay, imei)
                } else {
                    // Not logged in: a Connected status drops to noNetwork, then checkConnect logs
                    // in and restarts the loop itself, so no scheduleCheck call is made here.
                    if (connectStatusLiveData.currentValue() is MogoS2ConnectStatus.Connected) {
                        connectStatusLiveData.postValue(noNetwork)
                    }
                    checkConnect(imei)
                }
            }, onError = { t ->
                Logger.e(t)
                resetConnectStatus()
                scheduleCheck(retryDelay, imei)
            }
        )
        imeiDisposable?.let { addDisposable(it) }
    }

    /**
     * Posts checkingConnect, then fetches device info after 2 seconds. Limited service or a fetch
     * error calls this method again, which starts a fresh 2-second cycle with no retry limit.
     * Otherwise checkNetStatus decides the result: on success the info is stored, the status
     * becomes connected and the timer is disposed; on failure the status becomes noNetwork and the
     * cycle ends.
     */
    fun startConnectCheck() {
        checkDisposable?.apply {
            removeDisposable(this)
        }
        connectStatusLiveData.postValue(checkingConnect)
        // The timer emits once on the io scheduler, and the request is started from doOnNext.
        checkDisposable = Observable.timer(2, TimeUnit.SECONDS).doOnNext {
            checkInfoDisposable?.apply {
                removeDisposable(this)
            }
            checkInfoDisposable = Mogos2HttpHelper.getDeviceInfo(
                onNext = { info ->
                    if (isLimitedService(info)) {
                        startConnectCheck()
                        return@getDeviceInfo
                    }
                    providerInfoDisposable?.apply {
                        removeDisposable(this)
                    }
                    providerInfoDisposable = Mogos2HttpHelper.checkNetStatus(onNext = {
                        updateDeviceInfo(info)
                        connectStatusLiveData.postValue(connected)
                        if (checkDisposable == null || checkDisposable!!.isDisposed.not()) {
                            checkDisposable?.apply {
                                removeDisposable(this)
                            }
                        }
                    },
                        onError = {
                            Logger.e(it)
                            val connectStatus = connectStatusLiveData.currentValue()
                            if (connectStatus?.shouldRetry == true) {
                                connectStatusLiveData.postValue(noNetwork)
                            } else {
                                connectStatusLiveData.postValue(noNetwork)
                            }
                        })
                    providerInfoDisposable?.let { addDisposable(it) }
                },
                onError = {
                    Logger.e(it)
                    startConnectCheck()
                }
            )
            checkInfoDisposable?.let { addDisposable(it) }
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe()
        checkDisposable?.let { addDisposable(it) }
    }

    /**
     * progressLiveData comes from BaseViewModel and is shown during the bind call; on success
     * markRestart posts the Restart status.
     */
    fun syncNetwork() {
        loading.postValue(true)
        addDisposable(Mogos2HttpHelper.bindDevice(
            onNext = {
                loading.postValue(false)
                connectSuccess.postValue(true)
                markRestart()
            }, onError = {
                loading.postValue(false)
                connectSuccess.postValue(false)
            }
        ))
    }

    /**
     * Starts a manual network search on the device and then polls its status; if the start call
     * fails, netSelecting is cleared.
     */
    private fun startNetSelect() {
        addDisposable(
            Mogos2HttpHelper.startNetSelect(
                onNext = {
                    requestNetSelectStatus()
                },
                onError = {
                    netSelecting.postValue(false)
                }
            ))
    }

    /**
     * "manual_selecting" polls again after 1 second through a new timer; "manual_selected" loads
     * the provider list and stops the timer; any other status or an error clears netSelecting. For
     * example, the replies selecting, selecting, selected give two 1-second re-polls and then a
     * provider list load.
     */
    private fun requestNetSelectStatus() {
        netSelectDisposable?.apply {
            removeDisposable(this)
        }
        netSelectDisposable = Mogos2HttpHelper.getNetSelectStatus(
            onNext = {
                if (it.m_netselect_status == "manual_selecting") {
                    if (null != manualSelectDisposable) {
                        manualSelectDisposable?.apply {
                            removeDisposable(this)
                        }
                    }
                    manualSelectDisposable =
                        Observable.timer(1, TimeUnit.SECONDS).doOnNext { requestNetSelectStatus() }
                            .subscribe()
                    manualSelectDisposable?.let { addDisposable(it) }
                } else if (it.m_netselect_status == "manual_selected") {
                    loadProviderList()
                    if (manualSelectDisposable?.isDisposed != true) {
                        removeDisposable(manualSelectDisposable)
                    }
                } else {
                    netSelecting.postValue(false)
                }
            },
            onError = {
                netSelecting.postValue(false)
            }
        )
        netSelectDisposable?.let { addDisposable(it) }
    }

    /**
     * A successful check only promotes the status to connected; a failure is logged and the status
     * is left unchanged.
     */
    fun refreshNetStatus() {
        addDisposable(
            Mogos2HttpHelper.checkNetStatus(
                {
                    connectStatusLiveData.postValue(connected)
                },
                {
                    Logger.e(it)
                }
            ))
    }

    /**
     * A successful getNetMode posts noNetwork; the returned mode is not used in this callback.
     */
    fun resetNetwork() {
        addDisposable(
            Mogos2HttpHelper.getNetMode(
                {
                    connectStatusLiveData.postValue(noNetwork)
                },
                {
                    Logger.e(it)
                }
            )
        )
    }

    /**
     * One-shot timer; each call cancels the pending one, so at most one tick is scheduled. With a
     * delay of 0, as checkConnect passes, the fetch starts right away on the io scheduler.
     */
    fun scheduleCheck(delay: Long, imei: String) {
        if (pollingStopped) {
            return
        }
        pollDisposable?.apply {
            removeDisposable(this)
        }
        Logger.i("开始一次轮询 ${TimeStamp.now()}")
        pollDisposable = Observable.timer(delay, TimeUnit.SECONDS)
            .doOnNext { fetchDeviceInfo(imei) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe()
        pollDisposable?.let { addDisposable(it) }
    }

    fun markRestart() {
        connectStatusLiveData.postValue(restart)
        lastConnectTime = System.currentTimeMillis()
    }

    /**
     * Returns early when both values are null or when the new info equals the held one, which
     * avoids repeated event posts for identical replies. Otherwise it updates DeviceInfoHolder and
     * posts MogoS2DeviceInfoEvent. A null value clears the holder but keeps cachedDeviceInfo and
     * the persisted copy.
     */
    fun updateDeviceInfo(deviceInfo: S2DeviceInfoResult?) {
        val current = DeviceInfoHolder.deviceInfo
        if (deviceInfo == null && current == null || deviceInfo != null && deviceInfo == current) {
            return
        }
        Logger.i("更新设备信息 ${TimeStamp.now()}")
        DeviceInfoHolder.deviceInfo = deviceInfo
        EventBus.getDefault().post(MogoS2DeviceInfoEvent())
        // 只在首次拿到设备信息时写入缓存
        if (!deviceInfoCached && deviceInfo != null) {
            MmkvStore.putObject("mogos2_device_info_cache", deviceInfo)
            deviceInfoCached = true
        }
        if (deviceInfo != null) {
            cachedDeviceInfo = deviceInfo
        }
    }

    /**
     * Clears the shared device info and marks the device as not connected; the poll loop is not
     * touched.
     */
    fun resetConnectStatus() {
        updateDeviceInfo(null)
        connectStatusLiveData.postValue(noConnected)
    }

    /**
     * When the status is Connected, a getNetMode call runs first and noNetwork is posted before
     * the mode is set. If that first call fails, bindSuccess is set to false and the mode is not
     * changed.
     */
    fun switchNetMode(netMode: String) {
        if (connectStatusLiveData.currentValue() is MogoS2ConnectStatus.Connected) {
            addDisposable(
                Mogos2HttpHelper.getNetMode(
                    {
                        connectStatusLiveData.postValue(noNetwork)
                        setNetMode(netMode)
                    },
                    {
                        Logger.e(it)
                        bindSuccess.postValue(false)
                    }
                )
            )
        } else {
            setNetMode(netMode)
        }
    }

    /**
     * On success, startConnectCheck waits for the device to come back on the new mode.
     */
    fun setNetMode(type: String) {
        addDisposable(
            Mogos2HttpHelper.setNetMode(
                type,
                {
                    bindSuccess.postValue(true)
                    startConnectCheck()
                },
                { bindSuccess.postValue(false) },
            ))
    }

    /**
     * Only the pending poll timer is disposed; an in-flight fetch or login that later calls
     * scheduleCheck is stopped by the flag.
     */
    fun stopPolling() {
        pollingStopped = true
        pollDisposable?.apply { removeDisposable(this) }
    }

    /**
     * Restarts through checkConnect rather than fetchDeviceInfo, so a login is attempted before
     * the first tick.
     */
    fun startPolling() {
        if (imei.isNotEmpty()) {
            pollingStopped = false
            checkConnect(imei)
        }
    }

    fun showLoading() {
        loading.postValue(true)
    }

    /**
     * Uses the same Connected pre-step as switchNetMode before starting the manual search.
     */
    fun checkNetSelect() {
        if (connectStatusLiveData.currentValue() is MogoS2ConnectStatus.Connected) {
            addDisposable(
                Mogos2HttpHelper.getNetMode(
                    {
                        connectStatusLiveData.postValue(noNetwork)
                        startNetSelect()
                    },
                    {
                        Logger.e(it)
                        bindSuccess.postValue(false)
                    }
                )
            )
        } else {
            startNetSelect()
        }
    }

    /**
     * On success, selectSuccess is posted and markRestart posts the Restart status.
     */
    fun verifyDevice() {
        loading.postValue(true)
        addDisposable(
            Mogos2HttpHelper.verifyDevice({
                loading.postValue(false)
                selectSuccess.postValue(true)
                markRestart()
            }, {
                loading.postValue(false)
                selectSuccess.postValue(false)
            })
        )
    }

    /**
     * On failure, the error is replaced by a localized request_error message in Resource.error.
     */
    fun loadProviderList() {
        addDisposable(Mogos2HttpHelper.getProviderList(
            {
                providerList.postValue(Resource.success(it))
            }, {
                providerList.postValue(Resource.error(R.string.request_error.getString()))
            }
        ))
    }

    /**
     * Uses the same Connected pre-step as switchNetMode; if getNetMode fails, bindSuccess is set
     * to false and the provider is not set.
     */
    fun setProvider(providerName: String, rat: String) {
        if (connectStatusLiveData.currentValue() is MogoS2ConnectStatus.Connected) {
            addDisposable(
                Mogos2HttpHelper.getNetMode(
                    {
                        connectStatusLiveData.postValue(noNetwork)
                        requestSetProvider(providerName, rat)
                    },
                    {
                        Logger.e(it)
                        bindSuccess.postValue(false)
                    },
                )
            )
        } else {
            requestSetProvider(providerName, rat)
        }
    }

    /**
     * Any result other than the string "failure" counts as success and starts the reconnect check.
     */
    private fun requestSetProvider(code: String, tech: String) {
        addDisposable(Mogos2HttpHelper.setProvider(
            code,
            tech,
            {
                if (it.result != "failure") {
                    setProviderResult.postValue(true)
                    startConnectCheck()
                } else {
                    setProviderResult.postValue(false)
                }
            },
            {
                setProviderResult.postValue(false)
            },
        ))
    }

    /**
     * Stores the imei used by polling, then posts method 5 with device_number to the binding
     * endpoint. The anonymous callback forwards each event to the builder blocks and calls super
     * for start, failure and completion but not for success. The complete block sends the Flutter
     * notification whenever ViewModelCallback reports completion.
     */
    fun getMogos2Detail(imei: String) {
        this.imei = imei
        val httpParams = HttpParams()
        httpParams.put("method", "5")
        httpParams.put("device_number", imei)
        val builder = CallbackBuilder<DeviceListBean.Mogos2>()
        builder.onSuccess {
            mogos2DetailLiveData.postValue(Resource.success(it))
        }
        builder.onFailure {
            mogos2DetailLiveData.postValue(Resource.error(it.message))
        }
        builder.onCompleted {
            // 通知 Flutter 端更新 MogoS2 配置
            val map = hashMapOf("notification_name" to "update_mogos2_config")
            MogoFlutterBridge.instance?.sendEvent("notification", map)
        }
        addDisposable(
            HttpRequests.post(
                "/v4/device/binding",
                httpParams,
                object : ViewModelCallback<DeviceListBean.Mogos2>(this) {
                    override fun onStart() {
                        super.onStart()
                        builder.onStartFunc.invoke()
                    }

                    override fun onSuccess(result: DeviceListBean.Mogos2?) {
                        builder.onSuccessFunc.invoke(result)
                    }

                    override fun onFailure(e: ApiException) {
                        super.onFailure(e)
                        builder.onFailureFunc.invoke(e)
                    }

                    override fun onCompleted() {
                        super.onCompleted()
                        builder.onCompletedFunc.invoke()
                    }
                })
        )
    }

    /**
     * Success starts a polling tick; failure marks the device as not connected without scheduling
     * one.
     */
    fun setConnected(isSuccess: Boolean) {
        loading.postValue(false)
        if (isSuccess) {
            fetchDeviceInfo(imei)
        } else {
            connectStatusLiveData.postValue(noConnected)
        }
    }

    /**
     * Disposes the net-select, connect-check and provider disposables; pollDisposable and
     * imeiDisposable are not touched here, so polling is stopped through stopPolling instead.
     */
    fun disposeAll() {
        netSelectDisposable?.apply {
            if (!isDisposed) {
                dispose()
            }
        }
        manualSelectDisposable?.apply {
            if (!isDisposed) {
                dispose()
            }
        }
        checkDisposable?.apply {
            if (!isDisposed) {
                dispose()
            }
        }
        checkInfoDisposable?.apply {
            if (!isDisposed) {
                dispose()
            }
        }
        providerInfoDisposable?.apply {
            if (!isDisposed) {
                dispose()
            }
        }
    }

    /**
     * A login is attempted only when the network is available and Wi-Fi is connected; otherwise
     * the status is reset. A successful login calls scheduleCheck with 0, so a fetch follows
     * immediately; every other path waits retryDelay. Example: result "1" sets retryDelay to 300
     * and posts noConnected, then fetches after 300 seconds.
     */
    fun checkConnect(imei: String) {
        if (NetworkUtil.isNetworkAvailable(AppHolder.context) && NetworkUtil.isWifiConnected(AppHolder.context)) {
            addDisposable(Mogos2HttpHelper.login(
                {
                    if (it?.result == "0") {
                        Logger.i("连接成功")
                        retryDelay = 5L
                    } else {
                        if (it?.result == "1") {
                            Logger.i("失败次数过多，5分钟后重试")
                            retryDelay = 300L
                        } else {
                            Logger.i("登录失败")
                        }
                        resetConnectStatus()
                    }
                    scheduleCheck(if (it?.result == "0") 0 else retryDelay, imei)
                },
                {
                    Logger.e(it)
                    resetConnectStatus()
                    scheduleCheck(retryDelay, imei)
                }
            ))
            return
        }
        resetConnectStatus()
        scheduleCheck(retryDelay, imei)
    }

    /**
     * True for network types starting with LIMITED_SERVICE_ or equal to NO_SERVICE; false for null
     * info or a null network_type.
     */
    fun isLimitedService(deviceInfo: S2DeviceInfoResult?): Boolean {
        return deviceInfo?.network_type?.startsWith("LIMITED_SERVICE_") == true ||
                deviceInfo?.network_type == "NO_SERVICE"
    }

    /**
     * True only when net_status is exactly ppp_disconnected; null info gives false.
     */
    fun isPppDisconnected(deviceInfo: S2DeviceInfoResult?): Boolean {
        return deviceInfo?.net_status == "ppp_disconnected"
    }
}
