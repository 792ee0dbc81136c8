/*
 * Trampoline for notification taps that reads the first IMMessage from the notification extra,
 * opens the matching chat screen on resume, and then always finishes. handleIntent runs from both
 * onCreate and onNewIntent and stores pendingMessage. It finishes at once when the user is logged
 * out, there is no intent, or no message was found. onResume sends P2P chats to the normal or
 * official screen and team chats to the group screen, and ignores other session types.
 */
package com.zenrelor.im.ui.notification

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.avatar.AvatarHelper
import com.zenrelor.common.flutter.plugins.MogoFlutterBridge
import com.zenrelor.common.model.LoginManager
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.zenrelor.mogosdk.ext.navigateToActivity

/**
 * 通知入口
 *
 */
class ImNotificationEntranceActivity : Activity() {

  // 需要延后的操作，等待路由跳转
  private var pendingMessage: IMMessage? = null

  private fun handleIntent() {
    intent?.apply {
      // 已登录情况下，处理跳转
      if (LoginManager.isLoggedIn()) {
        if (hasExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT")) {
          // The safe cast yields null when the extra holds a different type.
          val messages = intent?.getSerializableExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT") as? ArrayList<IMMessage>
          if (!messages.isNullOrEmpty()) {
            pendingMessage = messages?.get(0)
          }
        }
        if (pendingMessage == null) {
          finish()
        }
      } else {
        // 未登录时直接关闭当前页
        finish()
      }
    } ?: finish()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // 由保存状态重建时丢弃原 Intent
    if (savedInstanceState != null) {
      // With an empty intent, handleIntent finds no extra and finishes, so a restored instance
      // never navigates again.
      setIntent(Intent())
    }
    handleIntent()
  }

  override fun onNewIntent(intent: Intent) {
    super.onNewIntent(intent)
    // Without this, later reads of intent would still see the first launch intent.
    setIntent(intent)
    handleIntent()
  }

  override fun onResume() {
    super.onResume()
    pendingMessage?.let { message ->
      when (message.sessionType) {
        SessionTypeEnum.P2P -> {
          if (!AvatarHelper.isServiceAccount(message.fromAccount) && !AvatarHelper.isNotificationAccount(
              message.fromAccount
            )
          ) {
            navigateToActivity("/im/chatting/p2p") {
              withString("account", message.sessionId)
            }
          } else {
            // Official or hotline senders: the Flutter side gets isShowPoint "0" before the
            // official chat opens.
            val map = hashMapOf("isShowPoint" to "0")
            MogoFlutterBridge.instance?.sendEvent("im_message_notification", map)

            navigateToActivity("/im/chatting/official") {
              withString("account", message.sessionId)
                .withBoolean("isOfficialHotLine", AvatarHelper.isServiceAccount(message.fromAccount))
            }
          }
        }
        SessionTypeEnum.Team -> {
          navigateToActivity("/im/chatting/group") {
            withString("account", message.sessionId)
          }
        }
        else -> {
          // do nothing
        }
      }
    }
    // Runs whether or not a route was taken, so this page never stays on screen.
    finish()
  }

  override fun onSaveInstanceState(outState: Bundle) {
    // Without a super call, the bundle is left empty, so nothing saved comes back on recreation.
    outState.clear()
  }
}
