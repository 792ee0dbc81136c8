/*
 * Renders an official-account notice that iPoints were received, filling title, content, transfer
 * account and transfer time from an OfficialIPointReceivedAttachment. Views are held in nullable
 * fields set by inflateContentView and written with safe calls, so binding before inflation leaves
 * the views unset instead of throwing. A tap on the detail view opens the transfer detail page,
 * passing the transfer rebuilt as an IPointHistoryBean.
 */
package com.zenrelor.im.holder.official

import android.widget.TextView
import app.appsettings.TimeUtils
import com.coorchice.library.SuperTextView
import com.zenrelor.common.bean.IPointHistoryBean
import com.zenrelor.common.ext.trackEvent
import com.zenrelor.im.R
import com.zenrelor.im_framework.core.widget.recycleview.adapter.BaseMultiItemFetchLoadAdapter
import com.zenrelor.im_framework.core.widget.recycleview.holder.base.BaseMsgViewHolder
import com.zenrelor.im_framework.impl.attachment.type.official.OfficialIPointReceivedAttachment
import logging.Logger
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.navigateToActivity

class MsgViewHolderOfficialIPoint(adapter: BaseMultiItemFetchLoadAdapter<*, *>) :
    BaseMsgViewHolder(adapter) {

    private var mTvTitle: SuperTextView? = null
    private var mTvContent: TextView? = null
    private var mTvTransferAccount: TextView? = null
    private var mTvTransferTime: TextView? = null
    private var mTvDetail: TextView? = null

    override fun inflateContentView() {
        mTvTitle = findViewById(R.id._tv_title)
        mTvContent = findViewById(R.id._tv_content)
        mTvTransferAccount = findViewById(R.id._tv_transfer_account)
        mTvTransferTime = findViewById(R.id._tv_transfer_time)
        mTvDetail = findViewById(R.id._tv_ipoint_detail)
    }

    override fun getContentResId(): Int {
        return R.layout.im_item_message_official_ipoint
    }

    override fun bindContentView() {
        val attachment = message?.attachment as? OfficialIPointReceivedAttachment
        // A missing title or content becomes an empty string, so a reused holder does not keep an
        // earlier message's text.
        mTvTitle?.text = attachment?.title_text ?: ""
        mTvContent?.text = attachment?.title_content ?: ""

        val transferAccount = attachment?.transfer_account ?: ""
        mTvTransferAccount?.text = R.string.im_chat_transfer_account.getString(transferAccount)

        // A missing time falls back to 0 for display only; the bean built on tap receives the raw
        // add_time, which may be null.
        val addTime = attachment?.add_time ?: 0
        val transferTime = TimeUtils.formatTime(addTime, "yyyy/MM/dd HH:mm:ss")
        mTvTransferTime?.text = R.string.im_chat_transfer_date.getString(transferTime)

        // The listener captures this bind's attachment and replaces any earlier one, so a tap
        // refers to the message currently shown.
        mTvDetail?.setOnClickListener {
            trackEvent("iConnect_好友列表_iFREEGROUP服务号页_内容_点击")
            //跳转到IPoint详情页面
            navigateToActivity("/profile/ipoint_transfer_detail") {
                // An exception from building or adding the bean is logged and swallowed, so the
                // bean is left out of the extras rather than the tap failing; ipoint defaults to 0
                // and the fifth field is always null.
                try {
                    withParcelable(
                        "bean", IPointHistoryBean(
                            attachment?.add_time,
                            attachment?.bills_sn,
                            attachment?.category,
                            attachment?.ipoint ?: 0,
                            null,
                            attachment?.type_name,
                            attachment?.remarks
                        )
                    )
                } catch (e: Exception) {
                    Logger.e(e)
                }
            }
        }
    }

    override fun isMiddleItem(): Boolean {
        return true
    }

    override fun isShowBubble(): Boolean {
        return false
    }

    override fun isShowHeadImage(): Boolean {
        return false
    }
}
