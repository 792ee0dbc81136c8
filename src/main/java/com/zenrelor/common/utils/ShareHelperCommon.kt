/*
 * Turns a server-supplied share description into a share on one social channel, a clipboard copy,
 * or an in-app share sent through a router service. dispatchShare matches the channel code to one
 * per-channel method. Each such method maps the numeric share type onto Platform.ShareParams
 * fields, checks that the channel's client is installed, attaches the listener and then calls
 * share(). shareByChannel uses a channel bean the caller already has, while shareContent first
 * fetches the share result over HTTP and then dispatches it. Two pieces of state are shared across
 * calls: the last sharing id, exposed through sharingId, and the Disposable of the pending
 * shareContent request, which cancelRequest releases.
 */
package com.zenrelor.common.utils

import android.app.Activity

import cn.sharesdk.facebook.Facebook
import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.line.Line
import cn.sharesdk.sina.weibo.SinaWeibo
import cn.sharesdk.system.text.ShortMessage
import cn.sharesdk.tencent.qq.QQ
import cn.sharesdk.twitter.Twitter
import cn.sharesdk.wechat.friends.Wechat
import cn.sharesdk.wechat.moments.WechatMoments
import cn.sharesdk.whatsapp.WhatsApp

import com.zenrelor.common.R
import com.zenrelor.common.bean.CommonChannelBean
import com.zenrelor.common.bean.CommonShareContent
import com.zenrelor.common.bean.CommonShareResult
import com.zenrelor.common.http.HttpRequests
import com.zenrelor.common.http.callabck.CallbackBuilder
import com.zenrelor.common.http.callabck.SimpleApiCallback
import com.zenrelor.common.router.service.IIMShareDistributionService
import com.zenrelor.http.exception.ApiException
import com.zenrelor.http.model.HttpParams
import com.zenrelor.mogosdk.ext.showToast

import io.reactivex.disposables.Disposable

import app.AppHolder
import app.appsettings.ClipboardUtils
import app.language.LanguageHelper
import app.endpoints.ApiEndpoints
import app.screen.PackageChecker

import logging.Logger
import com.zenrelor.common.utils.ext.showTopErrorAlert
import com.zenrelor.common.utils.ext.showTopSuccessAlert
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.navigateToService

/**
 * A singleton, so every caller shares mSharingId and mDisposable. Whichever call ran last decides
 * the reported sharing id and the one request that can still be cancelled.
 */
object ShareHelperCommon {

    // 微信圈分享
    private fun shareWechatMoments(
        shareType: Int?,
        content: CommonShareContent,
        extData: ExtData?,
        callback: PlatformActionListener?
    ) {
        // Share types map onto fields. Type 1 sends a web page built from title, url_path and
        // share_img. Types 8 to 11 send a local image file and differ only in which content field
        // becomes the title. A null or unknown type falls back to a text share of title plus
        // text_content.
        val share = Platform.ShareParams()
        when (shareType) {
            1 -> {
                share.shareType = Platform.SHARE_WEBPAGE
                share.title = content.title
                share.url = content.url_path
                share.imageUrl = content.share_img
            }
            2 -> {
                share.shareType = Platform.SHARE_IMAGE
                share.imageUrl = content.share_img
            }
            3 -> {
                share.shareType = Platform.SHARE_IMAGE
                share.imageUrl = content.share_img
                share.title = content.title
            }
            6 -> {
                share.shareType = Platform.SHARE_TEXT
                share.title = content.title
                share.text = content.text_content
            }
            7 -> {
                share.shareType = Platform.SHARE_TEXT
                share.title = content.title
                share.text = content.url_path
            }
            8 -> {
                share.shareType = Platform.SHARE_IMAGE
                // A null extData or a null imagePath becomes an empty path, so the share is still
                // attempted without an image file.
                share.imagePath = extData?.imagePath ?: ""
                share.title = content.title
            }
            9 -> {
                share.shareType = Platform.SHARE_IMAGE
                share.imagePath = extData?.imagePath ?: ""
                share.title = content.title
            }
            10 -> {
                share.shareType = Platform.SHARE_IMAGE
                share.imagePath = extData?.imagePath ?: ""
                share.title = content.text_content
            }
            11 -> {
                share.shareType = Platform.SHARE_IMAGE
                share.imagePath = extData?.imagePath ?: ""
                share.title = content.content
            }
            else -> {
                share.shareType = Platform.SHARE_TEXT
                share.title = content.title
                share.text = content.text_content
            }
        }

        // The parameters are built before the install check, so they are discarded when the client
        // is missing. The toast names the app through the profile_wechat string, the same one the
        // plain WeChat channel uses.
        val wechatMoment = cn.sharesdk.framework.ShareSDK.getPlatform(WechatMoments.NAME)
        if (!wechatMoment.isClientValid) {
            AppHolder.context.showToast(
                LanguageHelper.getString(
                    AppHolder.context,R.string.i_app_not_installed,
                    AppHolder.context.getString(R.string.profile_wechat)
                )
            )
            // Returning here means the callback is never invoked, so a caller waiting on the
            // listener gets neither completion nor error.
            return
        }
        // The listener must be attached before share() so that the platform's completion, error
        // and cancel events reach the callback.
        wechatMoment.platformActionListener = callback
        wechatMoment.share(share)

    }

    private fun shareFacebook(
        shareType: Int?,
        content: CommonShareContent,
        extData: ExtData?,
        callback: PlatformActionListener?
    ) {
        // No shareType is set for this channel; only the fields vary. Type 6 puts text_content in
        // hashtag and url_path as the link. Type 7 puts url_path in hashtag. Types 8 to 11 send
        // the local image path. Any other type, including null, uses content as the hashtag plus
        // url_path.
        val share = Platform.ShareParams()
        when (shareType) {
            2 -> {
                share.imageUrl = content.share_img
            }
            6 -> {
                share.hashtag = content.text_content
                share.url = content.url_path
            }
            7 -> {
                share.hashtag = content.url_path
            }
            8, 9, 10, 11 -> {
                share.imagePath = extData?.imagePath ?: ""
            }
            else -> {
                share.hashtag = content.content
                share.url = content.url_path
            }
        }
        // The install test uses the platform's isClientValid. A missing client produces a toast
        // built from profile_facebook and no share.
        val facebook = cn.sharesdk.framework.ShareSDK.getPlatform(Facebook.NAME)
        if (!facebook.isClientValid) {
            AppHolder.context.showToast(
                LanguageHelper.getString(
                    AppHolder.context, R.string.i_app_not_installed,
                    AppHolder.context.getString(R.string.profile_facebook)
                )
            )
            return
        }
        facebook.platformActionListener = callback
        facebook.share(share)
    }

    private fun shareWechat(
        shareType: Int?,
        content: CommonShareContent,
        extData: ExtData?,
        callback: PlatformActionListener?
    ) {
        // The mapping matches the moments channel except for two types. Type 1 also sends content
        // as text and uses thumb_img instead of share_img. Type 2 also sets the title.
        val share = Platform.ShareParams()
        when (shareType) {
            1 -> {
                share.shareType = Platform.SHARE_WEBPAGE
                share.title = content.title
                share.text = content.content
                share.url = content.url_path
                share.imageUrl = content.thumb_img
            }
            2 -> {
                share.shareType = Platform.SHARE_IMAGE
                share.imageUrl = content.share_img
                share.title = content.title
            }
            3 -> {
                share.shareType = Platform.SHARE_IMAGE
                share.imageUrl = content.share_img
                share.title = content.title
            }
            6 -> {
                share.shareType = Platform.SHARE_TEXT
                share.title = content.title
                share.text = content.text_content
            }
            7 -> {
                share.shareType = Platform.SHARE_TEXT
                share.title = content.title
                share.text = content.url_path
            }
            8 -> {
                share.shareType = Platform.SHARE_IMAGE
                share.imagePath = extData?.imagePath ?: ""
                share.title = content.title
            }
            9 -> {
                share.shareType = Platform.SHARE_IMAGE
                share.imagePath = extData?.imagePath ?: ""
                share.title = content.title
            }
            10 -> {
                share.shareType = Platform.SHARE_IMAGE
                share.imagePath = extData?.imagePath ?: ""
                share.title = content.text_content
            }
            11 -> {
                share.shareType = Platform.SHARE_IMAGE
                share.imagePath = extData?.imagePath ?: ""
                share.title = content.content
            }
            else -> {
                share.shareType = Platform.SHARE_TEXT
                share.title = content.title
                share.text = content.text_content
            }
        }

        // Fetched after the parameters are built. The install check decides whether they are used
        // at all.
        val wechat = cn.sharesdk.framework.ShareSDK.getPlatform(Wechat.NAME)
        if (!wechat.isClientValid) {
            AppHolder.context.showToast(
                LanguageHelper.getString(AppHolder.context, R.string.i_app_not_installed,
                    AppHolder.context.getString(R.string.profile_wechat))
            )
            return
        }
        wechat.platformActionListener = callback
        wechat.share(share)
    }

    private fun shareWeibo(
        shareType: Int?,
        content: CommonShareContent,
        extData: ExtData?,
        callback: PlatformActionListener?
    ) {
        // Weibo sets no shareType, so the fields alone describe the post. Types 3, 4 and 5 send
        // share_img with text taken from title, text_content or content. For example, type 4 gives
        // imageUrl = share_img and text = text_content. Type 8 sends only the local image, with no
        // text.
        val share = Platform.ShareParams()
        when (shareType) {
            3 -> {
                share.imageUrl = content.share_img
                share.text = content.title
            }
            4 -> {
                share.imageUrl = content.share_img
                share.text = content.text_content
            }
            5 -> {
                share.imageUrl = content.share_img
                share.text = content.content
            }
            6 -> {
                share.text = content.text_content
            }
            7 -> {
                share.text = content.url_path
            }
            8 -> {
                share.imagePath = extData?.imagePath ?: ""
            }
            9 -> {
                share.imagePath = extData?.imagePath ?: ""
                share.text = content.title
            }
            10 -> {
                share.imagePath = extData?.imagePath ?: ""
                share.text = content.text_content
            }
            11 -> {
                share.imagePath = extData?.imagePath ?: ""
                share.text = content.content
            }
            else -> {
                share.text = content.text_content
            }
        }
        // As with the other channels, a missing client shows a toast and returns before the
        // listener is attached.
        val sinaWeibo = cn.sharesdk.framework.ShareSDK.getPlatform(SinaWeibo.NAME)
        if (!sinaWeibo.isClientValid) {
            AppHolder.context.showToast(
                LanguageHelper.getString(
                    AppHolder.context,R.string.i_app_not_installed,
                    AppHolder.context.getString(R.string.profile_share_weibo)
                )
            )
            return
        }
        sinaWeibo.platformActionListener = callback
        sinaWeibo.share(share)
    }

    private fun shareTwitter(
        shareType: Int?,
        content: CommonShareContent,
        extData: ExtData?,
        callback: PlatformActionListener?
    ) {
        // The field choices follow the Weibo mapping, and setContentType is also called for every
        // type except 6 and the fallback. The numeric arguments are passed through exactly as
        // written, so changing one changes what the platform is told.
        val share = Platform.ShareParams()
        when (shareType) {
            3 -> {
                share.setContentType(2)
                share.imageUrl = content.share_img
                share.text = content.title
            }
            4 -> {
                share.setContentType(2)
                share.imageUrl = content.share_img
                share.text = content.text_content
            }
            5 -> {
                share.setContentType(1)
                share.imageUrl = content.share_img
                share.text = content.content

            }
            6 -> {
                share.text = content.text_content
            }
            7 -> {
                share.setContentType(14)
                share.text = content.url_path
            }
            8 -> {
                share.setContentType(2)
                share.imagePath = extData?.imagePath ?: ""
                share.text = content.title
            }
            9 -> {
                share.setContentType(2)
                share.imagePath = extData?.imagePath ?: ""
                share.text = content.title
            }
            10 -> {
                share.setContentType(2)
                share.imagePath = extData?.imagePath ?: ""
                share.text = content.text_content
            }
            11 -> {
                share.setContentType(2)
                share.imagePath = extData?.imagePath ?: ""
                share.text = content.content
            }
            else -> {
                share.text = content.text_content
            }
        }

        // The platform object is fetched first, but installation is judged by package name through
        // PackageChecker instead of isClientValid, the same test isTwitterInstalled uses.
        val twitter = cn.sharesdk.framework.ShareSDK.getPlatform(Twitter.NAME)
        if (!PackageChecker.isPackageInstalled(AppHolder.context,"com.twitter.android")) {
            AppHolder.context.showToast(
                LanguageHelper.getString(
                    AppHolder.context,R.string.i_app_not_installed,
                    AppHolder.context.getString(R.string.profile_share_twitter)
                )
            )
            return
        }
        twitter.platformActionListener = callback
        twitter.share(share)
    }

    /**
     * A read-only view of the id recorded by the last shareByChannel or shareContent call. It is
     * null until one of them has run.
     */
    val sharingId: Int?
        get() = mSharingId

    fun shareSms(
        shareType: Int?,
        content: CommonShareContent,
        shareDest: String? = null,
        extData: ExtData?,
        callback: PlatformActionListener?
    ) {
        // Every type except 7 sends text_content, so types 6, null and any unknown value produce
        // the same message. Type 7 sends url_path.
        val share = Platform.ShareParams()
        when (shareType) {
            6 -> {
                share.text = content.text_content
            }
            7 -> {
                share.text = content.url_path
            }
            else -> {
                share.text = content.text_content
            }
        }
        // Only a non-null destination sets the address field. dispatchShare never passes one, so
        // shares routed through it leave the address unset.
        if (shareDest != null) {
            share.address = shareDest
        }
        // There is no install check for this channel. The share goes straight to the ShortMessage
        // platform with the listener attached.
        val sms = cn.sharesdk.framework.ShareSDK.getPlatform(ShortMessage.NAME)
        sms.platformActionListener = callback
        sms.share(share)
    }

    /**
     * The sharing id is recorded before the install check, so sharingId changes even when the
     * share is aborted by a missing client.
     */
    fun shareByChannel(shareItem: CommonChannelBean, extData: ExtData?, callback: PlatformActionListener?) {
        mSharingId = shareItem.sharing_id
        // A null share_code becomes an empty string, which notInstalledMessage maps to null.
        // Dispatch then proceeds with the original null code, and dispatchShare's fallback copies
        // text to the clipboard.
        val tips = notInstalledMessage(shareItem.share_code ?: "")
        if (!tips.isNullOrBlank()) {
            AppHolder.context.showToast(tips)
            return
        }
        // share_content may be null here. dispatchShare then returns early and the callback is
        // never called.
        dispatchShare(shareItem.share_code, shareItem.share_type, shareItem.share_content, extData, callback)
    }

    //根据不同渠道 分享
    fun dispatchShare(
        shareCode: String?, shareType: Int?, content: CommonShareContent?, extData: ExtData?,
        callback: PlatformActionListener?
    ) {
        // A null content ends the call silently. No listener method runs and no toast is shown.
        if (content == null) return
        // Codes must match exactly in lowercase. A null or unknown code falls back to copyUrl,
        // just as "copyurl" does. The in-app route receives no callback, so its caller gets no
        // completion event.
        when (shareCode) {
            "twitter" -> shareTwitter(shareType, content, extData, callback)
            "wechat" -> shareWechat(shareType, content, extData, callback)
            "qq" -> shareQq(shareType, content, extData, callback)
            "sms" -> shareSms(shareType, content, extData = extData, callback = callback)
            "line" -> shareLine(shareType, content, extData, callback)
            "weibo" -> shareWeibo(shareType, content, extData, callback)
            "wechatmoment" -> shareWechatMoments(shareType, content, extData, callback)
            "facebook" -> shareFacebook(shareType, content, extData, callback)
            "copyurl" -> copyUrl(shareType, content, extData, callback)
            "mogoapp" -> {
                // 私信分享
                shareMogoApp(shareType, content, extData)
            }
            "whatsapp" -> shareWhatsApp(shareType, content, extData, callback)

            else -> copyUrl(shareType, content, extData, callback)
        }
    }

    //分享内容
    @Deprecated("建议不再通过此方式获取分享渠道内容")
    fun shareContent(
        activity: Activity, channelCode: String, sharingId: Int, pageTag: String,
        simpleCallBack: SimpleApiCallback<Any>?
    ) {
        // The install check runs before any request, so nothing is fetched for a missing client.
        // Codes without a case in notInstalledMessage, such as sms or copyurl, always pass this
        // check.
        val tips = notInstalledMessage(channelCode)
        if (!tips.isNullOrBlank()) {
            activity.showToast(tips)
            return
        }
        // Unlike shareByChannel, the sharing id is recorded only after the install check has
        // passed.
        mSharingId = sharingId
        // Only one request is tracked. The previous request's Disposable is disposed and cleared
        // before a new one replaces it.
        if (mDisposable != null) {
            mDisposable?.dispose()
            mDisposable = null
        }
        // The request carries sharing_id as a string, together with page_tag. channelCode is used
        // only for the install check; the share_code in the response decides which channel
        // dispatchShare picks.
        val shareUrl = ApiEndpoints.shareContentPath
        val shareParams = HttpParams()
        shareParams.put("sharing_id", "$sharingId")
        shareParams.put("page_tag", pageTag)
        // The builder holds the handlers, and the anonymous SimpleApiCallback below forwards each
        // network event into it. simpleCallBack hears about start and failure as they happen.
        val builder = CallbackBuilder<CommonShareResult>()
        builder.onStart {
            simpleCallBack?.onStart()
        }
        builder.onFailure {
            simpleCallBack?.onFailure(it)
        }
        // Dispatch happens only when share_content is present. simpleCallBack.onSuccess runs in
        // either case, after the dispatch call has returned.
        builder.onSuccess { result ->
            if (result?.share_content != null) {
                // extData is null on this path, so share types 8 to 11 receive an empty image
                // path.
                dispatchShare(result.share_code, result.share_type, result.share_content!!, null, object : PlatformActionListener {
                    override fun onComplete(
                        platform: Platform?,
                        action: Int,
                        data: HashMap<String, Any>?
                    ) {
                        Logger.i("$platform $action $data")
                        // copyUrl reports completion with a null platform, so the share_code is
                        // checked to pick the copy message instead of the share-success message.
                        if (result.share_code == "copyurl") {
                            showTopSuccessAlert(activity, R.string.im_copy_text_success.getString())
                        } else {
                            showTopSuccessAlert(activity, R.string.i_tip_share_to_platform_successful.getString())
                        }

                    }

                    // Any platform error is logged and shown to the user as a share failure alert
                    // on the given activity.
                    override fun onError(platform: Platform?, action: Int, throwable: Throwable?) {
                        Logger.e("$platform $action $throwable")
                        showTopErrorAlert(activity, R.string.i_tip_share_to_platform_failure.getString())
                    }

                    // A cancel is only logged; the user sees no alert.
                    override fun onCancel(platform: Platform?, action: Int) {
                        Logger.e("$platform $action")
                    }
                })
            }
            simpleCallBack?.onSuccess(result)

        }
        // 将请求回调转发给 builder 中登记的处理
        mDisposable = HttpRequests.get(shareUrl, shareParams, object : SimpleApiCallback<CommonShareResult>() {
            override fun onCompleted() {
                builder.onCompletedFunc()
            }

            override fun onFailure(e: ApiException) {
                builder.onFailureFunc(e)
            }

            override fun onStart() {
                builder.onStartFunc()
            }

            // The result may be null. The success handler then skips dispatch but still passes
            // null on to simpleCallBack.
            override fun onSuccess(result: CommonShareResult?) {
                builder.onSuccessFunc(result)
            }
        })
    }

    /**
     * 未检查页面是否成功弹框提示，请自行检查
     */
    fun shareMogoApp(
        shareType: Int?,
        content: CommonShareContent,
        extData: ExtData?,
    ) {
        // The service is looked up by router path. When the lookup yields null, the apply block is
        // skipped and the call does nothing, with no toast or callback.
        val iviShare = navigateToService<Any?>("/im_service/share_distribution") as IIMShareDistributionService?
        iviShare?.apply {
            // url_path falls back to extData.imagePath and then to an empty string. For example, a
            // null url_path with imagePath "/a.png" sends "/a.png". static_content reuses the
            // title.
            iviShare.shareDistribution(
                title = content.title ?: "",
                content = content.content ?: "",
                image_url = content.share_img ?: "",
                link_path = content.url_path ?: extData?.imagePath ?: "",
                link_type = content.url_type,
                brief = content.title ?: "",
            )
        }
    }

    private fun shareWhatsApp(
        shareType: Int?,
        content: CommonShareContent,
        extData: ExtData?,
        callback: PlatformActionListener?
    ) {
        // Type 2 sends the network image, types 8 to 11 send only the local image path, and type 7
        // sends url_path as text. Every other type, including 6 and null, sends text_content.
        val share = Platform.ShareParams()
        when (shareType) {
            2 -> {
                share.imageUrl = content.share_img
            }
            6 -> {
                share.text = content.text_content
            }
            7 -> {
                share.text = content.url_path
            }
            8, 9, 10, 11 -> {
                share.imagePath = extData?.imagePath ?: ""
            }
            else -> {
                share.text = content.text_content
            }
        }

        // A missing client shows the toast built from profile_share_whatsapp and skips the share,
        // so the listener is never attached.
        val whatsApp = cn.sharesdk.framework.ShareSDK.getPlatform(WhatsApp.NAME)
        if (!whatsApp.isClientValid) {
            AppHolder.context.showToast(
                LanguageHelper.getString(
                    AppHolder.context, R.string.i_app_not_installed,
                    AppHolder.context.getString(R.string.profile_share_whatsapp)
                )
            )
            return
        }
        whatsApp.platformActionListener = callback
        whatsApp.share(share)
    }

    fun shareQq(
        shareType: Int?,
        content: CommonShareContent,
        extData: ExtData?,
        callback: PlatformActionListener?
    ) {
        // Type 1 uses titleUrl instead of url and thumb_img as its image. Types 2 and 8 to 11 send
        // an image only. Everything else, including type 7, sends text_content, so no branch here
        // sends url_path as text.
        val qq = Platform.ShareParams()
        when (shareType) {
            1 -> {
                qq.title = content.title
                qq.text = content.content
                qq.titleUrl = content.url_path
                qq.imageUrl = content.thumb_img
            }
            2 -> {
                qq.imageUrl = content.share_img
            }
            8, 9, 10, 11 -> {
                qq.imagePath = extData?.imagePath ?: ""
            }
            else -> {
                qq.text = content.text_content
            }
        }
        // The QQ client check happens after the parameters are built, as in the other channels.
        val qqPlatform = cn.sharesdk.framework.ShareSDK.getPlatform(QQ.NAME)
        if (!qqPlatform.isClientValid) {
            AppHolder.context.showToast(
                LanguageHelper.getString(
                    AppHolder.context, R.string.i_app_not_installed,
                    AppHolder.context.getString(R.string.profile_share_qq)
                )
            )
            return
        }
        qqPlatform.platformActionListener = callback
        qqPlatform.share(qq)
    }

    /**
     * Carries a local image file path. That path is used for share types 8 to 11 and as the
     * fallback url_path for the in-app route. It defaults to null, which the share methods turn
     * into an empty path.
     */
    data class ExtData(val imagePath: String? = null)

    /**
     * Returns a localized "not installed" message for a known channel whose client is missing. It
     * returns null when the client is present or when the code is not one it checks. Each
     * is*Installed helper also shows its own toast as part of the check, before this method
     * returns the message.
     */
    private fun notInstalledMessage(channelCode: String): String? {
        return when (channelCode) {
            "line" -> if (isLineInstalled()) {
                null
            } else {
                R.string.i_app_not_installed.getString(R.string.profile_line.getString())
            }
            "twitter" -> if (isTwitterInstalled()) {
                null
            } else {
                R.string.i_app_not_installed.getString(R.string.profile_share_twitter.getString())
            }
            "facebook" -> if (isFacebookInstalled()) {
                null
            } else {
                R.string.i_app_not_installed.getString(R.string.profile_facebook.getString())
            }
            "qq" -> if (isQqInstalled()) {
                null
            } else {
                R.string.i_app_not_installed.getString(R.string.profile_share_qq.getString())
            }
            "wechat" -> if (isWechatInstalled()) {
                null
            } else {
                R.string.i_app_not_installed.getString(R.string.profile_wechat.getString())
            }
            "wechatmoment" -> if (isWechatInstalled()) {
                null
            } else {
                R.string.i_app_not_installed.getString(R.string.profile_wechat.getString())
            }
            "weibo" -> if (isWeiboInstalled()) {
                null
            } else {
                R.string.i_app_not_installed.getString(R.string.profile_share_weibo.getString())
            }
            "whatsapp" -> if (isWhatsAppInstalled()) {
                null
            } else {
                R.string.i_app_not_installed.getString(R.string.profile_share_whatsapp.getString())
            }
            else -> null
        }
    }

    private fun shareLine(
        shareType: Int?,
        content: CommonShareContent,
        extData: ExtData?,
        callback: PlatformActionListener?
    ) {
        // Types 9, 10 and 11 send the local image with text taken from title, text_content or
        // content. Type 8 sends the image alone, and type 7 sends url_path as text.
        val share = Platform.ShareParams()
        when (shareType) {
            2 -> {
                share.imageUrl = content.share_img
            }
            6 -> {
                share.text = content.text_content
            }
            7 -> {
                share.text = content.url_path
            }
            8 -> {
                share.imagePath = extData?.imagePath ?: ""
            }
            9 -> {
                share.imagePath = extData?.imagePath ?: ""
                share.text = content.title
            }
            10 -> {
                share.imagePath = extData?.imagePath ?: ""
                share.text = content.text_content
            }
            11 -> {
                share.imagePath = extData?.imagePath ?: ""
                share.text = content.content
            }
            else -> {
                share.text = content.text_content
            }
        }
        // Installation is tested with isClientValid. A failed check shows a toast built from
        // profile_line.
        val line = cn.sharesdk.framework.ShareSDK.getPlatform(Line.NAME)
        if (!line.isClientValid) {
            AppHolder.context.showToast(
                LanguageHelper.getString(
                    AppHolder.context, R.string.i_app_not_installed, AppHolder.context.getString(R.string.profile_line
                    )
                )
            )
            return
        }
        line.platformActionListener = callback
        line.share(share)
    }

    /**
     * Returns whether the client is usable. When it is not, the method shows the not-installed
     * toast itself, so the caller gets both the boolean and a visible message.
     */
    fun isLineInstalled(): Boolean {
        val lineInst = cn.sharesdk.framework.ShareSDK.getPlatform(Line.NAME)
        if (!lineInst.isClientValid) {
            AppHolder.context.showToast(
                LanguageHelper.getString(
                    AppHolder.context,  R.string.i_app_not_installed,
                    AppHolder.context.getString(R.string.profile_line)
                )
            )
            return false
        }
        return true
    }

    /**
     * Same pattern as the Line check: a false result always comes with a toast naming QQ.
     */
    fun isQqInstalled(): Boolean {
        val qq = cn.sharesdk.framework.ShareSDK.getPlatform(QQ.NAME)
        if (!qq.isClientValid) {
            AppHolder.context.showToast(
                LanguageHelper.getString(
                    AppHolder.context,  R.string.i_app_not_installed,
                    AppHolder.context.getString(R.string.profile_share_qq)
                )
            )
            return false
        }
        return true
    }

    /**
     * Uses the platform's isClientValid, the same test shareFacebook applies just before sharing.
     */
    fun isFacebookInstalled(): Boolean {
        val channel = cn.sharesdk.framework.ShareSDK.getPlatform(Facebook.NAME)
        if (!channel.isClientValid) {
            AppHolder.context.showToast(
                LanguageHelper.getString(
                    AppHolder.context,  R.string.i_app_not_installed,
                    AppHolder.context.getString(R.string.profile_facebook)
                )
            )
            return false
        }
        return true
    }

    /**
     * A false result shows the toast built from profile_share_weibo.
     */
    fun isWeiboInstalled(): Boolean {
        val channel = cn.sharesdk.framework.ShareSDK.getPlatform(SinaWeibo.NAME)
        if (!channel.isClientValid) {
            AppHolder.context.showToast(
                LanguageHelper.getString(
                    AppHolder.context,  R.string.i_app_not_installed,
                    AppHolder.context.getString(R.string.profile_share_weibo)
                )
            )
            return false
        }
        return true
    }

    /**
     * A false result shows the toast built from profile_share_whatsapp.
     */
    fun isWhatsAppInstalled(): Boolean {
        val channel = cn.sharesdk.framework.ShareSDK.getPlatform(WhatsApp.NAME)
        if (!channel.isClientValid) {
            AppHolder.context.showToast(
                LanguageHelper.getString(
                    AppHolder.context,  R.string.i_app_not_installed,
                    AppHolder.context.getString(R.string.profile_share_whatsapp)
                )
            )
            return false
        }
        return true
    }

    /**
     * Judges installation by package name through PackageChecker, matching the test in
     * shareTwitter instead of ShareSDK's client check.
     */
    fun isTwitterInstalled(): Boolean {
        val channel = PackageChecker.isPackageInstalled(AppHolder.context,"com.twitter.android")
        if (!channel) {
            AppHolder.context.showToast(
                LanguageHelper.getString(
                    AppHolder.context,  R.string.i_app_not_installed,
                    AppHolder.context.getString(R.string.profile_share_twitter)
                )
            )
            return false
        }
        return true
    }

    /**
     * Both the "wechat" and "wechatmoment" codes rely on this single check.
     */
    fun isWechatInstalled(): Boolean {
        val wechat = cn.sharesdk.framework.ShareSDK.getPlatform(Wechat.NAME)
        if (!wechat.isClientValid) {
            AppHolder.context.showToast(
                LanguageHelper.getString(
                    AppHolder.context,  R.string.i_app_not_installed,
                    AppHolder.context.getString(R.string.profile_wechat)
                )
            )
            return false
        }
        return true
    }

    /**
     * Disposes the pending shareContent request, if any, and clears the reference. With nothing
     * pending it does nothing. The recorded sharing id is left unchanged.
     */
    fun cancelRequest() {
        if (mDisposable != null) {
            mDisposable?.dispose()
            mDisposable = null
        }
    }

    /**
     * 复制地址
     */
    fun copyUrl(shareType: Int?, content: CommonShareContent, extData: ExtData?, callback: PlatformActionListener?) {
        // Copies url_path for type 7 and text_content for every other type, including 6 and null.
        when (shareType) {
            6 -> {
                ClipboardUtils.copyToClipboard(AppHolder.context, content.text_content)
            }
            7 -> {
                ClipboardUtils.copyToClipboard(AppHolder.context, content.url_path)
            }
            else -> {
                ClipboardUtils.copyToClipboard(AppHolder.context, content.text_content)
            }
        }
        // Completion is reported with a null platform, action 0 and null data, because no ShareSDK
        // platform takes part. The listener in shareContent uses share_code, not the platform, to
        // recognise this case.
        callback?.onComplete(null, 0, null)
    }

    /**
     * The handle of the in-flight shareContent request. Each new call replaces it, and
     * cancelRequest clears it.
     */
    private var mDisposable: Disposable? = null

    /**
     * The backing field for sharingId. It is written by shareByChannel and shareContent, and by
     * nothing else.
     */
    private var mSharingId: Int? = null

}
