/*
 * Chat panel action that starts a voice call from a conversation once microphone, camera and
 * storage permissions are all held. A click records a tracking event and runs the permission
 * check. Without the permissions it asks through EasyPermissions, whose result returns through
 * onRequestPermissionsResult to the callbacks below. With them, a one-to-one chat launches a P2P
 * audio call. A team chat first asks the repository whether a call is already active in the team,
 * then offers to join that call or opens member selection.
 */
package com.zenrelor.im.ui.message.delegate.action

import app.ui.action.IconTitleAction
import android.Manifest
import app.AppHolder
import com.zenrelor.common.db.table.IMTeamAVChatMemRel
import com.zenrelor.common.model.AVActivityLauncher
import com.zenrelor.common.router.service.IMObserverService
import com.zenrelor.common.widget.dialog.AppAlertDialog
import com.zenrelor.im.R
import com.zenrelor.im.router.IMObserverServiceImpl
import com.zenrelor.im.ui.avcall.group.TeamAVChatRepository
import com.zenrelor.im_framework.core.cache.TeamInfoCache
import com.zenrelor.mogosdk.ext.getColor
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.showToast
import com.zenrelor.mogosdk.ui.view.activity.BaseActivity
import com.netease.nimlib.sdk.avchat.constant.AVChatType
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import app.common.listener.SessionConfig
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions
import com.zenrelor.common.ext.trackEvent
import com.zenrelor.mogosdk.ext.navigateToActivity

class AudioCallAction(container: SessionConfig) : IconTitleAction(
	/** icon */
	R.mipmap.im_ic_action_audio_call,
	
	/** title */
	R.string.im_chat_namecard_voice,
	
	/** container */
	container
    
), EasyPermissions.PermissionCallbacks{
	
	/**
	 * Built lazily; it reports whether an audio or video call is already running, and either one
	 * blocks starting another.
	 */
	private val imObserverService: IMObserverService by lazy { IMObserverServiceImpl() }
	
	/**
	 * All four must be granted before any call path runs, so a partial grant still fails the check
	 * on the next click.
	 */
	private val requiredPermissions = arrayOf(
		Manifest.permission.RECORD_AUDIO,
		Manifest.permission.CAMERA,
		Manifest.permission.READ_EXTERNAL_STORAGE,
		Manifest.permission.WRITE_EXTERNAL_STORAGE
	)
	private val teamAVChatRepository by lazy { TeamAVChatRepository() }
	
	override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
	
	}
	
	/**
	 * Reacts only to this action's request code; once a permission is denied permanently, the app
	 * settings screen is the only place left to grant it.
	 */
	override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
		if (requestCode == REQUEST_CODE_RECORD_AUDIO
			&& EasyPermissions.somePermissionPermanentlyDenied(container.activity, perms)
		) {
			AppSettingsDialog.Builder(container.activity).build().show()
		}
	}
	
	override fun onRequestPermissionsResult(
		requestCode: Int,
		permissions: Array<String>,
		grantResults: IntArray
	) {
		// Hands the raw result to EasyPermissions, which then calls onPermissionsGranted or
		// onPermissionsDenied on this object.
		EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
	}
	
	override fun onClick() {
		trackEvent("iConnect_\u804a\u5929\u9875_\u5de6\u4e0b\u89d2+\u6309\u94ae\u70b9\u51fb") {
			it["\u529f\u80fd\u540d\u79f0"] = "\u8bed\u97f3\u901a\u8bdd"
		}
		checkSendPicPermission()
	}
	
	@AfterPermissionGranted(
		REQUEST_CODE_RECORD_AUDIO
	)
	/**
	 * Both session branches stop with the same toast while any audio or video call is in progress,
	 * so no second call is started from here.
	 */
	fun checkSendPicPermission(){
		if (EasyPermissions.hasPermissions(container.activity, *requiredPermissions)) {
			if (container.sessionType == SessionTypeEnum.P2P) {
				if (imObserverService.isPhoneBusy()) {
					AppHolder.context.showToast(R.string.im_current_calling)
					return
				} else if (imObserverService.isTeamAVChatting()) {
					AppHolder.context.showToast(R.string.im_current_calling)
					return
				}
				AVActivityLauncher.launchP2P(
					container.sessionId, AVChatType.AUDIO.value
				)
			} else {
				if (imObserverService.isPhoneBusy()) {
					AppHolder.context.showToast(R.string.im_current_calling)
					return
				} else if (imObserverService.isTeamAVChatting()) {
					AppHolder.context.showToast(R.string.im_current_calling)
					return
				}
				// The loading indicator appears only when the context is a BaseActivity, and both
				// callbacks hide it under the same check before choosing the next step.
				if (activity is BaseActivity<*>) {
					(activity as BaseActivity<*>).showLoading("")
				}
				
				teamAVChatRepository.loadMembers(account, { data ->
					if (activity is BaseActivity<*>) {
						(activity as BaseActivity<*>).hideLoading()
					}
					// offer to join a call already running in this team, otherwise pick members
					if (account == data?.teamId && !data!!.accounts.isNullOrEmpty()) {
						showJoinDialog(data)
					} else {
						goSelectAVChatMembers()
					}
				}, { error ->
					if (activity is BaseActivity<*>) {
						(activity as BaseActivity<*>).hideLoading()
					}
					// A failed lookup falls back to member selection instead of stopping the call.
					goSelectAVChatMembers()
				})
			}
		} else {
			EasyPermissions.requestPermissions(
				container.activity, R.string.i_permission_rejected_hint.getString(),
				REQUEST_CODE_RECORD_AUDIO, *requiredPermissions
			)
		}
	}
	private fun goSelectAVChatMembers() {
		// Extras carry action 0, the session id as groupId, and isVideoCall false to mark the call
		// as audio.
		navigateToActivity(ROUTER_INVITE_AV_CONTACTS) {
			withInt("action", 0)
				.withString("groupId", container.sessionId)
				.withBoolean("isVideoCall", false)
		}
	}
	private fun showJoinDialog(avchatRel: IMTeamAVChatMemRel) {
		
		// A missing isAudio flag counts as audio, which picks the audio tip text and passes the
		// inverse flag, false, on join.
		val isAudioCall = avchatRel.isAudio ?: true
		
		val groupId: String = avchatRel.teamId
		val channelId: String? = avchatRel.roomId
		// Copies the accounts into a new list; null or empty accounts leave it empty.
		val members = ArrayList<String>().apply {
			avchatRel.accounts?.takeIf { it.isNotEmpty() }?.let { addAll(it) }
		}
		
		val teamName = TeamInfoCache.getInstance().getTeamName(groupId)
		
		val tip = if (isAudioCall) R.string.i_audioing_tip.getString() else R.string.i_videoing_tip.getString()
		
		AppAlertDialog.Builder(activity).apply {
			setTitle(R.string.i_tip_text.getString())
			setMessage(tip)
			setPositiveText(R.string.i_join.getString())
			setPositiveTextColor(R.color.theme_color.getColor())
			setNegativeText(R.string.i_cancel.getString())
			setNegativeTextColor(R.color.theme_color.getColor())
			setPositiveListener {
				// The values are captured when the dialog is built, so joining uses the call state
				// seen at lookup time.
				joinAVChat(groupId, channelId, members, teamName, isAudioCall, it)
			}
			setNegativeListener {
				dismissDialog(it)
			}
			create().show()
		}
	}

	private fun joinAVChat(
		groupId: String, channelId: String?, members: ArrayList<String>,
		teamName: String?, isAudioCall: Boolean, dialog: AppAlertDialog?,
	) {
		// The last argument is the inverse of isAudioCall, and a missing team name falls back to a
		// fixed label.
		AVActivityLauncher.launchGroup(
			false, groupId,
			channelId!!, members, teamName ?: "Group Chat", !isAudioCall
		)
	}

	private fun dismissDialog(dialog: AppAlertDialog) {
		dialog.dismiss()
	}

	companion object {
		/**
		 * The same code links the request in checkSendPicPermission to the denial check in
		 * onPermissionsDenied.
		 */
		private const val REQUEST_CODE_RECORD_AUDIO = 356
		private const val ROUTER_INVITE_AV_CONTACTS = "/im/chatting/invite_contacts"
	}
	
}
