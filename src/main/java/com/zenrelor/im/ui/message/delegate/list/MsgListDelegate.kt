/*
 * The message list of one chat screen: a RecyclerView put into the screen's container, its
 * MsgAdapter, the MsgLoader that pages history into it (older at the top, newer at the bottom),
 * and the MsgItemEventHandler that answers long presses and resend taps. Incoming messages of
 * this session, status changes and attachment progress arrive through the NIM observers and
 * update the rows; sent messages are added by the screen through addMessage.
 */
package com.zenrelor.im.ui.message.delegate.list

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.listener.SessionConfig
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.msg.MsgServiceObserve
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.AttachmentProgress
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.zenrelor.im.ui.message.delegate.input.MsgInputPanel
import com.zenrelor.im_framework.core.widget.recycleview.adapter.MsgAdapter

class MsgListDelegate {

    companion object {
        /** Request code of the forward screen, whose result carries the forwarded messages. */
        const val requestCode = 0x1F0

        private var currentSessionType: SessionTypeEnum = SessionTypeEnum.P2P

        /** Session type of the chat now shown. */
        @JvmStatic
        fun getSessionType(): SessionTypeEnum = currentSessionType
    }

    /** The shown messages, oldest first; the adapter's data. */
    val mMsgList: ArrayList<IMMessage> = ArrayList()

    /** True while rows are being picked (multi-select); taps then select instead of acting. */
    var isEditMode: Boolean = false

    var recyclerView: RecyclerView? = null
        private set

    private lateinit var container: SessionConfig
    private lateinit var msgAdapter: MsgAdapter
    private var msgLoader: MsgLoader? = null
    private var eventHandler: MsgItemEventHandler? = null
    private var unreadView: TextView? = null
    private var observing = false

    private val incomingObserver = Observer<List<IMMessage>> { messages ->
        var added = false
        for (m in messages) {
            if (isMyMessage(m) && indexOfUuid(m.uuid) < 0) {
                mMsgList.add(m)
                added = true
            }
        }
        if (added) {
            msgAdapter.updateTimeAnchors(mMsgList, false, true)
            msgAdapter.notifyDataSetChanged()
            if (isLastVisible()) scrollToBottom()
        }
    }

    private val statusObserver = Observer<IMMessage> { message ->
        if (isMyMessage(message)) {
            updateItem(message, true)
        }
    }

    private val progressObserver = Observer<AttachmentProgress> { progress ->
        val index = indexOfUuid(progress.uuid)
        if (index >= 0 && progress.total > 0) {
            msgAdapter.setProgress(mMsgList[index], progress.transferred.toFloat() / progress.total)
            msgAdapter.notifyItemChanged(index)
        }
    }

    /**
     * Builds the list in parent. fromRemote makes the first page come from the server;
     * editMode starts in multi-select. secretChatId is kept for the loader of a secret chat.
     */
    fun init(
        config: SessionConfig,
        parent: ConstraintLayout,
        anchor: IMMessage?,
        fromRemote: Boolean,
        editMode: Boolean,
        secretChatId: Long?,
        unReadCount: Int,
        locateMsg: IMMessage?
    ) {
        container = config
        currentSessionType = config.sessionType
        isEditMode = editMode
        val rv = RecyclerView(parent.context)
        rv.id = View.generateViewId()
        rv.layoutManager = LinearLayoutManager(parent.context)
        rv.overScrollMode = View.OVER_SCROLL_NEVER
        parent.addView(rv, 0, ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        recyclerView = rv
        msgAdapter = MsgAdapter(rv, mMsgList, config)
        msgAdapter.sessionId = config.sessionId
        rv.adapter = msgAdapter
        val handler = MsgItemEventHandler(config, this)
        eventHandler = handler
        msgAdapter.actionListener = handler.createActionListener()
        val loader = MsgLoader(this, msgAdapter, config, anchor ?: locateMsg, fromRemote, unReadCount, locateMsg)
        msgLoader = loader
        msgAdapter.setOnFetchMoreListener(loader)
        msgAdapter.setOnLoadMoreListener(loader)
        observe(true)
    }

    /** Lets the input panel show quoted text when a message is replied to. */
    fun bindInputPanel(panel: MsgInputPanel?) {
        if (panel != null) {
            eventHandler?.setTipTextSink(panel)
        }
    }

    private fun observe(register: Boolean) {
        if (observing == register) return
        observing = register
        val service = NIMClient.getService(MsgServiceObserve::class.java)
        service.observeReceiveMessage(incomingObserver, register)
        service.observeMsgStatus(statusObserver, register)
        service.observeAttachmentProgress(progressObserver, register)
    }

    private fun isMyMessage(m: IMMessage): Boolean =
        m.sessionId == container.sessionId && m.sessionType == container.sessionType

    private fun isLastVisible(): Boolean {
        val lm = recyclerView?.layoutManager as? LinearLayoutManager ?: return true
        return lm.findLastVisibleItemPosition() >= mMsgList.size - 3
    }

    private fun scrollToBottom() {
        if (mMsgList.isNotEmpty()) {
            recyclerView?.scrollToPosition(mMsgList.size - 1)
        }
    }

    /** Redraws the list and shows its newest message. */
    fun onRefresh() {
        msgAdapter.notifyDataSetChanged()
        recyclerView?.post { scrollToBottom() }
    }

    /** Adds a message (sent or forwarded) at the end, or redraws it when it is there already. */
    fun addMessage(message: IMMessage) {
        val index = indexOfUuid(message.uuid)
        if (index >= 0) {
            mMsgList[index] = message
            msgAdapter.notifyItemChanged(index)
            return
        }
        // the time shows when the newest row with a time is five minutes older or more
        msgAdapter.shouldShowTime(message, mMsgList.lastOrNull { msgAdapter.isShown(it) })
        mMsgList.add(message)
        msgAdapter.notifyItemInserted(mMsgList.size - 1)
        scrollToBottom()
    }

    fun indexOfUuid(uuid: String?): Int = mMsgList.indexOfFirst { it.uuid == uuid }

    /** Puts message in place of the row with its uuid; with notify true the row is redrawn. */
    fun updateItem(message: IMMessage, notify: Boolean) {
        val index = indexOfUuid(message.uuid)
        if (index < 0) return
        mMsgList[index] = message
        if (notify) msgAdapter.notifyItemChanged(index)
    }

    fun updateItemAt(index: Int) {
        if (index in mMsgList.indices) msgAdapter.notifyItemChanged(index)
    }

    fun refreshItem(message: IMMessage) = updateItemAt(indexOfUuid(message.uuid))

    fun refreshMessage(message: IMMessage) = updateItem(message, true)

    /** Shows message again after a resend or a read report (its row is redrawn, or added). */
    fun retry(message: IMMessage) {
        if (indexOfUuid(message.uuid) >= 0) updateItem(message, true) else addMessage(message)
    }

    fun notifyDataChanged(scrollToEnd: Boolean) {
        msgAdapter.notifyDataSetChanged()
        if (scrollToEnd) recyclerView?.post { scrollToBottom() }
    }

    /** Empties the list (the history was cleared). */
    fun clearHistory() {
        mMsgList.clear()
        msgAdapter.notifyDataSetChanged()
    }

    /** Scrolls so that the last count messages come into view; isDelay waits for the layout. */
    fun scrollTo(count: Int, isDelay: Boolean) {
        val target = (mMsgList.size - count).coerceAtMost(mMsgList.size - 1).coerceAtLeast(0)
        val action = Runnable { recyclerView?.scrollToPosition(target) }
        if (isDelay) recyclerView?.postDelayed(action, 200) else action.run()
    }

    /** A small badge over the list with the number of unread messages; a tap scrolls to them. */
    fun showUnreadCount(count: Int) {
        val rv = recyclerView ?: return
        val parent = rv.parent as? ConstraintLayout ?: return
        val badge = unreadView ?: TextView(rv.context).also { tv ->
            val lp = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            lp.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            lp.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            val pad = (8 * rv.resources.displayMetrics.density).toInt()
            tv.setPadding(pad * 2, pad, pad * 2, pad)
            tv.setBackgroundColor(0xFFFFFFFF.toInt())
            parent.addView(tv, lp)
            unreadView = tv
        }
        badge.text = "\u2191 $count"
        badge.visibility = View.VISIBLE
        badge.setOnClickListener {
            scrollTo(count, false)
            it.visibility = View.GONE
        }
    }

    fun onDestroy() {
        observe(false)
        eventHandler?.release()
    }
}
