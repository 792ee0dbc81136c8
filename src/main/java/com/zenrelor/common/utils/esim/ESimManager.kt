/*
 * Keeps one shared cache of the device's accessible subscriptions and starts eSIM downloads
 * through `EuiccManager`. The cache is built at construction on API 28+, and `refresh()` rebuilds
 * it; the broadcast receiver calls `refresh()` after a successful download. `install` runs its
 * checks, then wires a new `ESimBroadcastReceiver` to the caller's `ESimCallback`. It registers
 * that receiver for the download action and gives it the result `PendingIntent` and context before
 * asking the system to download. The result then arrives at the receiver, not here.
 */
package com.zenrelor.common.utils.esim

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.telephony.SubscriptionManager
import android.telephony.euicc.DownloadableSubscription
import android.telephony.euicc.EuiccManager
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import app.AppHolder
import com.zenrelor.common.R
import com.zenrelor.common.bean.ESimProfileInfoBean
import app.screen.DeviceInfo
import logging.Logger
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.showToast

class ESimManager private constructor(){
    /**
     * Resolved once from the application context; it is used only after the API 28 check in
     * `download`.
     */
    @get:RequiresApi(Build.VERSION_CODES.P)
    private val euiccManager: EuiccManager by lazy { AppHolder.context.getSystemService(Context.EUICC_SERVICE) as EuiccManager }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP_MR1)
    private val subscriptionManager: SubscriptionManager = AppHolder.context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE) as SubscriptionManager

    /**
     * Cached profiles; each entry has an empty activation code because `SubscriptionInfo` does not
     * provide one.
     */
    private val profiles: MutableList<ESimProfileInfoBean> = mutableListOf()

    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            loadProfiles()
        }
    }

    @RequiresApi(Build.VERSION_CODES.P)
    private fun loadProfiles() {
        // On unsupported devices the previous list is kept, which is empty if it was never loaded.
        if (!isSupported()) {
            return
        }
        // The list is cleared first, so a refresh replaces entries instead of adding duplicates.
        profiles.clear()

        // May be null, in which case the list stays empty.
        val activeInfosList = subscriptionManager.accessibleSubscriptionInfoList
        activeInfosList?.forEach {
            profiles.add(ESimProfileInfoBean(it.iccId, "", it))
        }

        Logger.i("找到eSIM：")
        profiles.forEach { profile ->
            Logger.i("eSIM(${profile.iccid}): ${profile.activationCode} ${profile.subscriptionInfo}")
        }
    }

    private fun findProfile(iccid: String): ESimProfileInfoBean? {
        // If the same iccid appears twice, the last entry wins; an unknown iccid gives null.
        return profiles.findLast { it.iccid == iccid }
    }

    /**
     * Needs an `Activity` because the receiver is registered on it and returns it for the
     * resolution flow.
     */
    fun install(context: Activity, iccid: String, activationCode: String, switchAfterDownload: Boolean = false, callback: ESimCallback) {
        if (!isSupported()) {
            context.showToast(R.string.eim_install_check_support_error.getString())
            callback.onUnsupported()
            return
        }

        // Below API 28, the caller gets `onUnsupported` without the toast shown above.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            callback.onUnsupported()
            return
        }

        val profile = findProfile(iccid)
        // An already installed profile ends the call without invoking any callback.
        if (profile?.subscriptionInfo != null) {
            // The profile is already on the device
            return
        }

        val receiver = ESimBroadcastReceiver(object : ESimReceiverCallback {
            override fun onSuccess() {
                callback.onInstallSuccess()
            }

            override fun onError() {
                callback.onFailure()
            }

            override fun getActivity(): Activity {
                return context
            }
        })
        // The receiver is not exported; the system delivers the result through this app's own
        // `PendingIntent`.
        ContextCompat.registerReceiver(context, receiver, IntentFilter("download_subscription"), ContextCompat.RECEIVER_NOT_EXPORTED)

        // Naming the package makes the intent explicit, so only this app receives it.
        val resultIntent = Intent("download_subscription").setPackage(context.packageName)
        // `FLAG_MUTABLE` lets the system add the result extras that the receiver reads.
        // `FLAG_UPDATE_CURRENT` reuses the `PendingIntent` for the same request code and replaces
        // its extras.
        val pendingIntent = PendingIntent.getBroadcast(context, 122, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE)
        // Both fields must be set before the download starts, because a resolvable error reuses
        // the intent and a final result unregisters the receiver.
        receiver.pendingIntent = pendingIntent
        receiver.registeredContext = context
        val subscription = DownloadableSubscription.forActivationCode(activationCode)

        euiccManager.downloadSubscription(subscription, switchAfterDownload, pendingIntent)
    }

    /**
     * Safe to call on any API level; below API 28 it does nothing.
     */
    fun refresh() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            loadProfiles()
        }
    }

    private fun isSupported(): Boolean {
        return DeviceInfo.isSupportESIM(AppHolder.context)
    }

    companion object {
        private var instance: ESimManager? = null

        private fun ensureInstance(): ESimManager? {
            if (instance == null) {
                instance = ESimManager()
            }
            return instance
        }

        @Synchronized
        fun getInstance(): ESimManager {
            return ensureInstance()!!
        }
    }
}
