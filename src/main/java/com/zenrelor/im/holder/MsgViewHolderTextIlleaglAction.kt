/*
 * Shows a one-line system notice in a chat when a screenshot or screen recording was reported for
 * a message, choosing the text from the action that SecretChatMsgHelper returns. mTvContent is
 * lateinit and is assigned in inflateContentView, so that call must come before bindContentView or
 * the access throws.
 */
package com.zenrelor.im.holder

import android.widget.TextView
import com.zenrelor.im.R
import com.zenrelor.im.helper.SecretChatMsgHelper
import com.zenrelor.im_framework.core.widget.recycleview.adapter.BaseMultiItemFetchLoadAdapter
import com.zenrelor.im_framework.core.widget.recycleview.holder.base.BaseMsgViewHolder

class MsgViewHolderTextIlleaglAction constructor(adapter: BaseMultiItemFetchLoadAdapter<*, *>) :
    BaseMsgViewHolder(adapter) {
    lateinit var mTvContent: TextView
    override fun bindContentView() {
        val action = SecretChatMsgHelper.getIllegalAction(message)
        // Any other action leaves the text view unchanged.
        when (action) {
            SecretChatMsgHelper.IllegalAction.SCREEN_SHOT -> mTvContent.text =
                context.getString(R.string.im_chat_screenshot)
            SecretChatMsgHelper.IllegalAction.RECORD_SCREEN -> mTvContent.text =
                context.getString(R.string.im_chat_recording)
            else -> {}
        }
    }

    override fun getContentResId(): Int {
        return R.layout.im_item_msg_text_illegal_action
    }

    override fun inflateContentView() {
        mTvContent = findViewById(R.id.tv_content)
    }
}
