/*
 * Holds the state of one incoming call for the ringing screen. start reads the pending call bean
 * from IVoiceComingCallConfig, marks a call as in progress, registers a Linphone core listener and
 * looks up the ringing call. The displayed number and location come from the bean when there is
 * one, otherwise from the call's remote address. The listener turns Connected into
 * accepted-and-close signals and Released into cleanup. onCleared removes the listener again.
 */
package com.zenrelor.ivoice.ui.call.coming

import androidx.lifecycle.MutableLiveData
import app.AppHolder
import com.zenrelor.common.bean.IVoiceCallBean
import com.zenrelor.common.utils.PhoneNumberUtils
import com.zenrelor.ivoice.R
import com.zenrelor.ivoice.bean.IVoiceComingCallConfig
import com.zenrelor.ivoice.linphone.LinphoneCallManager
import com.zenrelor.mogosdk.ext.showToast
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import org.linphone.core.Call
import org.linphone.core.Core
import org.linphone.core.CoreListenerStub
import app.screen.ScreenWaker
import app.live.util.LiveDataUtils
import com.zenrelor.mogosdk.ext.getString

class IVoiceComingCallModel : BaseViewModel() {

	private var _currentCall: Call? = null
	private var _callBean: IVoiceCallBean? = null

	private val _phone = MutableLiveData<String>()
	private val _location = MutableLiveData<String>()
	private val _callReady = MutableLiveData<Boolean>()
	private val _callAccepted = MutableLiveData<Boolean>()

	val phone: MutableLiveData<String>
		get() = _phone

	val location: MutableLiveData<String>
		get() = _location

	val callReady: MutableLiveData<Boolean>
		get() = _callReady

	val callAccepted: MutableLiveData<Boolean>
		get() = _callAccepted

	val callBean: IVoiceCallBean?
		get() = _callBean

	private fun findIncomingCall() {
		LinphoneCallManager.instance.core?.calls?.forEach { c ->
			if (Call.State.IncomingReceived == c.state || Call.State.IncomingEarlyMedia == c.state) {
				_currentCall = c
				return
			}
		}
	}

	/**
	 * 显示通话数据
	 */
	private fun showCallBean(callBean: IVoiceCallBean) {
		// A null from becomes empty and takes the formatting branch; "sip" addresses are shown raw
		// with the generic location text.
		if ((callBean.from ?: "").startsWith("sip")) {
			LiveDataUtils.setValueSafely(_phone, callBean.from)
			LiveDataUtils.setValueSafely(_location, R.string.ivoice_call_phone_location.getString())
		} else {
			val phoneNumber: String = PhoneNumberUtils.formatNumber(callBean.from ?: "", callBean.callFromIso)
			LiveDataUtils.setValueSafely(_phone, phoneNumber)
			LiveDataUtils.setValueSafely(_location, PhoneNumberUtils.getLocation(phoneNumber))
		}
	}

	private fun showRemoteAddress() {
		// start calls this only when _currentCall is non-null.
		val remoteAddress = _currentCall!!.remoteAddress
		if (remoteAddress != null) {
			LiveDataUtils.setValueSafely(_phone, remoteAddress.asString())
			if (remoteAddress.isSip) {
				LiveDataUtils.setValueSafely(_location, R.string.ivoice_call_phone_location.getString())
			} else {
				LiveDataUtils.setValueSafely(_location, PhoneNumberUtils.getLocation(remoteAddress.asStringUriOnly()))
			}
		} else {
			// Without a remote address the generic text goes into phone and location stays unset.
			LiveDataUtils.setValueSafely(_phone, R.string.ivoice_call_phone_location.getString())
		}
	}

	private fun onCallEnded() {
		// Clearing the shared flag and bean lets another incoming call be shown; callReady true
		// then makes the fragment run startCall.
		IVoiceComingCallConfig.instance.isCalling = false
		IVoiceComingCallConfig.instance.callBean = null
		findIncomingCall()
		LiveDataUtils.setValueSafely(_callReady, true)
	}

	private val listener: CoreListenerStub = object : CoreListenerStub() {
		override fun onCallStateChanged(lc: Core?, call: Call?, cstate: Call.State?, message: String?) {
			super.onCallStateChanged(lc, call, cstate, message)
			if (_currentCall != null && call != _currentCall) return
			when (cstate) {
				Call.State.Connected -> {
					LiveDataUtils.setValueSafely(_callAccepted, true)
					LiveDataUtils.setValueSafely(_callReady, false)
				}
				Call.State.Released -> {
					onCallEnded()
				}
				else -> {}
			}
		}
	}

	private fun updateListener(add: Boolean) {
		LinphoneCallManager.instance.core?.apply {
			if (add) {
				addListener(listener)
			} else {
				removeListener(listener)
			}
		}
	}

	override fun onCleared() {
		super.onCleared()
		// Without removal the core would keep calling this listener after the model is gone.
		updateListener(false)
	}

	fun start() {
		ScreenWaker.wake(AppHolder.context)
		updateListener(false)
		updateListener(true)
		_callBean = IVoiceComingCallConfig.instance.callBean
		// 当前有通话
		IVoiceComingCallConfig.instance.isCalling = true
		_callBean?.run {
			showCallBean(this)
		}
		// 查找指定的电话
		findIncomingCall()
		// With a bean the display is already set; with neither bean nor ringing call, the call is
		// treated as ended at once.
		if (_callBean == null) {
			if (_currentCall != null) {
				showRemoteAddress()
			} else {
				onCallEnded()
			}
		}
	}

	/*接电话*/
	fun answerCall() {
		// For example, answerPrice 0.5 with freeCallMinutes 2 and callDuration 1 shows the toast
		// and does not answer; freeCallMinutes 3 lets the answer proceed.
		val answerPrice = _callBean?.answerPrice?.toFloat() ?: 0f // 是否需要付费
		if (answerPrice > 0) {
			val freeCallMinutes = _callBean?.freeCallMinutes ?: 0
			val callDuration = _callBean?.callDuration ?: 0
			if (freeCallMinutes < 3 && callDuration < 3) { // 是否还有空闲的时间
				AppHolder.context.showToast(R.string.ivoice_calling_no_ipoint.getString())
				return
			}
		}
		/** call 接电话 */
		LinphoneCallManager.instance.acceptCall(_currentCall)
	}

	fun rejectCall() {
		// The screen itself reacts only when the core later reports Released to the listener.
		LinphoneCallManager.instance.declineIncomingCall()
		findIncomingCall()
	}
}
