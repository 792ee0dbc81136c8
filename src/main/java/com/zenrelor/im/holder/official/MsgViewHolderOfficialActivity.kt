/*
 * Renders an official-account activity message as a centred card without bubble or avatar,
 * choosing between a single-item layout and a multi-item layout. inflateContentView resolves both
 * containers' views once, and bindContentView then shows one container according to how many
 * content entries the attachment carries. With one entry the card shows its image, title and text,
 * and tapping it records a tracking event before opening the link. With several entries the first
 * becomes a header and the rest fill a nested list, each opening its own link with the entry's
 * link type.
 */
package com.zenrelor.im.holder.official

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import glide.GlideImageRequest
import com.zenrelor.common.ext.trackEvent
import com.zenrelor.im.R
import com.zenrelor.im_framework.core.widget.recycleview.adapter.BaseMultiItemFetchLoadAdapter
import com.zenrelor.im_framework.core.widget.recycleview.holder.base.BaseMsgViewHolder
import com.zenrelor.im_framework.impl.attachment.type.official.OfficialActivityAttachment
import com.zenrelor.im_framework.impl.attachment.type.official.OfficialActivityBean
import com.zenrelor.mogosdk.widget.decoration.LinearDividerItemDecoration
import router.UrlRouter
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.findActivity

/**
 * Both containers include views with the same ids, so every lookup is scoped to its container to
 * keep the single and multi fields pointing at different views.
 */
class MsgViewHolderOfficialActivity(adapter: BaseMultiItemFetchLoadAdapter<*, *>) :
    BaseMsgViewHolder(adapter) {

    private lateinit var mContainerMulti: FrameLayout
    private lateinit var mCardView2: ViewGroup
    private lateinit var mContentView2: ViewGroup

    private lateinit var mCardView: ViewGroup
    private lateinit var mContainerSingle: FrameLayout
    private lateinit var mContentView: ViewGroup


    private lateinit var mIvLogo: ImageView
    private lateinit var mTvTitle: TextView
    private lateinit var mTvContent: TextView

    private lateinit var mIvLogo2: ImageView
    private lateinit var mTvTitle2: TextView
    private lateinit var mTvContent2: TextView
    private lateinit var mRcvSubMsg2: RecyclerView
    private lateinit var mSubMsgAdapter2: OfficialActivityMoreMsgAdapter

    override fun inflateContentView() {

        mContainerSingle = findViewById(R.id._container_single)
        inflateContentSingle()

        mContainerMulti = findViewById(R.id._container_multi)
        inflateContentMulti()
    }

    private fun inflateContentMulti() {
        mCardView2 = mContainerMulti.findViewById(R.id._card_view)
        mContentView2 = mContainerMulti.findViewById(R.id._lly_content_view)
        mIvLogo2 = mContainerMulti.findViewById(R.id._iv_logo)
        mTvTitle2 = mContainerMulti.findViewById(R.id._tv_title)
        mTvContent2 = mContainerMulti.findViewById(R.id._tv_content)
        mRcvSubMsg2 = mContainerMulti.findViewById(R.id._rcv_sub_msg)
        // The nested list uses a vertical linear layout with a light divider between sub-items;
        // fixed size is declared because item changes do not resize the list itself.
        mRcvSubMsg2.also {
            it.setHasFixedSize(true)
            it.layoutManager = LinearLayoutManager(context)
            it.addItemDecoration(
                LinearDividerItemDecoration(
                    context,
                    color = Color.parseColor("#EBF0F5")
                )
            )
        }
        mSubMsgAdapter2 = OfficialActivityMoreMsgAdapter()
        mRcvSubMsg2.adapter = mSubMsgAdapter2
    }

    private fun inflateContentSingle() {
        mCardView = mContainerSingle.findViewById(R.id._card_view)
        mContentView = mContainerSingle.findViewById(R.id._lly_content_view)

        mIvLogo = mContainerSingle.findViewById(R.id._iv_logo)
        mTvTitle = mContainerSingle.findViewById(R.id._tv_title)
        mTvContent = mContainerSingle.findViewById(R.id._tv_content)
    }

    override fun getContentResId(): Int {
        return R.layout.im_item_message_official_activity
    }

    /**
     * Marks the message as a middle item, which pairs with hiding the bubble and head image below.
     */
    override fun isMiddleItem(): Boolean {
        return true
    }

    override fun isShowBubble(): Boolean {
        return false
    }

    override fun isShowHeadImage(): Boolean {
        return false
    }

    /**
     * A null attachment or empty content matches neither branch, so both containers keep whatever
     * visibility an earlier bind set. Example: three entries take the multi branch, one entry
     * takes the single branch.
     */
    override fun bindContentView() {
        val attachment = message?.attachment as? OfficialActivityAttachment
        if (attachment?.content?.size == 1) {
            mContainerSingle.visibility = View.VISIBLE
            mContainerMulti.visibility = View.GONE
            bindContentViewSingle(attachment.content?.get(0))
        } else if ((attachment?.content?.size ?: 0) > 1) {
            mContainerSingle.visibility = View.GONE
            mContainerMulti.visibility = View.VISIBLE
            bindContentViewMulti(attachment)
        }
    }

    /**
     * Any of the entry's fields may be null: a missing title or text shows as empty, and a missing
     * link stops the click after the tracking event.
     */
    private fun bindContentViewSingle(attachment: OfficialActivityBean.Content?) {
        mIvLogo.also {
            GlideImageRequest.of(it)
                .forContext(context)
                .placeholder(R.mipmap.bg_image_load_default)
                .load(attachment?.image_url)
                .execute()
        }
        mTvTitle.text = attachment?.title ?: ""
        mTvContent.text = attachment?.content ?: ""

        // The listener is set on every bind so its closure captures the current message's entry.
        mContentView.clickWithTrigger {
            trackEvent("iConnect_iFREEGROUP服务号页_内容_点击") {
                it["标题"] = attachment?.title ?: ""
            }
            // The elvis return exits the click lambda when there is no link, so nothing is opened.
            UrlRouter.openUrl(attachment?.link_path ?: return@clickWithTrigger)
        }
    }

    /**
     * The nested list must not repeat the header: for four entries, the header shows entry 0 and
     * the list receives entries 1 to 3.
     */
    private fun bindContentViewMulti(attachment: OfficialActivityAttachment?) {
        if ((attachment?.content?.size ?: 0) > 0) {
            val headerContent = attachment?.content?.get(0)

            // 头部内容，即第一条消息的内容
            mIvLogo2.also {
                GlideImageRequest.of(it)
                    .forContext(context)
                    .placeholder(R.mipmap.bg_image_load_default)
                    .load(headerContent?.image_url ?: "")
                    .execute()
            }
            mTvTitle2.text = headerContent?.title ?: ""
            mTvContent2.text = headerContent?.content ?: ""

            // 其余的内容，第一条以后的为多条消息
            val contentList = attachment!!.content!!.minus(headerContent)
            mSubMsgAdapter2.setNewData(contentList)

            // 事件监听
            mIvLogo2.clickWithTrigger {
                // Blank or null links are ignored, so the tap does nothing; a missing link type
                // falls back to 0.
                val linkPath = headerContent?.link_path
                if (linkPath.isNullOrBlank()) {
                    return@clickWithTrigger
                }
                UrlRouter.openUrl(linkPath, mContainerMulti.findActivity(), headerContent?.link_type ?: 0)
            }
            // The item is read back from the adapter by position rather than from contentList, so
            // it matches what the list currently holds.
            mSubMsgAdapter2.setOnItemClickListener { adapter, _, position ->
                val itemData = adapter.getItem(position) as? OfficialActivityBean.Content
                val linkPath = itemData?.link_path
                if (linkPath.isNullOrBlank()) {
                    return@setOnItemClickListener
                }
                UrlRouter.openUrl(linkPath, mContainerMulti.findActivity(), itemData?.link_type ?: 0)
            }
        } else {
            // Clears the sub-list when no entries are present.
            mSubMsgAdapter2.setNewData(null)
        }
    }
}
