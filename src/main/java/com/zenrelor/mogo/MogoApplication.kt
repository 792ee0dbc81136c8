/*
 * Runs start-up work in each process only where it belongs, using the base class's process checks.
 * The IM status observer is wired in the main and IM processes, and push in the main and push
 * processes. Location, currency rates, customer-service chat and the signed-in user refresh run
 * only in the main process. Shortcuts are refreshed in every process.
 */
package com.zenrelor.mogo

import android.content.pm.ApplicationInfo
import com.zenrelor.common.BaseApplication
import com.zenrelor.common.http.callabck.CallbackBuilder
import com.zenrelor.common.http.callabck.SimpleApiCallback
import com.zenrelor.common.model.LoginManager
import com.zenrelor.common.model.UserDeviceManager
import com.zenrelor.common.model.UserManager
import com.zenrelor.common.push.PushHelper
import com.zenrelor.common.router.service.IMObserverService
import com.zenrelor.common.utils.LocationHelper
import com.zenrelor.http.exception.ApiException
import com.zenrelor.mogo.shortcut.DynamicShortcuts
import app.currency.CurrencyManager
import app.support.CsChatManager
import com.zenrelor.mogosdk.ext.navigateToService

class MogoApplication : BaseApplication() {

    override fun onCreate() {
        super.onCreate()

        if (isMainProcess || isCoreProcess) {
            // If the router returns null, the nullable cast gives null and both calls below are
            // skipped.
            val observerService = navigateToService<Any?>("/im_service/status_observer") as IMObserverService?
            observerService?.registerObservers(this, true)
            observerService?.setNotificationEntrance(true)
        }

        if (isMainProcess) {
            LocationHelper.initClient(this)
            CurrencyManager.refreshExchangeRate()
            CsChatManager.instance.init()
        }

        if (isMainProcess || isPushProcess) {
            PushHelper.initPush()
        }

        if (isMainProcess) {
            LoginManager.apply {
                // Session work runs only for a signed-in user: the token is refreshed, then the
                // user data is prepared and fetched.
                if (isLoggedIn()) {
                    updateUserToken()
                    UserManager.apply {
                        getUserInfoBean()
                        val builder = CallbackBuilder<Any?>()
                        builder.onSuccess {
                            // Login is checked again when the fetch succeeds, because that happens
                            // after start-up has finished. Chat init is repeated only when
                            // needsInit reports it is still required.
                            if (LoginManager.isLoggedIn()) {
                                if (CsChatManager.instance.needsInit()) {
                                    CsChatManager.instance.init()
                                }
                            }
                            // Device sync runs on every successful fetch, whether or not the user
                            // is still logged in.
                            UserDeviceManager.requestUserDevices()
                        }
                        // Forwards every callback event to the actions held by the builder
                        requestUserInfo(object : SimpleApiCallback<Any?>() {
                            override fun onCompleted() {
                                builder.onCompletedFunc()
                            }

                            override fun onFailure(e: ApiException) {
                                builder.onFailureFunc(e)
                            }

                            override fun onStart() {
                                builder.onStartFunc()
                            }

                            override fun onSuccess(result: Any?) {
                                builder.onSuccessFunc(result)
                            }
                        })
                    }
                }
            }
        }

        DynamicShortcuts(this).createShortcuts()
    }

    /** A debuggable build is a development device: debug logging and the debug server environment. */
    override fun isDevelopmentDevice(): Boolean = applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
}
