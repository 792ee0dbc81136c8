/*
 * ARouter provider contract for an IM SDK: initIM with the application and a debug flag, login
 * with accid and token, registering or unregistering observers, and queries for the account, calls
 * and the overlay permission.
 */
package com.zenrelor.common.router.service

import android.app.Activity
import android.app.Application
import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider
import com.zenrelor.mogosdk.ui.vm.BaseViewModel

interface IMObserverService : IProvider {
    fun initIM(application: Application, isDebug: Boolean)
    fun releaseIM()
    fun login(accid: String?, token: String?)
    fun logout()

    /**
     * @param appContext 应用上下文
     * @param register true 注册，false 取消注册
     */
    fun registerObservers(appContext: Context, register: Boolean)
    fun checkOverlayPermission(activity: Activity): Boolean
    fun currentAccount(): String?
    fun hasHomeTimezone(): Boolean
    fun scanTeamQRCode(activity: Activity?, viewModel: BaseViewModel?, teamId: String?)

    /**
     * showAlertDialog defaults to false, so callers that omit it pass false.
     */
    fun requestOverlayPermission(activity: Activity, showAlertDialog: Boolean = false)
    fun setNotificationEntrance(open:Boolean)
    fun isTeamAVChatting():Boolean
    fun isPhoneBusy(): Boolean
}
