/*
 * Loads messages for secret-chat mode, hiding the list until a slide-in animation plays and
 * keeping only messages of one secret chat. The constructor hides the delegate's RecyclerView.
 * locateUnread reveals it and calls the base reveal only after the animation ends. onQueryResult
 * filters each page, then sets the end flag and decides whether to keep loading.
 */
package com.zenrelor.im.ui.message.delegate.secret

import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import androidx.recyclerview.widget.RecyclerView

import com.zenrelor.im.R
import com.zenrelor.im.helper.DeleteHistoryRecorder
import com.zenrelor.im.helper.SecretChatMsgHelper
import com.zenrelor.im.ui.message.delegate.list.MsgListDelegate
import com.zenrelor.im.ui.message.delegate.list.MsgLoader
import com.zenrelor.im_framework.core.widget.recycleview.adapter.MsgAdapter
import com.netease.nimlib.sdk.ResponseCode
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum

import app.common.listener.SessionConfig

class SecretMsgLoader(
    msgDelegate: MsgListDelegate,
    adapter: MsgAdapter,
    container: SessionConfig,
    anchor: IMMessage?,
    fromRemote: Boolean,
    /// 查询到的数据需要根据chatId做过滤, 只保留chatId与之相同的记录
    private var secretChatId: Long
) : MsgLoader(msgDelegate, adapter, container, anchor, fromRemote, 0, null) {

    private var recyclerView: RecyclerView? = null

    /**
     * Read once, on first use, so a clear made later during this loader's life is not seen.
     */
    private val hasClearRecord by lazy {
        DeleteHistoryRecorder.isDeleted(
            container.sessionId
        )
    }


    override fun isSecretMode(): Boolean {
        return true
    }

    init {
        recyclerView = msgDelegate.recyclerView
        recyclerView?.visibility = View.GONE
    }

    override fun locateUnread(isDelay: Boolean) {
        recyclerView?.visibility = View.VISIBLE
        val animation = AnimationUtils.loadAnimation(
            container.activity, R.anim.in_from_bottom
        )
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                // The base reveal runs only after the slide-in ends, always with true.
                super@SecretMsgLoader.locateUnread(true)
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        recyclerView?.startAnimation(animation)
    }

    override fun onQueryResult(code: Int, msgList: List<IMMessage>?, throwable: Throwable?, isFromRemote: Boolean) {
        // On failure nothing is delivered: an older-page query ends load-more normally, while a
        // newer-page query reports failure.
        if (code != ResponseCode.RES_SUCCESS.toInt() || throwable != null) {
            if (queryDirection == QueryDirectionEnum.QUERY_OLD) {
                msgAdapter.loadMoreComplete(arrayListOf())
            } else if (queryDirection == QueryDirectionEnum.QUERY_NEW) {
                msgAdapter.loadMoreFail()
            }
            return
        }

        // The anchor is taken before filtering, from the last remote or the first local message,
        // so paging still advances when every message is dropped.
        if (!msgList.isNullOrEmpty()) edgeMessage = if (isFromRemote) msgList.last() else msgList.first()

        // 只保留属于当前密聊且没有扩展配置的消息
        var list: ArrayList<IMMessage>? = null
        if (msgList != null) {
            list = ArrayList()
            for (message in msgList) {
                val chatId = SecretChatMsgHelper.getSecretChatId(message)
                // A null chat id never matches.
                if (chatId?.toLong() == secretChatId) {
                    val extension = SecretChatMsgHelper.getIllegalAction(message)
                    if (extension == null) list.add(message)
                }
            }
        }

        // Example: 20 fetched and 15 kept gives 15 delivered and marks remote as loaded. A null
        // msgList leaves both sizes null, so it falls through to the later branches.
        if (list?.size != msgList?.size) {
            // 查出来的总数和对过滤后的数量不同
            isEnd = true
            handleMessages(list)
        } else if (!list.isNullOrEmpty() && list.size >= pageSize) {
            isEnd = false
            handleMessages(list)
        } else if (isFromRemote) {
            isEnd = true
            handleMessages(list)
        } else {
            if (!hasClearRecord) {
                // 查本地 未清除聊天记录
                isEnd = false
                // The sizes matched, so nothing was dropped. Loading then continues from
                // nextPosition.
                handleMessages(msgList)
                pullHistory(edgeMessage)
            } else {
                isEnd = true
                // 清除聊天记录
                handleMessages(list)
            }
        }
        return
    }
}
