/*
 * Starts LinPhoneService when asked. It skips the start if a service with the same simple class
 * name is already running, and falls back to a foreground start with the data extra set.
 */
package com.zenrelor.ivoice.service

import android.content.Context
import android.content.Intent

import com.alibaba.android.arouter.facade.annotation.Route
import com.zenrelor.common.router.service.IVoiceCallService

import app.appsettings.ServiceUtils

import logging.Logger

@Route(path = "/ivoice/call/service")
class IVoiceCallServiceImpl : IVoiceCallService {
    override fun init(context: Context) {
    }


    override fun startVoiceCall(context: Context) {
        val name = LinPhoneService::class.java.simpleName
        // A match by simple name returns early, so a running service is not started a second time.
        if (ServiceUtils.isServiceRunning(context, name)) {
            Logger.i("LinPhoneService is running")
            return
        }
        val intent = Intent(context, LinPhoneService::class.java)
        try {
            context.startService(intent)
        } catch (e: Exception) {
            // Fall back to a foreground start when a background start is not allowed
            intent.putExtra("data", true)
            // LinPhoneService reads this data extra as true and then starts DaemonServer and calls
            // stopForeground.
            context.startForegroundService(intent)
        }
    }
}
