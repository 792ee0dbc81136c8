/*
 * Loads a chat session's history into a MsgAdapter one page at a time, either from the local NIM
 * store through queryMessageListEx or from server roaming through pullMessageHistory. It also
 * serves as the adapter's fetch-more listener. The init block chooses the first query, and most
 * results then pass through onQueryResult, which filters with removeDeletedMessages and hands the
 * page to handleMessages to merge, reconcile and mark as read. Each query method sets
 * queryDirection and fromRemote before it sends its request, and the callbacks read those fields
 * later, so concurrent requests share them. edgeMessage anchors the next server pull, and
 * isFirstPage flips to false after the first handled page.
 */
package com.zenrelor.im.ui.message.delegate.list

import com.zenrelor.im.helper.DeleteHistoryRecorder
import com.zenrelor.im.helper.SecretChatMsgHelper
import com.zenrelor.im.model.MultiPicMessageSender
import com.zenrelor.im.model.ReceiptPolicy
import com.zenrelor.im_framework.core.widget.recycleview.adapter.BaseFetchLoadAdapter
import com.zenrelor.im_framework.core.widget.recycleview.adapter.MsgAdapter
import com.zenrelor.im_framework.impl.attachment.type.LocationShareEachAttachment
import com.zenrelor.im_framework.impl.attachment.type.LocationSharingAttachment
import com.zenrelor.im_framework.impl.attachment.type.PlanAttachment
import com.zenrelor.im_framework.impl.attachment.type.PlanVoteAttachment
import com.zenrelor.im_framework.impl.attachment.type.SnapChatAttachment
import com.zenrelor.im_framework.impl.attachment.type.TransferIPointAttachment
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.NIMSDK
import com.netease.nimlib.sdk.RequestCallbackWrapper
import com.netease.nimlib.sdk.ResponseCode
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum
import logging.Logger
import app.message.isInvalidMessage
import app.common.listener.SessionConfig
import app.team.TeamAnnouncementDetector

/**
 * anchor is only read while the adapter is empty, and unReadCount sets how far the first page
 * scrolls. locateMsg only acts as a flag: when it is non-null, the first page skips unread
 * scrolling.
 */
open class MsgLoader(
    private val msgDelegate: MsgListDelegate,
    protected val msgAdapter: MsgAdapter,
    protected val container: SessionConfig,
    protected val anchor: IMMessage?,//初始时的开始消息，可为空
    protected var fromRemote: Boolean,//起始时的消息是否来源于网络
    private val unReadCount: Int,  //未读数
    private val locateMsg: IMMessage?
) : BaseFetchLoadAdapter.FetchMoreListener, BaseFetchLoadAdapter.LoadMoreListener {

    /**
     * This is set in onQueryResult before filtering: the last element of a remote page or the
     * first element of a local page. pullHistory uses it as the anchor for the next older page.
     */
    protected var edgeMessage: IMMessage? = null
    /**
     * When true, handleMessages reports fetchMoreEnd or loadMoreEnd to the adapter; when false, it
     * reports the matching Complete call instead.
     */
    protected var isEnd = false

    //每次拉取的项数
    protected val pageSize: Int = 50
    /**
     * firstMessage reads this to pick its anchor end, handleMessages reads it to decide between
     * appending and prepending, and the failure branch reads it to choose which adapter failure to
     * report.
     */
    protected var queryDirection: QueryDirectionEnum? = null

    /**
     * This stays true until the first page finishes in handleMessages. It gates the location-share
     * scan, the dedupe against existing items, the replaceData flag and unread scrolling. Volatile
     * makes a write made on a callback thread visible to other threads.
     */
    @Volatile
    private var isFirstPage = true

    private val teamAnnouncementDetector = TeamAnnouncementDetector()
    private val receiptPolicy = ReceiptPolicy()

    /**
     * Read lazily on first use. isFilteredOut drops any message whose time is earlier than this
     * value.
     */
    val lastClearTime: Long by lazy {
        DeleteHistoryRecorder.getDeleteTime(container.sessionId)
    }
    private val secretChatHelper: SecretChatMsgHelper? = SecretChatMsgHelper()

    /**
     * Removes the message from the local store, then, if asked, sends a read receipt: P2P sessions
     * go through MsgService and every other session type goes through the team service.
     */
    private fun deleteAndSendReceipt(msg: IMMessage, sendReceipt: Boolean) {
        NIMClient.getService(MsgService::class.java).deleteChattingHistory(msg)
        if (sendReceipt) {
            if (msg.sessionType == SessionTypeEnum.P2P) {
                NIMClient.getService(MsgService::class.java).sendMessageReceipt(msg.sessionId, msg)
            } else {
                NIMSDK.getTeamService().sendTeamMessageReceipt(msg)
            }
        }
    }

    /**
     * Null returns false. markRemoteRead uses this to find outgoing P2P chat messages, excluding
     * tips and notifications, that the peer has read.
     */
    private fun isRemoteReadOutgoing(msg: IMMessage?): Boolean {
        return msg != null
            && msg.sessionType == SessionTypeEnum.P2P
            && msg.direct == MsgDirectionEnum.Out
            && msg.msgType != MsgTypeEnum.tip
            && msg.msgType != MsgTypeEnum.notification
            && msg.isRemoteRead
    }

    private fun onRemoteReadReceived() {
    }

    /**
     * Decides in onQueryResult whether a short local page falls back to a server pull.
     */
    private val hasClearRecord: Boolean by lazy {
        DeleteHistoryRecorder.isDeleted(container.sessionId)
    }

    /**
     * The first query starts during construction. With fromRemote it pulls from the server,
     * anchored on the anchor or on an empty placeholder. Otherwise, no anchor means a local query
     * for older messages, and an anchor means a local query for newer ones.
     */
    init {
        if (fromRemote) {
            //首次查询时会触发远程漫游，滚动到未读上
            pullHistory(firstMessage())
        } else {
            if (anchor == null) {
                queryMessages(QueryDirectionEnum.QUERY_OLD)
            } else {
                queryNewMessages()
            }
        }
    }

    /**
     * Edits the caller's list in place through a MutableList cast, so the runtime list must
     * support remove. Messages that are filtered out, or already present in the adapter (matched
     * by equals), are dropped from the list; only filtered-out ones are also deleted from the
     * local store. Null elements are skipped.
     */
    private fun removeDeletedMessages(msgList: List<IMMessage>?) {
        if (msgList != null) {
            val iterator: MutableIterator<IMMessage?> = (msgList as MutableList<IMMessage>).iterator()
            while (iterator.hasNext()) {
                val message = iterator.next()
                if (message == null) {
                    continue
                }
                if (isFilteredOut(message)) {
                    NIMClient.getService(MsgService::class.java).deleteChattingHistory(message)
                    iterator.remove()
                    continue
                }
                val isExist = msgAdapter.data?.contains(message) ?: false
                if (isExist) {
                    iterator.remove()
                }
            }
        }
    }

    /**
     * With an empty adapter this returns the anchor or, when there is none, an empty message for
     * the session with time 0. Otherwise it returns the newest item for QUERY_NEW and the oldest
     * for any other direction: with 30 items and QUERY_NEW it returns data[29].
     */
    private fun firstMessage(): IMMessage? {
        var message: IMMessage? = null
        if ((msgAdapter.data as List<IMMessage>).isEmpty()) {
            message =
                anchor ?: MessageBuilder.createEmptyMessage(container.sessionId, container.sessionType, 0)
        } else {
            val position = if (queryDirection == QueryDirectionEnum.QUERY_NEW) msgAdapter.data.size - 1 else 0
            message = msgAdapter.data[position]
        }
        return message
    }

    /**
     * Always drops receipt messages, non-tip secret messages, team announcements, tips with the
     * fixed content prefix, plan and plan-vote attachments, and anything older than lastClearTime.
     * While fromRemote is true it also drops local-only, snap-chat, location-share and
     * multi-picture messages. fromRemote is read at call time, not at query time.
     */
    private fun isFilteredOut(msg: IMMessage): Boolean {
        val isReceipt = msg.msgType != MsgTypeEnum.tip && SecretChatMsgHelper.isSecretMsg(msg)
        if (receiptPolicy.shouldSendReceipt(msg) || isReceipt || teamAnnouncementDetector.hasAnnouncement(msg)) {
            return true
        }
        if (msg.msgType == MsgTypeEnum.tip) {
            val content = msg.content
            if (content != null && content.startsWith("MOGOID"))
                return true
        }
        return (msg.attachment is PlanAttachment) || (msg.attachment is PlanVoteAttachment) ||
            (fromRemote && (isInvalidMessage(msg) || msg.attachment is SnapChatAttachment || msg.attachment is LocationSharingAttachment
                || msg.attachment is LocationShareEachAttachment
                || MultiPicMessageSender.isMultiPicMessage(msg))
            ) || msg.time < lastClearTime
    }

    /**
     * Sets queryDirection before calling firstMessage so the query anchors on the newest item. The
     * result skips onQueryResult entirely: no filtering, no edge update and no handleMessages, so
     * the adapter data is replaced directly.
     */
    private fun queryNewMessages() {
        queryDirection = QueryDirectionEnum.QUERY_NEW
        NIMClient.getService(MsgService::class.java)
            .queryMessageListEx(this.firstMessage(), queryDirection, pageSize, true)
            .setCallback(object : RequestCallbackWrapper<List<IMMessage>>() {
                override fun onResult(code: Int, msgList: List<IMMessage>?, e: Throwable?) {
                    if (code == ResponseCode.RES_SUCCESS.toInt() && e == null) {
                        if (msgList == null) return
                        if (fromRemote) {
                            msgList.reversed()
                        }
                        // count is taken before the anchor is inserted. A full page of 50 plus the
                        // anchor still counts as 50 and calls loadMoreSuccess, while 12 results
                        // call loadMoreEnd.
                        val count = msgList.size
                        //是否是会话的第一条消息
                        val isEmpty = (msgAdapter.data as List<IMMessage>).isEmpty()
                        // 加入anchor到消息列表
                        if (isEmpty && anchor != null) {
                            (msgList as MutableList<IMMessage>).add(0, anchor)
                        }
                        msgAdapter.replaceData(msgList, true, isEmpty)
                        markRemoteRead(msgList)
                        if (count < pageSize) {
                            msgAdapter.loadMoreEnd(msgList, true)
                        } else {
                            msgAdapter.loadMoreComplete(msgList)
                        }
                    }
                }
            })
    }

    /**
     * Clamps the unread count to the item count: with 80 items and 120 unread it scrolls by 80,
     * and with 5 unread it scrolls by 5. The badge only appears for a nonzero count.
     */
    protected open fun locateUnread(isDelay: Boolean = false) {
        val count = msgAdapter.itemCount
        var unCount = if (count > unReadCount) unReadCount else count
        msgDelegate.scrollTo(unCount, isDelay)
        if (unCount != 0) {
            msgDelegate.showUnreadCount(unCount)
        }
    }

    /**
     * Once any server pull has run, fromRemote stays true, so later top-of-list fetches keep
     * paging the server from edgeMessage until queryMessages resets it.
     */
    override fun onFetchMore() {
        if (fromRemote) {
            pullHistory(edgeMessage)
        } else {
            queryMessages(QueryDirectionEnum.QUERY_OLD)
        }
    }

    override fun onLoadMoreRequested() {
    }

    /**
     * Handles results from both sources. A full page of pageSize or more is not the end. A short
     * remote page ends paging. A short local page ends paging if the session has a clear record;
     * otherwise it is shown and followed by a server pull. On failure, QUERY_OLD reports
     * fetchMoreFail and QUERY_NEW reports loadMoreFail.
     */
    open fun onQueryResult(code: Int, msgList: List<IMMessage>?, throwable: Throwable?, isFromRemote: Boolean) {
        if (code == ResponseCode.RES_SUCCESS.toInt() && throwable == null) {
            if (!msgList.isNullOrEmpty()) {
                edgeMessage = if (isFromRemote) msgList!!.last() else msgList!!.first()
            }
            if (!msgList.isNullOrEmpty() && msgList!!.size >= pageSize) {
                isEnd = false
                removeDeletedMessages(msgList)
                if (!msgList.isEmpty()) {
                    handleMessages(msgList)
                } else {
                    // If all 50 messages were filtered out, the next server page is pulled from
                    // the already advanced edge instead of showing nothing. This repeats until
                    // some messages survive or a short page arrives.
                    pullHistory(edgeMessage)
                }
            } else {
                if (isFromRemote) {
                    isEnd = true
                    removeDeletedMessages(msgList)
                    handleMessages(msgList)
                }
                else if (!hasClearRecord) {
                    isEnd = false
                    removeDeletedMessages(msgList)
                    handleMessages(msgList)
                    pullHistory(edgeMessage)
                } else {
                    isEnd = true
                    removeDeletedMessages(msgList)
                    handleMessages(msgList)
                }
            }
        } else {
            if (queryDirection == QueryDirectionEnum.QUERY_OLD) {
                msgAdapter.fetchMoreFail()
            } else if (queryDirection == QueryDirectionEnum.QUERY_NEW) {
                msgAdapter.loadMoreFail()
            }
        }
    }

    open fun isSecretMode(): Boolean {
        return false
    }

    /**
     * Merges one page into the adapter. It pairs transfer messages, reorients remote pages, runs
     * the per-message checks, dedupes on the first page, replaces the adapter data, marks read
     * receipts and reports paging state.
     */
    protected fun handleMessages(msgList: List<IMMessage>?) {
        // 首页中已找到地图共享或其提醒后不再检查
        var checkedLocationShare = false
        var needCenterToToastMap = false
        var index = 0

        if (msgList == null) return

        val sendList = ArrayList<IMMessage>()//发送方消息
        val recList = ArrayList<IMMessage>()//接收方消息

        // Transfer messages whose isOpen() is "1" go into recList and the rest into sendList. For
        // every pair with the same transferId (compared case-sensitively), the recList message
        // takes the sendList message's attachment, and its status is saved locally.
        msgList.forEach { item ->
            if (item.attachment is TransferIPointAttachment) {
                if ((item.attachment as TransferIPointAttachment).isOpen == "1") {
                    recList.add(item)
                } else {
                    sendList.add(item)
                }
            }
        }
        sendList.forEach {
            val rec = it.attachment as TransferIPointAttachment
            recList.forEach { snd ->
                val sndrec = snd.attachment as TransferIPointAttachment
                if (rec.transferId.equals(sndrec.transferId, false)) {
                    snd.attachment = it.attachment
                    NIMClient.getService(MsgService::class.java).updateIMMessageStatus(snd)
                }
            }
        }

        //记录第一条地图共享消息
        if (fromRemote) {
            (msgList as MutableList<IMMessage>).reverse()
        }
        // A remote page has just been reversed in place. The loop walks from the last index to the
        // first. On the first page, the first location-share attachment reached records its index
        // and raises needCenterToToastMap, while a tip whose remote extension id equals "2" ends
        // the search with the flag cleared; whichever is reached first wins.
        for (i in msgList.indices.reversed()) {
            if (!checkedLocationShare && isFirstPage) {
                //检查地图共享
                if (msgList!![i].attachment is LocationSharingAttachment) {
                    index = i
                    checkedLocationShare = true
                    needCenterToToastMap = true
                }
                //检查是否开启查看地图共享的消息提醒
                if (msgList!![i].msgType == MsgTypeEnum.tip) {
                    val extension = msgList!![i].remoteExtension
                    if (extension != null && extension.isNotEmpty()) {
                        val id = extension["id"] as? String
                        if (!id.isNullOrEmpty() && id == "2") {
                            checkedLocationShare = true
                            needCenterToToastMap = false
                        }
                    }
                }
            }

            // Every message passes through secret-chat handling. isSecretMode is false here unless
            // a subclass overrides it.
            secretChatHelper?.let {
                it.handleTipMessage(isSecretMode(), container, msgList!![i])
            }

            // Local-only incoming messages are deleted from the store and acknowledged with a
            // receipt. Local-only outgoing messages the peer has read call onRemoteReadReceived.
            if (isInvalidMessage(msgList!![i])) {
                when {
                    msgList!![i].direct == MsgDirectionEnum.In -> deleteAndSendReceipt(msgList!![i], true)
                    msgList!![i].direct == MsgDirectionEnum.Out && msgList!![i].isRemoteRead -> {
                        onRemoteReadReceived()
                    }
                }
            }

            // Once raised, the flag shows the dialog for the message at the recorded index once,
            // then is cleared.
            if (needCenterToToastMap) {
                val message = msgList!![index]
                val addressName = (message.attachment as LocationSharingAttachment).addressName
                val addressInfo = (message.attachment as LocationSharingAttachment).addressInfo
                container.messageSender.showShareLocationDialog(message.fromAccount, addressName, addressInfo)
                needCenterToToastMap = false
            }
        }

        val items: ArrayList<IMMessage> = ArrayList<IMMessage>()
        //看看是否有需要排除已有消息
        if (isFirstPage) {
            if (!(msgAdapter.data as List<IMMessage>).isEmpty()) {
                for (now in msgList) {
                    val itemIterator = msgAdapter.data.iterator()
                    while (itemIterator.hasNext()) {
                        val exist = itemIterator.next()
                        if (now.isTheSame(exist)) {
                            val index = msgAdapter.data.indexOf(exist)
                            itemIterator.remove()
                            msgAdapter.removeItem(exist, index)
                        }
                    }
                }
            }
        }
        //排出重复后，进行合并，保证时间顺序
        if (!(msgAdapter.data as List<IMMessage>).isEmpty()) {
            // QUERY_NEW pages are appended after the existing items, and every other page is
            // prepended, which keeps the list in time order.
            items.addAll(msgAdapter.data)
        }
        val isNew = queryDirection == QueryDirectionEnum.QUERY_NEW
        if (isNew) {
            items.addAll(msgList!!)
        } else {
            items.addAll(0, msgList!!)
        }
        msgAdapter.replaceData(items, true, isFirstPage)

        markRemoteRead(items)

        // The direction chooses between the load-more and fetch-more adapter calls, and isEnd
        // chooses between End and Complete.
        if (isNew) {
            if (isEnd) {
                Logger.i("NIM: LoadMoreEnd")
                msgAdapter.loadMoreEnd(msgList, true)
            } else {
                Logger.i("NIM: loadMoreComplete")
                msgAdapter.loadMoreComplete(msgList)
            }
        } else {
            if (isEnd) {
                Logger.i("NIM: fetchMoreEnd")
                msgAdapter.fetchMoreEnd(msgList, true)
            } else {
                msgAdapter.fetchMoreComplete(msgList)
            }
        }

        // 定位到未读处
        if (isFirstPage && locateMsg == null) {
            locateUnread()
        }
        // Later pages skip the dedupe, the location-share scan and unread scrolling.
        isFirstPage = false
    }

    /**
     * Server pull for older history before anchor, falling back to firstMessage when anchor is
     * null. Because queryDirection is set first, that fallback is the oldest adapter item. Setting
     * fromRemote tightens isFilteredOut and keeps onFetchMore on the server.
     */
    protected fun pullHistory(anchor: IMMessage?) {
        queryDirection = QueryDirectionEnum.QUERY_OLD
        this.fromRemote = true
        NIMClient.getService(MsgService::class.java)
            .pullMessageHistory(anchor ?: firstMessage(), pageSize, true)
            .setCallback(object : RequestCallbackWrapper<List<IMMessage>>() {
                override fun onResult(code: Int, msgList: List<IMMessage>?, e: Throwable?) {
                    onQueryResult(code, msgList, e, true)
                }
            })
    }

    /**
     * Scans from the end and stops at the first outgoing message the peer has read, marking the
     * adapter read up to its uuid. An empty list does nothing.
     */
    fun markRemoteRead(result: List<IMMessage>) {
        for (i in result.indices.reversed()) {
            if (isRemoteReadOutgoing(result[i])) {
                msgAdapter.markReadUpTo(result[i].uuid)
                break
            }
        }
    }

    /**
     * 加载新消息，到达底部时
     * 刷新，到达顶部时
     */
    protected fun queryMessages(direction: QueryDirectionEnum) {
        // Resetting fromRemote loosens filtering and keeps the next fetch local. Results go to
        // onQueryResult with isFromRemote false, so edgeMessage becomes the page's first element.
        queryDirection = direction
        fromRemote = false
        NIMClient.getService(MsgService::class.java)
            .queryMessageListEx(this.firstMessage(), direction, pageSize, true)
            .setCallback(object : RequestCallbackWrapper<List<IMMessage>>() {
                override fun onResult(code: Int, msgList: List<IMMessage>?, e: Throwable?) {
                    onQueryResult(code, msgList, e, false)
                }
            })
    }

}
