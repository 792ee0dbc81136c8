/*
 * ARouter provider contract for an IM SDK: initSdk with the application and a debug flag, login
 * with accid and token, registering or unregistering observers, and queries for login state, token
 * and the enabled flag.
 */
package com.zenrelor.common.router.service

import android.app.Activity
import android.app.Application
import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider
import com.zenrelor.mogosdk.ui.vm.BaseViewModel

interface IMObserverService : IProvider {
    fun initSdk(application: Application, isDebug: Boolean)
    fun release()
    fun login(accid: String, token: String)
    fun initialize()

    /**
     * @param appContext 应用上下文
     * @param register true 注册，false 取消注册
     */
    fun setupObserver(appContext: Context, register: Boolean)
    fun checkAlertPermission(activity: Activity): Boolean
    fun isEnabled(): Boolean
    fun getToken(): String
    fun observeTeam(activity: Activity, viewModel: BaseViewModel, teamId: String)

    /**
     * showAlertDialog defaults to false, so callers that omit it pass false.
     */
    fun appAlertPermission(activity: Activity, showAlertDialog: Boolean = false)
    fun setEnabled(open:Boolean)
    fun isLogin():Boolean
}
