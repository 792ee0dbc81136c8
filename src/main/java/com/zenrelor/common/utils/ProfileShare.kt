/*
 * Sends an invite message with a title, text and link to one target at a time: WeChat, WeChat
 * Moments, Twitter, Line, Facebook and SMS through ShareSDK platforms, or any app through the
 * Android share chooser. Each ShareSDK method fills a fresh Platform.ShareParams, checks that the
 * target client is present, and shows a not-installed toast instead of sharing when it is not.
 * Omitted arguments fall back to resource strings and to getShareUrl. Default arguments are
 * evaluated on every call, so the link follows the current login state.
 */
package com.zenrelor.common.utils

import android.content.Intent
import app.AppHolder
import app.appsettings.StringUtils
import app.screen.PackageChecker
import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.system.text.ShortMessage
import com.zenrelor.common.R
import com.zenrelor.common.model.LoginManager
import com.zenrelor.common.model.UserManager
import com.zenrelor.mogosdk.ext.showToast
import com.zenrelor.mogosdk.ext.getString

/**
 * Obtain and share methods in profile
 */
object ProfileShare {
    /**
     * Both defaults are read from resources once, when the object is first used, and every later
     * call reuses these strings.
     */
    private var defaultShareTitle = R.string.profile_share_title.getString()
    private var defaultShareContent = R.string.profile_share_content.getString()
    /**
     * This link is used whenever getShareUrl finds no personal link for the user.
     */
    private var defaultShareUrl: String = "https://share.example/app"

    // wechat share
    fun shareWechat(shareTitle: String = defaultShareTitle, shareContent: String = defaultShareContent, shareUrl: String = getShareUrl()) {
        val sp = cn.sharesdk.framework.Platform.ShareParams()
        sp.text = shareContent
        sp.title = shareTitle
        sp.url = shareUrl
        sp.shareType = cn.sharesdk.framework.Platform.SHARE_WEBPAGE
        val wechat = cn.sharesdk.framework.ShareSDK.getPlatform(cn.sharesdk.wechat.friends.Wechat.NAME)
        // When the WeChat client check fails, the user gets a toast naming WeChat and nothing is
        // shared.
        if (!wechat.isClientValid) {
            AppHolder.context.showToast(StringUtils.getString(AppHolder.context, R.string.i_app_not_installed, StringUtils.getString(AppHolder.context, R.string.profile_wechat)))
            return
        }
        wechat.share(sp)
    }

    // twitter share
    fun shareTwitter(shareContent: String = defaultShareContent, shareUrl: String = getShareUrl()) {
        val sp = cn.sharesdk.framework.Platform.ShareParams()
        sp.contentType = 5
        // Twitter gets no title or url field, so the link travels on its own line after the text;
        // for example, content "Join" and url u give "Join\nu".
        sp.text = shareContent + "\n" + shareUrl
        val twitter = cn.sharesdk.framework.ShareSDK.getPlatform(cn.sharesdk.twitter.Twitter.NAME)
        // Unlike the other ShareSDK targets, installation is judged by looking up the Twitter app
        // package rather than by the platform's client check.
        if (!PackageChecker.isPackageInstalled(AppHolder.context, "com.twitter.android")) {
            AppHolder.context.showToast(StringUtils.getString(AppHolder.context, R.string.i_app_not_installed, StringUtils.getString(AppHolder.context, R.string.profile_share_twitter)))
            return
        }
        twitter.share(sp)
    }

    // wechatmoments share
    fun shareWechatMoments(shareTitle: String = defaultShareTitle, shareContent: String = defaultShareContent, shareUrl: String = getShareUrl()) {
        val sp = cn.sharesdk.framework.Platform.ShareParams()
        // Moments is given only a title here, so title and content are joined into it on two
        // lines, with the link set separately.
        sp.title = shareTitle + "\n" + shareContent
        sp.shareType = cn.sharesdk.framework.Platform.SHARE_WEBPAGE
        sp.url = shareUrl
        val moments = cn.sharesdk.framework.ShareSDK.getPlatform(cn.sharesdk.wechat.moments.WechatMoments.NAME)
        if (!moments.isClientValid) {
            AppHolder.context.showToast(StringUtils.getString(AppHolder.context, R.string.i_app_not_installed, StringUtils.getString(AppHolder.context, R.string.profile_wechat)))
            return
        }
        moments.share(sp)
    }

    // line share
    fun shareLine(shareContent: String = defaultShareContent, shareUrl: String = getShareUrl()) {
        val sp = cn.sharesdk.framework.Platform.ShareParams()
        // Line, like Twitter, receives content and link joined by a newline in the text field.
        sp.text = shareContent + "\n" + shareUrl
        val line = cn.sharesdk.framework.ShareSDK.getPlatform(cn.sharesdk.line.Line.NAME)
        if (!line.isClientValid) {
            AppHolder.context.showToast(StringUtils.getString(AppHolder.context, R.string.i_app_not_installed, StringUtils.getString(AppHolder.context, R.string.profile_line)))
            return
        }
        line.share(sp)
    }

    // system share
    fun shareSystem(shareContent: String = defaultShareContent, shareUrl: String = getShareUrl()) {
        try {
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"
            intent.putExtra(Intent.EXTRA_SUBJECT, R.string.profile_invitefriends_title.getString())
            intent.putExtra(Intent.EXTRA_TEXT, shareContent + "\n" + shareUrl)
            val chooser = Intent.createChooser(intent, R.string.profile_invitefriends_title.getString())
            // The chooser is started from AppHolder.context rather than from an activity, so it is
            // launched as a new task.
            chooser.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            AppHolder.context.startActivity(chooser)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // sms share
    fun shareSms(shareContent: String = defaultShareContent, shareUrl: String = getShareUrl(), shareDest: String? = null) {
        val csp = Platform.ShareParams()
        csp.text = shareContent
        // The recipient is set only when one is given; otherwise the address field is left
        // untouched.
        if (shareDest != null) {
            csp.address = shareDest
        }
        // There is no install check here, so the request always goes to the short-message
        // platform.
        val platform = ShareSDK.getPlatform(ShortMessage.NAME)
        platform.share(csp)
    }

    // facebook share
    fun shareFacebook(shareTitle: String = defaultShareTitle, shareContent: String = defaultShareContent, shareUrl: String = getShareUrl()) {
        val sp = cn.sharesdk.framework.Platform.ShareParams()
        sp.url = shareUrl
        // Facebook receives title and content together as the quote, with the link in url.
        sp.quote = shareTitle + "\n" + shareContent
        val facebook = cn.sharesdk.framework.ShareSDK.getPlatform(cn.sharesdk.facebook.Facebook.NAME)
        if (!facebook.isClientValid) {
            AppHolder.context.showToast(StringUtils.getString(AppHolder.context, R.string.i_app_not_installed, StringUtils.getString(AppHolder.context, R.string.profile_facebook)))
            return
        }
        facebook.share(sp)
    }

    // logged-in users share their own link when they have one, others the default link
    private fun getShareUrl(): String {
        // The personal link is used only when the user is logged in and share_url is neither null
        // nor blank; being logged out, having no user info or having an empty link all give
        // defaultShareUrl.
        return if (LoginManager.isLoggedIn() && !UserManager.getUserInfoBean()?.share_url.isNullOrBlank()) {
            UserManager.getUserInfoBean()?.share_url!!
        } else defaultShareUrl
    }

}
