/*
 * Lists friend search or recommendation results as rows with an avatar, a name and an action
 * label. The bean's type picks the label: 1 marks an app account and shows add, and any other
 * value shows invite for a phone contact. If the friend cache already holds the value, a grey
 * added label overrides this. Tapping the row passes the account or phone to the listener that the
 * host installs through setOnInviteListener.
 */
package com.zenrelor.im.adapter

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import app.avatar.AvatarHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenrelor.im.R
import com.zenrelor.im.bean.RecentRecommendBean
import com.zenrelor.im_framework.core.cache.FriendDataCache
import com.zenrelor.mogosdk.ext.getColor
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.clickWithTrigger

class IMFriendSearchResultAdapter(private val context: Context) : BaseQuickAdapter<RecentRecommendBean, BaseViewHolder>(R.layout.im_item_friend_recommend) {

    /**
     * Stays null until setOnInviteListener is called; taps before then do nothing because of the
     * safe calls.
     */
    private var onInviteListener: OnInviteListener? = null

    interface OnInviteListener {
        fun onInviteByPhone(phone: String?)
        fun onInviteIMFriend(account: String?)
    }

    override fun convert(helper: BaseViewHolder, item: RecentRecommendBean) {
        val avatar = helper.getView<ImageView>(R.id._iv_avatar)
        AvatarHelper.showUserAvatar(item.head_pic, avatar, context, false,helper)
        // A non-blank username is used directly; otherwise the name is fetched by value and set
        // when the callback arrives.
        if (!item.username.isNullOrBlank()) {
            helper.setText(R.id._tv_name, item.username)
        } else {
            AvatarHelper.fetchDisplayName(item.value) { helper.setText(R.id._tv_name, it) }
        }

        if (item.type == 1) {
            setActionText(helper, R.string.im_chat_friends_new_add.getString(), true)
        } else {
            setActionText(helper, R.string.im_chat_friends_new_invite.getString(), true)
        }
        // Runs after the type label, so an existing friend always ends with the non-clickable
        // style, though the row click still reaches inviteOrAdd.
        if (FriendDataCache.getInstance().isMyFriend(item.value)) {
            setActionText(helper, R.string.im_chat_friends_new_added.getString(), false)
        }

        helper.itemView.clickWithTrigger {
            inviteOrAdd(item)
        }
    }

    private fun inviteOrAdd(item: RecentRecommendBean) {
        val value = item?.value
        // A missing phone falls back to value, so the invite callback then receives the same
        // string as value.
        val phone = item?.phone?:value

        // An empty or null value stops both branches, even when phone is set.
        if (value.isNullOrEmpty()) {
            return
        }
        if (item.type == 1) { //账号
            onInviteListener?.onInviteIMFriend(value)
        } else { // 电话号
            onInviteListener?.onInviteByPhone(phone)
        }
    }

    /**
     * Both branches set the colour and the background, so a recycled view never keeps the other
     * state's styling.
     */
    private fun setActionText(helper: BaseViewHolder, text: String, isClickable: Boolean) {
        val actionTextView = helper.getView<TextView>(R.id._tv_action)
        actionTextView.text = text
        if (isClickable) {
            actionTextView.setTextColor(R.color.theme_color.getColor())
            actionTextView.setBackgroundResource(R.drawable.bg_btn_blue_corner_stroke_15)
        } else {
            actionTextView.background = null
            actionTextView.setTextColor(R.color.grey_BFC7DE.getColor())
        }
    }

    fun setOnInviteListener(listener: OnInviteListener) {
        this.onInviteListener = listener
    }

}
