/*
 * Runs a Wi-Fi task as a chain of steps. A caller picks a goal with connect or disable, sets a
 * callback, then calls execute. Each execute call removes every receiver, stops if currentState
 * already equals target, and otherwise moves currentState one step with updateCurrentState and
 * runs that step. A step that finishes at once, or whose broadcast receiver reports success, calls
 * execute again, so a connect walks from enable to the already-connected check, then to a scan
 * below Android 10, then to connect. Every outcome goes to the callback as a WifiActionState, and
 * a failure ends the chain because execute is not called again.
 */
package com.zenrelor.wifiutil

import android.content.Context
import android.content.IntentFilter
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.os.Build
import app.wifi.ReceiverRegistrar
import app.wifi.WifiSsidConnector
import app.wifi.WifiResultParser
import com.zenrelor.wifiutil.receiver.WifiConnectionReceiver
import com.zenrelor.wifiutil.receiver.WifiScanReceiver
import com.zenrelor.wifiutil.receiver.WifiStateReceiver
import wifi.callback.ActionStarter
import wifi.callback.Completion
import wifi.callback.WifiActionProvider
import wifi.log.Logger
import wifi.log.Logger.log
import app.result.WifiParsedResult
import wifi.state.WifiActionCallback
import wifi.state.WifiActionState

/**
 * wifi 打开、关闭、搜索与连接的分步任务流程
 */
class WifiUtil private constructor(
    private val context: Context,
) : Completion, WifiActionProvider, ActionStarter {
    companion object {
        /**
         * The constructor is private, so this is the only way to get an instance, and it is typed
         * as WifiActionProvider.
         */
        fun create(context: Context): WifiActionProvider {
            return WifiUtil(context)
        }

        fun enableLog(enable: Boolean) {
            // Sets a flag on the shared Logger object, so it affects logging for every instance.
            Logger.isEnabled = enable
        }
    }

    private val wifiEnableReceiver by lazy {
        // Registered only by enableWifi after setWifiEnabled(true) succeeds, and removed at the
        // start of the next execute. A true result reports WifiEnabled and advances the chain. A
        // false result reports EnableFailed and ends it.
        WifiStateReceiver(true) { ok ->
            log("WiFi enable result : $ok")
            if (ok) {
                callback?.onResult(WifiActionState.WifiEnabled)
                execute()
            } else {
                callback?.onResult(WifiActionState.EnableFailed)
            }
        }
    }

    private val wifiDisableReceiver by lazy {
        // The results are the reverse of the enable receiver: a false result reports WifiDisabled
        // and continues, and a true result reports DisableFailed.
        WifiStateReceiver(false) { ok ->
            if (!ok) {
                callback?.onResult(WifiActionState.WifiDisabled)
                execute()
            } else {
                callback?.onResult(WifiActionState.DisableFailed)
            }
        }
    }

    private val wifiScanReceiver by lazy {
        // Reads the manager's latest scan results when the scan broadcast arrives. An empty list
        // reports NotFound and stops. Otherwise ScanSuccess carries the list, and execute moves
        // state 2 to 3 for a connect.
        WifiScanReceiver {
            val scanResults = wifiManager.scanResults
            if (scanResults.isEmpty()) {
                callback?.onResult(WifiActionState.NotFound)
            } else {
                callback?.onResult(WifiActionState.ScanSuccess(scanResults))
                execute()
            }
        }
    }

    /**
     * A new receiver is created for each connect attempt and given the callback, so it reports the
     * connection result itself. No execute call follows it.
     */
    private var connectionReceiver : WifiConnectionReceiver? = null

    // 状态值: -1 初始 0 打开 1 关闭 2 搜索 3 连接 4 检查是否连接 5 检查目标 wifi 是否已连接
    private var currentState = -1

    /**
     * Uses the same codes as currentState. It stays -1 until connect sets 3 or disable sets 1, and
     * with both at -1, execute only removes receivers and returns.
     */
    private var target = -1

    // wifi名称
    private var ssid: String? = null

    // wifi密码
    private var password: String? = null

    // 直接接收 WifiParseResult 结果用于快速提取wifi信息
    private var parsedResult: WifiParsedResult? = null

    // 直接接收扫描到二维码 用于快速提取wifi信息
    private var rawResult: String? = null

    // wifi 操作回调
    private var callback: WifiActionCallback? = null

    // 操作超时时间
    private var timeoutMillis = 30 * 1000L

    /**
     * Taken from the application context, so the manager is not tied to the lifetime of the passed
     * context.
     */
    private val wifiManager: WifiManager =
        context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager

    private fun scanWifi() {
        log("--- scan wifi task ---")
        // Registered before startScan, so a results broadcast that arrives right after the request
        // is not missed.
        ReceiverRegistrar.register(
            context,
            wifiScanReceiver,
            IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)
        )
        log("ready to scan")
        // When startScan returns false, no broadcast is expected, so the receiver is removed at
        // once and ScanFailed ends the chain.
        if (!wifiManager.startScan()) {
            log("can not scan, system err")
            ReceiverRegistrar.unregister(context, wifiScanReceiver)
            callback?.onResult(WifiActionState.ScanFailed)
        }
    }

    /**
     * Picks the next step from the goal and the current step. For target 3 the trace is -1 to 0
     * (enable), then 5 (check), then 3 on Android 10 and above; below that it goes 5 to 2 (scan)
     * and then 3. Targets 0, 1 and 4 jump straight to their own step. Any pair not matched here
     * leaves currentState unchanged.
     */
    private fun updateCurrentState() {
        when (target) {
            0 -> {
                // 目的是打开 wifi
                if (currentState != 0) {
                    currentState = 0
                }
            }
            1 -> {
                // 目的是关闭 wifi
                if (currentState != 1) {
                    currentState = 1
                }
            }
            2 -> {
                // 目的是搜索 wifi
                if (currentState == -1) {
                    // 搜索 wifi 前应先打开 wifi
                    currentState = 0
                } else if (currentState == 0) {
                    currentState = 2
                }
            }
            3 -> {
                // 目的是连接 wifi
                if (currentState == -1) {
                    currentState = 0
                } else if (currentState == 0) {
                    // 先检查目标 wifi 是否已连接
                    currentState = 5
                } else if (currentState == 5) {
                    // From Android 10 the connect works from the SSID alone. Older versions need a
                    // ScanResult from the list, so a scan runs first.
                    currentState = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        3
                    } else {
                        // 小版本直接先搜索一次 便于获取详细信息
                        2
                    }
                } else if (currentState == 2) {
                    currentState = 3
                }
            }
            4 -> {
                // 目的是检查是否连接
                if (currentState != 4) {
                    currentState = 4
                }
            }
        }
    }

    // 关闭wifi
    private fun disableWifi() {
        log("--- disable wifi task ---")
        // If Wi-Fi is already off, it reports WifiDisabled and calls execute. Because currentState
        // then equals target 1, that call only removes receivers and returns.
        if (!wifiManager.isWifiEnabled) {  // 检查当前wifi状态
            log("wifi already disabled")
            callback?.onResult(WifiActionState.WifiDisabled)
            execute()
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // From Android 10 onward, setWifiEnabled is not tried here, and the step reports
            // DisableFailed.
            log("wifi is not close for Android 10 or above")
            callback?.onResult(WifiActionState.DisableFailed)
        } else {
            log("ready to close wifi")
            // A true return only means the request was accepted. The final state comes through the
            // WIFI_STATE_CHANGED broadcast handled by wifiDisableReceiver.
            if (wifiManager.setWifiEnabled(false)) {
                log("wifi disable success")
                ReceiverRegistrar.register(
                    context,
                    wifiDisableReceiver,
                    IntentFilter(WifiManager.WIFI_STATE_CHANGED_ACTION)
                )
            } else {
                log("wifi disable failure")
                callback?.onResult(WifiActionState.DisableFailed)
            }
        }
    }

    // 打开wifi
    @Suppress("DEPRECATION")
    private fun enableWifi() {
        log("--- enable wifi task ---")
        // If Wi-Fi is already on, it reports WifiEnabled and calls execute to go on, for example
        // to state 5 when the target is a connect.
        if (wifiManager.isWifiEnabled) {
            log("wifi already enable")
            callback?.onResult(WifiActionState.WifiEnabled)
            execute()
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            log("wifi is not open for Android 10 or above")
            callback?.onResult(WifiActionState.EnableFailed)
        } else {
            log("ready to open wifi")
            if (wifiManager.setWifiEnabled(true)) {
                log("wifi enable is ok, listening")
                ReceiverRegistrar.register(
                    context,
                    wifiEnableReceiver,
                    IntentFilter(WifiManager.WIFI_STATE_CHANGED_ACTION)
                )
            } else {
                log("wifi enable failure")
                callback?.onResult(WifiActionState.EnableFailed)
            }
        }
    }

    // 连接wifi
    private fun connectWifi() {
        log("--- connect task ---")
        // Older versions look up the target in the scan results from the scan step. ssid!! relies
        // on checkAlreadyConnected having confirmed a non-blank ssid in state 5.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            val scanResults = wifiManager.scanResults
            val item: ScanResult? = WifiSsidConnector.findScanResult(ssid!!, scanResults)
            if (item == null) {
                log("scanResult is null , can not found target wifi")
                callback?.onResult(WifiActionState.NotFound)
                return
            } else {
                log("scanResult is $item")
                // 不需要密码 如果加密方式不是 nopass 则需要密码
                if (WifiSsidConnector.getEncryption(item) != "nopass") {
                    // 密码为空处理 只处理 需要密码 而密码为空的情况
                    if (password.isNullOrBlank()) {
                        callback?.onResult(WifiActionState.PasswordInvalid)
                        return
                    }
                }
                // On success the receiver is built with the ScanResult's SSID and listens to both
                // network-state and supplicant-state broadcasts.
                if (WifiSsidConnector.connect(context, wifiManager, item, password)) {
                    connectionReceiver = WifiConnectionReceiver(wifiManager, item.SSID, callback)
                    ReceiverRegistrar.register(
                        context,
                        connectionReceiver,
                        IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION),
                    )
                    ReceiverRegistrar.register(
                        context,
                        connectionReceiver,
                        IntentFilter("android.net.wifi.supplicant.STATE_CHANGE"),
                    )
                } else {
                    callback?.onResult(WifiActionState.ConnectFailed)
                }
            }
        } else {
            // The callback is passed in too. A blank password selects the receiver form that takes
            // the context and timeoutMillis, and otherwise the three-argument form is used.
            if (WifiSsidConnector.connectBySsid(context, wifiManager, ssid!!, password, callback)) {
                connectionReceiver = if (password.isNullOrBlank()) {
                    WifiConnectionReceiver(
                        context,
                        wifiManager,
                        ssid,
                        callback,
                        timeoutMillis
                    )
                } else {
                    WifiConnectionReceiver(
                        wifiManager,
                        ssid,
                        callback
                    )
                }
                ReceiverRegistrar.register(
                    context,
                    connectionReceiver,
                    IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION),
                )
                ReceiverRegistrar.register(
                    context,
                    connectionReceiver,
                    IntentFilter("android.net.wifi.supplicant.STATE_CHANGE"),
                )
            } else {
                callback?.onResult(WifiActionState.ConnectFailed)
            }
        }
    }

    // 判断wifi是否连接
    private fun checkConnection() {
        // Reports Connected or NotConnected and does not call execute, so the chain ends here.
        if (WifiSsidConnector.isConnected(context, wifiManager))
            callback?.onResult(WifiActionState.Connected)
        else
            callback?.onResult(WifiActionState.NotConnected)
    }

    // 判断某个wifi是否为当前连接状态
    private fun checkAlreadyConnected() {
        log("--- check is already connected task ---")
        // 二维码原始值存在时 从中解析 wifi 信息
        if (rawResult.isNullOrBlank().not()) {
            parsedResult = WifiResultParser.parse(rawResult!!)
        }
        parsedResult?.apply {
            this@WifiUtil.ssid = this.ssid
            this@WifiUtil.password = this.password
        }
        // A blank ssid reports SsidEmpty and ends the chain.
        if (ssid.isNullOrBlank()) {
            log("ssid is empty")
            callback?.onResult(WifiActionState.SsidEmpty)
            return
        } else {
            log("ssid: $ssid , password: ******")
        }
        // If the target is already the current network, it reports AlreadyConnected and does not
        // continue.
        if (WifiSsidConnector.isCurrentNetwork(wifiManager, ssid)) {
            callback?.onResult(WifiActionState.AlreadyConnected)
        } else {
            // 密码不为空时 长度不足 8 位视为无效
            if (password.isNullOrBlank().not()) {
                // A non-blank password shorter than 8 characters, such as "abc1234" with 7, is
                // rejected. A blank one passes so that open networks can still connect.
                if ((password?.length ?: 0) < 8) {
                    callback?.onResult(WifiActionState.PasswordInvalid)
                    return
                }
            }
            // Goes on to state 3 on Android 10 and above, or to state 2 before that.
            execute()
        }
    }


    // Completion
    /**
     * 连接某个wifi
     * @param wifiParsedResult WifiParsedResult wifi实例
     * @return ActionStarter
     */
    override fun connect(wifiParsedResult: WifiParsedResult): ActionStarter {
        // Only records the goal. Nothing runs until execute is called on the returned starter.
        target = 3
        parsedResult = wifiParsedResult
        return this
    }

    /**
     * 连接某个wifi
     * @param ssid String wifi名
     * @param password String wifi密码
     * @return ActionStarter
     */
    override fun connect(ssid: String, password: String?): ActionStarter {
        // If a parsedResult was set earlier, checkAlreadyConnected overwrites these values with
        // its fields.
        target = 3
        this.ssid = ssid
        this.password = password
        return this
    }

    /**
     * 关闭wifi
     * @return ActionStarter
     */
    override fun disable(): ActionStarter {
        // From any current state, execute next goes straight to the disable step.
        target = 1
        return this
    }

    /**
     * 指定wifi操作回调
     * @param wifiActionStateCallback WifiActionCallback
     * @return Completion
     */
    override fun setCallback(wifiActionStateCallback: WifiActionCallback): Completion {
        // Without a callback every result is dropped, since each report uses a safe call.
        callback = wifiActionStateCallback
        return this
    }

    // ActionStarter
    override fun execute() {
        // Called by the caller and again by each successful step or receiver. currentState is kept
        // between runs, so once it equals target, more calls only remove receivers.
        log("target : $target , current : $currentState")
        // 注销广播接收器
        ReceiverRegistrar.unregister(context, this.wifiEnableReceiver)
        ReceiverRegistrar.unregister(context, this.wifiDisableReceiver)
        ReceiverRegistrar.unregister(context, this.connectionReceiver)
        ReceiverRegistrar.unregister(context, this.wifiScanReceiver)
        // 目标与当前一致 任务直接完成
        if (currentState == target) return
        // 更新当前状态
        updateCurrentState()
        // 根据当前状态 继续操作
        when (currentState) {
            // Each state maps to one step method. A step either calls execute again or leaves it
            // to a receiver, or it ends the chain with a callback result.
            0 -> {
                enableWifi()
            }
            1 -> {
                disableWifi()
            }
            2 -> {
                scanWifi()
            }
            3 -> {
                connectWifi()
            }
            4 -> {
                checkConnection()
            }
            5 -> {
                checkAlreadyConnected()
            }
        }
    }
}
