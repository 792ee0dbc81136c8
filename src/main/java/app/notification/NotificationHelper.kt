/*
 * Builds, posts and cancels app notifications through the system NotificationManager, and
 * registers the channels they post to. Each public show method configures a
 * NotificationCompat.Builder on the application context with a fixed channel id. It may attach a
 * click PendingIntent through applyIntent, then hands off to postNotification, which builds the
 * notification and posts it with or without a tag. All methods share one lazily fetched, cached
 * manager. On Android O and above, createChannels (or initChannels) must run before posting,
 * because the channel ids the builders use ("channel_id_ivoice", "nim_message_channel_001") are
 * only created there.
 */
package app.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.AudioManager
import android.media.RingtoneManager
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import app.AppHolder
import com.zenrelor.mogosdk.R
import com.zenrelor.mogosdk.ext.getColor
import com.zenrelor.mogosdk.ext.getString

object NotificationHelper {
        /**
         * Null until the first getManager call, which fills it; every other method reaches the
         * manager only through getManager.
         */
        private var notificationManager: NotificationManager? = null

        /**
         * Sets a content intent only when intent is non-null; otherwise tapping the notification
         * does nothing. The notification id doubles as the PendingIntent request code, so equal
         * intents under different ids get separate PendingIntents. Under the same id,
         * FLAG_UPDATE_CURRENT reuses the earlier PendingIntent and replaces its extras.
         */
        private fun NotificationCompat.Builder.applyIntent(
            notificationId: Int,
            intent: Intent?,
            isBroadcast: Boolean
        ) {
            intent?.let {
                // isBroadcast chooses between delivering a broadcast and starting an activity when
                // the notification is tapped.
                if (isBroadcast) {
                    setContentIntent(PendingIntent.getBroadcast(
                        AppHolder.application, notificationId, it, PendingIntent.FLAG_UPDATE_CURRENT))
                } else {
                    setContentIntent(PendingIntent.getActivity(
                        AppHolder.application, notificationId, it, PendingIntent.FLAG_UPDATE_CURRENT))
                }

            }
        }

        /**
         * A null, empty or whitespace-only tag such as " " posts under the id alone. Any other tag
         * makes the (tag, id) pair the key, so the same id with two different tags shows two
         * notifications.
         */
        private fun NotificationCompat.Builder.postNotification(
            notificationId: Int,
            tag: String?
        ) {
            build()?.let {
                if (tag.isNullOrBlank()) {
                    getManager().notify(notificationId, it)
                } else {
                    getManager().notify(tag, notificationId, it)
                }
            }
        }


        /**
         * Call-style notification: it stays until cancelled, plays the default ringtone on the
         * ring stream and carries a full-screen intent. The tag is always null, so it replaces any
         * earlier untagged notification with the same id.
         */
        fun showCallNotification(
            notificationId: Int,
            title: String,
            content: String,
            fullScreenPendingIntent: PendingIntent
        ) {

            // On Android O and above the channel's own settings for importance, sound, vibration
            // and lights take effect, and the builder's priority, vibrate and sound calls only
            // matter on older versions. The pattern here (0 ms delay, 300 on, 200 off, 400 on)
            // matches the call channel created below.
            NotificationCompat.Builder(AppHolder.application, "channel_id_ivoice")
                .setSmallIcon(R.mipmap.ic_notification)
                .setColor(R.color.blue_456EFF.getColor())
                .setLargeIcon(
                    BitmapFactory.decodeResource(
                        AppHolder.application.resources,
                        R.mipmap.ic_app_logo
                    )
                )
                .setContentTitle(title) //设置通知标题
                .setContentText(content) //设置通知内容
                .setCategory(NotificationCompat.CATEGORY_CALL)
                .setAutoCancel(false)
                .setDefaults(Notification.DEFAULT_ALL)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setVibrate(longArrayOf(0, 300, 200, 400))
                .setPriority(Notification.PRIORITY_MAX)
                .setLights(Color.BLUE, 300, 0)
                .setSound(RingtoneManager.getActualDefaultRingtoneUri(AppHolder.application, RingtoneManager.TYPE_RINGTONE), AudioManager.STREAM_RING)
                .setFullScreenIntent(fullScreenPendingIntent, true)
                .postNotification(notificationId, null)
        }

        /**
         * 通过通知启动Activity或发送广播
         */
        fun showMessageNotification(
            notificationId: Int,
            title: String,
            content: String,
            intent:Intent?,
            isBroadcast:Boolean
        ) {
            // Same shape as the call notification, but in the message category: it auto-cancels on
            // tap, vibrates 200/200/200 and may open the caller's intent. It posts to the call
            // channel "channel_id_ivoice".
            NotificationCompat.Builder(AppHolder.application, "channel_id_ivoice")
                .setSmallIcon(R.mipmap.ic_notification)
                .setColor(R.color.blue_456EFF.getColor())
                .setLargeIcon(
                    BitmapFactory.decodeResource(
                        AppHolder.application.resources,
                        R.mipmap.ic_app_logo
                    )
                )
                .setContentTitle(title) //设置通知标题
                .setContentText(content) //设置通知内容
                .setCategory(NotificationCompat.CATEGORY_MESSAGE)
                .setAutoCancel(true) //用户点击通知后自动消失
                .setDefaults(Notification.DEFAULT_ALL)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setVibrate(longArrayOf(0, 200, 200, 200))
                .setPriority(Notification.PRIORITY_HIGH)
                .setLights(Color.BLUE, 300, 0)
                .apply { applyIntent(notificationId, intent, isBroadcast) }
                .postNotification(notificationId, null)
        }

        /**
         * 通过通知启动Activity或发送广播
         */
        fun showNimMessageNotification(
            notificationId: Int,
            title: String,
            content: String,
            intent:Intent? = null,
            isBroadcast:Boolean = false,
            tag:String? = null,
        ) {
            // Differs from showMessageNotification only in its channel ("nim_message_channel_001")
            // and in forwarding the tag. Its defaults let a caller pass just an id, a title and
            // content, giving a notification that does nothing when tapped.
            NotificationCompat.Builder(AppHolder.application, "nim_message_channel_001")
                .setSmallIcon(R.mipmap.ic_notification)
                .setColor(R.color.blue_456EFF.getColor())
                .setLargeIcon(
                    BitmapFactory.decodeResource(
                        AppHolder.application.resources,
                        R.mipmap.ic_app_logo
                    )
                )
                .setContentTitle(title) //设置通知标题
                .setContentText(content) //设置通知内容
                .setCategory(NotificationCompat.CATEGORY_MESSAGE)
                .setAutoCancel(true) //用户点击通知后自动消失
                .setDefaults(Notification.DEFAULT_ALL)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setVibrate(longArrayOf(0, 200, 200, 200))
                .setPriority(Notification.PRIORITY_HIGH)
                .setLights(Color.BLUE, 300, 0)
                .apply { applyIntent(notificationId, intent, isBroadcast) }
                .postNotification(notificationId, tag)
        }

        /**
         * Registers five channels. Re-registering an existing id does not change settings the
         * system already holds, so edits to importance or vibration here do not reach channels
         * created earlier.
         */
        @RequiresApi(Build.VERSION_CODES.O)
        fun createChannels() {
            // initNotificationChannel
            getManager().createNotificationChannel(
                NotificationChannel(
                    "nim_message_channel_001",
                    R.string.mogo_notification_new_message.getString(),
                    NotificationManager.IMPORTANCE_HIGH
                ).apply {
                    // The high-importance message channel shows full content on the lock screen
                    // and vibrates with the same 200 ms pattern the message builders set.
                    enableLights(true)
                    enableVibration(true)
                    setShowBadge(true)
                    setVibrationPattern(longArrayOf(0, 200, 200, 200))
                    lockscreenVisibility = Notification.VISIBILITY_PUBLIC
                }
            )

            // Channel 002 is the quiet variant: low importance, no lights, badge or vibration, and
            // private on the lock screen.
            getManager().createNotificationChannel(
                NotificationChannel(
                    "nim_message_channel_002",
                    R.string.mogo_notification_silent.getString(),
                    NotificationManager.IMPORTANCE_LOW
                ).apply {
                    enableLights(false)
                    enableVibration(false)
                    setShowBadge(false)
                    // Clearing the sound is what makes this channel silent; without it the channel
                    // would keep the default notification sound.
                    setSound(null, null)
                    setVibrationPattern(longArrayOf(0))
                    lockscreenVisibility = Notification.VISIBILITY_PRIVATE
                }
            )

            // Channel 003 keeps the default sound but turns vibration off.
            getManager().createNotificationChannel(
                NotificationChannel(
                    "nim_message_channel_003",
                    R.string.mogo_notification_new_sound.getString(),
                    NotificationManager.IMPORTANCE_DEFAULT
                ).apply {
                    enableLights(true)
                    enableVibration(false)
                    setShowBadge(true)
                    lockscreenVisibility = Notification.VISIBILITY_PRIVATE
                }
            )

            // Channel 004 is the opposite of 003: it vibrates but its sound is cleared.
            getManager().createNotificationChannel(
                NotificationChannel(
                    "nim_message_channel_004",
                    R.string.mogo_notification_new_vibrate.getString(),
                    NotificationManager.IMPORTANCE_DEFAULT
                ).apply {
                    enableLights(true)
                    enableVibration(true)
                    setShowBadge(true)
                    setSound(null, null)
                    setVibrationPattern(longArrayOf(0, 200, 200, 200))
                    lockscreenVisibility = Notification.VISIBILITY_PRIVATE
                }
            )
            // initNotificationChannel

            // init call channel
            getManager().createNotificationChannel(
                NotificationChannel(
                    "channel_id_ivoice",
                    R.string.mogo_notification_ivoice.getString(),
                    NotificationManager.IMPORTANCE_HIGH
                ).apply {
                    enableLights(true)
                    enableVibration(true)
                    setShowBadge(true)
                    setVibrationPattern(longArrayOf(0, 300, 200, 400))
                    lockscreenVisibility = Notification.VISIBILITY_PUBLIC
                }
            )
            // init call channel
        }

        /**
         * The first call fetches the system service from the application and caches it, and later
         * calls return the cached instance.
         */
        fun getManager(): NotificationManager {
            if (notificationManager == null) {
                notificationManager =
                    AppHolder.application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            }
            // Cannot be null here, because the branch above assigns the field whenever it was
            // null.
            return notificationManager!!
        }

        /**
         * Calls createChannels with no version check, so callers must make sure the device runs
         * API 26 or newer, as createChannels requires.
         */
        fun initChannels() {
            createChannels()
        }

        /**
         * NotificationManager.cancel(id) removes only the notification posted without a tag, so
         * one shown with a tag through showNimMessageNotification stays.
         */
        fun cancel(notificationId: Int) {
            getManager().cancel(notificationId)
        }
    }
