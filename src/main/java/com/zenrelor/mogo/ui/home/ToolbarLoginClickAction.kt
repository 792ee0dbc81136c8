/*
 * Toolbar click handler that acts only when no user is logged in: it first records a tracking
 * event, then navigates to the auth route.
 */
package com.zenrelor.mogo.ui.home

import android.widget.TextView
import com.zenrelor.common.ext.trackEvent
import com.zenrelor.common.model.LoginManager
import com.zenrelor.mogosdk.ext.navigateToActivity

internal object ToolbarLoginClickAction : Function1<TextView?, Unit> {
    override fun invoke(it: TextView?) {
        if (!LoginManager.isLoggedIn()) {
            trackEvent("首页_左上角登录注册_点击")
            navigateToActivity("/auth/main")
        }
    }
}
