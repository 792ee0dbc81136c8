/*
 * Adapts NIM IMMessage items for a chat RecyclerView and decides which messages show a time
 * header. At construction, each view holder class from the routed factory gets a sequential view
 * type, and getViewType maps a message back through that table. Time display state is a set of
 * shown UUIDs plus an anchor message: updateTimeAnchors and shouldShowTime set the flags, and
 * removeMessage calls relocateTime to hand a removed header to a neighbour.
 */
package com.zenrelor.im_framework.core.widget.recycleview.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.common.listener.SessionConfig
import com.chad.library.adapter.base.BaseViewHolder
import com.zenrelor.im_framework.R
import com.zenrelor.im_framework.core.widget.recycleview.holder.base.BaseMsgViewHolder
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.alibaba.android.arouter.launcher.ARouter
import java.lang.ref.WeakReference

class MsgAdapter(recyclerView: RecyclerView, data: ArrayList<IMMessage>?, container: SessionConfig) : BaseMultiItemFetchLoadAdapter<IMMessage, BaseViewHolder>(recyclerView, data) {

    var sessionId: String? = null
    var actionListener: ActionListener? = null

    private lateinit var viewHolderFactory: IMsgViewHolderFactory
    private val viewTypes = HashMap<Class<out BaseMsgViewHolder>, Int>()
    private val progressMap = HashMap<String, Float>()
    private val containerRef = WeakReference(container)
    /**
     * UUIDs of messages currently flagged to show a time header.
     */
    private val shownUuids = HashSet<String>()
    /**
     * Last message that showed time, used as the starting reference when updateTimeAnchors
     * continues from the current anchor instead of the start.
     */
    private var anchorMessage:IMMessage?=null

    init {
        //初始化viewHolderFactory
        viewHolderFactory = ARouter.getInstance().navigation(IMsgViewHolderFactory::class.java) as IMsgViewHolderFactory
        var viewType = 0
        // View types follow the factory's order, so the third holder class gets type 2; all of
        // them use the same parent layout.
        viewHolderFactory.getAllViewHolders().forEach { m ->
            addItemType(viewType, R.layout.im_item_message_parent1, m)
            viewTypes[m] = viewType
            viewType++
        }
    }

    fun getSession(): SessionConfig? = containerRef.get()

    fun removeMessage(message: IMMessage?, isRelocateTime:Boolean) {
        var pos = 0
        // Linear search with isTheSame; when nothing matches, pos runs past the last index and
        // nothing is removed.
        for (m in data) {
            if (m.isTheSame(message)) {
                break
            }
            pos++
        }
        if (pos < getDataSize()) {
            remove(pos)
            if(isRelocateTime){
                // The removal has already happened, so pos now points at the item that followed
                // the removed one.
                relocateTime(message, pos)
            }
        }
    }

    fun setShown(message: IMMessage?, isShow: Boolean) {
        if (isShow) {
            message?.let { shownUuids.add(it.uuid) }
        } else {
            message?.let { shownUuids.remove(it.uuid) }
        }
    }

    fun updateTimeAnchors(items: List<IMMessage>, fromStart: Boolean, update: Boolean) {
        // Starting from the start leaves no anchor, so the first non-exempt message always shows
        // time.
        var lastShow =  if (fromStart) null else anchorMessage
        for (message in items) {
            // lastShow only advances when a header shows, so gaps are measured from the last
            // header. For messages at 0, 3 and 6 minutes: 0 shows, 3 hides, and 6 shows.
            if (shouldShowTime(message, lastShow)) {
                lastShow = message
            }
        }

        // With update false, the final lastShow is not committed, although shouldShowTime can
        // still move anchorMessage itself.
        if (update) {
            anchorMessage = lastShow
        }
    }

    //    是否展示时间
    fun shouldShowTime(message: IMMessage?, anchor: IMMessage?): Boolean {
        if (isTimeExempt(message)) {
            setShown(message, false)
            return false
        }
        if (anchor == null) {
            setShown(message, true)
            return true
        }

        val curTime = anchor.time
        val msgTime = message?.time?: 0
        val elapsedTime = msgTime - curTime
        // An exact time match shows the header and also sets anchorMessage directly, whatever
        // anchor was passed in.
        if (elapsedTime == 0L) {
            setShown(message, true)
            anchorMessage=message
            return true
        } else if (elapsedTime < 1000 * 60 * 5) {
            setShown(message, false)
            return false
        }
        setShown(message, true)
        return true
    }

    //    是否无需时间控制
    fun isTimeExempt(message: IMMessage?): Boolean = message?.sessionType == SessionTypeEnum.ChatRoom|| message?.msgType == MsgTypeEnum.notification

    //    重新定位并加载新的时间锚点
    fun relocateTime(message: IMMessage?, index: Int) {
        // Only a removed message that carried a header needs that header handed on.
        if (!isShown(message)) {
            return
        }

        setShown(message, false)

        if (getDataSize() > 0) {
            // If index equals the size, the last item was removed and the header goes to the new
            // last item; otherwise it goes to the item that moved into the removed slot.
            val next = if (index == getDataSize()) getItem(index - 1) else getItem(index)
            if (isTimeExempt(next)) {
                setShown(next, false)
                if (anchorMessage?.isTheSame(message)==true) {
                    anchorMessage = null
                    // When the removed message was the anchor, the newest item still showing time
                    // becomes the anchor, or null if there is none.
                    for (i in getDataSize() - 1 downTo 0) {
                        val item = getItem(i)
                        if (isShown(item)) {
                            anchorMessage = item
                            break
                        }
                    }
                }
            } else {
                setShown(next, true)
                if (anchorMessage?.isTheSame(message)==true) {
                    anchorMessage = next
                }
            }
        } else {
            anchorMessage = null
        }
    }

    /**
     * Progress is keyed by UUID rather than position, so it stays attached to the message when
     * positions shift.
     */
    fun setProgress(msg: IMMessage, progress: Float) =  run { progressMap[msg.uuid] = progress }

    fun isShown(message: IMMessage?): Boolean = shownUuids.contains(message?.uuid)

    override fun getItemKey(item: IMMessage): String {
        return item.uuid
    }

    override fun getViewType(item: IMMessage): Int {
        // Falls back to type 0, the first registered holder, when the factory returns an
        // unregistered class.
        return viewTypes[viewHolderFactory.getViewHolderByType(item)]?:0
    }

    fun getProgress(msg: IMMessage): Float {
        return progressMap[msg.uuid]?:0f
    }

    /**
     * Uuid of the newest outgoing message the peer has read; rows up to it show the read mark.
     */
    private var readUpToUuid: String? = null

    fun markReadUpTo(uuid: String?) {
        readUpToUuid = uuid
        notifyDataSetChanged()
    }

    fun isReadUpTo(message: IMMessage?): Boolean {
        val uuid = readUpToUuid ?: return false
        if (message == null) return false
        for (m in data) {
            if (m.uuid == message.uuid) return true
            if (m.uuid == uuid) return false
        }
        return false
    }

    /**
     * Puts message in place of the item with the same uuid; with notify true that row is redrawn.
     */
    fun updateMessage(message: IMMessage, notify: Boolean) {
        val index = data.indexOfFirst { it.uuid == message.uuid }
        if (index < 0) return
        data[index] = message
        if (notify) {
            notifyItemChanged(index)
        }
    }

    interface ActionListener {
        fun onItemLongClick(clickView: View, viewHolderView: View, item: IMMessage): Boolean

        fun onResendClick(resendMessage: IMMessage)
    }
}
