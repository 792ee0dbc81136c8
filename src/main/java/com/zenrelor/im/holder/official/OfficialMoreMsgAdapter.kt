/*
 * Binds each OfficialMoreMsgBean to a row of the shared sub-item layout. It loads the bean's image
 * URL into the logo view and sets its title and content text.
 */
package com.zenrelor.im.holder.official

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenrelor.im.R
import com.zenrelor.im_framework.impl.attachment.bean.OfficialMoreMsgBean
import glide.GlideImageRequest

class OfficialMoreMsgAdapter : BaseQuickAdapter<OfficialMoreMsgBean, BaseViewHolder>(R.layout.im_item_message_official_sub) {
	override fun convert(helper: BaseViewHolder, item: OfficialMoreMsgBean) {
		GlideImageRequest.of(helper.getView<ImageView>(R.id._iv_logo)).forContext(mContext).load(item.image_url).execute()
		helper.setText(R.id._tv_title, item.title)
		helper.setText(R.id._tv_content, item.content)
	}
}
