/*
 * Shows a one-line call-record tip for an audio/video chat message. The layout supplies the label,
 * and the bind step sets the label's text from the attachment's record state.
 */
package com.zenrelor.im.holder

import android.widget.TextView
import com.zenrelor.im.R
import com.zenrelor.im_framework.core.widget.recycleview.adapter.BaseMultiItemFetchLoadAdapter
import com.zenrelor.im_framework.core.widget.recycleview.holder.base.BaseMsgViewHolder
import com.netease.nimlib.sdk.avchat.constant.AVChatRecordState
import com.netease.nimlib.sdk.avchat.model.AVChatAttachment

/***
 * 提示消息显示ViewHolder
 */
@Deprecated("暂时不用")
internal class MsgViewHolderAVChatTip(adapter: BaseMultiItemFetchLoadAdapter<*, *>) :
        BaseMsgViewHolder(adapter) {

    var notificationTextView: TextView? = null

    override fun getContentResId(): Int {
        return R.layout.im_item_message_tip
    }

    override fun inflateContentView() {
        notificationTextView = view.findViewById(R.id.message_item_notification_label) as TextView?
    }

    override fun bindContentView() {
        // The cast throws if the message's attachment is not an AVChatAttachment, so this holder
        // must only be bound to call-record messages.
        val attachment = message.attachment as AVChatAttachment
        val type = attachment.type
        val state = attachment.state

        var tip = ""

        // Only Success gets its own text. Every other state, listed or not, shows the same
        // not-responded string.
        when (state) {
            AVChatRecordState.Success -> {
                tip = context.resources.getString(R.string.avchat_call_succes)
            }
            AVChatRecordState.Missed -> tip = context.resources.getString(R.string.avchat_call_not_response)
            AVChatRecordState.Rejected -> tip = context.resources.getString(R.string.avchat_call_not_response)
            AVChatRecordState.Canceled -> tip = context.resources.getString(R.string.avchat_call_not_response)
            else -> tip = context.resources.getString(R.string.avchat_call_not_response)
        }

        notificationTextView?.text = tip
    }
}
