/*
 * Renders an official-account notice that a card has expired, filling a fixed layout from an
 * OfficialCardExpiredAttachment and wiring a single action button. inflateContentView looks up
 * every view into lateinit fields and bindContentView reads them, so inflateContentView must run
 * first or the first field access throws. Binding shows the two title texts, loads a logo, prints
 * the ICCID and the times, then picks one of two states from is_renewed: renewed offers a package
 * purchase, while not renewed opens the card page with renewal shown. The last three overrides
 * give the item no head image and no bubble.
 */
package com.zenrelor.im.holder.official

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.appsettings.TimeUtils
import glide.GlideImageRequest
import com.zenrelor.common.ext.trackEvent
import com.zenrelor.im.R
import com.zenrelor.im_framework.core.widget.recycleview.adapter.BaseMultiItemFetchLoadAdapter
import com.zenrelor.im_framework.core.widget.recycleview.holder.base.BaseMsgViewHolder
import com.zenrelor.im_framework.impl.attachment.type.official.OfficialCardExpiredAttachment
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.getDimension
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.navigateToActivity

/**
 * 官方账号卡过期提醒
 */
class MsgViewHolderOfficialCardExpired(adapter: BaseMultiItemFetchLoadAdapter<*, *>) :
    BaseMsgViewHolder(adapter) {

    private lateinit var mCardView: ViewGroup
    private lateinit var mContentView: ViewGroup

    private lateinit var mTvTitle1: TextView
    private lateinit var mTvTitle2: TextView

    private lateinit var mLlyCardContent: ViewGroup


    private lateinit var mIvLogo: ImageView
    private lateinit var mTvCardIccid: TextView
    private lateinit var mTvActiveTime: TextView
    private lateinit var mTvExpiredTime: TextView
    private lateinit var mTvReActive: TextView

    private lateinit var mIvTipIcon: ImageView

    override fun getContentResId(): Int {
        return R.layout.im_item_message_official_card_expired
    }

    override fun inflateContentView() {

        mCardView = findViewById(R.id._card_view)
        mContentView = findViewById(R.id._lly_content_view)

        mTvTitle1 = findViewById(R.id._tv_tip_expired)
        mTvTitle2 = findViewById(R.id._tv_tip_expired2)

        mLlyCardContent = findViewById(R.id._lly_card_content)

        mIvLogo = findViewById(R.id._iv_card_logo)
        mTvCardIccid = findViewById(R.id._tv_card_iccid)
        mTvActiveTime = findViewById(R.id._tv_active_day)
        mTvExpiredTime = findViewById(R.id._tv_expired_time)
        mTvReActive = findViewById(R.id._tv_re_active)

        mIvTipIcon = findViewById(R.id._iv_tip_icon)
    }

    @SuppressLint("SetTextI18n")
    override fun bindContentView() {

        // Null when there is no message, no attachment, or an attachment of another type; every
        // read below uses safe calls, so the views are still written, with null values.
        val attachment = message?.attachment as? OfficialCardExpiredAttachment

        mTvTitle1.text = attachment?.title_text
        mTvTitle2.text = attachment?.title_content

        // The image_url may be null when the attachment is missing; the placeholder is set before
        // load.
        GlideImageRequest.of(mIvLogo)
            .forContext(context)
            .roundCorners(R.dimen.dp_2.getDimension().toInt())
            .placeholder(R.mipmap.bg_image_load_default)
            .load(attachment?.image_url)
            .execute()

        mTvCardIccid.text = "ICCID: ${attachment?.iccid}"

        // Only an exact 0 hides the activation row; a null attachment or null time compares
        // unequal to 0, so the row is shown and formatted.
        if (attachment?.activation_time == 0) {
            mTvActiveTime.visibility = View.GONE
        } else {
            // Visibility is set in both branches because a reused holder may still carry GONE from
            // an earlier message.
            mTvActiveTime.visibility = View.VISIBLE
            mTvActiveTime.text =
                "${R.string.im_hotline_activation_time.getString()}: ${
                    TimeUtils.formatTime(
                        attachment?.activation_time,
                        "yyyy/MM/dd HH:mm"
                    )
                }"
        }

        mTvExpiredTime.text =
            "${R.string.im_hotline_expire_time.getString()}: ${
                TimeUtils.formatTime(
                    attachment?.expire_time,
                    "yyyy/MM/dd HH:mm"
                )
            }"

        // Only 1 counts as renewed; 0, null or any other value takes the renewal branch.
        if (attachment?.is_renewed == 1) {
            //已续费
            mIvTipIcon.setImageResource(R.mipmap.im_ic_tips)
            mTvReActive.text = R.string.im_hotline_buypackage.getString()
            // The click handler is set on every bind, replacing the one from any earlier message,
            // and both branches log the same event before navigating.
            mTvReActive.clickWithTrigger {
                trackEvent("iConnect_好友列表_iFREEGROUP服务号页_内容_点击")
                navigateToActivity("/store/display_new/mogo_single")
            }
        } else {
            //未续费
            mIvTipIcon.setImageResource(R.drawable.im_vector_warning)
            mTvReActive.text = R.string.im_hotline_renew.getString()
            mTvReActive.clickWithTrigger {
                trackEvent("iConnect_好友列表_iFREEGROUP服务号页_内容_点击")
                // Passes this message's ICCID, captured at bind time, and asks the card page to
                // show renewal when it opens.
                navigateToActivity("/device/mogo/card_info") {
                    withString("iccid", attachment?.iccid)
                        .withBoolean("autoShowRenewal", true)
                }
            }
        }
    }

    /**
     * Along with the next two overrides, lays the notice out as a middle item with no head image
     * or bubble.
     */
    override fun isMiddleItem(): Boolean {
        return true
    }

    override fun isShowHeadImage(): Boolean {
        return false
    }

    override fun isShowBubble(): Boolean {
        return false
    }

}
