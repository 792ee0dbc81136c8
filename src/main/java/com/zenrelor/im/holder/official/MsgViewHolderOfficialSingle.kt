/*
 * Renders a single official-account card in the chat list. The card shows a logo, a title and body
 * text, and tapping its content area opens the attached link. The holder follows the
 * BaseMsgViewHolder lifecycle: getContentResId supplies the layout, inflateContentView caches the
 * child views, and bindContentView fills them from the message attachment on each bind. The bubble
 * and head image are hidden, and the item is laid out as a middle item.
 */
package com.zenrelor.im.holder.official

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.zenrelor.common.ext.trackEvent
import com.zenrelor.im.R
import com.zenrelor.im_framework.core.widget.recycleview.adapter.BaseMultiItemFetchLoadAdapter
import com.zenrelor.im_framework.core.widget.recycleview.holder.base.BaseMsgViewHolder
import com.zenrelor.im_framework.impl.attachment.type.official.OfficialSingleMsgAttachment
import glide.GlideImageRequest
import router.UrlRouter
import com.zenrelor.mogosdk.ext.clickWithTrigger

class MsgViewHolderOfficialSingle(adapter: BaseMultiItemFetchLoadAdapter<*, *>) :
	BaseMsgViewHolder(adapter) {
	private lateinit var mCardView: ViewGroup
	private lateinit var mContentView: ViewGroup
	private lateinit var mIvLogo: ImageView
	private lateinit var mTvTitle: TextView
	private lateinit var mTvContent: TextView

	override fun isShowBubble(): Boolean {
		return false
	}

	override fun isMiddleItem(): Boolean {
		return true
	}

	override fun inflateContentView() {
		mCardView = findViewById(R.id._card_view)
		mContentView = findViewById(R.id._lly_content_view)
		mIvLogo = findViewById(R.id._iv_logo)
		mTvTitle = findViewById(R.id._tv_title)
		mTvContent = findViewById(R.id._tv_content)
	}

	override fun bindContentView() {
		// If the attachment is missing or of another type, the safe cast yields null. The card
		// still binds, with empty title and content, and a tap opens nothing.
		with(message?.attachment as? OfficialSingleMsgAttachment) {
			GlideImageRequest.of(mIvLogo).forContext(context).placeholder(R.mipmap.bg_image_load_default).load(this?.image_url).execute()
			mTvTitle.text = this?.title ?: ""
			mTvContent.text = this?.content ?: ""
			// The click listener is set again on every bind, so a recycled holder opens the link
			// of the message it currently shows.
			mContentView.clickWithTrigger {
				trackEvent("iConnect_好友列表_iFREEGROUP服务号页_内容_点击")
				this?.content_url?.let {
					UrlRouter.openUrl(it)
				}
			}
		}
	}

	override fun getContentResId(): Int {
		return R.layout.im_item_message_official_single
	}

	override fun isShowHeadImage(): Boolean {
		return false
	}
}
