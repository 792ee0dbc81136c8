/*
 * Shows a team's member accounts as avatar tiles, with optional add and delete tiles. setMembers
 * builds the list from account ids plus two sentinel strings, and both convert and the item click
 * listener compare each item with those strings to choose how to draw it and which
 * MemberClickListener method to call. Team data is read once from TeamInfoCache when the adapter
 * is built, so creator and invite checks use that snapshot. The delete icon on each member reports
 * through MemberDeleteListener.
 */
package com.zenrelor.im.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.avatar.AvatarHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenrelor.im.R
import com.zenrelor.im_framework.core.cache.AccountCache
import com.zenrelor.im_framework.core.cache.NimUserInfoCache
import com.zenrelor.im_framework.core.cache.TeamInfoCache
import com.zenrelor.mogosdk.ext.limitTo
import com.netease.nimlib.sdk.team.constant.TeamInviteModeEnum
import com.netease.nimlib.sdk.team.model.Team

class IMGroupMemberAdapter(private val mTeamId: String?,
                           private val mIsShowAtMost: Boolean,private val context: Context) : BaseQuickAdapter<String?, BaseViewHolder>(R.layout.im_item_msg_avatar) {
    private var memberClickListener: MemberClickListener? = null
    private var deleteListener: MemberDeleteListener? = null
    private var showDelete = false
    /**
     * Sentinel items for the add and delete tiles; they share the list with account ids and are
     * told apart only by string equality.
     */
    private val addMark: String = "_SYMBOL_ADD_-s9!nkj32asdkx."
    private val deleteMark: String = "_SYMBOL_DELETE_adijk4slz2w"
    /**
     * Member tiles kept in capped mode when the current user is the creator; other users get one
     * more.
     */
    private val maxVisible = 4

    /**
     * Read once at construction; a null result makes canInvite false and leaves the creator checks
     * comparing against null.
     */
    private val team: Team? = TeamInfoCache.getInstance().getTeamById(mTeamId)

    override fun convert(helper: BaseViewHolder, item: String?) {
        // The owner badge appears only on the tile whose item equals the creator's account.
        if (item == team?.creator) {
            helper.setVisible(R.id._iv_group_master, true)
        } else {
            helper.setVisible(R.id._iv_group_master, false)
        }
        if (item == addMark) {
            helper.getView<View>(R.id.fly_avatar).visibility = View.GONE
            helper.getView<TextView>(R.id.tv_user_name).visibility = View.INVISIBLE
            helper.getView<ImageView>(R.id.iv_add).visibility = View.VISIBLE
            helper.getView<ImageView>(R.id.iv_add).setImageResource(R.mipmap.im_ic_add_members)
        } else if (item == deleteMark) {
            helper.getView<View>(R.id.fly_avatar).visibility = View.GONE
            helper.getView<TextView>(R.id.tv_user_name).visibility = View.INVISIBLE
            helper.getView<ImageView>(R.id.iv_add).visibility = View.VISIBLE

            helper.getView<ImageView>(R.id.iv_add).setImageResource(R.mipmap.im_ic_delete_members)
        } else {
            helper.getView<View>(R.id.fly_avatar).visibility = View.VISIBLE
            helper.getView<ImageView>(R.id.iv_add).visibility = View.GONE
            helper.getView<TextView>(R.id.tv_user_name).visibility = View.VISIBLE
            val iv_avatar = helper.getView<ImageView>(R.id.iv_chat_avatar)
            val memberInfo = NimUserInfoCache.getInstance().getUserInfo(item)
            val account = memberInfo?.account
            val nickName = NimUserInfoCache.getInstance().getUserDisplayName(item)
            AvatarHelper.showUserAvatar(account,iv_avatar,context,false)
            helper.getView<TextView>(R.id.tv_user_name).text = nickName
            val delete = helper.getView<ImageView?>(R.id.iv_delete)
            if (showDelete) {
                delete!!.visibility = View.VISIBLE
            } else {
                delete!!.visibility = View.GONE
            }
            // Position and account are read when the icon is clicked, so the callback gets the
            // row's current position even after the list has shifted.
            delete.setOnClickListener(View.OnClickListener { v: View? ->
                val position = helper.getAdapterPosition()
                val account = getItem(position)
                if (deleteListener != null) {
                    deleteListener!!.onMemberDelete(position, account)
                }
            })
        }
    }

    fun setMembers(data: MutableList<String?>?) {
        var data: MutableList<String?>? = data
        if (data == null) {
            data = ArrayList<String?>()
        }

        // Capped mode: a creator sees 4 members plus add and delete, 6 tiles in all; anyone else
        // sees up to 5 members plus add if everyone may invite. For example, 10 members, a
        // non-creator and invite mode All give 5 accounts followed by add. limitTo keeps at most
        // that many members.
        if (mIsShowAtMost) {
            if (isCreator()) {
                data = data.limitTo(
                    maxVisible
                )?.toMutableList() ?: ArrayList<String?>()
                data.add(addMark)
                data.add(deleteMark)
            } else {
                data = data.limitTo(
                    maxVisible + 1
                )?.toMutableList() ?: ArrayList<String?>()
                if (canInvite()) {
                    data.add(addMark)
                }
            }
        } else {
            // Uncapped mode puts the tiles first: inserting delete and then add at index 0 leaves
            // add at 0 and delete at 1.
            if (isCreator()) {
                data.add(0, deleteMark)
                data.add(0, addMark)
            } else if (canInvite()) {
                data.add(0, addMark)
            }
        }

        super.setNewData(data)
    }

    private fun isCreator(): Boolean {
        return team?.creator == AccountCache.getAccount()
    }

    private fun canInvite(): Boolean {
        // Members may add others only when the team's invite mode is All.
        return team?.teamInviteMode == TeamInviteModeEnum.All
    }

    interface MemberClickListener {
        fun onMemberClick(account: String?)

        fun onAddClick()

        fun onDeleteClick()
    }

    interface MemberDeleteListener {
        fun onMemberDelete(position: Int, account: String?)
    }

    /**
     * Both setters write the same field, so the later call replaces the earlier listener.
     */
    fun setMOnMemberClick(memberClickListener: MemberClickListener?){
        this.memberClickListener = memberClickListener
    }

    fun setOnMemberClickListener(listener: MemberClickListener) {
        this.memberClickListener = listener
    }

    fun setMOnDeleteMemberListener(deleteListener: MemberDeleteListener?){
        this.deleteListener = deleteListener
    }
    fun setOnMemberDeleteListener(listener: MemberDeleteListener) {
        this.deleteListener = listener
    }

    init {
        // A tap on the add or delete sentinel calls onAddClick or onDeleteClick; any other item
        // goes to onMemberClick as an account. Without a listener nothing happens.
        setOnItemClickListener { adapter: BaseQuickAdapter<*, *>?, view: View?, i: Int ->
            val item = adapter!!.getItem(i) as String?
            if (item == addMark) {
                if (memberClickListener != null) {
                    memberClickListener!!.onAddClick()
                }
            } else if (item == deleteMark) {
                if (memberClickListener != null) {
                    memberClickListener!!.onDeleteClick()
                }
            } else {
                if (memberClickListener != null) {
                    memberClickListener!!.onMemberClick(item)
                }
            }
        }
    }


}
