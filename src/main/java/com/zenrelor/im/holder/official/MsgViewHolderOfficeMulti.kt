/*
 * Renders a multi-article message from an official account as a centered card. The first entry of
 * the attachment's content list fills the main card, and the remaining entries go to a nested
 * list. inflateContentView binds the views and sets up the nested RecyclerView once per holder,
 * with a linear layout, a divider and OfficialMoreMsgAdapter. bindContentView then feeds in data
 * on each bind. Tapping the main card or a nested item opens that entry's content_url through
 * UrlRouter, but only when the URL is not blank.
 */
package com.zenrelor.im.holder.official

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
import com.zenrelor.common.ext.trackEvent
import com.zenrelor.im.R
import com.zenrelor.im_framework.core.widget.recycleview.adapter.BaseMultiItemFetchLoadAdapter
import com.zenrelor.im_framework.core.widget.recycleview.holder.base.BaseMsgViewHolder
import com.zenrelor.im_framework.impl.attachment.bean.OfficialMoreMsgBean
import com.zenrelor.im_framework.impl.attachment.type.official.OfficialMultiMsgAttachment
import com.zenrelor.mogosdk.widget.decoration.LinearDividerItemDecoration
import glide.GlideImageRequest
import router.UrlRouter
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.getColor

class MsgViewHolderOfficeMulti(adapter: BaseMultiItemFetchLoadAdapter<*, *>) :
    BaseMsgViewHolder(adapter) {

    private lateinit var mCardView: ViewGroup
    private lateinit var mContentView: ViewGroup
    private lateinit var mIvLogo: ImageView
    private lateinit var mTvTitle: TextView
    private lateinit var mTvContent: TextView
    private lateinit var mRcvSubMsg: RecyclerView
    /**
     * Created once in inflateContentView and reused across binds; bindContentView replaces its
     * data each time.
     */
    private lateinit var mSubMsgAdapter: OfficialMoreMsgAdapter

    override fun isShowBubble() = false
    override fun isMiddleItem() = true
    override fun getContentResId() = R.layout.im_item_message_official_multi
    override fun isShowHeadImage(): Boolean = false

    override fun inflateContentView() {
        mCardView = findViewById(R.id._card_view)
        mContentView = findViewById(R.id._lly_content_view)
        mIvLogo = findViewById(R.id._iv_logo)
        mTvTitle = findViewById(R.id.tv_title)
        mTvContent = findViewById(R.id.tv_content)
        mRcvSubMsg = findViewById(R.id._rcv_sub_msg)
        // Tells RecyclerView that changes to the adapter's content do not change the list's own
        // size, so it can skip relaying itself out.
        mRcvSubMsg.setHasFixedSize(true)
        mRcvSubMsg.layoutManager = LinearLayoutManager(context)
        val decoration = LinearDividerItemDecoration(
            context, color = R.color.grey_EBF0F5.getColor()
        )
        mRcvSubMsg.addItemDecoration(decoration)
        mSubMsgAdapter = OfficialMoreMsgAdapter()
        mRcvSubMsg.adapter = mSubMsgAdapter
    }

    override fun bindContentView() {
        val attachment = message?.attachment as? OfficialMultiMsgAttachment

        // Zero covers three cases alike: a null attachment, a null content list and an empty list.
        val contentSize = attachment?.content?.size ?: 0
        if (contentSize > 0) {
            val mainContent = attachment?.content?.get(0)
            GlideImageRequest.of(mIvLogo).forContext(context)
                .placeholder(R.mipmap.bg_image_load_default)
                .load(mainContent?.image_url ?: "")
                .execute()
            mTvTitle.text = mainContent?.title ?: ""
            mTvContent.text = mainContent?.content ?: ""

            // The first entry is shown as the main card, the rest go to the sub list
            val subContentList = attachment!!.content!!.minus(mainContent)
            mSubMsgAdapter.setNewData(subContentList)

            mContentView.clickWithTrigger {
                trackEvent("iConnect_好友列表_iFREEGROUP服务号页_内容_点击")
                if (mainContent != null && !mainContent.content_url.isNullOrBlank()) {
                    UrlRouter.openUrl(mainContent.content_url)
                }
            }

            // Reassigned on every bind. The item is read from the adapter by position rather than
            // captured, so it always matches the list currently shown.
            mSubMsgAdapter.onItemClickListener =
                OnItemClickListener { adapter: BaseQuickAdapter<*, *>, _: View?, position: Int ->
                    val itemBean = adapter.getItem(position) as? OfficialMoreMsgBean
                    if (!itemBean?.content_url.isNullOrBlank()) {
                        UrlRouter.openUrl(itemBean?.content_url)
                    }
                }
        } else {
            // Clears the main card and the nested list so a recycled holder does not keep the
            // previous message's entries.
            GlideImageRequest.of(mIvLogo).forContext(context)
                .placeholder(R.mipmap.bg_image_load_default)
                .load("")
                .execute()
            mTvTitle.text = ""
            mTvContent.text = ""
            mContentView.setOnClickListener(null)
            mSubMsgAdapter.setNewData(null)
        }

    }
}
