/*
 * Configures the application once at startup through a chained builder. initialize stores the
 * Application in the AppHolder globals, debugMode, autoSize and dialogCreator record options, and
 * start applies them. start picks a debug or release log tree and sets up storage, the service
 * locator and language. When autoSize is on, it also sets up the notification channel, AutoSize
 * screen scaling, activity tracking and default pull-to-refresh views. Last comes the global
 * RxJava error handler. Set the options and call initialize before start, because start reads
 * mApplication and the flags only when it runs.
 */
package app

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import com.zenrelor.mogosdk.ext.currentLevel
import com.zenrelor.mogosdk.widget.refresh.DefaultRefreshFooter
import com.zenrelor.mogosdk.widget.refresh.DefaultRefreshHeader
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import app.dialog.DialogCreator
import app.dialog.DialogFactory
import io.reactivex.exceptions.UndeliverableException
import app.language.LanguageHelper
import lifecycle.ActivityCallbackAdapter
import com.alibaba.android.arouter.launcher.ARouter
import app.logging.ReleaseLogTree
import logging.Logger
import me.jessyan.autosize.AutoSize
import me.jessyan.autosize.AutoSizeConfig
import app.notification.NotificationHelper
import com.scwang.smartrefresh.layout.api.RefreshFooter
import com.scwang.smartrefresh.layout.api.RefreshHeader
import io.reactivex.plugins.RxJavaPlugins
import app.appsettings.MmkvStore
import java.io.IOException
import java.net.SocketException
import com.zenrelor.mogosdk.ext.addToStack
import com.zenrelor.mogosdk.ext.removeFromStack

object AppInitializer {

    /**
     * Defaults to on; while off, start skips the whole UI setup block, including the notification
     * channel.
     */
    private var autoSizeEnabled = true

    private var ready = false

    fun initialize(application: Application): AppInitializer {
        AppHolder.application = application
        AppHolder.context = application.applicationContext
        return this
    }

    fun start() {
        // debugMode must run before this point; the same flag also turns AutoSize logging on or
        // off below.
        if (LogSwitch.isDebugMode) {
            Logger.addTree(Logger.DebugTree())
            ARouter.openDebug()
            ARouter.openLog()
        } else {
            Logger.addTree(ReleaseLogTree())
        }
        MmkvStore.initialize(AppHolder.application)
        ARouterRouteIndex.register(AppHolder.application)
        ARouter.init(AppHolder.application)
        LanguageHelper.wrapContext(AppHolder.application)
        if (autoSizeEnabled) {
            NotificationHelper.createChannels()
            AutoSize.checkAndInit(AppHolder.application)
            AutoSizeConfig.getInstance().apply {
                // Excluding font scale keeps the system font-size setting from changing AutoSize's
                // scaling.
                setExcludeFontScale(true)
                setLog(LogSwitch.isDebugMode)
            }
            registerActivityCallbacks(AppHolder.application)
            SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ -> createRefreshHeader(context) }
            SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ -> createRefreshFooter(context) }
        }
        // This runs whether or not autoSize is on, so undeliverable Rx errors always reach
        // handleUndeliverable.
        initErrorHandler()
        ready = true
    }

    private fun initErrorHandler() {
        RxJavaPlugins.setErrorHandler { throwable ->
            handleUndeliverable(throwable)
        }
    }

    // Network errors and interruptions are ignored; programming errors go to the thread's handler.
    private fun handleUndeliverable(throwable: Throwable) {
        // RxJava wraps errors it cannot deliver in UndeliverableException, so the cause is checked
        // instead; if the cause is null, no branch matches and the original wrapper is logged.
        var err: Throwable? = throwable
        if (err is UndeliverableException) {
            err = err.cause
        }
        when {
            err is IOException || err is SocketException -> return
            err is InterruptedException -> return
            err is NullPointerException || err is IllegalArgumentException ->
                Thread.currentThread().uncaughtExceptionHandler?.uncaughtException(Thread.currentThread(), err)
            err is IllegalStateException ->
                Thread.currentThread().uncaughtExceptionHandler?.uncaughtException(Thread.currentThread(), err)
            else -> Logger.e(throwable, "Undeliverable exception received, not sure what to do")
        }
    }

    private fun registerActivityCallbacks(application: Application) {
        application.registerActivityLifecycleCallbacks(object : ActivityCallbackAdapter() {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                activity.addToStack()
            }

            override fun onActivityDestroyed(activity: Activity) {
                activity.removeFromStack()
            }

            override fun onActivityPaused(activity: Activity) {
                // A pause lowers the stored count and a resume raises it, so the count tracks
                // resumed activities: moving from A to B goes 1, 0, 1.
                currentLevel--
            }

            override fun onActivityResumed(activity: Activity) {
                currentLevel++
            }
        })
    }

    private fun createRefreshHeader(ctx: Context): RefreshHeader = DefaultRefreshHeader(ctx)

    private fun createRefreshFooter(ctx: Context): RefreshFooter = DefaultRefreshFooter(ctx)

    fun autoSize(enabled: Boolean): AppInitializer {
        autoSizeEnabled = enabled
        return this
    }

    fun dialogCreator(provider: DialogCreator): AppInitializer {
        DialogFactory.creator = provider
        return this
    }

    /**
     * This only sets the global flag, which takes effect when start runs, so call it first.
     */
    fun debugMode(isDebugMode: Boolean): AppInitializer {
        LogSwitch.isDebugMode = isDebugMode
        return this
    }

    fun isAutoSize(): Boolean = autoSizeEnabled

    /** True once start has run, so start-up work such as the push client id upload can go out. */
    fun isReady(): Boolean = ready
}
