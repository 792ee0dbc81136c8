/*
 * Drives one VoIP call screen, either placing an outgoing call or attaching to an incoming one
 * that has already been answered. For outgoing calls, initFromBundle fetches call info into
 * callingInfo. updateCallingInfo, given that bean, publishes the rates and sends the notify-call
 * request. On success, startCall registers the SIP account, and onRegistrationStateChanged then
 * dials. For incoming calls, the bean is read from the shared IVoiceComingCallConfig and the
 * running call is resumed. The callState field mirrors Linphone callbacks and is also set by hand;
 * the timer, the status polling and endCurrentCall all branch on it.
 */
package com.zenrelor.ivoice.ui.call.calling

import android.os.Bundle
import android.util.Base64
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.AppHolder
import com.zenrelor.common.flutter.plugins.MogoFlutterBridge
import com.zenrelor.common.http.HttpRequests
import com.zenrelor.common.http.callabck.SimpleApiCallback
import com.zenrelor.common.utils.PhoneNumberUtils
import com.zenrelor.http.cache.model.CacheMode
import com.zenrelor.http.exception.ApiException
import com.zenrelor.http.model.HttpParams
import com.zenrelor.http.utils.RxUtil
import com.zenrelor.ivoice.R
import com.zenrelor.ivoice.bean.IVoiceCallStatusBean
import com.zenrelor.ivoice.bean.IVoiceCallingInfoBean
import com.zenrelor.ivoice.bean.IVoiceComingCallConfig
import com.zenrelor.ivoice.core.RequestBuilder
import com.zenrelor.ivoice.linphone.LinphoneCallManager
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.showToast
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import app.appsettings.TimeUtils
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlin.random.Random
import logging.Logger
import app.model.Resource
import org.linphone.core.Call
import org.linphone.core.Core
import org.linphone.core.CoreListener
import org.linphone.core.CoreListenerStub
import org.linphone.core.ProxyConfig
import org.linphone.core.RegistrationState
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import app.live.util.LiveDataUtils
import com.zenrelor.common.ext.trackEvent
import com.zenrelor.mogosdk.ext.currentValue

/**
 * Only the overridden CoreListener callbacks do work; the rest fall through to CoreListenerStub.
 * The model adds itself as a core listener in startCall and resumeActiveCall. It removes itself in
 * finishCall, in onCleared, and when the ticker ends a call at the free-plus-paid total.
 */
class IVoiceCallingModel : BaseViewModel(), CoreListener by CoreListenerStub() {

    // 发起通话主叫号码
    private var callFrom: String = ""
    // 发起通话被叫号码
    private var callTo: String = ""

    // 是否非虚拟号码
    private var isNotVirtualPhone = false

    // 通话信息
    private val callingInfoData = MutableLiveData<Resource<IVoiceCallingInfoBean>>()
    /**
     * Set by getCallingInfo. In outgoing mode the ticker reads its data every tick to get the
     * minute limits.
     */
    val callingInfo: LiveData<Resource<IVoiceCallingInfoBean>> = callingInfoData


    private val timeTextData = MutableLiveData<String>()
    /**
     * Holds a status string until the call connects, then the elapsed time written by the ticker.
     */
    val timeText: LiveData<String> = timeTextData


    /**
     * Comes from bean.price for outgoing calls and from the parsed answerPrice for incoming ones.
     */
    val price = MutableLiveData<Float>()

    val countryLogo = MutableLiveData<String>()

    /**
     * Holds the remaining free time, or an empty string when there are no free minutes or the
     * price is zero.
     */
    val freeMinutesText = MutableLiveData<String>()

    /**
     * Filled only from the incoming call bean. Polling sends it when outgoing is false.
     */
    var callSid: String = ""
        private set
    /**
     * Generated once per model. It is sent with notify-call and then reused as the polling id for
     * outgoing calls, so both requests refer to the same call.
     */
    val callerSid = generateCallSid()

    /**
     * Set just before login and cleared once registration succeeds. While it is false, later
     * registration callbacks cannot place a second call.
     */
    private var isWaitingRegistration = false

    private var callTimer: Disposable? = null

    /**
     * Set to (false, true) when the bean has neither free nor paid minutes. Set to (true, true)
     * when the ticker hangs up at the free-plus-paid total.
     */
    val limitState = MutableLiveData<Pair<Boolean, Boolean>>()

    /**
     * Also written directly: End when the user quits before any SIP call exists, OutgoingInit just
     * before dialing, and Connected for a resumed incoming call.
     */
    private var callState: Call.State = Call.State.Idle

    val hangupText = MutableLiveData<String>()

    val closePage = MutableLiveData<Boolean>()

    /**
     * Published only by finishCall(false), with the flag stored by getCallingInfo.
     */
    val noticeState = MutableLiveData<Pair<Boolean/*可以使用拨打功能时候是否显示*/, Boolean/*是否非虚拟号码*/>>()

    val hangupVisible = MutableLiveData<Boolean>()

    val callFromText = MutableLiveData<String>()

    /**
     * Read from "data3" and defaulting to true. It selects the bean the ticker uses and the id and
     * type that polling sends.
     */
    var outgoing: Boolean = true
        private set

    fun getCallFrom(): String {
        return callFrom
    }

    /**
     * Despite its name, each tick sets it to whether the call's current quality is below 3.
     */
    val lowBalance = MutableLiveData<Boolean>()

    // 去掉连字符的 UUID 截去末 5 位, 再拼接五位随机数
    private fun generateCallSid(): String {
        // A dash-free UUID has 32 hex characters. Cutting the last 5 leaves 27, and nextInt(10000,
        // 99999) adds a five-digit number from 10000 to 99998, so the sid is always 32 characters.
        val uuid = UUID.randomUUID().toString().replace("-", "")
        val randomNumber = Random.nextInt(10000, 99999)
        return "${uuid.substring(0, uuid.length - 5)}$randomNumber"
    }

    fun setMicEnabled(enable: Boolean) {
        LinphoneCallManager.instance.setMic(enable)
    }

    fun setSpeakerEnabled(enable: Boolean) {
        LinphoneCallManager.instance.setSpeakerphone(enable)
    }

    /**
     * 按构建器指定的请求方式 (get / post) 发起请求
     */
    private inline fun <reified T> request(
        builder: RequestBuilder,
        path: String,
        buildParams: (HttpParams) -> Unit,
        crossinline success: (T) -> Unit,
        crossinline failure: (ApiException) -> Unit
    ) {
        // Caching is fixed off, so the cache key is just the path and the cache mode has no stored
        // entry to use.
        val isCache = false
        val cacheMode = CacheMode.FIRSTREMOTE
        val params = HttpParams()
        buildParams(params)
        val cacheKey = if (isCache) builder.buildCacheKey(path, params) else path
        // onStart and onCompleted are empty; only success and failure reach the caller's lambdas.
        val callback = object : SimpleApiCallback<T>() {
            // 不需要开始与完成回调
            override fun onStart() {
            }

            override fun onCompleted() {
            }

            override fun onFailure(e: ApiException) {
                failure(e)
            }

            override fun onSuccess(result: T) {
                success(result)
            }
        }
        // Only the exact method string "get" issues a GET; any other value goes through post.
        addDisposable(
            if (builder.method == "get") {
                HttpRequests.get(path, params, callback, isCache, cacheKey, cacheMode, -1L)
            } else {
                HttpRequests.post(path, params, callback, isCache, cacheKey, cacheMode, -1L)
            }
        )
    }


    /**
     * 请求通话信息
     * @param callFrom 主叫号码
     * @param callTo 被叫号码
     */
    private fun getCallingInfo(callFrom: String, callTo: String, isNotVirtualPhone: Boolean) {
        // These are kept as fields because notify-call, makeCall and finishCall read them later.
        this.callFrom = callFrom
        this.callTo = callTo
        this.isNotVirtualPhone = isNotVirtualPhone
        // A null bean still becomes Resource.success. Failures keep the exception's message and
        // code.
        request<IVoiceCallingInfoBean?>(
            RequestBuilder.RequestFactory.get(),
            "v3/ivoice/call-duration",
            { params ->
                params.put("call_from", callFrom)
                params.put("call_to", callTo)
            },
            { bean ->
                LiveDataUtils.setValueSafely(callingInfoData, Resource.success(bean))
            },
            { e ->
                LiveDataUtils.setValueSafely(callingInfoData, Resource.error(e.message, e.code))
            })
    }

    /**
     * 开始通话
     */
    private fun startCall(bean: IVoiceCallingInfoBean) {
        val account = bean.vos?.account
        val password = bean.vos?.password
        // With no usable credentials the page closes before any listener is added.
        if (account.isNullOrEmpty() || password.isNullOrEmpty()) {
            AppHolder.context.showToast(R.string.ivoice_calling_error_account.getString())
            LiveDataUtils.setValueSafely(closePage, true)
            return
        }

        // 如果已经处于结束通话状态, 那么则不进行后续操作

        if (callState != Call.State.End) {
            // Set before login so the registration callback knows it must dial.
            isWaitingRegistration = true
            // When core is null, nothing is registered and the page stays open.
            LinphoneCallManager.instance.core?.run {
                // The listener is added before login so the registration result is not missed.
                addListener(this@IVoiceCallingModel)
                val sipAddress =
                    "sip:${bean.vos!!.account}@${bean.ip}"
                LinphoneCallManager.instance.login(
                    sipAddress, String(
                        Base64.decode(
                            bean.vos!!.password,
                            Base64.DEFAULT
                        )
                    )
                )
            }
        } else {
            LiveDataUtils.setValueSafely(closePage, true)
        }
    }

    /**
     * Request To Notice The Call
     */
    private fun requestNotifyCall(bean: IVoiceCallingInfoBean) {

        // 如果不存在剩余分钟数与支持通话时长, 则不能进行后续通话
        if (bean.freeCallMinutes <= 0 && bean.callDuration <= 0) {
            // For example, 0 free minutes and 0 paid minutes stop here without contacting the
            // server.
            LiveDataUtils.setValueSafely(limitState, false to true)
            return
        }

        request<Any?>(
            RequestBuilder.RequestFactory.post(),
            "v3/ivoice/notice-call",
            { params ->
                params.put("caller_sid", callerSid)
                params.put("call_from", getCallFrom())
                params.put("call_to", callTo)
            },
            {
                // 成功后开始调用
                startCall(bean)
            },
            { e ->
                e.message?.let {
                    AppHolder.context.showToast(it)
                }
                // At this point callState is usually still Idle, so this marks End and closes
                // the page.
                endCurrentCall()
            })
    }

    /**
     * 计算通话信息
     */
    private fun startCalculateTheCallTime(call: Call) {
        // Ticks immediately and then every 500 ms, so each whole second of call.duration is seen
        // about twice.
        callTimer = Observable.interval(0, 500, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                val data = if (outgoing) {
                    val bean: IVoiceCallingInfoBean? = callingInfoData.currentValue()?.data
                    bean?.run {
                        // Uses exact equality in seconds. For example, 2 free and 3 paid minutes
                        // hang up on the tick where duration is 300. The listener is removed
                        // first, so the End callback never reaches finishCall; limitState is set
                        // instead.
                        if (freeCallMinutes * 60 + callDuration * 60 == call.duration) {
                            // 当通话时长达到 Free + Paid 的时候,  则挂断
                            stopCallTimer()
                            LinphoneCallManager.instance.core?.removeListener(this@IVoiceCallingModel)
                            LinphoneCallManager.instance.hangup()
                            resetCallState()
                            LiveDataUtils.setValueSafely(limitState, true to true)
                        }
                        // A null limitCallDuration becomes -1, meaning no limit. "10" becomes 600
                        // seconds, and the call is hung up once duration reaches 600, with the
                        // listener kept.
                        val limitTime = (limitCallDuration?.toInt() ?: -1).let { time ->
                            if (time != -1) return@let time * 60
                            return@let time
                        }
                        if (call.duration >= limitTime && limitTime != -1) {
                            stopCallTimer()
                            LinphoneCallManager.instance.hangup()
                            trackEvent("iVoice_通话时长超出限制进行挂断") {
                                it["通话SID"] = this@IVoiceCallingModel.callerSid
                                it["限制分钟数"] = limitTime / 60
                            }
                        }
                    }
                    if (bean != null && bean.price != 0) {
                        // Remaining free seconds, clamped at zero. With 2 free minutes, a duration
                        // of 45 gives 75, and a duration of 150 gives -30, which becomes 0.
                        val second = (((bean.freeCallMinutes * 60) - call.duration)).let { second ->
                            if (second >= 0) return@let second
                            else return@let 0
                        }
                        TimeUtils.formatDuration(call.duration) to TimeUtils.formatDuration(second)
                    } else {
                        TimeUtils.formatDuration(call.duration) to ""
                    }
                } else {

                    // Incoming mode uses the shared call bean. A null bean yields the elapsed time
                    // only.
                    IVoiceComingCallConfig.instance.callBean?.run {

                        if ((freeCallMinutes * 60 + callDuration * 60) == call.duration) {
                            stopCallTimer()
                            LinphoneCallManager.instance.hangup()
                        }
                        // A null answerPrice counts as "0", so no remaining-time text is shown.
                        if ((answerPrice ?: "0").toFloat() != 0f) {
                            val second = (((freeCallMinutes * 60) - call.duration)).let { second ->
                                if (second >= 0) return@let second
                                else return@let 0
                            }
                            TimeUtils.formatDuration(call.duration) to TimeUtils.formatDuration(second)
                        } else {
                            TimeUtils.formatDuration(call.duration) to ""
                        }
                    } ?: (TimeUtils.formatDuration(call.duration) to "")
                }
                return@map data
            }.map {
                // Pairs the current call quality with the (elapsed, remaining) texts.
                call.currentQuality to it
            }
            .subscribe {
                val text = it.second
                LiveDataUtils.setValueSafely(timeTextData, text.first)
                LiveDataUtils.setValueSafely(freeMinutesText, text.second)
                // Runs on the UI scheduler and pushes both texts plus the quality flag.
                LiveDataUtils.setValueSafely(lowBalance, it.first < 3f)
            }
    }

    /**
     * 结束通话: 关闭页面, 或发送剩余分钟数更新通知
     */
    private fun finishCall(endActivity: Boolean) {
        // The ringtone stops on both paths. The listener is removed last, so no later core
        // callback reaches this model.
        LinphoneCallManager.instance.stopRingtone()
        if (endActivity) {
            LiveDataUtils.setValueSafely(closePage, true)
        } else {
            // 这里发送通知.
            LiveDataUtils.setValueSafely(noticeState, true to isNotVirtualPhone)
            val eventMap = hashMapOf<String, Any>()
            eventMap["notification_name"] = "update_ivoice_minutes"
            // Tells the Flutter side to refresh minutes; nothing is sent if the bridge instance is
            // null.
            MogoFlutterBridge.instance?.sendEvent("notification", eventMap)
        }
        LinphoneCallManager.instance.core?.removeListener(this@IVoiceCallingModel)
    }

    fun endCurrentCall() {
        // Idle means no SIP call exists yet. Marking End makes startCall and the registration
        // callback skip dialing.
        if (callState == Call.State.Idle) {
            callState = Call.State.End
            finishCall(true)
        } else {
            // A call still in an outgoing pre-answer state is cancelled; any other state is hung
            // up.
            if (callState != Call.State.OutgoingInit && callState != Call.State.OutgoingRinging && callState != Call.State.OutgoingEarlyMedia && callState != Call.State.OutgoingProgress) {
                LinphoneCallManager.instance.hangup()
            } else {
                LinphoneCallManager.instance.cancelCall()
            }
        }
    }

    // 1 秒后再次查询通话状态
    private fun schedulePoll() {
        // A single delayed emission. Both the success and error paths poll again, so the loop
        // continues until pollCallStatus stops rescheduling.
        addDisposable(
            Observable.just(1)
                .delay(1000, TimeUnit.MILLISECONDS)
                .compose(RxUtil.io_main<Int>())
                .subscribe({
                    pollCallStatus()
                }, {
                    pollCallStatus()
                }))
    }

    private fun pollCallStatus() {
        // Outgoing calls poll with callerSid and type 1; incoming calls use callSid and type 2.
        val callId = if (outgoing) callerSid else callSid
        val callType = if (outgoing) 1 else 2
        request<IVoiceCallStatusBean?>(
            RequestBuilder.RequestFactory.get(),
            "v3/ivoice/call-status",
            { params ->
                params.put("caller_sid", callId)
                params.put("call_type", callType.toString())
            },
            { bean ->
                bean?.let {
                    // The call counts as live unless its state is Released, End or Error.
                    val isCalling =
                        callState != Call.State.Released && callState != Call.State.End && callState != Call.State.Error
                    // Status "4" always ends the call; "7" ends it only while the call is live. A
                    // server callType of "1" goes through endCurrentCall.
                    if (it.callStatus == "4" || (it.callStatus == "7" && isCalling)) {
                        if (it.callType == "1") {
                            endCurrentCall()
                        } else {
                            if (it.callStatus == "4") {
                                LinphoneCallManager.instance.hangup()
                            } else {
                                LinphoneCallManager.instance.hangup()
                            }
                        }
                    } else {
                        // Other statuses keep polling only while the call is live, so the loop
                        // stops after the call ends. A null bean always reschedules.
                        if (isCalling) {
                            schedulePoll()
                        }
                    }
                } ?: run {
                    schedulePoll()
                }
            },
            {
                // Failures retry after the same one-second delay, for as long as the call is
                // live.
                if (callState != Call.State.Released && callState != Call.State.End && callState != Call.State.Error) schedulePoll()
            })
    }

    /**
     * Can be called repeatedly or before any timer exists.
     */
    private fun stopCallTimer() {
        callTimer?.run {
            if (!isDisposed) dispose()
        }
    }

    override fun onCallStateChanged(lc: Core, call: Call, cstate: Call.State, message: String) {
        Logger.d("call => ${call.callLog.status} , state => $cstate , message => $message")
        // Stored first, so polling and endCurrentCall see the newest state.
        callState = cstate
        when (cstate) {
            Call.State.OutgoingInit -> {
                IVoiceComingCallConfig.instance.isCalling = true
                LiveDataUtils.setValueSafely(timeTextData, R.string.ivoice_calling_state_calling_init.getString())
            }

            Call.State.OutgoingRinging -> {
                LiveDataUtils.setValueSafely(timeTextData, R.string.ivoice_calling_wait.getString())
                // Outgoing polling starts at ringing; incoming polling starts in initFromBundle.
                pollCallStatus()
            }

            Call.State.Connected -> {
                startCalculateTheCallTime(call)
                LiveDataUtils.setValueSafely(hangupText, R.string.ivoice_calling_hangup.getString())
                LiveDataUtils.setValueSafely(hangupVisible, true)
            }
            Call.State.End -> {
                // Declined shows a toast and closes the page. Success keeps the page and sends the
                // minutes notice. Every other status closes the page.
                when (call.callLog.status) {
                    Call.Status.Declined -> {
                        AppHolder.context.showToast(R.string.ivoice_caliing_decline.getString())
                        finishCall(true)
                    }

                    Call.Status.Success -> {
                        finishCall(false)
                    }

                    else -> {
                        finishCall(true)
                    }
                }
                // Runs after finishCall, for every end status.
                resetCallState()
            }

            Call.State.Error -> {
                AppHolder.context.showToast(message)
                finishCall(true)
                resetCallState()
            }

            else -> {

            }
        }
    }

    /**
     * Stops the ticker and clears the shared incoming-call flag and bean, so no later screen sees
     * this call's data.
     */
    private fun resetCallState() {
        stopCallTimer()
        IVoiceComingCallConfig.instance.isCalling = false
        IVoiceComingCallConfig.instance.callBean = null
    }

    override fun onCleared() {
        LinphoneCallManager.instance.stopRingtone()
        LinphoneCallManager.instance.core?.removeListener(this)
        stopCallTimer()
        super.onCleared()
    }

    // ProxyConfig => Represents Infos About A Registration Identity.

    override fun onRegistrationStateChanged(
        lc: Core?, cfg: ProxyConfig?, cstate: RegistrationState?, message: String?
    ) {
        // Acts only while waiting and not already ended. Setting OutgoingInit before makeCall
        // stops endCurrentCall from treating the call as Idle.
        if (isWaitingRegistration && cstate == RegistrationState.Ok && callState != Call.State.End) {
            isWaitingRegistration = false
            callState = Call.State.OutgoingInit
            LinphoneCallManager.instance.makeCall(callTo)
        } else if (isWaitingRegistration && cstate == RegistrationState.Failed && callState != Call.State.End) {
            AppHolder.context.showToast(R.string.ivoice_calling_error_account.getString())
            finishCall(true)
        }
    }

    /**
     * 发送通话结束通知, 不关闭页面
     */
    fun finishCallUi() {
        finishCall(false)
    }


    /**
     * 主呼更新通话费率等信息
     */
    fun updateCallingInfo(bean: IVoiceCallingInfoBean) {
        LiveDataUtils.setValueSafely(price, bean.price.toFloat())
        LiveDataUtils.setValueSafely(countryLogo, bean.callToCountryLogo)
        if (bean.freeCallMinutes > 0) {
            if (bean.price > 0) {
                // With whole-number fields the division truncates: 10 free minutes at price 3
                // gives 3 × 60 = 180 seconds.
                LiveDataUtils.setValueSafely(freeMinutesText, TimeUtils.formatDuration(bean.freeCallMinutes / bean.price * 60))
            } else {
                LiveDataUtils.setValueSafely(freeMinutesText, TimeUtils.formatDuration(bean.freeCallMinutes * 60))
            }
        } else {
            LiveDataUtils.setValueSafely(freeMinutesText, "")
        }
        // Runs after the display values are set; it may stop at the no-minutes check.
        requestNotifyCall(bean)
    }

    fun initFromBundle(bundle: Bundle?) {
        // A null bundle leaves the model untouched.
        bundle?.run {
            outgoing = getBoolean("data3", true)
            if (outgoing) {
                (getString("data", "") to getString("data1", "") to getBoolean("data2", false)).let {
                    if (!it.first.first.isNullOrEmpty() && !it.first.second.isNullOrEmpty()) {
                        LiveDataUtils.setValueSafely(callFromText, PhoneNumberUtils.formatNumber(it.first.first!!))
                        // The arguments are swapped on purpose: data1 becomes the caller, and
                        // data, with outer whitespace and '+' stripped, becomes the callee, so
                        // "+123" is dialed as "123". data2 is the non-virtual flag.
                        getCallingInfo(it.first.second!!, it.first.first!!.trim().trim('+'), it.second)
                    } else {
                        LiveDataUtils.setValueSafely(closePage, true)
                    }
                }
            } else {
                // An incoming call is already answered, so the state is set to Connected and the
                // model attaches to the live call and starts polling.
                loadCallBean()
                LiveDataUtils.setValueSafely(timeTextData, "")
                callState = Call.State.Connected
                resumeActiveCall()
                pollCallStatus()
            }
        }
    }

    private fun loadCallBean() {
        IVoiceComingCallConfig.instance
            .callBean?.run {
                LiveDataUtils.setValueSafely(callFromText, PhoneNumberUtils.formatNumber(from ?: "", callFromIso))
                if (!answerPrice.isNullOrEmpty()) {
                    val answerPrice = answerPrice!!.toFloat()
                    LiveDataUtils.setValueSafely(price, answerPrice)
                    // The float division is truncated, so 6 free minutes at 1.5 give 4 × 60 = 240
                    // seconds.
                    if (answerPrice > 0) {
                        LiveDataUtils.setValueSafely(freeMinutesText, TimeUtils.formatDuration(((freeCallMinutes / answerPrice) * 60).toInt()))
                    }
                }
                LiveDataUtils.setValueSafely(countryLogo, callFromCountryLogo)
                val sid = call_sid
                // A blank sid closes the page and leaves callSid empty.
                if (sid.isNullOrBlank()) {
                    LiveDataUtils.setValueSafely(closePage, true)
                } else {
                    callSid = sid
                }
            } ?: run {
            LiveDataUtils.setValueSafely(closePage, true)
        }
    }

    private fun resumeActiveCall() {
        // The listener is added even when no running call is found.
        LinphoneCallManager.instance.core?.let { core ->
            core.addListener(this)
            core.calls.let { calls ->
                for (call in calls) {
                    // The ticker starts for the first call that is Connected or StreamsRunning
                    // only, so one ticker serves the screen.
                    if (call.state == Call.State.StreamsRunning || call.state == Call.State.Connected) {
                        startCalculateTheCallTime(call)
                        LiveDataUtils.setValueSafely(hangupText, R.string.ivoice_calling_hangup.getString())
                        LiveDataUtils.setValueSafely(hangupVisible, true)
                        break
                    }
                }
            }
        }
    }
}
