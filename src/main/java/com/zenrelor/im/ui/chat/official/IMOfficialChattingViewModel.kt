/*
 * Runs the official-account chat screen's two actions. sendTip builds a tip message for the
 * official account and hands it to the NIM MsgService. The tip carries the user's ifree_id, device
 * model, carrier, app version, current time and time zone. triggerMsg posts a trigger request, but
 * only for an account not yet stored under firstEnterKey in MmkvStore. isFirstEnter reads that
 * comma-separated list before the request, and saveCurrentAccount adds the account only after a
 * successful response, so a failed request is tried again on the next call.
 */
package com.zenrelor.im.ui.chat.official

import app.AppHolder
import app.appsettings.MmkvStore
import app.appsettings.TimeUtils
import app.avatar.AvatarHelper
import app.screen.DeviceInfo
import app.screen.PackageChecker
import logging.Logger
import com.zenrelor.common.http.HttpRequests
import com.zenrelor.common.http.callabck.CallbackBuilder
import com.zenrelor.common.http.callabck.SimpleApiCallback
import com.zenrelor.http.exception.ApiException
import com.zenrelor.http.model.HttpParams
import com.zenrelor.im_framework.core.cache.AccountCache
import com.zenrelor.im_framework.core.cache.NimUserInfoCache
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import com.zenrelor.mogosdk.util.app.NetworkUtil
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig

class IMOfficialChattingViewModel : BaseViewModel() {

    // Stored value is a comma-separated list of accounts that have already entered
    private val firstEnterKey = "is_first_enter_official"

    /**
     * Returns true when nothing is stored or the current id is not one of the split tokens; with
     * "a,b" stored, "c" gives true and "b" gives false, and "a" does not match "ab" because whole
     * tokens are compared.
     */
    private fun isFirstEnter(): Boolean {
        val stored = MmkvStore.getString(firstEnterKey, "")
        if (stored.isNullOrBlank()) return true
        val currentId = AccountCache.getAccount()
        return !stored.split(",").contains(currentId)
    }

    /**
     * Adds the current id only when it is missing, so repeated calls never duplicate it: ""
     * becomes "a", "a" becomes "a,b", and "a,b" stays unchanged for b.
     */
    private fun saveCurrentAccount() {
        val currentId = AccountCache.getAccount()
        val stored = MmkvStore.getString(firstEnterKey, "")
        val updated = if (stored.isNullOrBlank()) {
            currentId
        } else if (!stored.split(",").contains(currentId)) {
            "$stored,$currentId"
        } else {
            stored
        }
        MmkvStore.putString(firstEnterKey, updated)
    }

    fun sendTip() {
        // 获取用户id
        val ifreeId = NimUserInfoCache.getInstance().getUserInfo(AccountCache.getAccount())?.extensionMap?.get("ifree_id") as? String
        // Milliseconds are divided by 1000 and narrowed to Int seconds before formatting.
        val tip = "MOGOID:${ifreeId};手机型号:${DeviceInfo.getModel()};运营商:${NetworkUtil.getOperator(AppHolder.context)};app版本:${PackageChecker.getVersionName(AppHolder.context)};时间:${TimeUtils.formatTime((System.currentTimeMillis() / 1000).toInt(), "yyyy-MM-dd HH:mm:ss")};时区:${TimeUtils.getTimeZoneName()}"

        // The tip is addressed to the official account as a one-to-one session.
        val message = MessageBuilder.createTipMessage(AvatarHelper.serviceAccount, SessionTypeEnum.P2P)
        message.content = tip
        // The tip sends no push and is not kept in history or roamed, yet it still raises the
        // unread count.
        val config = CustomMessageConfig().apply {
            enablePush = false
            enableHistory = false
            enableUnreadCount = true
            enableRoaming = false
        }
        message.config = config
        message.status = MsgStatusEnum.success
        NIMClient.getService(MsgService::class.java).sendMessage(message, false)
    }

    fun triggerMsg() {
        // Once the current account is recorded, this returns before any network call.
        if (!isFirstEnter()) return
        val params = HttpParams().apply {
            put("type", "1")
        }

        // This is the only place the account is saved, so only a successful response stops later
        // triggers.
        val success: (Any?) -> Unit = {
            saveCurrentAccount()
            Logger.i("请求成功")
        }
        val failure: (ApiException) -> Unit = { e ->
            Logger.e(e, e.message ?: "")
        }
        val callbackBuilder = CallbackBuilder<Any?>()
        callbackBuilder.onSuccess {
            success(it)
        }
        callbackBuilder.onFailure {
            failure(it)
        }
        // Every lifecycle event is forwarded to the builder; only success and failure were set on
        // it here.
        addDisposable(HttpRequests.post("/v3/im/trigger-msg", params, object : SimpleApiCallback<Any>() {
            override fun onCompleted() {
                callbackBuilder.onCompletedFunc.invoke()
            }

            override fun onFailure(e: ApiException) {
                callbackBuilder.onFailureFunc.invoke(e)
            }

            override fun onStart() {
                callbackBuilder.onStartFunc.invoke()
            }

            override fun onSuccess(t: Any?) {
                callbackBuilder.onSuccessFunc.invoke(t)
            }

        }))
    }
}
