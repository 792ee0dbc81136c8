/*
 * Shows a share card with a title, a content line and a logo image inside a bubble whose
 * background depends on the message direction. It reuses the picture holder's base wiring but
 * replaces its layout, view lookup, binding and click handling. The logo is resized from the
 * attachment's dp dimensions and then loaded through Glide. A tap hands the link path and type to
 * UrlRouter with the activity that hosts the logo.
 */
package com.zenrelor.im.holder

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.zenrelor.im.R
import com.zenrelor.im_framework.core.widget.recycleview.adapter.BaseMultiItemFetchLoadAdapter
import com.zenrelor.im_framework.impl.attachment.type.ShareDistributionAttachment
import com.zenrelor.mogosdk.ext.findActivity
import glide.GlideImageRequest
import router.UrlRouter
import com.zenrelor.mogosdk.ext.dpToPx

/**
 * 分享分销消息视图
 */
class MsgViewHolderShareDistribution(adapter: BaseMultiItemFetchLoadAdapter<*, *>) : MsgViewHolderPicture(adapter) {
    /**
     * All views are nullable and used through safe calls, so a layout missing one of these ids
     * leaves that part empty instead of failing.
     */
    private var mContentView: ConstraintLayout? = null
    private var mTvTitle: TextView? = null
    private var mTvContent: TextView? = null
    private var mIvLogo: ImageView? = null

    /**
     * 布局设置
     */
    private fun layoutDirection() {
        if (isReceivedMessage) {
            mContentView?.setBackgroundResource(R.drawable.selector_message_item_left)
        } else {
            mContentView?.setBackgroundResource(R.drawable.selector_message_item_right2)
        }
    }


    override fun inflateContentView() {
        mContentView = findViewById(R.id._content_view)
        mTvTitle = findViewById(R.id._tv_title)
        mTvContent = findViewById(R.id._tv_content)
        mIvLogo = findViewById(R.id._iv_logo)

    }

    override fun bindContentView() {
        layoutDirection()
        val attachment = message.attachment as ShareDistributionAttachment
        // Both dimensions must be nonzero to resize. For example, 120×80 becomes dp2px of each
        // value, while a 0 in either keeps the size set in the layout.
        if (attachment.image_width != 0 && attachment.image_height != 0) {

            val layoutParams = mIvLogo?.layoutParams
            layoutParams?.width = attachment.image_width.toFloat().dpToPx()
            layoutParams?.height = attachment.image_height.toFloat().dpToPx()
            mIvLogo?.layoutParams = layoutParams
        }
        GlideImageRequest.of(mIvLogo)
                .forContext(context)
                .load(attachment.image_url)
                .execute()
        mTvTitle?.text=attachment.title
        mTvContent?.text=attachment.content
    }

    override fun onItemClick() {
        val attachment = message.attachment as ShareDistributionAttachment
        val linkPath = attachment.link_path
        // A null or blank link path makes the tap do nothing.
        if (!linkPath.isNullOrBlank()) {
            val activity = mIvLogo?.findActivity()
            // The activity is found from the logo view and is null if mIvLogo was never found; a
            // missing link type falls back to 0.
            UrlRouter.openUrl(attachment.link_path, activity,attachment.link_type?:0)
        }
    }

    override fun getContentResId(): Int {
        return R.layout.im_item_message_share_distribution
    }
}
