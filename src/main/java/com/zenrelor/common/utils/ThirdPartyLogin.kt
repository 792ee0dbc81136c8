/*
 * Starts third-party sign-in and reports every outcome to a LoginListener, tagged with a numeric
 * platform code. WeChat, Facebook, LINE and Google+ go through ShareSDK: each flow clears the
 * stored account, sets a PlatformActionListener, binds the current Activity and calls showUser,
 * and the result arrives later on that listener. The ebbly flow instead launches another app with
 * an explicit intent and keeps the listener in pendingListener. The host Activity must forward its
 * onActivityResult here, or the ebbly result is never delivered.
 */
package com.zenrelor.common.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri

import cn.sharesdk.facebook.Facebook
import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.google.GooglePlus
import cn.sharesdk.line.Line
import cn.sharesdk.wechat.friends.Wechat

import app.AppHolder
import app.language.LanguageHelper
import app.screen.PackageChecker
import logging.Logger

import com.zenrelor.common.R
import com.tencent.bugly.crashreport.CrashReport

import java.lang.ref.WeakReference
import java.util.HashMap

object ThirdPartyLogin {
    // platform codes: 1 Facebook, 2 WeChat, 7 Google+, 8 LINE, 9 ebbly
    interface LoginListener {
        fun onStart(platform: Int)
        /**
         * For WeChat, uid is the unionid and openidOrEmail is db.userId. Facebook and Google+ put
         * an email in openidOrEmail. LINE and ebbly leave it at its empty-string default, and
         * ebbly also leaves name and iconUrl null.
         */
        fun onComplete(platform: Int, uid: String? = null, name: String? = null, iconUrl: String? = null,openidOrEmail: String? = "")
        fun onError(platform: Int, e: Throwable)
        fun onCancel(platform: Int)
    }

    // listener waiting for the ebbly result delivered through onActivityResult
    private var pendingListener: WeakReference<LoginListener>? = null

    // keeps the pending listener reachable until the ebbly result arrives
    private var retainedListener: LoginListener? = null

    fun loginWithWechat(activity: Activity, listener: LoginListener) {
        ShareSDK.getPlatform(Wechat.NAME).apply {
            // Here the client check takes a callback rather than reading the property, so all of
            // the setup below runs inside it.
            isClientValid { isClientValid ->
                if (isClientValid) {
                    // Clearing any stored authorization before showUser makes each login authorize
                    // again instead of reusing the previous account.
                    removeAccount(true)
                    SSOSetting(false)
                    setPlatformActionListener(object : PlatformActionListener {
                        override fun onComplete(platform: Platform?, p1: Int, p2: HashMap<String, Any>?) {
                            platform?.apply {
                                listener.onComplete(2, db["unionid"], db.userName, db.userIcon,db.userId)
                            }
                        }

                        override fun onError(platform: Platform?, p1: Int, e: Throwable?) {
                            e?.printStackTrace()
                            CrashReport.postCatchedException(e)
                            // The SDK throwable goes to Bugly, and the caller gets only a
                            // localized generic message.
                            listener.onError(2, RuntimeException(LanguageHelper.getString(activity, R.string.request_error)))
                        }

                        override fun onCancel(platform: Platform?, p1: Int) {
                            listener.onCancel(2)
                        }
                    })
                    // The activity is bound before showUser, which starts authorization and the
                    // profile fetch.
                    ShareSDK.setActivity(activity)
                    listener.onStart(2)
                    showUser(null)
                } else {
                    listener.onError(2, RuntimeException(LanguageHelper.getString(activity, R.string.i_app_not_installed, LanguageHelper.getString(activity, R.string.profile_wechat))))
                }
            }
        }
    }



    /**
     * Reads isClientValid synchronously as a property, unlike the callback form used by
     * loginWithWechat.
     */
    fun isWechatClientValid() = ShareSDK.getPlatform(Wechat.NAME).isClientValid

    fun loginWithFacebook(activity: Activity, listener: LoginListener) {
        ShareSDK.getPlatform(Facebook.NAME).apply {
            if (isClientValid) {
                removeAccount(true)
                SSOSetting(false)
                setPlatformActionListener(FacebookLoginListener(listener, activity))
                ShareSDK.setActivity(activity)
                listener.onStart(1)
                showUser(null)
            } else {
                listener.onError(1, RuntimeException(LanguageHelper.getString(activity, R.string.i_app_not_installed, LanguageHelper.getString(activity, R.string.profile_facebook))))
            }
        }
    }

    fun loginWithEbbly(activity: Activity, listener: LoginListener){
        // The first installed package in this order receives the intent, so the first id wins when
        // both apps are installed.
        val ebblyPackage = listOf("com.zenrelor.ebbly", "com.zenrelor.app.ebbly")
                .firstOrNull { PackageChecker.isPackageInstalled(activity, it) }
        if(ebblyPackage != null){
            listener.onStart(9)
            val uri = Uri.parse("zenrelor://oauth_ebbly")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            // setPackage limits the VIEW intent to that app, so no other handler of the scheme
            // receives it.
            intent.setPackage(ebblyPackage)
            intent.putExtra("openid", "YOUR_EBBLY_OPEN_ID")
            try{
                // The listener is stored before launching so that onActivityResult can find it. If
                // startActivityForResult throws, for example when no activity matches, the
                // listener is cleared again and the error goes straight to the caller.
                pendingListener = WeakReference(listener)
                retainedListener = listener
                // Request code 163 must match the check in onActivityResult.
                activity.startActivityForResult(intent, 163)
            } catch(e : Exception){
                Logger.e(e)
                listener.onError(9, RuntimeException(LanguageHelper.getString(activity, R.string.request_error)))
                pendingListener = null
                retainedListener = null
            }
        }else{
            listener.onError(9, RuntimeException(LanguageHelper.getString(activity, R.string.i_app_not_installed, "ebbly")))
        }
    }

    fun loginWithLine(activity: Activity, listener: LoginListener){
        ShareSDK.getPlatform(Line.NAME).apply {
            if(isClientValid){
                removeAccount(true)
                SSOSetting(false)
                setPlatformActionListener(LineLoginListener(listener, activity))
                ShareSDK.setActivity(activity)
                listener.onStart(8)
                showUser(null)
            }else {
                listener.onError(8, RuntimeException(LanguageHelper.getString(activity, R.string.i_app_not_installed, LanguageHelper.getString(activity, R.string.profile_line))))
            }

        }
    }

    /**
     * Unlike the other ShareSDK platforms, there is no installed-client check or SSOSetting call
     * here, so onStart is always sent.
     */
    fun loginWithGooglePlus(activity : Activity, listener: LoginListener){
        ShareSDK.getPlatform(GooglePlus.NAME).apply {
            removeAccount(true)
            setPlatformActionListener(GooglePlusLoginListener(listener, activity))
            ShareSDK.setActivity(activity)
            listener.onStart(7)
            showUser(null)
        }
    }

    /**
     * Results with any other request code are ignored. RESULT_OK with data yields onComplete(9,
     * unnionid), with the other fields at their defaults. RESULT_OK with null data, or any custom
     * result code, falls through to the error branch.
     */
    fun onActivityResult(requestCode : Int, resultCode: Int, data: Intent?){
        if (requestCode == 163 ) {
            if (resultCode == Activity.RESULT_OK  && data != null) {
                val unnionid = data.getStringExtra("unnionid")
                pendingListener?.get()?.onComplete(9, unnionid)
            }else if(resultCode == Activity.RESULT_CANCELED){
                pendingListener?.get()?.onCancel(9)
            } else{
                // The application context supplies the string because no activity is passed in
                // here.
                pendingListener?.get()?.onError(9, RuntimeException(LanguageHelper.getString(AppHolder.context, R.string.i_request_error)))
            }
            retainedListener = null
        }
    }
}
