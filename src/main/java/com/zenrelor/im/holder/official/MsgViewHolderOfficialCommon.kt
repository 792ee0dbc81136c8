/*
 * Renders a chat-list card for an official-account message. inflateContentView caches the views
 * once, and bindContentView fills them from the message's OfficialMsgCommonAttachment on each
 * bind. The card shows no bubble and no avatar, and it reports itself as a middle item. Which
 * sections appear depends on which attachment strings are present, and each divider follows the
 * section below it. Taps on the content area or the action button log analytics events and then
 * open a router link.
 */
package com.zenrelor.im.holder.official

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.appsettings.EncodeUtils
import glide.GlideImageRequest
import com.zenrelor.im.R
import com.zenrelor.im_framework.core.widget.recycleview.adapter.BaseMultiItemFetchLoadAdapter
import com.zenrelor.im_framework.core.widget.recycleview.holder.base.BaseMsgViewHolder
import com.zenrelor.im_framework.impl.attachment.type.official.OfficialMsgCommonAttachment
import com.zenrelor.mogosdk.ext.findActivity
import router.UrlRouter
import com.zenrelor.mogosdk.ext.dpToPx
import com.zenrelor.common.ext.trackEvent
import com.zenrelor.common.utils.ext.setTextSafe
import com.zenrelor.mogosdk.ext.clickWithTrigger

class MsgViewHolderOfficialCommon(
    adapter: BaseMultiItemFetchLoadAdapter<*, *>
) : BaseMsgViewHolder(adapter) {

    /**
     * Every view field stays null until inflateContentView runs, and each use goes through a safe
     * call, so a missing view is simply skipped.
     */
    private var mTvTitle1: TextView? = null
    private var mTvTitle2: TextView? = null
    private var mIvTip: ImageView? = null
    /**
     * This is also the view used to find the hosting activity in both click handlers.
     */
    internal var mIvLogo: ImageView? = null
    private var mDivider1: View? = null
    private var mDivider2: View? = null
    private var mTvContent1: TextView? = null
    private var mIvArrowRight: ImageView? = null
    private var mTvAction: TextView? = null
    private var mLlyContentMid: LinearLayout? = null

    override fun isShowBubble(): Boolean {
        return false
    }

    override fun isMiddleItem(): Boolean {
        return true
    }

    override fun isShowHeadImage(): Boolean {
        return false
    }

    override fun getContentResId(): Int {
        return R.layout.im_item_message_official_common
    }

    /**
     * This must run before bindContentView, because binding only touches these cached references,
     * which come from the layout given by getContentResId.
     */
    override fun inflateContentView() {
        mIvTip = findViewById(R.id._iv_tip)
        mTvTitle1 = findViewById(R.id._tv_title1)
        mTvTitle2 = findViewById(R.id._tv_title2)
        mDivider1 = findViewById(R.id._divider1)
        mDivider2 = findViewById(R.id._divider2)
        mIvLogo = findViewById(R.id._iv_logo)
        mTvContent1 = findViewById(R.id._tv_content1)
        mIvArrowRight = findViewById(R.id._iv_arrow)
        mTvAction = findViewById(R.id._tv_detail)
        mLlyContentMid = findViewById(R.id._lly_content_mid)
    }

    @SuppressLint("SetTextI18n")
    override fun bindContentView() {
        // A message whose attachment is of another type gives null here, and every field then
        // falls back to its default: a 60x60 dp logo, empty titles and hidden optional sections.
        val attachment =
            message?.attachment as? OfficialMsgCommonAttachment
        // logo size comes from the attachment in dp, 60 when absent
        val lprms = mIvLogo?.layoutParams
        lprms?.width = (attachment?.icon_width ?: 60).toFloat().dpToPx()
        lprms?.height = (attachment?.icon_height ?: 60).toFloat().dpToPx()
        // The params are assigned back so that the new size takes effect on the view.
        mIvLogo?.layoutParams = lprms
        GlideImageRequest.of(mIvLogo)
            .forContext(context)
            .load(attachment?.image_url)
            .execute()

        GlideImageRequest.of(mIvTip)
            .forContext(context)
            .load(attachment?.icon_link)
            .execute()

        mTvTitle1?.text = attachment?.title_text ?: ""
        // Both branches set visibility because the holder may be rebound to another message and
        // must overwrite the previous row's state.
        if (attachment?.title_content.isNullOrEmpty()) {
            mTvTitle2?.visibility = View.GONE
        } else {
            mTvTitle2?.visibility = View.VISIBLE
            mTvTitle2?.text = attachment?.title_content ?: ""
        }

        if (attachment?.content_note.isNullOrEmpty()) {
            mLlyContentMid?.visibility = View.GONE
        } else {
            mLlyContentMid?.visibility = View.VISIBLE
        }
        if (attachment?.button_text.isNullOrEmpty()) {
            mTvAction?.visibility = View.GONE
        } else {
            mTvAction?.visibility = View.VISIBLE
        }
        // The dividers read visibility that was already set above, so this order matters; for
        // example, a note with no button text gives divider1 visible and divider2 gone.
        mDivider1?.visibility = if (mLlyContentMid?.visibility == View.VISIBLE)
            View.VISIBLE else View.GONE
        mDivider2?.visibility = if (mTvAction?.visibility == View.VISIBLE)
            View.VISIBLE else View.GONE

        mTvContent1?.let {
            // The note is parsed as HTML and then turned into a plain String, so tags are removed
            // and any styling is dropped.
            it.setTextSafe(EncodeUtils.fromHtml(attachment?.content_note ?: "").toString())
        }
        mTvAction?.text = attachment?.button_text ?: ""
        // The arrow shows only when show_right_btn is exactly 1.
        mIvArrowRight?.visibility = if (attachment?.show_right_btn == 1) View.VISIBLE else View.GONE

        // The listener is replaced on every bind and captures this bind's attachment, so a tap
        // acts on the currently bound message.
        mLlyContentMid?.clickWithTrigger {
            trackEvent("iConnect_好友列表_iFREEGROUP服务号页_内容_点击") {}
            trackEvent("聊天tab_服务号会话_点击后记录_消息卡片_点击") { tc ->
                tc["消息卡片id"] = message.uuid
                tc["点击位置"] = "图片"
            }

            // A null or blank path skips navigation, but the events above are still logged; the
            // link type falls back to 0.
            attachment?.right_btn_link_path.takeUnless { it.isNullOrBlank() }?.let {
                val activity = mIvLogo?.let { it.findActivity() }
                UrlRouter.openUrl(
                    it,
                    activity,
                    attachment?.right_btn_link_type ?: 0
                )
            }
        }
        // This follows the same flow as the content tap, but it records the button as the click
        // position and navigates to link_path.
        mTvAction?.clickWithTrigger {
            trackEvent("iConnect_好友列表_iFREEGROUP服务号页_内容_点击") {}
            trackEvent("聊天tab_服务号会话_点击后记录_消息卡片_点击") { tc ->
                tc["消息卡片id"] = message.uuid
                tc["点击位置"] = "按钮"
            }

            attachment?.link_path.takeUnless { it.isNullOrBlank() }?.let {
                val activity = mIvLogo?.let { it.findActivity() }
                UrlRouter.openUrl(
                    it,
                    activity,
                    attachment?.right_btn_link_type ?: 0
                )
            }
        }

    }
}
