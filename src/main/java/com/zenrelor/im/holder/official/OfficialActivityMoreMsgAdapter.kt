/*
 * Fills one sub-list row from an official activity content item. It loads the item's image URL
 * into the logo view and sets the title and content text in the shared sub-item layout, with no
 * placeholder image.
 */
package com.zenrelor.im.holder.official

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenrelor.im.R
import com.zenrelor.im_framework.impl.attachment.type.official.OfficialActivityBean
import glide.GlideImageRequest

class OfficialActivityMoreMsgAdapter :
	BaseQuickAdapter<OfficialActivityBean.Content, BaseViewHolder>(R.layout.im_item_message_official_sub) {
	override fun convert(helper: BaseViewHolder, item: OfficialActivityBean.Content) {
		GlideImageRequest.of(helper.getView<ImageView>(R.id._iv_logo)).forContext(mContext).load(item.image_url).execute()
		helper.setText(R.id._tv_title, item.title)
		helper.setText(R.id._tv_content, item.content)
	}
}
