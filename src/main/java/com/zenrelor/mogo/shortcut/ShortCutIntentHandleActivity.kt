/*
 * Handles launches from home-screen shortcuts. It first checks for the permissions that
 * SplashActivity declares, then opens the main route and, in the trailing block, dispatches on an
 * integer intent extra to the device, store, top-up or iVoice page. Each choice logs the same
 * click event with a different category. The device branch asks the server for the bound device
 * before it picks a route, while the other branches navigate and finish at once.
 */
package com.zenrelor.mogo.shortcut

import android.app.Activity
import android.os.Bundle
import com.zenrelor.common.bean.DeviceListBean
import com.zenrelor.common.ext.trackEvent
import com.zenrelor.common.http.HttpRequests
import com.zenrelor.common.http.callabck.CallbackBuilder
import com.zenrelor.common.http.callabck.SimpleApiCallback
import com.zenrelor.common.model.LoginManager
import com.zenrelor.http.exception.ApiException
import com.zenrelor.http.model.HttpParams
import com.zenrelor.mogo.R
import com.zenrelor.mogo.ui.splash.SplashActivity
import com.zenrelor.mogosdk.delegates.rx.RxAutoDisposable
import com.zenrelor.mogosdk.delegates.rx.RxAutoDisposableImpl
import com.zenrelor.mogosdk.ext.navigateWithCallback
import pub.devrel.easypermissions.EasyPermissions
import com.zenrelor.mogosdk.ext.navigateToActivity
import com.zenrelor.mogosdk.ext.showToast
import com.zenrelor.mogosdk.ext.navigateToFragmentWithActivity

class ShortCutIntentHandleActivity : Activity(),RxAutoDisposable by RxAutoDisposableImpl() {

    companion object {
        /**
         * This is the intent extra key read in onCreate. Its value is compared against the TYPE_
         * constants below.
         */
        val NAVIGATE_TYPE_KEY = "navigate_type"
        val TYPE_DEVICE = 0
        val TYPE_STORE = 1
        val TYPE_TOPUP = 2
        val TYPE_IVOICE = 3
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If any permission that splash requires is missing, the user goes to the splash route
        // with a fade and this activity closes, so no shortcut dispatch happens.
        if (!EasyPermissions.hasPermissions(this, *SplashActivity.storagePermissions)) {
            //没有权限的话， 先跳转启动页， 并且finish掉自身
            navigateToActivity("/home/splash", withExtAction = {
                withTransition(R.anim.activity_transition_alpha_appear, R.anim.activity_transition_alpha_disapear)
            })
            finish()
            return
        }
        // A missing extra defaults to TYPE_STORE, so a launch without the extra opens the store
        // page.
        val navType = intent.getIntExtra(NAVIGATE_TYPE_KEY, TYPE_STORE)
        // The shortcut dispatch is passed as the trailing block of navigateThen, after the main
        // route with its fade transition.
        navigateWithCallback("/home/main", this, {
            withTransition(R.anim.activity_transition_alpha_appear, R.anim.activity_transition_alpha_disapear)
        }) {
            handleShortcutIntent(navType)
        }
    }

    /**
     * Values other than 0 to 3 match no branch, so nothing is tracked, opened or finished.
     */
    fun handleShortcutIntent(navType: Int) {
        if (navType == TYPE_DEVICE) {
            trackEvent("图标3dtouch_快捷_点击") { it["选择类别"] = "MOGO S" }
            // A logged-out user gets a toast and is sent to the login route instead of the device
            // pages.
            if (!LoginManager.isLoggedIn()) {
                showToast(R.string.please_log_in_first)
                navigateToActivity("/auth/main")
                finish()
            } else {
                //如果有绑定设备，直接跳转单设备页面
                val params = HttpParams().apply {
                    put("method", "2")
                }
                val builder = CallbackBuilder<DeviceListBean.Mogo>()
                // A null result or an empty iccid falls back to the device list, and otherwise the
                // detail page opens with that iccid. finish is called only here and in onFailure,
                // so the activity stays open until the response arrives.
                builder.onSuccess {
                    val iccid = it?.iccid
                    if (iccid.isNullOrEmpty()) {
                        navigateToActivity("/device/main")
                    } else {
                        navigateToActivity("/device/mogo/detail") {
                            withString("iccid", iccid)
                        }
                    }
                    finish()
                }
                // Any API failure opens the device list page and then closes this activity.
                builder.onFailure {
                    navigateToActivity("/device/main")
                    finish()
                }
                // The anonymous callback forwards each request event to the builder's handlers.
                // autoDispose ties the request to this activity's RxAutoDisposable delegate.
                HttpRequests.post("/v4/device/binding", params, object : SimpleApiCallback<DeviceListBean.Mogo>() {
                    override fun onStart() {
                        builder.onStartFunc()
                    }

                    override fun onSuccess(result: DeviceListBean.Mogo?) {
                        builder.onSuccessFunc(result)
                    }

                    override fun onFailure(e: ApiException) {
                        builder.onFailureFunc(e)
                    }

                    override fun onCompleted() {
                        builder.onCompletedFunc()
                    }
                }).autoDispose()
            }
        } else if (navType == TYPE_STORE) {
            trackEvent("图标3dtouch_快捷_点击") { it["选择类别"] = "购买流量" }
            navigateToActivity("/store/display_new/mogo_single")
            finish()
        } else if (navType == TYPE_TOPUP) {
            trackEvent("图标3dtouch_快捷_点击") { it["选择类别"] = "充值iPoint" }
            if (!LoginManager.isLoggedIn()) {
                showToast(R.string.please_log_in_first)
                navigateToActivity("/auth/main")
            } else {
                // Both routes are passed to navigateStack, with the store display first and the
                // top-up page second.
                navigateToFragmentWithActivity("/store/display", "/topup/frg")
                //充值iPoint页面访问
                trackEvent("商城_充值iPoint页_访问") { it["上一级页面"] = "3D Touch" }
            }
            // finish runs after both the logged-in and the logged-out outcome.
            finish()
        } else if (navType == TYPE_IVOICE) {
            trackEvent("图标3dtouch_快捷_点击") { it["选择类别"] = "拨打iVoice" }
            // 未登录：toast提示并跳转到登录页面；登录之后：跳转到 /ivoice/display 与 /ivoice/call
            if (!LoginManager.isLoggedIn()) {
                showToast(R.string.please_log_in_first)
                navigateToActivity("/auth/main")
            } else {
                // This follows the same two-route pattern, with the iVoice display first and the
                // call page second.
                navigateToFragmentWithActivity("/ivoice/display", "/ivoice/call")
            }
            finish()
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }
}
