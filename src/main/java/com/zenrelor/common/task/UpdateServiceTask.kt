/*
 * A task that starts UpdateService using the application context from AppHolder.
 */
package com.zenrelor.common.task

import android.content.Intent
import app.AppHolder
import com.zenrelor.common.service.UpdateService

class UpdateServiceTask : Task {

    override fun run() {
        val i = Intent(AppHolder.context, UpdateService::class.java)
        AppHolder.context.startService(i)
    }
}
