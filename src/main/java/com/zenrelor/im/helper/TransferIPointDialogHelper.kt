/*
 * Runs an in-chat point transfer from start to finish. showTransferDialog looks up the recipient's
 * display name and opens a TransferIPointDialog. When the user confirms with a non-blank password,
 * transferIPoint posts the amount, hashed password and remark to the server. On a non-null result
 * it sends a custom transfer message, lowers the cached point balance and closes the dialog. The
 * shared requestDisposable keeps the latest request so that cancelTransfer can stop it.
 */
package com.zenrelor.im.helper

import android.app.Activity
import app.AppHolder
import app.avatar.AvatarHelper
import com.zenrelor.common.http.HttpRequests
import com.zenrelor.common.http.callabck.CallbackBuilder
import com.zenrelor.common.http.callabck.SimpleApiCallback
import com.zenrelor.common.model.UserManager
import com.zenrelor.http.exception.ApiException
import com.zenrelor.http.model.HttpParams
import com.zenrelor.im.R
import com.zenrelor.im.bean.IpointTransferBean
import com.zenrelor.im.widget.dialog.TransferIPointDialog
import com.zenrelor.im_framework.core.cache.AccountCache
import com.zenrelor.im_framework.impl.attachment.type.TransferIPointAttachment
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.showToast
import com.zenrelor.mogosdk.ui.view.activity.BaseActivity
import com.netease.nimlib.sdk.InvocationFuture
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig
import com.netease.nimlib.sdk.msg.model.IMMessage
import app.appsettings.Md5Utils
import io.reactivex.disposables.Disposable
import logging.Logger
import app.common.listener.SessionConfig

object TransferIPointDialogHelper {

    /**
     * Holds only the most recent request; starting another transfer overwrites it, so
     * cancelTransfer can only dispose the latest one.
     */
    private var requestDisposable: Disposable? = null

    private fun sendCustomMessage(message: IMMessage) {
        val sendMsgFuture = NIMClient.getService(MsgService::class.java)
            .sendMessage(message, false)
        setSendCallback(sendMsgFuture)
    }

    private fun transferIPoint(
        sendToAccid: String,
        dialog: TransferIPointDialog,
        container: SessionConfig?
    ) {
        val params = HttpParams()
        params.put("to_user_accid", sendToAccid)
        params.put("ipoint", dialog.getIPointCount().toString())

        // The password is trimmed and then MD5-hashed, so the raw text typed into the dialog is
        // not put into the params.
        params.put("password", Md5Utils.md5(dialog.getPassword().trim()))
        params.put("remarks", dialog.getRemark())
        val callbackBuilder = CallbackBuilder<IpointTransferBean>()
        callbackBuilder.onStart {
            dialog.setLoading(true)
            val activity = container?.activity
            if (activity is BaseActivity<*>) {
                activity.showLoading("")
            }
        }
        callbackBuilder.onCompleted {
            // The dialog may already be dismissed by onSuccess, so its loading state is reset only
            // while it is still showing.
            if (dialog.isShowing) {
                dialog.setLoading(false)
            }
            val activity = container?.activity
            if (activity is BaseActivity<*>) {
                activity.hideLoading()
            }
        }
        callbackBuilder.onSuccess { result ->
            if (result != null) {
                val attachment = TransferIPointAttachment()
                attachment.iPointCount = result.ipoint
                attachment.transferId = result.transfer_id
                attachment.isOpen = "1"
                attachment.senderAccount = AccountCache.getAccount()
                attachment.remark = dialog.getRemark()
                val config = CustomMessageConfig()
                config.enableHistory = true
                config.enableRoaming = true
                // enableSelfSync is false, so the sender's other devices are not sent a copy,
                // while the message is still kept in history and roaming.
                config.enableSelfSync = false
                // Without a session config the message goes straight to the recipient as a P2P
                // chat through the NIM service. Otherwise it goes to the configured session
                // through that session's own sender.
                if (container == null) {
                    val message = MessageBuilder.createCustomMessage(
                        sendToAccid,
                        SessionTypeEnum.P2P, R.string.i_im_msg_type_ipoint_transfer.getString(),
                        attachment,
                        config
                    )
                    sendCustomMessage(message)
                } else {
                    val message = MessageBuilder.createCustomMessage(
                        container.sessionId,
                        container.sessionType, R.string.i_im_msg_type_ipoint_transfer.getString(),
                        attachment,
                        config
                    )
                    container.messageSender.sendMessage(message)
                }

                // Updates the balance only when a cached value exists. For example, a cached 500
                // with result.ipoint "120" becomes 380.
                UserManager.getUserInfoBean()?.ipoints?.let {
                    UserManager.updateIPoint(it - result.ipoint.toInt())
                }
                dialog.dismiss()
            }
        }

        // Clears the dialog and activity loading states here as well, then shows the server's
        // error message as a toast.
        callbackBuilder.onFailure {
            dialog.setLoading(false)
            val activity = container?.activity
            if (activity is BaseActivity<*>) {
                activity.hideLoading()
            }
            AppHolder.context.showToast(it.message)
        }
        val url = "/v4/im/transfer-ipoint"
        // Each lifecycle event of the HTTP callback is forwarded to the matching lambda stored in
        // callbackBuilder.
        requestDisposable = HttpRequests.post(url, params, object : SimpleApiCallback<IpointTransferBean>() {
            override fun onCompleted() {
                callbackBuilder.onCompletedFunc()
            }

            override fun onFailure(e: ApiException) {
                callbackBuilder.onFailureFunc(e)
            }

            override fun onStart() {
                callbackBuilder.onStartFunc()
            }

            override fun onSuccess(result: IpointTransferBean?) {
                callbackBuilder.onSuccessFunc(result)
            }
        })
    }

    fun cancelTransfer() {
        // Disposes only when a request exists and is not already disposed; with no stored request
        // this does nothing.
        if (requestDisposable?.isDisposed == false) {
            requestDisposable?.dispose()
        }
    }

    private fun setSendCallback(future: InvocationFuture<Void>) {
        future.setCallback(object : RequestCallback<Void> {
            override fun onSuccess(param: Void?) {
                Logger.i("消息发送成功")
                AppHolder.context.showToast(R.string.i_im_send_message_success)
            }

            override fun onFailed(code: Int) {
                Logger.i("消息发送失败: $code")
                AppHolder.context.showToast(R.string.request_error)
            }

            // Exceptions are only logged, with no toast, unlike onFailed.
            override fun onException(exception: Throwable) {
                Logger.e(exception, "消息发送失败")
            }
        })
    }

    fun showTransferDialog(
        activity: Activity,
        transferAccount: String,
        transferIPoint: Int = 0,
        container: SessionConfig? = null
    ) {
        // The dialog is built only when the name lookup returns non-null; otherwise nothing is
        // shown.
        AvatarHelper.fetchDisplayName(transferAccount, callback = { avatar ->
            if (avatar != null) {
                val dialog = TransferIPointDialog(activity, avatar, transferIPoint)
                dialog.setListener {
                    // A null or blank password makes the confirm do nothing, and the dialog stays
                    // open.
                    if (!dialog.getPassword().isNullOrBlank()) {
                        transferIPoint(transferAccount, dialog, container)
                    }
                }
                dialog.show()
            }
        })
    }
}
