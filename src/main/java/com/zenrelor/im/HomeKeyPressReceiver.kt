/*
 * Watches the system close-dialogs broadcast and reads its "reason" extra to tell a Home press
 * from a recent-apps press, then notifies the listener. The listener is a nullable var, so it can
 * be swapped or cleared. When it is null, only the log line runs.
 */
package com.zenrelor.im

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import logging.Logger

class HomeKeyPressReceiver(var mOnKeyPressListener: OnKeyPressListener?) : BroadcastReceiver() {
    private val reasonKey = "reason"
    private val recentAppsReason = "recentapps"
    private val homeKeyReason = "homekey"
    override fun onReceive(context: Context, intent: Intent) {
        if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS == intent.action) {
            val reason: String?
            reason = intent.getStringExtra(reasonKey)
            // A missing reason, or any value other than the two known ones, is ignored without
            // notifying anyone.
            if (reason != null) {
                if (reason == homeKeyReason) {
                    //短按Home键
                    Logger.d("Home键被监听")
                    mOnKeyPressListener?.onHomeKeyPressed()
                } else if (reason == recentAppsReason) {
                    //长按Home键或者activity切换键
                    Logger.d("多任务键被监听")
                    // This covers a long Home press and the task-switch key, which both send the
                    // recent-apps reason.
                    mOnKeyPressListener?.onRecentAppsPressed()
                }
            }
        }
    }

    interface OnKeyPressListener {
        fun onHomeKeyPressed()
        fun onRecentAppsPressed()
    }
}
