/*
 * Waits 130 seconds (130 * 1000 ms) on the IntentService worker thread after each start, then
 * cancels the incoming call through the service registered at /ivoice/call/receiver.
 */
package com.zenrelor.ivoice.service

import android.app.IntentService
import android.content.Intent

import com.zenrelor.common.router.service.IIVoiceCallReceiverService

import logging.Logger
import com.zenrelor.mogosdk.ext.navigateToService

class IncomeCallPushService : IntentService("incomeCallPush") {


    override fun onHandleIntent(intent: Intent?) {

        try {
            Thread.sleep(130 * 1000)
        } catch (e: Exception) {
            Logger.e(e)
        } finally {
            // This runs in finally, so an interrupted sleep still cancels the call. If no service
            // is found, the cancel is skipped.
            val receiver = navigateToService<Any?>("/ivoice/call/receiver") as IIVoiceCallReceiverService?
            receiver?.let {
                it.cancelIncomingCall()
            }
        }


    }

}
