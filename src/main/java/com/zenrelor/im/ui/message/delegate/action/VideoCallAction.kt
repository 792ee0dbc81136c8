/*
 * Starts a video call from the chat screen's action panel, after making sure the microphone,
 * camera and storage permissions are all granted. A click is logged and then goes through the
 * permission check. If any permission is missing, request code 355 is used to ask for them, and
 * the result is passed back through EasyPermissions. In a one-to-one chat a video call is started
 * directly. In a team chat, the team's current call is looked up first: the user is offered to
 * join it when it has members, and otherwise goes on to the member picker.
 */
package com.zenrelor.im.ui.message.delegate.action

import android.Manifest
import android.app.Activity
import app.ui.action.IconTitleAction
import app.AppHolder
import com.zenrelor.common.db.table.IMTeamAVChatMemRel
import com.zenrelor.common.ext.trackEvent
import com.zenrelor.common.model.AVActivityLauncher
import com.zenrelor.common.router.service.IMObserverService
import com.zenrelor.common.widget.dialog.AppAlertDialog
import com.zenrelor.im.R
import com.zenrelor.im.router.IMObserverServiceImpl
import com.zenrelor.im.ui.avcall.group.TeamAVChatRepository
import com.zenrelor.im_framework.core.cache.TeamInfoCache
import com.zenrelor.mogosdk.ext.getColor
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ui.view.activity.BaseActivity
import com.netease.nimlib.sdk.avchat.constant.AVChatType
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions
import app.common.listener.SessionConfig
import com.zenrelor.mogosdk.ext.navigateToActivity
import com.zenrelor.mogosdk.ext.showToast

class VideoCallAction(container: SessionConfig) :
    IconTitleAction(
        R.mipmap.im_ic_action_video_call,
        R.string.im_chat_namecard_vedio,
        container
    ), EasyPermissions.PermissionCallbacks {

    /**
     * Built on first use; its isCalling and hasActiveCall checks both block starting a new call.
     */
    private val mIMStateObservice: IMObserverService by lazy { IMObserverServiceImpl() }
    /**
     * Built on first use; its checkMember lookup decides between joining a running team call and
     * picking members for a new one.
     */
    private val mTeamAVChatHelper: TeamAVChatRepository by lazy { TeamAVChatRepository() }
    /**
     * The same array is checked and requested, so every entry must be granted before any call path
     * runs.
     */
    private val videoCallPermissions = arrayOf(
        Manifest.permission.RECORD_AUDIO,
        Manifest.permission.CAMERA,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )


    /**
     * Builds the join prompt from a stored team call record; the positive button hands the
     * record's data to launchTeamCall.
     */
    private fun showTeamAVChatDialog(avchatRel: IMTeamAVChatMemRel) {
        // A record with no audio flag is treated as an audio call, which picks the audio tip text
        // and later launches a non-video call.
        val isAudio = avchatRel.isAudio ?: true
        val teamId = avchatRel.teamId
        val roomId = avchatRel.roomId
        // Copies the record's accounts into a fresh list; a null or empty accounts value leaves it
        // empty.
        val accountsList = ArrayList<String>()
        val accounts = avchatRel.accounts
        if (accounts != null && accounts.isNotEmpty()) {
            accountsList.addAll(accounts)
        }

        // The team name comes from the local cache and may be null; launchTeamCall supplies a
        // fallback.
        val teamName = TeamInfoCache.getInstance().getTeamName(teamId)
        val messageTips =
            if (isAudio) R.string.i_audioing_tip.getString() else R.string.i_videoing_tip.getString()
        AppAlertDialog.Builder(activity)
            .setTitle(R.string.i_tip_text.getString())
            .setMessage(messageTips)
            .setPositiveText(R.string.i_join.getString())
            .setPositiveTextColor(R.color.theme_color.getColor())
            .setNegativeText(R.string.i_cancel.getString())
            .setNegativeTextColor(R.color.theme_color.getColor())
            .setPositiveListener { dialog ->
                launchTeamCall(teamId, roomId, accountsList, teamName, isAudio, dialog)
            }
            .setNegativeListener { dialog -> dialog.dismiss() }
            .create()
            .show()
    }

    /**
     * The code 355 here must match the one used in requestPermissions and checked in
     * onPermissionsDenied.
     */
    @AfterPermissionGranted(355)
    fun checkVideoCallPermission() {
        // Passes only when every listed permission is granted; otherwise the request branch runs.
        if (EasyPermissions.hasPermissions(
                container.activity,
                *videoCallPermissions
            )
        ) {
            when (container.sessionType) {
                SessionTypeEnum.P2P -> {
                    // Being in a call or having an active call shows the same toast, so neither
                    // one lets a second call start.
                    if (mIMStateObservice.isPhoneBusy()) {
                        AppHolder.context.showToast(R.string.im_current_calling)
                    } else if (mIMStateObservice.isTeamAVChatting()) {
                        AppHolder.context.showToast(R.string.im_current_calling)
                    } else {
                        AVActivityLauncher.launchP2P(
                            container.sessionId,
                            AVChatType.VIDEO.getValue()
                        )
                    }
                }
                else -> {
                    if (mIMStateObservice.isPhoneBusy()) {
                        AppHolder.context.showToast(R.string.im_current_calling)
                    } else if (mIMStateObservice.isTeamAVChatting()) {
                        AppHolder.context.showToast(R.string.im_current_calling)
                    } else {
                        // The loading indicator appears only when the context is a BaseActivity,
                        // and both checkMember callbacks hide it under the same check.
                        if (activity is BaseActivity<*>) {
                            (activity as BaseActivity<*>).showLoading("")
                        }
                        // Join the running team call if one exists, otherwise pick members for a new one
                        mTeamAVChatHelper.loadMembers(account, {
                            if (activity is BaseActivity<*>) {
                                (activity as BaseActivity<*>).hideLoading()
                            }
                            // The join dialog appears only when the returned record belongs to
                            // this team and lists at least one member; any other result falls
                            // through to the member picker.
                            if (account == it?.teamId) {
                                val accounts = it!!.accounts
                                if (accounts != null && accounts.isNotEmpty()) {
                                    showTeamAVChatDialog(it)
                                    return@loadMembers
                                }
                            }
                            goSelectAVChatMembers()
                        }, {
                            // A failed lookup is not shown to the user; it goes straight to
                            // picking members for a new call.
                            if (activity is BaseActivity<*>) {
                                (activity as BaseActivity<*>).hideLoading()
                            }
                            goSelectAVChatMembers()
                        })
                    }
                }
            }

        } else {
            // Shows the rationale text and asks for all four permissions under code 355.
            EasyPermissions.requestPermissions(
                container.activity as Activity,
                R.string.i_permission_rejected_hint.getString(),
                355,
                *videoCallPermissions
            )
        }
    }


    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {

    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        // Ignores results for any other request code.
        if (requestCode == 355) {
            // The settings screen opens only after a permanent denial; an ordinary denial has no
            // visible effect.
            if (EasyPermissions.somePermissionPermanentlyDenied(container.activity, perms)) {
                AppSettingsDialog.Builder(container.activity).build().show()
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // EasyPermissions sorts the results and calls back onPermissionsGranted or
        // onPermissionsDenied on this object.
        EasyPermissions.onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults,
            this
        )
    }

    companion object {}

    override fun onClick() {
        // Records the tap, tagged with the feature name, before any permission check.
        trackEvent("iConnect_聊天页_左下角+按钮点击") {
            it.put("功能名称", "视频通话")
        }

        checkVideoCallPermission()
    }

    /**
     * Opens the contact picker for the current session, marked as a video call, with action 0.
     */
    private fun goSelectAVChatMembers() {
        navigateToActivity("/im/chatting/invite_contacts") {
            withInt("action", 0)
                .withString("groupId", container.sessionId)
                .withBoolean("isVideoCall", true)
        }
    }

    private fun launchTeamCall(
        teamId: String,
        roomId: String?,
        accounts: ArrayList<String>,
        teamName: String?,
        isAudio: Boolean,
        dialog: AppAlertDialog) {
        // The negated isAudio flag is passed as the last argument, and "Group Chat" is used when
        // the cached team name is null.
        AVActivityLauncher.launchGroup(
            false,
            teamId,
            roomId!!,
            accounts,
            teamName ?: "Group Chat",
            !isAudio,
         )
    }

}
