/*
 * Drives the actions behind a long press or a resend tap on a chat message row. The adapter gets a
 * MsgActionListener from createActionListener. A long press builds a BubbleMenuDialog, and
 * configMenu fills it with items chosen from the message's type, direction, status, attachment and
 * secret flag. Each item then works through the NIM MsgService, HTTP endpoints, the clipboard,
 * navigation or the tip text sink. Results come back as row updates through msgListDelegate,
 * EventBus events or toasts. Every request subscription is kept in one RxAutoDisposable so release
 * can dispose them together, and setTipTextSink must be called before reply items do anything.
 */
package com.zenrelor.im.ui.message.delegate.list

import android.text.TextUtils
import android.view.View
import app.audio.AudioSettings
import audioplay.AppConfig
import message.TeamMessageFactory
import app.common.listener.SessionConfig
import app.appsettings.ClipboardUtils
import app.appsettings.StringUtils
import app.avatar.AvatarHelper
import app.AppHolder
import org.greenrobot.eventbus.EventBus
import app.language.LanguageHelper
import logging.Logger
import app.message.isInvalidMessage
import com.cpiz.bubbleview.custom.BubbleMenuDialog
import com.zenrelor.common.ext.trackEvent
import com.zenrelor.common.http.HttpRequests
import com.zenrelor.common.http.callabck.CallbackBuilder
import com.zenrelor.common.http.callabck.SimpleApiCallback
import com.zenrelor.common.widget.dialog.AppAlertDialog
import com.zenrelor.http.exception.ApiException
import com.zenrelor.http.model.HttpParams
import com.zenrelor.im.R
import com.zenrelor.im.bean.CollectContentBean
import com.zenrelor.im.bean.GifEmotionCollectResult
import com.zenrelor.im.bean.TextTranslateResultBean
import com.zenrelor.im.event.FavorGifEmotionChangeEvent
import com.zenrelor.im.event.IMChattingActionResultEvent
import com.zenrelor.im.giphy.FavorGifEmotionRepository
import com.zenrelor.im.helper.SecretChatMsgHelper
import com.zenrelor.im.model.MessageCollectApi
import com.zenrelor.im.model.MultiPicMessageSender
import com.zenrelor.im.ui.chat.common.TipTextSink
import com.zenrelor.im_framework.core.cache.AccountCache
import com.zenrelor.im_framework.core.cache.NimUserInfoCache
import com.zenrelor.im_framework.core.widget.emoji.gifemotion.FavorGifEmotionBean
import com.zenrelor.im_framework.core.widget.recycleview.adapter.MsgAdapter
import com.zenrelor.im_framework.impl.attachment.type.GifEmotionAttachment
import com.zenrelor.im_framework.impl.attachment.type.LocationSendAttachment
import com.zenrelor.im_framework.impl.attachment.type.MultiPictureAttachment
import com.zenrelor.im_framework.impl.attachment.type.NameCardAttachment
import com.zenrelor.im_framework.impl.attachment.type.ShareDistributionAttachment
import com.zenrelor.im_framework.impl.attachment.type.StickerAttachment
import com.zenrelor.im_framework.impl.attachment.type.TransferIPointAttachment
import com.zenrelor.mogosdk.delegates.rx.RxAutoDisposable
import com.zenrelor.mogosdk.delegates.rx.RxAutoDisposableImpl
import com.zenrelor.mogosdk.util.language.LanguageReqParam
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.avchat.model.AVChatAttachment
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import io.reactivex.disposables.Disposable
import com.zenrelor.mogosdk.ext.getColor
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.navigateToActivity
import com.zenrelor.mogosdk.ext.showToast

/**
 * Both constructor values are exposed for reading only, and the private setters keep them fixed
 * for the life of the handler.
 */
class MsgItemEventHandler(mContainer: SessionConfig, msgListDelegate: MsgListDelegate) :
        RxAutoDisposable {
    /**
     * Supplies the Context for dialogs, the clipboard and navigation, plus the account of the open
     * session, which is used as the forward source and in analytics.
     */
    var mContainer: SessionConfig = mContainer
        private set
    /**
     * Holds the shown message list; the handler finds rows by uuid and asks this delegate to
     * update or refresh them.
     */
    var msgListDelegate: MsgListDelegate = msgListDelegate
        private set
    /**
     * Collects every Disposable registered through autoDispose, so clearAllDisposable disposes all
     * pending translate and collect requests at once.
     */
    private val rxAutoDisposable = RxAutoDisposableImpl()
    /**
     * Created lazily on the first favorite action in collectMessage and then reused for later
     * ones.
     */
    private var messageCollectApi: MessageCollectApi? = null
    /**
     * Null until setTipTextSink is called; while it is null, replyMessage appends nothing and
     * gives no error.
     */
    private var tipTextSink: TipTextSink? = null

    override fun clearAllDisposable() {
        rxAutoDisposable.clearAllDisposable()
    }

    /**
     * Member extension, so any Disposable created inside this class can be registered with a
     * trailing .autoDispose() call.
     */
    override fun Disposable.autoDispose() {
        with(rxAutoDisposable) { autoDispose() }
    }

    /**
     * Call this when the owning screen goes away, so pending request callbacks stop reaching this
     * handler.
     */
    fun release() {
        clearAllDisposable()
    }

    fun setTipTextSink(onTextInputChangeCallback: TipTextSink) {
        this.tipTextSink = onTextInputChangeCallback
    }

    /**
     * Marks the row as sending and refreshes it before the SDK call, so the user sees progress at
     * once. The send itself always happens, even when the row is no longer in the list.
     */
    private fun doResend(resendMessage: IMMessage) {
        val pos = msgListDelegate.indexOfUuid(resendMessage.uuid)
        // indexOfUuid can give a position outside the list, for example when the row has been
        // removed, so the UI update is skipped in that case.
        if (pos >= 0 && pos < msgListDelegate.mMsgList.size) {
            val old = msgListDelegate.mMsgList[pos]
            old.status = MsgStatusEnum.sending
            msgListDelegate.updateItem(old, true)
            msgListDelegate.refreshItem(old)
        }
        // The second argument true tells the NIM SDK that this is a resend of an existing message.
        NIMClient.getService(MsgService::class.java).sendMessage(resendMessage, true)
    }

    private fun showMenu(clickView: View, viewHolderView: View, item: IMMessage) {
        // A new dialog is built for each long press, so items from an earlier message never carry
        // over.
        val bubbleMenuDialog = BubbleMenuDialog(mContainer.activity)
        configMenu(item, bubbleMenuDialog)
        bubbleMenuDialog.show(clickView)
    }

    /**
     * Items appear in the order they are added: reply, speaker, resend, copy, recall, favorite,
     * GIF, delete, translate, forward. Secret messages lose copy, favorite, GIF and forward.
     */
    private fun configMenu(message: IMMessage, bubbleMenuDialog: BubbleMenuDialog) {
        // Any audio that is playing stops as soon as the menu is being built.
        AppConfig.getInstance().stopPlayback()
        val secretMsgHelper = SecretChatMsgHelper
        val isSecretMessage = secretMsgHelper.isSecretMsg(message)
        // A message with a secret-chat session, or a tip message, gets no items at all, because
        // configMenu returns before any add call.
        if (secretMsgHelper.getIllegalAction(message) != null) {
            return
        }
        if (MsgTypeEnum.tip == message.msgType) {
            return
        }
        addReplyMenu(message, bubbleMenuDialog)
        addSpeakerMenu(message, bubbleMenuDialog)
        addResendMenu(message, bubbleMenuDialog)
        if (!isSecretMessage)
            addCopyMenu(message, bubbleMenuDialog)
        addRecallMenu(message, bubbleMenuDialog)
        if (!isSecretMessage) {
            addCollectMenu(message, bubbleMenuDialog)
            addGifEmotionMenu(message, bubbleMenuDialog)
        }
        addDeleteMenu(message, bubbleMenuDialog)
        addTranslateMenu(message, bubbleMenuDialog)
        if (!isSecretMessage)
            addForwardMenu(message, bubbleMenuDialog)

    }


    /**
     * Flips the current AudioSettings value and writes the same value to AppConfig so both stay in
     * step. If the speaker is off, both become true.
     */
    private fun toggleSpeaker() {
        val speakerOn = !AudioSettings.isSpeakerOn()
        AudioSettings.setSpeakerOn(speakerOn)
        AppConfig.getInstance().setSpeakerOn(speakerOn)
    }


    /**
     * Only the status is checked here, so a failed message in either direction gets the item.
     * onResendClick also requires an outgoing message.
     */
    private fun addResendMenu(msg: IMMessage, bubbleMenuDialog: BubbleMenuDialog) {
        if (msg.status == MsgStatusEnum.fail) {
            bubbleMenuDialog.addItem(
                    StringUtils.getString(AppHolder.context, R.string.i_im_msg_menu_resend)) { resendMessageAction(this, msg) }
        }
    }

    /**
     * Offered only for valid text messages; the copied text is the raw message content.
     */
    private fun addCopyMenu(msg: IMMessage, bubbleMenuDialog: BubbleMenuDialog) {
        if ((msg.msgType == MsgTypeEnum.text) && !isInvalidMessage(msg)) {
            bubbleMenuDialog.addItem(StringUtils.getString(AppHolder.context, R.string.im_chat_copy)) {
                copyMessageAction(this, msg)
            }
        }
    }

    /**
     * Only outgoing messages can be recalled. Each early return below removes the item for one
     * case.
     */
    private fun addRecallMenu(msg: IMMessage, bubbleMenuDialog: BubbleMenuDialog) {
        if (msg.direct == MsgDirectionEnum.Out) {
            // Messages still sending, or in any status other than success, cannot be recalled.
            if (msg.status != MsgStatusEnum.success) { //判断是否发送中或接收时不加撤回菜单
                return
            }
            if (msgListDelegate.isEditMode) {
                return
            }
            if (msg.attachment is TransferIPointAttachment) { //转账消息不加撤回菜单
                return
            }
            if (msg.attachment is AVChatAttachment) { //音视频通话消息不加撤回菜单
                return
            }
            // Elapsed milliseconds since the message time. A message sent 90000 ms ago keeps the
            // item; at 130000 ms it is past the 120000 ms limit and the item is left out.
            val time = System.currentTimeMillis() - msg.time
            if (time > 2 * 60 * 1000) {//判断是否2分钟内消息超过则不加撤回菜单
                return
            }
            bubbleMenuDialog.addItem(
                    StringUtils.getString(AppHolder.context, R.string.im_chat_recall)) { recallMessageAction(this, msg) }
        }
    }

    private fun addTranslateMenu(msg: IMMessage, bubbleMenuDialog: BubbleMenuDialog) {
        // Translation stores its result in localExtension, so a message that already has any local
        // extension is not offered translation again.
        if (msg.msgType != MsgTypeEnum.text || msg.localExtension != null) {
            return
        }
        if (isInvalidMessage(msg)) {
            return
        }
        bubbleMenuDialog.addItem(StringUtils.getString(AppHolder.context, R.string.im_chat_translate)) { translateMessage(msg) }
    }


    /**
     * These action wrappers are what the menu lambdas call; each one hands the message to the
     * matching worker method.
     */
    private fun replyMessageAction(`this`: MsgItemEventHandler, message: IMMessage) {
        replyMessage(message)
    }

    private fun resendMessageAction(`this`: MsgItemEventHandler, message: IMMessage) {
        doResend(message)
    }

    private fun copyMessageAction(`this`: MsgItemEventHandler, message: IMMessage) {
        copyMessage(`this`, message)
    }

    private fun copyMessage(`this`: MsgItemEventHandler, message: IMMessage) {
        // The clipboard uses the container context, while the success toast goes through the
        // application context.
        ClipboardUtils.copyToClipboard(`this`.mContainer.activity, message.content)
        AppHolder.context.showToast(R.string.im_copy_text_success.getString())
    }

    private fun forwardMessageAction(`this`: MsgItemEventHandler, message: IMMessage) {
        forwardMessage(message, `this`)
    }

    private fun forwardMessage(message: IMMessage, `this`: MsgItemEventHandler) {
        // A single message is wrapped in a serializable list, because the forward route takes a
        // list under the key "forwardMessage".
        val list = ArrayList<IMMessage>()
        list.add(message)
        // The session type comes from MsgListDelegate, and the current session account is passed
        // as "fromContactId".
        navigateToActivity("/im/chatting/msg_forward", `this`.mContainer.activity, MsgListDelegate.requestCode) {
            withSerializable("forwardMessage", list).withString("fromContactId", `this`.mContainer.sessionId)
        }
    }

    private fun recallMessageAction(`this`: MsgItemEventHandler, message: IMMessage) {
        recallMessage(message, `this`)
    }

    private fun recallMessage(message: IMMessage, `this`: MsgItemEventHandler) {
        // On success the row is updated with false, and the recall is then passed to
        // TeamMessageFactory along with the current account. Failures only show a toast, and
        // exceptions are only reported.
        NIMClient.getService(MsgService::class.java).revokeMessage(message).setCallback(
                object : RequestCallback<Void> {
                    override fun onSuccess(param: Void?) {
                        `this`.msgListDelegate.updateItem(message, false)
                        // 交给具体的MessageFactory处理
                        TeamMessageFactory.getInstance().onRecalled(message, AccountCache.getAccount())
                    }

                    override fun onFailed(code: Int) {
                        // Code 508 gets its own recall error text; every other failure code shows
                        // the generic request error.
                        if (code == 508) {
                            AppHolder.context.showToast(R.string.i_im_recall_err_1)
                        } else {
                            AppHolder.context.showToast(R.string.request_error)
                        }
                    }

                    override fun onException(exception: Throwable?) {
                        if (exception != null) {
                            Logger.e(exception)
                        }
                    }
                })
    }

    private fun replyMessage(msg: IMMessage) {
        // Quotes the sender's display name and the content between corner brackets, followed by a
        // newline, a dashed separator and another newline. The result is appended to the input
        // through the sink rather than replacing it.
        val toAppendText = "「 " + NimUserInfoCache.getInstance().getUserDisplayName(msg.fromAccount) + ": " + msg.content + "」\n- - - - - - - - - - - - - - -\n"
        tipTextSink?.showTipText(toAppendText)

    }

    /**
     * Only audio messages get this item, and its label reflects whether the speaker is on right
     * now.
     */
    private fun addSpeakerMenu(msg: IMMessage, bubbleMenuDialog: BubbleMenuDialog) {
        if (msg.msgType != MsgTypeEnum.audio) {
            return
        }
        val speaker = if (AudioSettings.isSpeakerOn()) StringUtils.getString(AppHolder.context, R.string.im_chat_speaker_on) else StringUtils.getString(AppHolder.context, R.string.im_chat_speakeroff)
        bubbleMenuDialog.addItem(speaker) { toggleSpeaker() }
    }

    private fun addForwardMenu(msg: IMMessage, bubbleMenuDialog: BubbleMenuDialog) {
        if (isInvalidMessage(msg)) {
            return
        }
        // Forwarding is allowed for plain text, image, video and file types, and for these custom
        // attachments; any other attachment gets no forward item.
        if (msg.msgType == MsgTypeEnum.text || msg.msgType == MsgTypeEnum.image || msg.msgType == MsgTypeEnum.video || msg.msgType == MsgTypeEnum.file || msg.attachment is GifEmotionAttachment
                || msg.attachment is LocationSendAttachment || msg.attachment is MultiPictureAttachment
                || msg.attachment is NameCardAttachment || msg.attachment is StickerAttachment || msg.attachment is ShareDistributionAttachment) {
            bubbleMenuDialog.addItem(
                    StringUtils.getString(AppHolder.context, R.string.im_chat_forward)) {
                forwardMessageAction(this, msg)
            }
        }
    }

    /**
     * Hidden in edit mode; otherwise every message gets a delete item, secret ones included.
     */
    private fun addDeleteMenu(msg: IMMessage, bubbleMenuDialog: BubbleMenuDialog) {
        if (msgListDelegate.isEditMode) {
            return
        }
        bubbleMenuDialog.addItem(
                StringUtils.getString(AppHolder.context, R.string.i_im_msg_menu_delete)) { showDeleteDialog(this, msg) }
    }

    private fun showDeleteDialog(msgItemEventHandler: MsgItemEventHandler, message: IMMessage) {
        // Cancel on the left does nothing. Confirm on the right runs confirmDelete with the
        // message captured here.
        AppAlertDialog.Builder(msgItemEventHandler.mContainer.activity)
                .setTitle(R.string.i_tip_text.getString())
                .setMessage(R.string.im_chat_popup_delete.getString())
                .setNegativeText(R.string.i_cancel.getString())
                .setNegativeTextColor(R.color.theme_color.getColor())
                .setPositiveText(R.string.i_define.getString())
                .setPositiveTextColor(R.color.white_1000.getColor())
                .setNegativeListener { dialog ->
                    ignoreDialog(dialog)
                }
                .setPositiveListener { dialog ->
                    confirmDelete(msgItemEventHandler, message, dialog)
                }
                .create()
                .show()
    }

    // 取消时不做处理
    private fun ignoreDialog(dialog: AppAlertDialog) {}

    private fun confirmDelete(msgItemEventHandler: MsgItemEventHandler, message: IMMessage, dialog: AppAlertDialog) {
        // Analytics events are recorded before the removal, one for service-account sessions
        // and one for share-link messages. The two can both fire for the same delete.
        if (AvatarHelper.isServiceAccount(msgItemEventHandler.mContainer.sessionId)) {
            trackEvent("聊天tab_服务号会话_消息卡片(长按)_删除成功后记录_删除_点击") { tc ->
                tc.put("消息卡片id", msgItemEventHandler.mContainer.sessionId)
            }
        }
        if (message.attachment is ShareDistributionAttachment) {
            trackEvent("聊天tab_好友会话_分享链接(长按)_删除成功后记录_分享链接-删除_点击") { tc ->
                tc.put("消息标题", "${(message.attachment as ShareDistributionAttachment).title}")
            }
        }
        // The message leaves the local store and the shown list; a time header it carried moves
        // to its neighbour.
        NIMClient.getService(MsgService::class.java).deleteChattingHistory(message)
        (msgListDelegate.recyclerView?.adapter as? MsgAdapter)?.removeMessage(message, true)
    }

    private fun addCollectMenu(msg: IMMessage, bubbleMenuDialog: BubbleMenuDialog) {
        // Multi-picture messages qualify only after their upload has finished. Text qualifies only
        // when isInvalidMessage is false, and image, audio, video and location always qualify.
        if (msg.msgType == MsgTypeEnum.image || msg.msgType == MsgTypeEnum.audio || msg.msgType == MsgTypeEnum.video
                || msg.attachment is LocationSendAttachment ||
                (MultiPicMessageSender.isMultiPicMessage(msg) && !MultiPicMessageSender.isMultiPicUploading(msg)) || (msg.msgType == MsgTypeEnum.text && !isInvalidMessage(msg))) {
            bubbleMenuDialog.addItem(
                    StringUtils.getString(AppHolder.context, R.string.im_chat_favrorites)) { collectMessage(this, msg) }
        }
    }

    private fun addGifEmotionMenu(msg: IMMessage, bubbleMenuDialog: BubbleMenuDialog) {
        if (msg.attachment is GifEmotionAttachment) {
            val gifAttachment = msg.attachment as GifEmotionAttachment
            // Checked by gif_url, so a GIF that is already a favorite is never offered again.
            val isContain = FavorGifEmotionRepository.isContainsGifEmotion(gifAttachment.gif_url)
            if (isContain) {
                return
            }
            bubbleMenuDialog.addItem(R.string.im_msg_menu_add_gif_emotion.getString()) {
                collectGifEmotion(msg, this)
            }
        }
    }

    /**
     * Sends the GIF's URL, thumbnail URL, width and height as form values. Width and height are
     * turned into strings first, so a null becomes the text "null".
     */
    private fun collectGifEmotion(message: IMMessage, `this`: MsgItemEventHandler) {
        val gifAttachment = message.attachment as GifEmotionAttachment
        val api = HttpParams()
        api.put("gif_url", gifAttachment.gif_url)
        api.put("gif_thumb_url", gifAttachment.gif_thumb_url)
        api.put("gif_width", "${gifAttachment.gif_width}")
        api.put("gif_height", "${gifAttachment.gif_height}")
        val builder = CallbackBuilder<GifEmotionCollectResult?>()
        // The local favorite uses the server id, or 0 when missing, the current time in seconds,
        // and 200 for a null width or height. After adding it, an event is posted so other views
        // reload their favorites.
        builder.onSuccess { gifEmotionCollectResult ->
            val gifEmotion = FavorGifEmotionBean(gifAttachment.gif_url
                    ?: "", gifAttachment.gif_thumb_url, gifEmotionCollectResult?.id?.toInt()
                    ?: 0, 0, (System.currentTimeMillis() / 1000).toString(),
                    gifAttachment.gif_width?.toInt() ?: 200,
                    gifAttachment.gif_height?.toInt() ?: 200)
            FavorGifEmotionRepository.addGifEmotion(gifEmotion)
            AppHolder.context.showToast(R.string.im_action_down_successful)
            EventBus.getDefault().post(FavorGifEmotionChangeEvent())
        }

        // Falls back to the generic request error text when the exception has no message.
        builder.onFailure { apiException ->
            AppHolder.context.showToast(apiException.message ?: R.string.request_error.getString())
        }


        `this`.apply {
            // The SimpleApiCallback only forwards each stage to the builder's actions, and the
            // returned Disposable is registered so release cancels it.
            HttpRequests.post("/v3/im/collection-emoji", api, object : SimpleApiCallback<GifEmotionCollectResult?>() {
                override fun onCompleted() {
                    builder.onCompletedFunc.invoke()
                }

                override fun onFailure(e: ApiException) {
                    builder.onFailureFunc.invoke(e)
                }

                override fun onStart() {
                    builder.onStartFunc.invoke()
                }

                override fun onSuccess(result: GifEmotionCollectResult?) {
                    builder.onSuccessFunc.invoke(result)
                }
            }).autoDispose()
        }
    }

    private fun collectMessage(`this`: MsgItemEventHandler, message: IMMessage) {
        // The API object is created on first use and kept for later calls.
        if (`this`.messageCollectApi == null) {
            `this`.messageCollectApi = MessageCollectApi()
        }
        `this`.messageCollectApi?.apply {
            val builder = CallbackBuilder<CollectContentBean?>()
            // Results go out as IMChattingActionResultEvent posts rather than direct toasts, so
            // whoever listens on EventBus decides how to show them.
            builder.onSuccess {
                EventBus.getDefault().post(IMChattingActionResultEvent(R.string.im_chat_favorite_successful.getString()))
            }
            builder.onFailure { apiException ->
                if("im_collect_already" == apiException.code){
                    EventBus.getDefault().post(IMChattingActionResultEvent(R.string.im_msg_has_collectted.getString()))

                }else{
                    EventBus.getDefault().post(IMChattingActionResultEvent(R.string.request_error.getString()))
                }
            }
            val disposable = collectMessage(message, object : SimpleApiCallback<CollectContentBean>() {
                override fun onCompleted() {
                    builder.onCompletedFunc.invoke()
                }

                override fun onFailure(e: ApiException) {
                    builder.onFailureFunc.invoke(e)
                }

                override fun onStart() {
                    builder.onStartFunc.invoke()
                }

                override fun onSuccess(result: CollectContentBean?) {
                    builder.onSuccessFunc.invoke(result)
                }
            })
            // collect may give back null, and only a real Disposable is registered.
            if (disposable != null) {
                with(`this`) { disposable.autoDispose() }
            }
        }
    }

    private fun addReplyMenu(msg: IMMessage, bubbleMenuDialog: BubbleMenuDialog) {
        // Reply is offered only for valid text messages, since it quotes the message content.
        if (msg.msgType==MsgTypeEnum.text && !isInvalidMessage(msg)) {
            bubbleMenuDialog.addItem(R.string.im_chat_reply.getString()) {
                replyMessageAction(this, msg)
            }
        }

    }

    /**
     * The adapter should get its listener from here; as an inner class it can reach the private
     * menu and resend methods.
     */
    fun createActionListener(): MsgActionListener {
        return MsgActionListener()
    }

    inner class MsgActionListener : MsgAdapter.ActionListener {
        override fun onResendClick(resendMessage: IMMessage) {
            // 消息重发
            if (resendMessage.direct == MsgDirectionEnum.Out && resendMessage.status == MsgStatusEnum.fail) {
                doResend(resendMessage)
            }
        }

        override fun onItemLongClick(clickView: View, viewHolderView: View, item: IMMessage): Boolean {
            showMenu(clickView, viewHolderView, item)
            // Returning true consumes the long press, so no other handler on the row also reacts
            // to it.
            return true
        }
    }

    /**
     * Picks the target language from the app language: both Chinese variants give "zh", Japanese
     * gives "jp", Thai gives "th", and anything else gives "en".
     */
    private fun translateMessage(message: IMMessage) {
        var param = HttpParams()
        param.put("query", message.content) // 翻译文本
        when (LanguageHelper.currentLanguageCode()) {
            LanguageReqParam.SimplifiedChinese.code, LanguageReqParam.TraditionalChinese.code -> {
                param.put("to", "zh")
            }
            LanguageReqParam.Japanese.code -> {
                param.put("to", "jp")
            }
            LanguageReqParam.Thailand.code -> {
                param.put("to", "th")
            }
            else -> {
                param.put("to", "en")

            }
        }

        val builder = CallbackBuilder<TextTranslateResultBean?>()
        builder.onSuccess { resultBean ->
            if (resultBean != null && !TextUtils.isEmpty(resultBean.trans)) {
                val result = resultBean.trans
                val srcLan = resultBean.source
                // 将翻译文本和源语言放入消息扩展位中
                val map = HashMap<String, Any>()
                map["translate"] = result
                map["translateSource"] = srcLan
                // The whole local extension map is replaced. addTranslateMenu only offers
                // translation when localExtension is null, so on that path nothing else is lost.
                message.localExtension = map
                // 更新到uidb，并通知列表刷新item
                msgListDelegate.updateItemAt(msgListDelegate.indexOfUuid(message.uuid))
                NIMClient.getService(MsgService::class.java).updateIMMessage(message)
            }
        }
        builder.onFailure {
            AppHolder.context.showToast(StringUtils.getString(AppHolder.context, R.string.request_error))
        }

        // The translation request is registered with autoDispose, so release cancels it like the
        // favorite requests.
        HttpRequests.post("/v3/im/tran", param, object : SimpleApiCallback<TextTranslateResultBean?>() {
            override fun onCompleted() {
                builder.onCompletedFunc.invoke()
            }

            override fun onFailure(e: ApiException) {
                builder.onFailureFunc.invoke(e)
            }

            override fun onStart() {
                builder.onStartFunc.invoke()
            }

            override fun onSuccess(result: TextTranslateResultBean?) {
                builder.onSuccessFunc.invoke(result)
            }
        }).autoDispose()
    }
}
