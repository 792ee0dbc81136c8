/*
 * Keeps an "ongoing call" notification for a call screen: while the screen is active in the
 * background (setActive(true)) the notification shows and a tap brings the screen back to front;
 * setActive(false) removes it.
 */
package com.zenrelor.im.ui.avcall.p2p;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.zenrelor.im.R;

/**
 * Only one ongoing-call notification exists per app, because every helper posts and cancels the
 * same fixed id; a second helper's setActive(true) replaces the first one's notification.
 */
public class CallStateHelper {
    private static final String CHANNEL = "avchat_ongoing";
    /**
     * Used both as the notification id and as the PendingIntent request code, so each
     * setActive(true) reuses the same pending intent slot.
     */
    private static final int NOTIFICATION_ID = 0xA7C;

    protected final Activity activity;
    protected String text;
    private NotificationManager manager;

    public CallStateHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * Must run before setActive, which does nothing while manager is still null.
     */
    public void start() {
        manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        // The default text is only used when a subclass has not set text already;
        // TeamAVChatPresenter sets it to the team name first.
        if (text == null) text = activity.getString(R.string.i_notifition_calling);
        // On API 26 and later the text also becomes the user-visible channel name, and
        // notifications need a channel there.
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, text, NotificationManager.IMPORTANCE_LOW));
        }
    }

    public void setActive(boolean active) {
        if (manager == null) return;
        if (!active) {
            manager.cancel(NOTIFICATION_ID);
            return;
        }
        // REORDER_TO_FRONT brings the existing instance of the call screen forward instead of
        // stacking a new one.
        Intent intent = new Intent(activity, activity.getClass()).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT | Intent.FLAG_ACTIVITY_NEW_TASK);
        // FLAG_UPDATE_CURRENT refreshes the intent already held under this request code. Recent
        // Android versions require the mutability flag.
        PendingIntent content = PendingIntent.getActivity(activity, NOTIFICATION_ID, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        // Ongoing, so the user cannot swipe it away; only setActive(false) removes it.
        manager.notify(NOTIFICATION_ID, new NotificationCompat.Builder(activity, CHANNEL)
                .setSmallIcon(android.R.drawable.sym_action_call)
                .setContentTitle(activity.getString(R.string.app_name))
                .setContentText(text)
                .setOngoing(true)
                .setContentIntent(content)
                .build());
    }
}
