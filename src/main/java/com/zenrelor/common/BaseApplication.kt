/*
 * Works out which process the app is running in and sets up libraries for it. MultiDex is
 * installed in attachBaseContext, before onCreate runs. onCreate resolves the process name and
 * sets the three process flags. It then runs AppInitializer in any process whose name resolves,
 * and sets up analytics, HTTP, the database, sharing, storage, crash reporting, Places and Flutter
 * only in the main process. Subclasses override isDevelopmentDevice to switch all of these into
 * debug mode together.
 */
package com.zenrelor.common

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.os.Process
import androidx.multidex.MultiDex
import app.AppInitializer
import app.language.LanguageHelper
import app.screen.PackageChecker
import analytics.AnalyticsTracker
import com.google.android.libraries.places.api.Places
import com.zenrelor.common.db.DBHelper
import com.zenrelor.common.http.HttpRequests
import com.zenrelor.common.utils.AliOssHelper
import com.zenrelor.common.utils.UserAgent
import com.zenrelor.common.widget.DialogProvider
import com.mob.MobSDK
import com.tencent.bugly.crashreport.CrashReport
import flutter.host.FlutterHost
import logging.Logger

open class BaseApplication : Application() {

    /**
     * Defaults to true and stays true if onCreate cannot resolve the process name; the private
     * setters mean only this class changes the three flags.
     */
    var isMainProcess = true
        private set

    var isPushProcess = false
        private set

    var isCoreProcess = false
        private set

    /**
     * Installs MultiDex here, before onCreate, so classes in secondary dex files can load during
     * initialization.
     */
    public override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        MultiDex.install(this)
    }

    /**
     * Reapplies the app language each time the configuration changes, after super has handled the
     * new configuration.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        LanguageHelper.wrapContext(this)
    }

    override fun onCreate() {
        super.onCreate()
        val currentPid = Process.myPid()
        val currentProcess = PackageChecker.getProcessName(this, currentPid)
        // With a null process name, none of the initialization below runs.
        if (currentProcess != null) {
            Logger.i("进程名 $currentProcess")
            // Exactly one flag or none ends up true; the core and push names are matched as full
            // literals, so a process named with a different package plus ":core" falls to the else
            // branch with all flags false.
            when {
                currentProcess == this.packageName -> {
                    isMainProcess = true
                    isPushProcess = false
                    isCoreProcess = false
                }
                currentProcess == "com.zenrelor.iapp:core" -> {
                    isMainProcess = false
                    isPushProcess = false
                    isCoreProcess = true
                }
                currentProcess == "com.zenrelor.iapp:pushservice" -> {
                    isMainProcess = false
                    isPushProcess = true
                    isCoreProcess = false
                }
                else -> {
                    isMainProcess = false
                    isPushProcess = false
                    isCoreProcess = false
                }
            }
            // Runs in every process whose name resolved and is told whether it is the main one.
            AppInitializer.initialize(this)
                .autoSize(isMainProcess)
                .debugMode(isDevelopmentDevice())
                .dialogCreator(DialogProvider())
                .start()
            // All setup below runs only in the main process.
            if (isMainProcess) {
                AnalyticsTracker.initialize(this, isDevelopmentDevice())
                HttpRequests.init(this, isDevelopmentDevice())

                DBHelper.init(this)
                MobSDK.init(this)
                MobSDK.submitPolicyGrantResult(true)
                AliOssHelper.init()
                //配置腾讯bugly
                val userStrategy = CrashReport.UserStrategy(applicationContext)
                // Always true here, since this line only runs inside the main-process branch.
                userStrategy.isUploadProcess = isMainProcess
                //设置渠道号
                userStrategy.appChannel = UserAgent.store()
                //非开发设备使用正式bugly
                CrashReport.setIsDevelopmentDevice(applicationContext, isDevelopmentDevice())
                // The same isDevelopmentDevice result picks the debug or release app ID and sets
                // the debug argument.
                CrashReport.initCrashReport(
                    applicationContext,
                    if (isDevelopmentDevice()) "YOUR_BUGLY_DEBUG_APP_ID" else "YOUR_BUGLY_RELEASE_APP_ID",
                    isDevelopmentDevice(),
                    userStrategy
                )
                //初始化谷歌位置请求
                Places.initialize(this, "YOUR_PLACES_API_KEY")
                FlutterHost.start(this,isDevelopmentDevice())
            }
        }
    }

    /**
     * Returns false here, so debug modes stay off unless a subclass overrides it; onCreate calls
     * it again at each use rather than storing the result.
     */
    open fun isDevelopmentDevice(): Boolean {
        return false
    }

}
