package router

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.appsettings.EncodeUtils
import app.appsettings.StringUtils
import com.idlefish.flutterboost.containers.FlutterBoostActivity
import com.zenrelor.common.flutter.MogoFlutterBoostActivity
import com.zenrelor.common.pages.scheme.ActionUtil
import com.zenrelor.common.pages.web.WebActivity
import com.zenrelor.common.utils.JsonHelper
import app.AppHolder
import io.flutter.embedding.android.FlutterActivityLaunchConfigs
import logging.Logger
import java.util.Locale

/**
 *
 * 功能描述：路由相关的公共方法
 *
 * 应用自定义 scheme 开头的链接由 native 处理
 */
object UrlRouter {
    /**
     * native 处理应用自定义 scheme 开头的链接
     */
    private fun handleScheme(url: String, activity: Activity?) {
        // Only links that start with the custom scheme prefix after trimming are handled; any
        // other link is dropped silently.
        if (url.trim().indexOf("appscheme://action.app.example/") != 0) return
        try {
            if (activity != null) {
                val uri = Uri.parse(url)
                val path = uri.path ?: ""
                // The path becomes the action command, lowercased with leading slashes removed, so
                // the path "/OpenPage" gives "openpage".
                val cmd = path.lowercase(Locale.ROOT).trimStart('/')
                val encodeParams = EncodeUtils.urlDecode(uri.query ?: "")
                ActionUtil.handleAction(cmd, encodeParams, activity)
            } else {
                // Without an Activity, the link goes to the system and starts from the application
                // context, so it needs NEW_TASK.
                val view = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                view.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                AppHolder.context.startActivity(view)
            }
        } catch (e: Exception) {
            // Parse and launch failures are logged and swallowed, so the caller never learns the
            // link failed.
            e.printStackTrace()
            Logger.e("通过 SCHEME 打开页面失败，url= $url")
        }
    }

    /**
     * 打开链接
     *
     * @param type 根据传入的 type 去打开链接
     * 为 0（默认），自动识别链接（若是http链接则在内部打开，否则按 scheme 处理）
     * 为 1，按 scheme 处理
     * 为 2，应用内网页打开
     * 为 3，交给系统打开
     *
     * @param isUsePreLoadResource 此次打开的网页资源 是否可以使用拦截的资源
     * @param checkLogin true: when not logged in, ask for login (ActionUtil.checkLoginRequired) and open nothing
     */
    fun openUrl(
        url: String?,
        activity: Activity? = null,
        type: Int = 0,
        isUsePreLoadResource: Boolean = false,
        checkLogin: Boolean = false
    ) {
        // Null, empty or whitespace-only urls do nothing for every type.
        if (url == null || url.isBlank()) return
        if (checkLogin && ActionUtil.checkLoginRequired()) return
        when (type) {
            1 -> {
                handleScheme(url, activity)
            }
            2 -> {
                WebActivity.open(url, isUsePreLoadResource = isUsePreLoadResource)
            }
            3 -> {
                try {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.addCategory(Intent.CATEGORY_BROWSABLE)
                    intent.data = Uri.parse(url)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    // If no app can handle the link, startActivity throws
                    // ActivityNotFoundException, which is caught below.
                    AppHolder.context.startActivity(intent)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
            else -> {
                // In the default mode, http links open in the in-app WebActivity. Everything else
                // goes to handleScheme, which drops it unless it carries the custom scheme prefix.
                if (StringUtils.isUrl(url)) {
                    WebActivity.open(
                        url,
                        isUsePreLoadResource = isUsePreLoadResource
                    )
                } else
                    handleScheme(url, activity)
            }
        }
    }

    /**
     * @param context 当context为null或者context=AppHolder.context时 以新任务栈打开Flutter页面
     */
    fun openFlutter(
        context: Context?,
        routerPath: String,
        params: Map<String, Any>? = null,
        requestCode: Int = 0
    ) {
        // destroyEngineWithActivity(false) keeps the cached Flutter engine alive after this page
        // closes.
        val builder: FlutterBoostActivity.CachedEngineIntentBuilder =
            FlutterBoostActivity
                .CachedEngineIntentBuilder(MogoFlutterBoostActivity::class.java)
                .backgroundMode(FlutterActivityLaunchConfigs.BackgroundMode.opaque)
                .destroyEngineWithActivity(false)
                .url(routerPath)
        // Params are attached only when the map is non-null and non-empty.
        if (!params.isNullOrEmpty()) builder.urlParams(params)
        val intent: Intent = builder.build(context ?: AppHolder.context)
        // The application context is not an Activity, so launching from it needs NEW_TASK. An
        // Activity context keeps the page in the caller's task.
        if (context == null || context == AppHolder.context)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        // A result is requested only from an Activity with a nonzero requestCode, so requestCode 0
        // always uses a plain start.
        if (context is Activity && requestCode != 0) {
            context.startActivityForResult(intent, requestCode)
        } else {
            (context ?: AppHolder.context).startActivity(intent)
        }
    }

    fun isRouteUrl(url: String?): Boolean {
        if (url == null || url.isBlank()) return false
        // Matches what openUrl's default mode acts on: http links or links with the custom scheme
        // prefix.
        return StringUtils.isUrl(url) || url.trim().indexOf("appscheme://action.app.example/") == 0
    }

    fun handleUrl(context: Context, url: String, urlParams: Map<String, Any>, requestCode: Int): Boolean {
        var destination: String? = null
        when {
            url.startsWith("flutter://") -> {
                destination = "flutter://"
            }
            url.startsWith("native://") -> {
                destination = "native://"
            }
        }
        val path = url.replaceFirst("native://", "")
            .replaceFirst("flutter://", "")

        return when (destination) {
            "flutter://" -> {
                openFlutter(context, path, urlParams, requestCode)
                true
            }
            "native://" -> {
                // Native actions take their params as a JSON string, or null when the map is
                // empty.
                val params = if (urlParams.isNotEmpty()) JsonHelper.toJson(urlParams) else null
                return if (context is Activity && requestCode != 0) {
                    ActionUtil.handleAction(path, params, context, requestCode = requestCode)
                } else {
                    ActionUtil.handleAction(path, params)
                }
            }
            else -> {
                false
            }
        }
    }
}
