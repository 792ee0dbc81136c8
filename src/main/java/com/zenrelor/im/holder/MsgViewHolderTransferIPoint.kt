/*
 * Renders a chat bubble for an iPoint transfer message and opens the transfer detail screen when
 * it is tapped. The views are looked up once in inflateContentView. Each bind then reads the
 * message's TransferIPointAttachment. From whether the message was received or sent, and whether
 * isOpen is "0", it sets the bubble background, status icon, status text, title, whole-number
 * amount and remark. A tap sends the message, the transfer id and the session account to the
 * detail route.
 */
package com.zenrelor.im.holder

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.zenrelor.common.ext.trackEvent
import com.zenrelor.im.R
import com.zenrelor.im_framework.core.cache.AccountCache
import com.zenrelor.im_framework.core.cache.NimUserInfoCache
import com.zenrelor.im_framework.core.widget.recycleview.adapter.BaseMultiItemFetchLoadAdapter
import com.zenrelor.im_framework.core.widget.recycleview.holder.base.BaseMsgViewHolder
import com.zenrelor.im_framework.impl.attachment.type.TransferIPointAttachment
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment
import com.zenrelor.mogosdk.ext.getColor
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.navigateToActivity

class MsgViewHolderTransferIPoint(adapter: BaseMultiItemFetchLoadAdapter<*, *>) :
    BaseMsgViewHolder(adapter) {

    /**
     * These view references stay null until inflateContentView fills them, and every use is a safe
     * call, so a view missing from the layout is skipped rather than failing.
     */
    private var contentView: View? = null

    private var tvTransferTo: TextView? = null

    private var tviPointNum: TextView? = null

    private var tvRemark: TextView? = null

    private var tvStatus: TextView? = null

    private var ivStatus: ImageView? = null

    @SuppressLint("SetTextI18n")
    private fun layoutByDirection() {
        // Binding stops with no view changes when no account is cached or the attachment has no
        // sender, so a recycled view then keeps what the previous bind set.
        if (TextUtils.isEmpty(AccountCache.getAccount())) {
            return
        }
        var message = message
        val attachment: MsgAttachment? = message.attachment
        // The cast throws if the message carries any other attachment type or none.
        attachment as TransferIPointAttachment
        if (TextUtils.isEmpty(attachment.senderAccount)) return
        val attachment1 = message.attachment as TransferIPointAttachment
        // Only the exact string "0" counts as unopened; null or any other value takes the opened
        // branch.
        val isUnOpen = "0" == attachment1.isOpen
        val isReceived = isReceivedMessage()
        if (isReceived) {
            if (isUnOpen) {
                contentView?.setBackgroundResource(R.drawable.im_shape_corner_bubble_left_grey)
                ivStatus?.setImageResource(R.mipmap.ic_transfer_yet)
            } else {
                contentView?.setBackgroundResource(R.drawable.im_shape_corner_bubble_left_yellow)
                ivStatus?.setImageResource(R.mipmap.ic_transfer_nor)
            }

            tvTransferTo?.text =
                R.string.i_im_transfer_ipoint_tip.getString(NimUserInfoCache.getInstance().getUserDisplayName(message.fromAccount))

            if (!isUnOpen) {
                tvStatus?.setTextColor(R.color.theme_color.getColor())
                tvStatus?.text = context.getString(R.string.im_chat_transfer_check)
            } else {
                tvStatus?.setTextColor(R.color.grey_8790A6.getColor())
                tvStatus?.text = context.getString(R.string.im_chat_transfer_details_received)
            }

            // For a received transfer, the last title set depends on whether the attachment's
            // sender is the message's author: if so the tip string is used, otherwise the nickname
            // string, both filled with the author's display name.
            if (attachment1.senderAccount == message.fromAccount) {
                tvTransferTo?.text =
                    R.string.i_im_transfer_ipoint_tip.getString(NimUserInfoCache.getInstance().getUserDisplayName(message.fromAccount))
            } else {
                tvTransferTo?.text =
                    R.string.im_chat_transfer_nickname.getString(NimUserInfoCache.getInstance().getUserDisplayName(message.fromAccount))
            }
        } else {

            if (isUnOpen) {
                contentView?.setBackgroundResource(R.drawable.im_shape_corner_bubble_right_grey)
                ivStatus?.setImageResource(R.mipmap.ic_transfer_yet)
            } else {
                contentView?.setBackgroundResource(R.drawable.im_shape_corner_bubble_right_yellow)
                ivStatus?.setImageResource(R.mipmap.ic_transfer_nor)
            }

            // For a sent message the name comes from sessionId, and the two strings are swapped
            // relative to the received case.
            if (attachment1.senderAccount == message.fromAccount) {
                tvTransferTo?.text =
                    R.string.im_chat_transfer_nickname.getString(NimUserInfoCache.getInstance().getUserDisplayName(message.sessionId))
            } else {
                tvTransferTo?.text =
                    R.string.i_im_transfer_ipoint_tip.getString(NimUserInfoCache.getInstance().getUserDisplayName(message.sessionId))
            }
            // Sent bubbles always use the grey status colour; only the text follows the open flag.
            if (!isUnOpen) {
                tvStatus?.setTextColor(R.color.grey_8790A6.getColor())
                tvStatus?.text = R.string.im_chat_transfer_notaccept.getString()
            } else {
                tvStatus?.setTextColor(R.color.grey_8790A6.getColor())
                tvStatus?.text = R.string.im_chat_transfer_details_received.getString()
            }
        }

        // The amount is cut at the first dot without rounding, so "12.75" shows as "12 iPoint" and
        // "8" stays "8".
        var count = attachment1.iPointCount
        if (count?.contains(".") == true) {
            count = count.split(".")[0]
        }
        tviPointNum?.text = "$count iPoint"
        // 转账备注
        tvRemark?.text = attachment1.remark ?: ""
    }

    /**
     * Caches the views by id so that layoutByDirection can update them on each bind.
     */
    override fun inflateContentView() {
        contentView = findViewById(R.id.contentView)
        tvTransferTo = findViewById(R.id.tv_transfer_to)
        tviPointNum = findViewById(R.id.tv_transfer_count)
        tvRemark = findViewById(R.id.tv_remark)
        tvStatus = findViewById(R.id.tv_status)
        ivStatus = findViewById(R.id.iv_status)
    }

    override fun bindContentView() = layoutByDirection()

    override fun onItemClick() {
        super.onItemClick()
        // The analytics event is recorded only for received transfers, while navigation happens in
        // both directions.
        if (isReceivedMessage()) {
            trackEvent("iConnect_聊天页_iPoint获赠查看_点击")
        }
        val attachment = message.attachment as TransferIPointAttachment
        // The detail screen receives the whole message as a Serializable extra and the transfer
        // id. It also receives an empty account string when the adapter has no session config.
        navigateToActivity("/im/transfer_ipoint/detail", withExtAction = {
            withSerializable("EXTRA_TRANSFER_MESSAGE", message)
                .withString("EXTRA_TRANSFER_IPOINT_ID", attachment.transferId)
                .withString("account", msgAdapter.getSession()?.sessionId ?: "")
        })
    }

    override fun getContentResId(): Int {
        return R.layout.im_item_msg_transfer_ipoint
    }
}
