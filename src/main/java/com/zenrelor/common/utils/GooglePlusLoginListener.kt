/*
 * Forwards ShareSDK callbacks for Google+ to a LoginListener under platform code 7. On success it
 * logs the raw response and the stored account, then picks an email out of the response's "emails"
 * list. It passes that email along with the stored user id, name and icon. Failures are reported
 * to Bugly and replaced with a localized generic error.
 */
package com.zenrelor.common.utils

import android.app.Activity

import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener

import com.zenrelor.common.R
import com.tencent.bugly.crashreport.CrashReport

import java.util.HashMap

import logging.Logger

import app.language.LanguageHelper.getString

class GooglePlusLoginListener(private val listener : ThirdPartyLogin.LoginListener, private val activity : Activity) : PlatformActionListener{
    override fun onCancel(platform: Platform?, p1: Int) {
        listener.onCancel(7)
    }

    override fun onComplete(platform: Platform?, p1: Int, p2: HashMap<String, Any>?) {
        Logger.d(p2.toString())
        var email = ""
        Logger.d(platform?.db?.toString() ?: "")
        platform?.apply {
            try {
                // the last "emails" entry of type "account" gives the email
                if (p2?.get("emails") != null){
                    // A failed cast, such as "emails" not being an ArrayList or a value not being
                    // a String, is caught below. The email then keeps the value found so far,
                    // which is empty if nothing matched.
                    val list = p2["emails"] as ArrayList<*>
                    for (emailMap in list){
                        if (emailMap is Map<*,*> && emailMap["type"] == "account"){
                            email = emailMap["value"] as String
                        }
                    }
                }
            } catch (e : Exception) {
                e.printStackTrace()
            }
            // This still fires after a parse failure, with whatever email was collected.
            listener.onComplete(7, db.userId, db.userName, db.userIcon,email)
        }
    }

    override fun onError(p0: Platform?, p1: Int, p2: Throwable?) {
        CrashReport.postCatchedException(p2)
        p2?.printStackTrace()
        listener.onError(7,RuntimeException(getString(activity, R.string.request_error)))
    }
}
