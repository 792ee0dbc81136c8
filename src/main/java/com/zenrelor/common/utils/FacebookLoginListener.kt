/*
 * Forwards ShareSDK callbacks for Facebook to a LoginListener under platform code 1. On success it
 * passes the response's email, if present, as openidOrEmail. On failure it prints the SDK
 * exception and reports it to Bugly before sending a localized generic error.
 */
package com.zenrelor.common.utils

import android.app.Activity

import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener

import com.zenrelor.common.R
import com.tencent.bugly.crashreport.CrashReport

import app.language.LanguageHelper.getString

class FacebookLoginListener(private val listener : ThirdPartyLogin.LoginListener, private val activity : Activity) : PlatformActionListener{
    override fun onCancel(platform: Platform?, p1: Int) {
        listener.onCancel(1)
    }

    override fun onComplete(platform: Platform?, p1: Int, p2: java.util.HashMap<String, Any>?) {
        platform?.apply {
            // The email is null when p2 is null or has no "email" key.
            listener.onComplete(1, db.userId, db.userName, db.userIcon,p2?.get("email") as String?)
        }
    }

    override fun onError(p0: Platform?, p1: Int, p2: Throwable?) {
        p2?.printStackTrace()
        CrashReport.postCatchedException(p2)
        listener.onError(1,RuntimeException(getString(activity, R.string.request_error)))
    }
}
