/*
 * Runs a started service that puts itself in the foreground with a notification on every start
 * command and then asks to stop at once. The companion object builds that notification: a launch
 * intent from the router-registered app service, wrapped in a PendingIntent, plus title, text,
 * color and icons. The companion takes any Service, so it can give another service the same
 * notification.
 */
package com.zenrelor.ivoice.linphone

import android.app.Notification
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.IBinder
import androidx.core.app.NotificationCompat
import app.AppHolder
import com.zenrelor.common.router.service.IAppService
import com.zenrelor.ivoice.R
import com.zenrelor.mogosdk.ext.getColor
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.navigateToService

class DaemonServer : Service() {

    companion object ForegroundNotifier {

        fun buildNotification(service: Service): Notification {
            val builder =
                NotificationCompat.Builder(service, "nim_message_channel_002")
            builder.priority = 4

            // The !! and the cast throw if nothing is registered at this path, or if the result is
            // not an IAppService.
            val appService = navigateToService<Any?>("/app/app_service")!! as IAppService
            val intent = appService.getMainIntent(service)
            builder
                .setContentIntent(
                    PendingIntent.getActivity(
                        service,
                        0,
                        intent,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
                    )
                )
                .setContentTitle(R.string.app_name.getString())
                .setColor(R.color.blue_456EFF.getColor())
                .setSmallIcon(R.mipmap.ic_notification)
                .setLargeIcon(
                    BitmapFactory.decodeResource(
                        AppHolder.context.resources,
                        R.mipmap.ic_app_logo
                    )
                )
                .setContentText(R.string.ivoice_service_running.getString())
                .setWhen(System.currentTimeMillis())
                .setDefaults(8)
                .setVibrate(longArrayOf(0L))
                .setSound(null)
            return builder.build()
        }

        fun startForegroundNotification(service: Service) {
            // Id 221 is fixed, so repeated calls replace the one notification instead of stacking
            // new ones.
            service.startForeground(221, buildNotification(service))
        }
    }

    /**
     * Returning null means the service can only be started, never bound.
     */
    override fun onBind(intent: Intent): IBinder? = null

    override fun onDestroy() {
        super.onDestroy()
        // Passing true also removes the notification posted by startForeground.
        stopForeground(true)
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        // Go to the foreground with a notification, then stop the service right away
        ForegroundNotifier.startForegroundNotification(this)
        // Stopping here leads to onDestroy, which takes the notification down again.
        stopSelf()
        return super.onStartCommand(intent, flags, startId)
    }
}
