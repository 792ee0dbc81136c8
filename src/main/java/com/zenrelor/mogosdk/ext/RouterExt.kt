/*
 * Top-level helpers build an ARouter Postcard from ARouter.getInstance() for a path, let the
 * caller's Postcard lambda add extras, then navigate to a fragment, activity or service. Each call
 * builds a fresh postcard and applies the lambda before navigation, so extras travel with it. The
 * navigation overload is chosen by which optional arguments are present.
 */
package com.zenrelor.mogosdk.ext

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.zenrelor.mogosdk.ui.NoFoundRouterFragment
import com.alibaba.android.arouter.launcher.ARouter

fun navigateToFragment(
    path: String,
    withExtAction:Postcard.() -> Unit = {}
) : Fragment {
    val postcard = ARouter.getInstance().build(path)
    withExtAction.invoke(postcard)
    // Any non-Fragment result, including null, is replaced by NoFoundRouterFragment for this path,
    // so callers always get a Fragment.
    return postcard.navigation() as? Fragment
        ?: NoFoundRouterFragment.newInstance(path)
}

fun navigateToActivity(
    path: String,
    activity: Activity? = null,
    requestCode: Int? = null,
    withExtAction:(Postcard.() -> Unit)? = {}
) {
    val postcard = ARouter.getInstance().build(path)
    withExtAction?.invoke(postcard)
    // A request code is used only when it is positive and an activity is given; requestCode 0 with
    // an activity falls through to navigation(activity).
    if (requestCode != null && requestCode > 0 && activity != null) {
        postcard.navigation(activity, requestCode)
    } else if (activity != null) {
        postcard.navigation(activity)
    } else {
        postcard.navigation()
    }
}

fun navigateToFragmentWithActivity(
    activityPath: String,
    fragmentPath: String,
    context: Activity? = null,
    requestCode: Int? = null,
    withExtAction:(Postcard.() -> Unit)? = {}
) {
    navigateToActivity(activityPath, context, requestCode) {
        // The fragment path goes to the activity under "target"; the caller's lambda runs
        // afterwards, so it can overwrite that key.
        withString("target", fragmentPath)
        withExtAction?.invoke(this)
    }
}

/**
 * 跳转到 ARouter 注册的服务对象
 */
fun <T> navigateToService(servicePath: String): T {
    // The cast to T is unchecked, so a wrong T fails only where the result is used.
    return ARouter.getInstance().build(servicePath).navigation() as T
}

/**
 * 支持传递 context，在指定的 context 中执行跳转
 */
fun navigateToActivity(
    path: String,
    context: Context? = null,
    withExtAction:(Postcard.() -> Unit)? = {}
) {
    val postcard = ARouter.getInstance().build(path)
    withExtAction?.invoke(postcard)
    if (context == null) {
        postcard.navigation()
    } else {
        postcard.navigation(context)
    }
}

/**
 * 支持外部回调的路由方法，可以在路由到达时执行回调逻辑
 *
 * @param path 路由路径
 * @param context 执行上下文
 * @param callback 路由到达后的回调函数
 */
fun navigateWithCallback(
    path: String,
    context: Context,
    withExtAction:(Postcard.() -> Unit)?,
    callback: () -> Unit
) {
    val postcard = ARouter.getInstance().build(path)
    withExtAction?.invoke(postcard)
    postcard.navigation(context, object : NavigationCallback {
        override fun onFound(postcard: Postcard?) {
        }

        override fun onLost(postcard: Postcard?) {
        }

        // Only arrival triggers the callback; lost or interrupted routes never call it.
        override fun onArrival(postcard: Postcard?) {
            // 路由到达时的回调，执行外部传入的回调函数
            callback()
        }

        override fun onInterrupt(postcard: Postcard?) {
        }
    })
}
