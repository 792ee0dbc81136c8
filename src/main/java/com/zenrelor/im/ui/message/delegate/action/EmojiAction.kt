/*
 * Connects an emoticon picker panel to a chat session's input box and to message sending. attach
 * must run first: it registers for events, inflates the panel, finds the input EditText and makes
 * this object the picker's listener; expand and onClick then show the panel through the
 * ActionHandler. Emoji keys are typed into the input, while GIF and sticker choices become custom
 * messages sent through the container's proxy. Long-pressing a favourite GIF offers a delete that
 * posts a request, then updates the local repository and broadcasts a change event, which
 * refreshView receives to reload the picker. release undoes the registration and disposes the
 * pending request.
 */
package com.zenrelor.im.ui.message.delegate.action

import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.AppHolder
import app.appsettings.EventBusHelper
import app.common.listener.SessionConfig
import app.ui.action.ActionHandler
import app.ui.action.ContainerAction
import com.cpiz.bubbleview.BubbleStyle
import com.cpiz.bubbleview.custom.BubbleMenuDialog
import com.zenrelor.common.http.HttpRequests
import com.zenrelor.http.exception.ApiException
import com.zenrelor.http.model.HttpParams
import com.zenrelor.im.R
import com.zenrelor.im.event.FavorGifEmotionChangeEvent
import com.zenrelor.im.giphy.FavorGifEmotionRepository
import com.zenrelor.im_framework.core.widget.emoji.EmoticonPickerView
import com.zenrelor.im_framework.core.widget.emoji.gifemotion.FavorGifEmotionBean
import com.zenrelor.im_framework.core.widget.emoji.gifemotion.OnCategoryChangeListener
import com.zenrelor.im_framework.impl.attachment.type.GifEmotionAttachment
import com.zenrelor.im_framework.impl.attachment.type.StickerAttachment
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.showToast
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.model.IMMessage
import emoticon.EmoticonListener
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class EmojiAction(container: SessionConfig) : ContainerAction(container), EmoticonListener {
    /**
     * Handed to the picker in attach, so it must be set before attach runs to take effect.
     */
    var mOnCategoryChangeListener: OnCategoryChangeListener? = null
    private var emoticonPickerView: EmoticonPickerView? = null
    private var actionHandler: ActionHandler? = null
    /**
     * Set in attach; calling onEmojiSelected before attach throws, because the lateinit property
     * is still uninitialized.
     */
    lateinit var mEtMsgInput: EditText
    private var emojiView: View? = null
    /**
     * Holds the most recent cancel request so release can dispose it.
     */
    private var disposable: Disposable? = null

    override fun onEmojiSelected(key: String?) {
        val editable = mEtMsgInput.text
        // The "/DEL" key becomes a key-down KEYCODE_DEL event, so the EditText handles the
        // deletion itself rather than inserting the key as text.
        if ("/DEL" == key) {
            mEtMsgInput.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
        } else {
            var start = mEtMsgInput.selectionStart
            val end = mEtMsgInput.selectionEnd
            // Selection is -1 when the field has no cursor; clamping makes start=-1, end=-1 become
            // replace(0, 0, key), inserting at the start.
            if (start < 0) {
                start = 0
            }
            // With a selection, such as start 2 and end 5, the three selected characters are
            // replaced by the key; with a plain cursor, start equals end and the key is inserted.
            editable.replace(
                    start,
                    if (end >= 0) end else 0,
                    key
            )
        }
    }

    /**
     * Runs on the main thread because it touches picker views; it is delivered only between attach
     * and release, which register and unregister this object.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshView(event: FavorGifEmotionChangeEvent) {
        emoticonPickerView?.refresh()
        //删除和添加数据后触发刷新视图
        emoticonPickerView?.reloadPage(1)
    }

    /**
     * Both visibility toggles do nothing before attach, while emoticonPickerView is still null.
     */
    fun setContentVisible(isShow: Boolean) {
        if (isShow) {
            emoticonPickerView?.contentViewContainer?.isVisible = true
        } else {
            emoticonPickerView?.contentViewContainer?.isGone = true
        }
    }

    fun setTabVisible(isShow: Boolean) {
        if (isShow) {
            emoticonPickerView?.tabViewContainer?.isVisible = true
        } else {
            emoticonPickerView?.tabViewContainer?.isGone = true
        }
    }

    /**
     * Call this when the session closes: it releases the picker, disposes any pending cancel
     * request and stops event delivery.
     */
    fun release() {
        emoticonPickerView?.release()
        disposable?.dispose()
        EventBusHelper.unregister(this)
    }

    fun attach(bottomLayout: ViewGroup, onExpandViewListener: ActionHandler, isDarkMode: Boolean) {
        EventBusHelper.register(this)
        actionHandler = onExpandViewListener
        // Inflated with no parent; the view is later handed to actionHandler in expand and
        // onClick.
        emojiView = LayoutInflater.from(container.activity)
                .inflate(R.layout.im_layout_action_emoji, null)
        emoticonPickerView = emojiView?.findViewById(R.id.emoticon_picker_view)
        // Copies the listener as it is now, so assigning mOnCategoryChangeListener after attach
        // does not reach the picker.
        emoticonPickerView?.onCategoryChangeListener = mOnCategoryChangeListener
        // bottomLayout must contain the input field with id et_msg_input.
        mEtMsgInput = bottomLayout.findViewById(R.id.et_msg_input)
        emoticonPickerView!!.isDarkMode = isDarkMode
        emoticonPickerView!!.isWithSticker = true
        emoticonPickerView!!.setEmoticonListener(this)
    }

    /**
     * For index 2 the tabs show but the content container is hidden; any other index shows both.
     * The callback is passed straight to onExpandView.
     */
    fun expand(index: Int, callback: (() -> Unit)?) {
        setTabVisible(true)
        setContentVisible(index != 2)
        emoticonPickerView?.selectTab(index)
        actionHandler?.onExpandView(this, emojiView, true, callback)
    }

    fun setPanelVisible(visible: Boolean) {
        if (visible) {
            emojiView?.isVisible = true
        } else {
            emojiView?.isGone = true
        }
    }

    /**
     * Behaves like expand(0, null): tabs and content are visible and the first tab is selected.
     */
    override fun onClick() {
        setTabVisible(true)
        setContentVisible(true)
        emoticonPickerView?.selectTab(0)
        actionHandler?.onExpandView(this, emojiView, true, null)
    }

    /**
     * Width and height fall back to 200 when the bean has none, so a null gif_width gives 200. The
     * message goes to container.account in the current session type.
     */
    override fun onGifEmotionSelected(favorGifEmotionBean: FavorGifEmotionBean) {
        var msgUrl = favorGifEmotionBean.gif_url
        var msgPreviewUrl = favorGifEmotionBean.gif_thumb_url
        var width: Long = favorGifEmotionBean.gif_width?.toLong() ?: 200
        var height: Long = favorGifEmotionBean.gif_height?.toLong() ?: 200
        val attachment = GifEmotionAttachment(
                msgUrl, msgPreviewUrl,
                width, height
        )
        val message: IMMessage = MessageBuilder.createCustomMessage(
                container.sessionId,
                container.sessionType,
                attachment
        )
        container.messageSender.sendMessage(message)
    }

    override fun onFavoriteGifEmotionLongClick(favorGifEmotionBean: FavorGifEmotionBean?, anchorView: View) {
        // A bean without an id returns before any dialog is shown.
        val id = favorGifEmotionBean?.id ?: return
        val dialog = BubbleMenuDialog(container.activity)
        // The lambda supplied with the delete label runs the cancel request for this id.
        dialog.addItem(R.string.i_im_msg_menu_delete.getString()) {
            cancelFavoriteGifEmotion(id)
        }
        dialog.show(anchorView, BubbleStyle.ArrowDirection.Auto)
    }

    /**
     * Posts the id to the server. Only on success is the local repository entry removed and
     * FavorGifEmotionChangeEvent posted, which reaches refreshView on the main thread.
     */
    private fun cancelFavoriteGifEmotion(id: Int) {
        val params = HttpParams()
        params.put("id", id.toString())

        val builder = com.zenrelor.common.http.callabck.CallbackBuilder<Any?>()
        builder.onSuccess {
            AppHolder.context.showToast(R.string.successful_text)
            FavorGifEmotionRepository.deleteGifEmotion(id)
            EventBus.getDefault().post(FavorGifEmotionChangeEvent())
        }
        builder.onFailure {
            AppHolder.context.showToast(it.message)
        }

        // The anonymous callback forwards each stage to the builder's lambdas, so the onSuccess
        // and onFailure handlers set above are what run.
        disposable = HttpRequests.post(
                "/v3/im/emoji-cancel",
                params,
                object : com.zenrelor.common.http.callabck.SimpleApiCallback<Any?>() {

                    override fun onCompleted() {
                        builder.onCompletedFunc.invoke()
                    }

                    override fun onFailure(e: ApiException) {
                        builder.onFailureFunc.invoke(e)
                    }

                    override fun onStart() {
                        builder.onStartFunc.invoke()
                    }

                    override fun onSuccess(result: Any?) {
                        builder.onSuccessFunc.invoke(result)
                    }
                }
        )
    }

    override fun onStickerSelected(categoryName: String?, stickerName: String?) {
        val tmp = stickerName?.let {
            // Strips a trailing ".png", so "smile.png" becomes "smile"; other names and null pass
            // through unchanged.
            if (it.endsWith(".png")) it.removeSuffix(".png") else it
        }
        val attachment = StickerAttachment(categoryName, tmp)
        // This call also passes the localized sticker type text, which the GIF message does not.
        val message: IMMessage = MessageBuilder.createCustomMessage(
                container.sessionId,
                container.sessionType,
                container.activity.resources.getString(R.string.i_im_msg_type_sticker),
                attachment
        )
        container.messageSender.sendMessage(message)
    }
}
