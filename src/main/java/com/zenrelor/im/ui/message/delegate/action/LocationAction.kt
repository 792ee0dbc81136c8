/*
 * Lets a chat user share a location after fine location permission is granted, either as a one-off
 * pick on a map screen or as a live sharing session. A click runs checkPermission, which either
 * shows a two-option bottom dialog or asks for the permission. The denial result comes back
 * through onRequestPermissionsResult to EasyPermissions, which calls the callbacks below. Live
 * sharing first sends a custom message holding the last coordinates and address from
 * LocationHelper, then opens the map activity that fits the session type.
 */
package com.zenrelor.im.ui.message.delegate.action

import android.Manifest
import android.app.Activity
import android.content.Intent
import app.common.listener.SessionConfig
import pub.devrel.easypermissions.AfterPermissionGranted
import app.ui.action.IconTitleAction
import com.zenrelor.common.ext.trackEvent
import com.zenrelor.common.utils.LocationHelper
import com.zenrelor.common.widget.dialog.BaseBottomSelectDialog
import com.zenrelor.im.R
import com.zenrelor.im.ui.map.amap.ShareAMapLocationActivity
import com.zenrelor.im.ui.map.amap.TeamShareAMapLocationActivity
import com.zenrelor.im_framework.impl.attachment.type.LocationSharingAttachment
import com.zenrelor.mogosdk.ext.getString
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig
import com.netease.nimlib.sdk.msg.model.IMMessage
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions
import com.zenrelor.mogosdk.ext.navigateToActivity

/**
 * 分享地理位置：发送位置或实时共享位置
 */
class LocationAction(container: SessionConfig) : IconTitleAction(R.mipmap.im_ic_action_location, R.string.im_chat_sharelocation, container), EasyPermissions.PermissionCallbacks {

    companion object

    private val locationPermissions = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)

    /**
     * Request code 369 must match the one passed to requestPermissions and checked in
     * onPermissionsDenied.
     */
    @AfterPermissionGranted(369)
    fun checkPermission() {
        if (EasyPermissions.hasPermissions(container.activity, *locationPermissions)) {
            showOptionsDialog()
        } else {
            EasyPermissions.requestPermissions(container.activity as Activity, R.string.i_permission_rejected_hint.getString(), 369, *locationPermissions)
        }
    }

    /**
     * Left empty, so a grant does not open the options dialog; the next click does.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {

    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        if (requestCode == 369) {
            // Only a permanent denial opens the settings dialog, since the system will no longer
            // prompt.
            if (EasyPermissions.somePermissionPermanentlyDenied(container.activity, perms)) {
                AppSettingsDialog.Builder(container.activity).build().show()
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onClick() {

        trackEvent("iConnect_聊天页_左下角+按钮点击") { it.put("功能名称", "分享定位") }

        checkPermission()
    }

    private fun sendLocation() {

        // Opens the map picker route and waits for a result under request code 353.
        navigateToActivity("/im/map/send", container.activity, 353)
    }

    private fun realTimeShareLocation() {
        // The sharing message goes out before the map screen opens, which is why the first-send
        // flag below is false.
        sendLocationMessage()

        val intent = if (container.sessionType == SessionTypeEnum.P2P) {
            Intent(container.activity, ShareAMapLocationActivity::class.java)
        } else {
            Intent(container.activity, TeamShareAMapLocationActivity::class.java)
        }

        intent.putExtra("account", account)
        intent.putExtra("type", container.sessionType.value)
        intent.putExtra("EXTRA_LOCATION_NEED_SEND_MESSAGE_FIRST", false)
        // The same address string fills both the tip and the detail extras.
        intent.putExtra("EXTRA_LOCATION_ADDRESS_TIP", LocationHelper.address)
        intent.putExtra("EXTRA_LOCATION_ADDRESS_DETAIL", LocationHelper.address)
        container.activity.startActivity(intent)
    }

    private fun sendLocationMessage() {
        val locationSharingAttachment = LocationSharingAttachment().apply {

            addressInfo = LocationHelper.address
            addressName = LocationHelper.address
            // Coordinates are sent as strings, taken from LocationHelper's latest values.
            latitude = LocationHelper.latitude.toString()
            longitude = LocationHelper.longitude.toString()
        }

        val config = CustomMessageConfig().apply {

            // History and roaming keep the message on the server; self-sync off means the sender's
            // other devices do not receive it.
            enableHistory = true
            enableRoaming = true
            enableSelfSync = false
        }
        // Any session type other than P2P is sent as a Team message.
        val msg: IMMessage = if (container.sessionType == SessionTypeEnum.P2P) {
            MessageBuilder.createCustomMessage(account, SessionTypeEnum.P2P, R.string.im_chat_title_sendlocation.getString(), locationSharingAttachment, config)
        } else {

            MessageBuilder.createCustomMessage(account, SessionTypeEnum.Team, R.string.im_chat_title_sendlocation.getString(), locationSharingAttachment, config)
        }
        container.messageSender.sendMessage(msg)
    }

    private fun showOptionsDialog() {

        val list = ArrayList<Pair<String, () -> Unit>>()
        // Each label is paired with its handler, and the dialog runs the one the user picks.
        list.add(Pair(R.string.im_chat_sendlocation.getString(), ::sendLocation))
        list.add(Pair(R.string.im_chat_location_realtime.getString(), ::realTimeShareLocation))

        BaseBottomSelectDialog(container.activity).apply {

            updateOptions(list)
            show()
        }
    }
}
