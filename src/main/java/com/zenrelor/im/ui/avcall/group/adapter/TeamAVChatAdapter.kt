/*
 * Lays out a group call as a grid of tiles, turning each TeamAVChatItem into a member, empty or add tile
 * by its type. setNewData appends an add placeholder while the list is short. Tiles are found
 * again by a key built from type, team and account, which lets callers reach a member's renderer
 * or change its status without rebinding. Binding sizes every tile by the item count and wires
 * only the add tile to the handler given to setOnAddClickHandler.
 */
package com.zenrelor.im.ui.avcall.group.adapter

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.zenrelor.im.R
import com.zenrelor.im.ui.avcall.group.holder.BlankCallHolder
import com.zenrelor.im.ui.avcall.group.holder.CallMemberHolder
import com.zenrelor.im.ui.avcall.group.holder.SilentCallHolder
import com.zenrelor.im_framework.core.widget.recycleview.adapter.BaseMultiItemFetchLoadAdapter
import com.zenrelor.im_framework.core.widget.recycleview.holder.base.BaseRecyclerHolder
import com.netease.nimlib.sdk.avchat.video.AVChatSurfaceViewRenderer
import logging.Logger
import model.TeamAVChatItem
import com.zenrelor.mogosdk.ext.dpToPx

class TeamAVChatAdapter(recyclerView: RecyclerView, data: MutableList<TeamAVChatItem>) :
    BaseMultiItemFetchLoadAdapter<TeamAVChatItem, BaseViewHolder>(recyclerView, data) {
    private val holderTypes: MutableMap<Class<out BaseRecyclerHolder<*, *, *>>, Int> = hashMapOf()
    private var onAddClickHandler: OnAddClickHandler? = null

    companion object {
        /**
         * These are view types, not item types: item type 1 maps to MEMBER_TYPE 1, but item type 2
         * maps to EMPTY_TYPE 3.
         */
        private const val MEMBER_TYPE = 1
        private const val EMPTY_TYPE = 3
        private const val ADD_TYPE = 2
    }

    init {
        addItemType(MEMBER_TYPE, R.layout.item_team_avchat, CallMemberHolder::class.java)
        addItemType(EMPTY_TYPE, R.layout.item_team_avchat_empty, BlankCallHolder::class.java)
        addItemType(ADD_TYPE, R.layout.im_item_avchat_add, SilentCallHolder::class.java)
        holderTypes[CallMemberHolder::class.java] = MEMBER_TYPE
        holderTypes[BlankCallHolder::class.java] = EMPTY_TYPE
        holderTypes[SilentCallHolder::class.java] = ADD_TYPE
    }

    override fun setNewData(list: MutableList<TeamAVChatItem>) {
        val data = list.filter { it.type == 1 }
        val realData = ArrayList(list)
        // Append the add-button placeholder while there are fewer than 20 entries
        if (realData.size < 20) {
            realData.add(TeamAVChatItem(0, "", "", false))
        }
        super.setNewData(realData)
    }

    /**
     * Any type other than 1 or 2 is shown as the add tile; an item of type 0 gives ADD_TYPE 2.
     */
    override fun getViewType(item: TeamAVChatItem): Int = when (item.type) {
        1 -> MEMBER_TYPE
        2 -> EMPTY_TYPE
        else -> ADD_TYPE
    }

    /**
     * For example, type 1, name "A" and account "a1" give "1_A_a1". Items matching on all three
     * share a key.
     */
    override fun getItemKey(item: TeamAVChatItem) = "${item.type}_${item.teamId}_${item.account}"

    /**
     * Looks only among member holders, and returns null when no CallMemberHolder is found for the
     * key.
     */
    fun getRenderer(item: TeamAVChatItem): AVChatSurfaceViewRenderer? {
        val holder = findHolderByKey(MEMBER_TYPE, getItemKey(item))
        return if (holder is CallMemberHolder) {
            holder.getSurfaceView()
        } else null
    }


    /**
     * Updates the bound tile in place and does nothing when the member has no CallMemberHolder.
     */
    fun refreshItem(item: TeamAVChatItem) {
        val holder = findHolderByKey(MEMBER_TYPE, getItemKey(item))
        if (holder is CallMemberHolder) {
            holder.setVolume(item.volume)
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val itemView = holder.itemView
        val layoutParams = itemView.layoutParams
        // The count includes the add placeholder. Three members plus the placeholder give 4 items
        // and 158dp tiles, while five items give 118dp.
        if (data != null && data.size <= 4) {
            layoutParams.height = 158f.dpToPx()
            itemView.layoutParams = layoutParams
        } else {
            layoutParams.height = 118f.dpToPx()
            itemView.layoutParams = layoutParams
        }
        Logger.d(" viewHolder类名 ${holder.javaClass.simpleName}")
        Logger.d( "viewHolder类型: ${getViewType(getItem(position))}")
        if (getViewType(getItem(position)) == ADD_TYPE) {
            holder.itemView.setOnClickListener {
                onAddClickHandler?.onAddClick()
            }
        } else {
            // Holders are recycled, so a tile that was once the add tile gets a no-op listener
            // here and cannot trigger onAddClick.
            holder.itemView.setOnClickListener { }
        }
    }

    fun setOnAddClickHandler(handler: OnAddClickHandler) {
        onAddClickHandler = handler
    }

    interface OnAddClickHandler {
        fun onAddClick()
    }
}
