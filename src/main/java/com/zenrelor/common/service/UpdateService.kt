/*
 * Checks for a newer app version in the background. Handling any intent requests app-version with
 * type 2 and compares the returned costom_version with the installed version code. A newer remote
 * version routes to the update screen; otherwise the TaskQueueManager queue advances. A failed
 * request also advances the queue, so later queued tasks still run.
 */
package com.zenrelor.common.service

import android.app.IntentService
import android.content.Intent
import app.AppHolder
import app.screen.PackageChecker
import com.zenrelor.common.bean.VersionBean
import com.zenrelor.common.http.HttpRequests
import com.zenrelor.common.http.callabck.CallbackBuilder
import com.zenrelor.common.http.callabck.SimpleApiCallback
import com.zenrelor.common.task.TaskQueueManager
import com.zenrelor.http.exception.ApiException
import com.zenrelor.http.model.HttpParams
import logging.Logger
import com.zenrelor.mogosdk.ext.navigateToActivity

class UpdateService : IntentService("UpdateService") {

    private fun getVersionInfo() {
        val params = HttpParams("type", "2")
        val builder = CallbackBuilder<VersionBean>()
        builder.onSuccess {
            // 检查包版本和后台版本
            Logger.d("costom_version: ${it?.costom_version} appVersionCode: ${PackageChecker.getVersionCode(AppHolder.context)}")
            // A null bean or a null costom_version falls back to "0", which cannot beat an
            // installed version code. For example, remote "125" against installed 120 opens the
            // update screen, while "120" against 120 moves the queue on.
            val remoteVersion = it?.costom_version ?: "0"
            if (remoteVersion.toInt() > PackageChecker.getVersionCode(AppHolder.context)) {
                showDialog(it!!)
            } else {
                TaskQueueManager.instance.transfer()
            }
        }
        builder.onFailure {
            TaskQueueManager.instance.transfer()
        }
        // forwards each callback event to the matching builder action
        HttpRequests.get("app-version", params, object : SimpleApiCallback<VersionBean>() {
            override fun onStart() {
                builder.onStartFunc.invoke()
            }

            override fun onCompleted() {
                builder.onCompletedFunc.invoke()
            }

            override fun onFailure(e: ApiException) {
                builder.onFailureFunc.invoke(e)
            }

            override fun onSuccess(result: VersionBean?) {
                builder.onSuccessFunc.invoke(result)
            }
        })
    }

    private fun showDialog(versionInfo: VersionBean) {
        // FLAG_ACTIVITY_NEW_TASK is needed because the route is launched from a service, not from
        // an activity.
        navigateToActivity("/common/app/update") {
            withFlags(Intent.FLAG_ACTIVITY_NEW_TASK).withParcelable("versionInfo", versionInfo)
        }
    }

    override fun onHandleIntent(intent: Intent?) {
        getVersionInfo()
    }
}
