/*
 * Hosts a WebView page at route /common/web, whose address and options travel as intent extras
 * written by open and read back into the annotated fields. initViewAndEvent builds the AgentWeb
 * view, exposes several native objects to page script, and can load two URL-to-file maps that the
 * WebViewClient uses to answer matching requests from disk. Lifecycle changes, key presses,
 * activity results and EventBus events are passed on to AgentWeb or to the Android2Js bridge, so
 * page script hears about foreground, background, login and purchase changes. A back press first
 * walks the WebView history; with no history left, it shows a confirmation dialog or lets the
 * bridge decide whether to close.
 */
package com.zenrelor.common.pages.web

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.net.http.SslError
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.zenrelor.common.R
import com.zenrelor.common.bean.PageBackDiaLogInfoBean
import com.zenrelor.common.event.BindDeviceSuccessEvent
import com.zenrelor.common.event.PurchaseSuccessEvent
import com.zenrelor.common.event.UpdateIPointEvent
import com.zenrelor.common.service.h5cache.H5CacheManager
import com.zenrelor.common.utils.MimeTypeUtils
import com.zenrelor.common.widget.dialog.AppAlertDialog
import com.zenrelor.mogosdk.ext.showToast
import com.zenrelor.mogosdk.ui.view.activity.BaseActivity
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import com.zenrelor.mogosdk.util.statusbar.BarUtil
import com.just.agentweb.AgentWeb
import com.just.agentweb.WebViewClient
import com.fenvetix.unionpay.LKLUnionCashier

import java.io.FileInputStream

import app.AppHolder
import app.LogSwitch
import app.appsettings.EventBusHelper
import app.screen.PackageChecker

import lifecycle.ActivityCallbackAdapter
import logging.Logger
import callback.PageStatsDelegate
import com.zenrelor.permission.core.PermissionDelegateManager
import org.greenrobot.eventbus.Subscribe

import org.greenrobot.eventbus.ThreadMode
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.mActivityList
import com.zenrelor.mogosdk.ext.navigateToActivity

/**
 * The route path is a literal that must stay equal to the one passed by open below.
 */
@Route(path = "/common/web")
class WebActivity : BaseActivity<BaseViewModel>() {

    /**
     * Set in initViewAndEvent; onActivityResult dereferences it with !!, so it must exist before
     * any result arrives.
     */
    private var unionCashier: LKLUnionCashier? = null

    companion object {

        /**
         * 从其他页面打开新的 WebActivity 并传递路由(目标页面的地址)
         * @param url
         * @param activity
         */
        @JvmOverloads
        fun open(
                url: String,
                activity: Activity? = null,
                requestCode: Int? = null,
                backDiaLogInfo: PageBackDiaLogInfoBean? = null,
                isShowToolbar: Boolean = true,
                isUsePreLoadResource: Boolean = false
        ) {
            // Each key written here is the key the injector reads. The defaults show the toolbar
            // and leave preloading off.
            navigateToActivity("/common/web", activity, requestCode) {
                withString("url", url)
                withBoolean("is_show_toolbar", isShowToolbar)
                withBoolean("is_use_preload_cache", isUsePreLoadResource)
                // The extra is put only when given, so the activity reads an absent dialog as null
                // and skips the back confirmation.
                if (backDiaLogInfo != null) {
                    withParcelable("back_dialog_info", backDiaLogInfo)
                }
            }
        }
    }

    /**
     * Registered on the whole application, so it sees starts and stops of every activity, not only
     * this one, and reports app-level transitions to page script.
     */
    private val activityCallback = object : ActivityCallbackAdapter() {
        override fun onActivityStarted(activity: Activity) {
            if (PackageChecker.isAppOnForeground(activity)) {
                // 应用从后台回到前台
                android2Js?.onAppForeground()
            }
        }

        override fun onActivityStopped(activity: Activity) {
            super.onActivityStopped(activity)
            // Going to the background means either no tracked activities remain or the app is no
            // longer in the foreground.
            if (mActivityList.size < 1 || !PackageChecker.isAppOnForeground(activity)) {
                // 应用从前台退到后台
                android2Js?.onAppBackground()
            }
        }
    }

    /**
     * Called with true at the end of initViewAndEvent and with false in onDestroy, which ties the
     * registration to this activity's lifetime.
     */
    private fun registerActivityCallback(isRegister: Boolean) {
        if (isRegister) {
            AppHolder.application.registerActivityLifecycleCallbacks(activityCallback)
        } else {
            AppHolder.application.unregisterActivityLifecycleCallbacks(activityCallback)
        }
    }

    /**
     * Bridge created in initViewAndEvent and exposed to script as "mogo". It is null until then,
     * which is why every call site uses a safe call.
     */
    private var android2Js: Android2Js? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result goes to the cashier first, whatever its request code.
        unionCashier!!.onActivityResult(requestCode, resultCode, data)
        // 250: result of the login page
        if (requestCode == 250) {
            android2Js?.loginCallback()
        }
    }

    /**
     * Required: initViewAndEvent shows a toast and finishes when it is null or blank.
     */
    @Suppress("unused")
    @Autowired(name = "url")
    @JvmField
    var url: String? = null

    /**
     * Read by initStatusBar and initViewAndEvent to choose between the default bar with toolbar
     * and a transparent status bar with the toolbar hidden.
     */
    @Suppress("unused")
    @Autowired(name = "is_show_toolbar")
    @JvmField
    var isShowToolbar = true

    /**
     * When true, initViewAndEvent loads the file maps and shouldInterceptRequest may serve
     * responses from disk.
     */
    @Suppress("unused")
    @Autowired(name = "is_use_preload_cache")
    @JvmField
    var isUsePreloadCache = false

    /**
     * When present, leaving the page with no history left asks for confirmation first.
     */
    @Suppress("unused")
    @Autowired(name = "back_dialog_info")
    @JvmField
    var backDialogInfo: PageBackDiaLogInfoBean? = null

    /**
     * Keys are full request URL strings and values are local file paths. For a URL in both maps
     * the cache map is used. Both stay null unless isUsePreloadCache is true.
     */
    private var h5CacheMap: Map<String, String>? = null
    private var h5PreloadMap: Map<String, String>? = null

    private var agentWeb: AgentWeb? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_web
    }

    /**
     * back() returns false only when there is no history to go back to. A null agentWeb makes the
     * comparison false, so the activity closes normally.
     */
    override fun onBackPressed() {
        if (agentWeb?.back() == false) {
            // Only the positive button finishes. The negative listener is empty, so the page stays
            // open.
            backDialogInfo?.let { info ->
                AppAlertDialog.Builder(this)
                        .setTitle(info.title)
                        .setMessage(info.content)
                        .setPositiveText(info.btnOkTitle)
                        .setNegativeText(info.btnCancelTitle)
                        .setPositiveListener {
                            finish()
                        }
                        .setNegativeListener {

                        }
                        .create()
                        .show()
                return
            }

            // Without dialog info, the bridge flag chooses between closing now and handing the
            // close to page script.
            if (android2Js?.isCloseWebViewImmediately == true) {
                super.onBackPressed()
            } else {
                android2Js?.handleCloseWebViewByH5()
            }
            return
        }
        super.onBackPressed()
    }

    @Suppress("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBindCardSuccess(event: BindDeviceSuccessEvent) {
        // Reloads the current page only for events whose isMogoS is true.
        if (event.isMogoS()) {
            agentWeb?.urlLoader?.reload()
        }
    }

    @Suppress("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBuyPkgSuccess(event: PurchaseSuccessEvent) {
        // Passes the order number to the page's global callback. If agentWeb is not built yet, the
        // event is dropped.
        agentWeb?.jsAccessEntrace?.quickCallJs(
                "window.ifreemogo.onBuyPkgSuccessCallback",
                event.orderSn
        )
    }

    @Suppress("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChargeIPointSuccess(event: UpdateIPointEvent) {
        // Same global-callback path as the purchase event, but without arguments.
        agentWeb?.jsAccessEntrace?.quickCallJs("window.ifreemogo.onChargeIPointSuccessCallback")
    }

    /**
     * EventBus and the application callbacks are detached before the web view and bridge are torn
     * down.
     */
    override fun onDestroy() {
        EventBusHelper.unregister(this)
        registerActivityCallback(false)
        agentWeb?.webLifeCycle?.onDestroy()
        android2Js?.onDestroy()
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // AgentWeb sees the key first; true means it consumed it and the activity does nothing
        // more.
        if (agentWeb?.handleKeyEvent(keyCode, event) == true) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        agentWeb?.webLifeCycle?.onPause()
        super.onPause()
    }

    override fun onResume() {
        agentWeb?.webLifeCycle?.onResume()
        super.onResume()
    }

    override fun onStart() {
        // Page-level visibility, separate from the app-level signals that activityCallback sends.
        android2Js?.onPageForeground()
        super.onStart()
    }

    override fun onStop() {
        android2Js?.onPageBackground()
        super.onStop()
    }

    override fun initStatusBar() {
        // Relies on isShowToolbar already holding its injected value.
        if (isShowToolbar) {
            super.initStatusBar()
        } else {
            BarUtil.setStatusBarColor(this, Color.TRANSPARENT)
            BarUtil.setStatusBarLightIcons(this)
        }
    }

    override fun initViewAndEvent() {
        // Web contents can be inspected remotely only in debug builds.
        if (LogSwitch.isDebugMode) {
            WebView.setWebContentsDebuggingEnabled(true)
        }
        // Runs before EventBus registration and before any WebView is built, so a blank url leaves
        // nothing to undo.
        if (url.isNullOrBlank()) {
            showToast("url is empty")
            finish()
            return
        }
        setToolbar(R.string.app_name.getString())
        EventBusHelper.register(this)
        setToolbar(R.string.app_name.getString())
        if (isShowToolbar) {
            findViewById<View>(R.id.include_toolbar).visibility = View.VISIBLE
        } else {
            findViewById<View>(R.id.include_toolbar).visibility = View.GONE
        }
        // Builds the web view inside the content frame with a theme-colored progress indicator,
        // the app's layout and settings, and the client from createWebViewClient, then starts
        // loading url. The calls after this all read this web view, so they must follow it.
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(
                        findViewById<FrameLayout>(R.id._fl_content),
                        FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT
                        )
                )
                .useDefaultIndicator(R.color.theme_color)
                .setWebLayout(
                        AppWebLayout(
                                this
                        )
                )
                .setAgentWebWebSettings(
                        AppWebSettings()
                )
                .setWebViewClient(
                        createWebViewClient()
                )
                .createAgentWeb()
                .ready()
                .go(
                        url
                )
        // The cashier takes the web view and this activity's lifecycle. The !! throws if AgentWeb
        // produced no web view.
        unionCashier =
                LKLUnionCashier(
                        agentWeb?.webCreator?.webView!!, lifecycle
                )
        // Exposes the cashier object itself to page script.
        agentWeb?.webCreator?.webView!!.addJavascriptInterface(
                unionCashier!!,
                "LKLUnionCashier"
        )
        // Gives page script a closeWindow call that finishes this activity.
        agentWeb?.webCreator?.webView!!.addJavascriptInterface(setupJsBridge(), "LKLWebObject")
        android2Js = Android2Js(
                this,
                agentWeb
        )
        // Unlike the two objects above, the bridge is registered through AgentWeb's holder rather
        // than directly on the web view.
        agentWeb?.jsInterfaceHolder?.addJavaObject(
                "mogo",
                android2Js
        )
        // Downloads are not handled in the app; the URL is handed to startBrowser.
        agentWeb?.webCreator?.webView?.setDownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->
            startBrowser(
                    this,
                    url,
                    userAgent,
                    contentDisposition,
                    mimetype,
                    contentLength
            )
        }
        // The maps are read once here. shouldInterceptRequest returns before touching them
        // whenever the flag is off.
        if (isUsePreloadCache) {
            val info =
                    H5CacheManager()
            h5CacheMap = info.readAlwaysMap()
            h5PreloadMap = info.readDemandMap()
        }
        registerActivityCallback(true)
    }

    private fun setupJsBridge(): Any = object {
        @JavascriptInterface
        fun closeWindow() {
            finish()
        }
    }

    fun requestLocationPermission() {
        // Requests fine location. Only a grant triggers the bridge's getLocationJS.
        PermissionDelegateManager.getInstance().getFragment(this)
                ?.request(
                        ArrayList<String>().also { it.addLocationPermission() }.toTypedArray(),
                        object : PageStatsDelegate() {
                            override fun onPermissionsGranted() {
                                android2Js?.getLocationJS()
                            }
                        }
                )
    }

    private fun ArrayList<String>.addLocationPermission() {
        add(ACCESS_FINE_LOCATION)
    }

    private fun createWebViewClient(): WebViewClient {
        return object : WebViewClient() {
            /**
             * Uses the title of the current history entry as the toolbar title. An empty title
             * leaves the previous one in place.
             */
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // A null view makes !! throw, and the handler turns that into a null list.
                val backForwardList =
                        try {
                            view!!.copyBackForwardList()
                        } catch (e: NullPointerException) {
                            Logger.e(e)
                            null
                        }
                // Guards an empty list or a negative index before reading the current entry.
                if (backForwardList != null &&
                        backForwardList.size > 0 &&
                        backForwardList.currentIndex >= 0 &&
                        backForwardList.getItemAtIndex(backForwardList.currentIndex) != null
                ) {
                    val title =
                            backForwardList.getItemAtIndex(backForwardList.currentIndex).title
                    if (title.isNotEmpty()) {
                        findViewById<TextView>(R.id.tv_toolbar_title).text = title
                    }
                }
            }

            override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
                // Serves from disk only when preloading is on and the full URL string is a key in
                // either map; any other request takes the normal path.
                if (!isUsePreloadCache) {
                    return super.shouldInterceptRequest(view, request)
                }

                val isExistInCache = h5CacheMap?.containsKey(request?.url?.toString()) == true
                val isExistInPreload = h5PreloadMap?.containsKey(request?.url?.toString()) == true
                if (!(isExistInCache || isExistInPreload)) {
                    return super.shouldInterceptRequest(view, request)
                }

                // Any exception inside, such as an unreadable file, is logged and falls back to
                // the normal request.
                return try {
                    // 获取文件的mimeType失败，返回原生请求
                    val mimeType: String? =
                            if (request?.url?.path?.endsWith(".js") == true) {
                                "text/javascript"
                            } else {
                                // Reached only when the path does not end in .js; the type is then
                                // looked up from the full URL.
                                MimeTypeUtils.getMimeType(request?.url?.toString())
                            }

                    // When a URL is in both maps, the cache map's path is used.
                    val realPath =
                            if (h5CacheMap?.containsKey(request?.url?.toString()) == true) {
                                h5CacheMap!![request?.url?.toString()]
                            } else {
                                h5PreloadMap!![request?.url?.toString()]
                            }
                    // A null or empty mime type returns null, which lets the WebView load the
                    // resource itself.
                    if (!TextUtils.isEmpty(mimeType)) {
                        // Every served file is labelled UTF-8, whatever its type.
                        var localCache = FileInputStream(realPath!!)
                        var response = WebResourceResponse(
                                mimeType,
                                "UTF-8",
                                localCache
                        )
                        Logger.i("读取H5缓存资源成功: ${request?.url?.path}")
                        response
                    } else {
                        null
                    }
                } catch (e: Exception) {
                    Logger.w("读取H5缓存资源失败")
                    Logger.e(e)
                    super.shouldInterceptRequest(view, request)
                }
            }

            /**
             * Shows a dialog that cannot be dismissed by cancelling. Both buttons call cancel on
             * the handler, so the load is not continued either way.
             */
            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                AppAlertDialog.Builder(this@WebActivity)
                        .setMessage(
                                StringBuilder()
                                        .append(R.string.http_error_hint4.getString())
                                        .append(", ")
                                        .append(R.string.http_error_continue.getString())
                        )
                        .setPositiveText(R.string.confirm.getString())
                        .setNegativeText(R.string.cancel.getString())
                        .setCancelable(false)
                        .setPositiveListener {
                            handler?.cancel()
                        }
                        .setNegativeListener {
                            handler?.cancel()
                        }
                        .create()
                        .show()
            }
        }
    }

    private fun startBrowser(
            activity:
            WebActivity,
            url: String?,
            userAgent: String?,
            contentDisposition: String?,
            mimetype: String?,
            contentLength: Long
    ) {
        // Opens url in any app that accepts a browsable VIEW intent. A failure, such as no
        // matching app, is only printed.
        try {
            val intent = Intent(Intent.ACTION_VIEW).apply {
                addCategory(Intent.CATEGORY_BROWSABLE)
                data = Uri.parse(url)
            }
            activity.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
