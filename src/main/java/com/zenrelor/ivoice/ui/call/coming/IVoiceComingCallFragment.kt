/*
 * Shows the incoming-call screen and forwards the user's choice to IVoiceComingCallModel. initData
 * registers observers and then calls start. The model's phone and location values fill two text
 * views. Reject hands straight to the model. Accept first requests call and microphone permissions
 * and answers only once they are granted. The model signals the call's outcome through
 * callAccepted and callReady, which lead to the calling screen, to startCall or to closing the
 * activity.
 */
package com.zenrelor.ivoice.ui.call.coming

import android.Manifest
import android.view.KeyEvent
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenrelor.ivoice.R
import com.zenrelor.ivoice.linphone.LinphoneCallManager
import org.linphone.core.Call
import com.zenrelor.ivoice.ui.base.IVoiceBaseFragment
import com.zenrelor.mogosdk.util.statusbar.BarUtil
import callback.PageStatsDelegate
import app.notification.NotificationHelper
import com.zenrelor.permission.core.PermissionDelegateManager
import java.util.ArrayList
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.getColor
import com.zenrelor.mogosdk.ext.navigateToFragmentWithActivity

@Route(path = "/ivoice/call/coming")
class IVoiceComingCallFragment : IVoiceBaseFragment<IVoiceComingCallModel>() {

	private fun observeViewModel() {
		viewModel.phone.observe(viewLifecycleOwner) { phone ->
			requireView().findViewById<TextView>(R.id._tv_call_coming_phone).text = phone
		}
		viewModel.location.observe(viewLifecycleOwner) { location ->
			requireView().findViewById<TextView>(R.id._tv_call_coming_location).text = location
		}
		// A connected call sets callAccepted before callReady false, so the routing to the calling
		// screen runs before the activity finishes. A null value matches neither branch and is
		// ignored.
		viewModel.callReady.observe(viewLifecycleOwner) { ready ->
			if (ready == true) {
				startCall()
			} else if (ready == false) {
				activity?.finish()
			}
		}

		viewModel.callAccepted.observe(viewLifecycleOwner) { accepted ->
			if (accepted == true) {
				// callBean can be null when the call was found only through the core.
				navigateToFragmentWithActivity("/ivoice/display", "/ivoice/call/calling", activity) {
					withBoolean("data3", false)
					withParcelable("data", viewModel.callBean)
				}
			}
		}
	}

	/** The ended call is gone: a call still ringing on the core is shown next, otherwise the screen closes. */
	private fun startCall() {
		val ringing = LinphoneCallManager.instance.core?.calls?.any {
			it.state == Call.State.IncomingReceived || it.state == Call.State.IncomingEarlyMedia
		} == true
		if (ringing) viewModel.start() else activity?.finish()
	}

	private fun requestCallPermissions() {
		// Only onGranted answers; if the permissions are denied, the call keeps ringing on this
		// screen.
		PermissionDelegateManager.getInstance().getFragment(requireActivity())?.request(ArrayList<String>().also {
			addCallPermissions(it)
		}.toTypedArray(), object : PageStatsDelegate() {
			override fun onPermissionsGranted() {
				viewModel.answerCall()
			}
		})
	}

	override fun initData() {
		observeViewModel()
		// start may signal callReady at once if no ringing call exists, so the observers are
		// already in place.
		viewModel.start()
	}

	override fun getLayoutId() = R.layout.ivoice_fragment_call_coming

	override fun initStatusBar() {
		super.initStatusBar()
		BarUtil.setStatusBarColor(activity, R.color.black_001E32.getColor())
		BarUtil.setStatusBarLightIcons(activity)
	}

	override fun initView() {
		requireView().findViewById<TextView>(R.id._tv_call_coming_reject).clickWithTrigger {
			viewModel.rejectCall()
			// 取消通知
			NotificationHelper.cancel(161)
		}
		requireView().findViewById<TextView>(R.id._tv_call_coming_accept).clickWithTrigger {
			requestCallPermissions()
			// 取消通知
			NotificationHelper.cancel(161)
		}
	}


	override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
		// The back key is swallowed on key-down, so the user must accept or reject.
		if (keyCode == KeyEvent.KEYCODE_BACK && event?.action == KeyEvent.ACTION_DOWN) {
			return true
		}
		return super.onKeyDown(keyCode, event)
	}

	companion object {
		/**
		 * 接电话
		 */
		private fun addCallPermissions(list: ArrayList<String>) {
			list.add(Manifest.permission.CALL_PHONE)
			list.add(Manifest.permission.RECORD_AUDIO)
		}
	}
}
