/*
 * Opens this activity with no transition animation and hands the new instance to a caller's
 * callback once it is created, so the caller gets a FragmentActivity to work with. The static
 * start registers a one-shot lifecycle callback on the application before the activity exists. The
 * activity itself only styles the status bar and turns off the close animation.
 */
package com.zenrelor.common.pages.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.zenrelor.mogosdk.util.statusbar.BarUtil
import lifecycle.ActivityCallbackAdapter

class AppTranslateActivity : AppCompatActivity() {
    companion object Launcher {
        /**
         * The listener is not called here but later, when the system reports an
         * AppTranslateActivity as created.
         */
        fun start(activity: Activity, listener: (FragmentActivity) -> Unit) {
            activity.startActivity(Intent(activity, AppTranslateActivity::class.java))
            // 启动新Activity时没有动画切换
            activity.overridePendingTransition(0, 0)
            activity.application
                .registerActivityLifecycleCallbacks(object : ActivityCallbackAdapter() {
                    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                        if (activity is AppTranslateActivity) {
                            listener(activity)
                            // Unregistering right after the first match keeps the callback
                            // one-shot; other activities created before then are ignored and leave
                            // it registered.
                            activity.application.unregisterActivityLifecycleCallbacks(this)
                        }
                    }
                })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BarUtil.setTransparentStatusBar(this)
    }

    override fun finish() {
        super.finish()
        // 关闭此Activity时没有动画切换
        overridePendingTransition(0, 0)
    }
}
