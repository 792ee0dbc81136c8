/*
 * Routes two broadcast actions: the call action and the missed-call action each pass a display
 * route plus a call sub-route to navigate, and any other action is only logged.
 */
package com.zenrelor.ivoice.core

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import logging.Logger
import com.zenrelor.mogosdk.ext.navigateToFragmentWithActivity

class CallNotificationReceiver: BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        Logger.d("收到广播 ${intent?.action}")
        // A null intent or action becomes an empty string, which matches no case and falls to the
        // empty else branch.
        when(intent?.action?:"") {
            "COM.ZENRELOR.IVOICE.CALL" -> {
                navigateToFragmentWithActivity("/ivoice/display", "/ivoice/call/coming")
            }
            "COM.ZENRELOR.IVOICE.MISS_CALL" -> {
                navigateToFragmentWithActivity("/ivoice/display", "/ivoice/call/history")
            }
            else ->{}
        }
    }
}
