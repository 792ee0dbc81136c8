/*
 * Forwards ShareSDK callbacks for LINE to a LoginListener under platform code 8. On success it
 * passes the stored user id, name and icon; on failure it passes a localized generic error.
 */
package com.zenrelor.common.utils

import android.app.Activity

import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener

import com.zenrelor.common.R

import app.language.LanguageHelper.getString

class LineLoginListener(private val listener : ThirdPartyLogin.LoginListener, private val activity : Activity) : PlatformActionListener{
    override fun onCancel(platform: Platform?, p1: Int) {
        listener.onCancel(8)
    }

    override fun onComplete(platform: Platform?, p1: Int, p2: java.util.HashMap<String, Any>?) {
        platform?.apply {
            // No fifth argument is passed, so openidOrEmail takes its empty-string default.
            listener.onComplete(8, db.userId, db.userName, db.userIcon)
        }
    }

    override fun onError(p0: Platform?, p1: Int, p2: Throwable?) {
        listener.onError(8,RuntimeException(getString(activity, R.string.request_error)))
    }
}
