/*
 * Shows incoming friend requests, stored as system messages, as rows with an avatar, a name, an
 * optional remark and an action label. The label's look depends on the message status and on
 * whether the friend cache already holds the sender. Tapping a row sends pending requests to the
 * verify screen and all others to the detail screen. Tapping the label on a request that is not
 * passed calls acceptInvite. On success, acceptInvite marks the message passed, sends a greeting,
 * opens the chat and posts events so that other screens refresh.
 */
package com.zenrelor.im.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.avatar.AvatarHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenrelor.common.widget.dialog.LoadingDialog
import com.zenrelor.im.R
import com.zenrelor.im.event.FriendListChangeEvent
import com.zenrelor.im.event.FriendVerifyEvent
import com.zenrelor.im_framework.core.cache.FriendDataCache
import com.zenrelor.mogosdk.ext.getColor
import com.zenrelor.mogosdk.ext.getString
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.friend.FriendService
import com.netease.nimlib.sdk.msg.SystemMessageService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.constant.SystemMessageStatus
import com.netease.nimlib.sdk.msg.model.SystemMessage
import org.greenrobot.eventbus.EventBus
import message.TeamMessageFactory
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.navigateToActivity

class IMFriendRequestAdapter(private val context: Context) : BaseQuickAdapter<SystemMessage, BaseViewHolder>(R.layout.im_item_friend_recommend) {

    init {
        // Set once in init, so the item is read from the adapter at click time rather than
        // captured from one bound row.
        setOnItemClickListener { adapter, view, position ->
            val item: SystemMessage = adapter.getItem(position) as SystemMessage
            if (item.status == SystemMessageStatus.init) {
                // 未添加
                navigateToActivity("/im/friend/verify") {
                    withString("account",item.fromAccount)
                    withString("remark",item.content)
                    withLong("messageId",item.messageId)
                }
            } else {
                navigateToActivity("/im/friend/detail") {
                    withString("account", item.fromAccount)
                    // Only a passed request whose sender is missing from the friend cache gets the
                    // add-button flag and fromSearchType 1; other statuses pass just the account.
                    if (item.status == SystemMessageStatus.passed && !FriendDataCache.getInstance().isMyFriend(item.fromAccount)) {
                        withBoolean("mIsNeedShowAddBtn", true)
                        withInt("fromSearchType", 1)
                    }
                }
            }
        }
    }

    /**
     * A null item leaves the remark hidden and the name and avatar looked up with a null account,
     * and shows the accept label, because a null status is neither passed nor expired.
     */
    override fun convert(helper: BaseViewHolder, item: SystemMessage?) {
        val account = item?.fromAccount
        val avatar = helper.getView<ImageView>(R.id._iv_avatar)
        AvatarHelper.showUserAvatar(account, avatar, context, false,helper)
        val remarkView = helper.getView<TextView>(R.id._tv_remark)
        val text = item?.content
        // Null or blank content hides the remark line, and GONE gives up its space in the row.
        if (text == null || text.isBlank()) {
            remarkView.visibility = View.GONE
        } else {
            remarkView.visibility = View.VISIBLE
            remarkView.text = text
        }
        AvatarHelper.fetchDisplayName(item?.fromAccount) { helper.setText(R.id._tv_name, it) }
        val actionTextView = helper.getView<TextView>(R.id._tv_action)
        // There are three label states. Passed shows grey with no background. Expired shows the
        // grey expired text. Any other status gets the blue outlined accept button.
        if (item?.status == SystemMessageStatus.passed) {
            actionTextView.background = null
            actionTextView.setTextColor(R.color.grey_C8D2E6.getColor())
            if (FriendDataCache.getInstance().isMyFriend(item.fromAccount)) {
                actionTextView.setText(R.string.im_chat_friends_new_added)
            } else {
                // Rows are recycled, so the text is cleared explicitly; otherwise a reused view
                // would keep the previous row's label.
                actionTextView.text = ""
            }
        } else {
            if (item?.status == SystemMessageStatus.expired) {
                actionTextView.background = null
                actionTextView.setTextColor(R.color.grey_C8D2E6.getColor())
                actionTextView.setText(R.string.im_chat_friends_new_expired)
            } else {
                actionTextView.setBackgroundResource(R.drawable.bg_btn_blue_corner_stroke_15)
                actionTextView.setTextColor(R.color.theme_color.getColor())
                actionTextView.setText(R.string.im_chat_friends_new_accept)
            }
        }
        // The listener is reattached on every bind, so it acts on the item now shown. Every status
        // other than passed, expired included, starts acceptance.
        actionTextView.clickWithTrigger {
            if (item?.status != SystemMessageStatus.passed) {
                //同意添加好友
                acceptInvite(item!!)
            }
        }
    }


    private fun acceptInvite(item: SystemMessage) {
        // Built from mContext, the base adapter's context, not from the constructor's context.
        val loading = LoadingDialog.Builder(mContext).create()
        loading.show()
        NIMClient.getService(FriendService::class.java)
            .ackAddFriendRequest(item.fromAccount, true)
            .setCallback(object : RequestCallback<Void?> {
                override fun onSuccess(param: Void?) {
                    // Each callback checks isShowing before dismissing, so a dialog that is
                    // already closed is left alone.
                    if (loading.isShowing()) loading.dismiss()
                    // Marking the stored message passed makes the next bind of this row show the
                    // passed state instead of the accept button.
                    NIMClient.getService(SystemMessageService::class.java).setSystemMessageStatus(item.messageId, SystemMessageStatus.passed)
                    // The greeting, the navigation and both events wait for the name lookup to
                    // call back; a null name becomes an empty string in the greeting.
                    AvatarHelper.fetchDisplayName(item.fromAccount) {
                        TeamMessageFactory.getInstance().sendText(
                            item.fromAccount,
                            R.string.i_notifition_agree1.getString(it ?: ""),
                            SessionTypeEnum.P2P
                        )
                        // 跳转到聊天界面
                        navigateToActivity("/im/chatting/p2p") {
                            withString("account", item.fromAccount)
                        }
                        EventBus.getDefault().post(FriendVerifyEvent(item.fromAccount, SystemMessageStatus.passed))
                        EventBus.getDefault().post(FriendListChangeEvent())
                    }
                }

                // A failure only closes the dialog; the message status and the row stay as they
                // were.
                override fun onFailed(code: Int) {
                    if (loading.isShowing()) loading.dismiss()
                }

                override fun onException(exception: Throwable?) {
                    if (loading.isShowing()) loading.dismiss()
                }
            })
    }
}
