/*
 * Renders an official multi-item message card: an icon, two title lines, a nested list of goods
 * and an action button that routes to a link. inflateContentView must run before bindContentView,
 * because it creates the nested adapter, layout manager and divider. bindContentView then only
 * feeds new data into them. Each bind replaces the list contents with the attachment's goods and
 * sets the button click again for the current message.
 */
package com.zenrelor.im.holder.official

import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenrelor.im.R
import com.zenrelor.im.adapter.IMOfficialMsgCommMultiAdapter
import com.zenrelor.im_framework.core.widget.recycleview.adapter.BaseMultiItemFetchLoadAdapter
import com.zenrelor.im_framework.core.widget.recycleview.holder.base.BaseMsgViewHolder
import com.zenrelor.im_framework.impl.attachment.type.official.OfficialMsgCommMultiAttachment
import com.zenrelor.mogosdk.ext.findActivity
import com.zenrelor.mogosdk.widget.decoration.LinearDividerItemDecoration
import glide.GlideImageRequest
import router.UrlRouter
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.getColor

class MsgViewHolderOfficialCommMulti(adapter: BaseMultiItemFetchLoadAdapter<*, *>) :
	BaseMsgViewHolder(adapter) {
	private var mIvTip: ImageView? = null
	private var mTvTitle1: TextView? = null
	private var mTvTitle2: TextView? = null
	private var mRcvPkgList: RecyclerView? = null
	private var mTvAction: TextView? = null
	/**
	 * Created once per holder in inflateContentView and attached to the nested RecyclerView, so
	 * later binds reuse this same instance.
	 */
	private var mGoodAdapter: IMOfficialMsgCommMultiAdapter? = null
	override fun isMiddleItem(): Boolean = true
	override fun isShowBubble(): Boolean = false
	override fun isShowHeadImage(): Boolean = false

	override fun inflateContentView() {
		mIvTip = findViewById(R.id._iv_tip)
		mTvTitle1 = findViewById(R.id._tv_title1)
		mTvTitle2 = findViewById(R.id._tv_title2)
		mTvAction = findViewById(R.id._tv_detail)
		mRcvPkgList = findViewById(R.id._rcv_pkg_list)
		mGoodAdapter = IMOfficialMsgCommMultiAdapter()
		mRcvPkgList?.layoutManager = LinearLayoutManager(context)
		mRcvPkgList?.adapter = mGoodAdapter
		mRcvPkgList?.addItemDecoration(
			LinearDividerItemDecoration(
				context, color = R.color.bg_common_page.getColor()
			)
		)
	}

	override fun bindContentView() {
		// A null or differently typed attachment makes every field read null. The texts then
		// become empty strings, and the goods list is set from null.
		with(message?.attachment as? OfficialMsgCommMultiAttachment) {
			mGoodAdapter?.setNewData(this?.goods)
			mTvAction?.text = this?.button_text ?: ""
			GlideImageRequest.of(mIvTip).forContext(context).load(this?.icon_link).execute()
			mTvTitle1?.text = this?.title_text ?: ""
			mTvTitle2?.text = this?.title_content ?: ""
			mTvAction?.clickWithTrigger {
				// Routing happens only when link_path holds non-blank text. link_type falls back
				// to 0 when absent, and the activity is looked up from the title view.
				if (this?.link_path.isNullOrBlank().not()) {
					UrlRouter.openUrl(
						url = this?.link_path,
						activity = mTvTitle1?.findActivity(),
						type = this?.link_type
							?: 0
					)
				}
			}
		}
	}

	override fun getContentResId(): Int {
		return R.layout.im_item_message_official_common_multi
	}


}
