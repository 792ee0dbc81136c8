/*
 * Renders an order-purchase-success card in a chat list, shown centered with no bubble or avatar.
 * inflateContentView looks up the card's child views from the layout that getContentResId names.
 * bindContentView then fills those views from the message's OfficialOrderBuySuccessAttachment. The
 * lateinit fields must be assigned by inflateContentView before bindContentView reads them, or
 * access throws.
 */
package com.zenrelor.im.holder.official

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import glide.GlideImageRequest
import com.coorchice.library.SuperTextView
import com.zenrelor.common.pages.scheme.ActionUtil
import com.zenrelor.im.R
import com.zenrelor.im_framework.core.widget.recycleview.adapter.BaseMultiItemFetchLoadAdapter
import com.zenrelor.im_framework.core.widget.recycleview.holder.base.BaseMsgViewHolder
import com.zenrelor.im_framework.impl.attachment.type.official.OfficialOrderBuySuccessAttachment
import com.zenrelor.mogosdk.ext.getDimension
import com.zenrelor.common.ext.tcClick
import com.zenrelor.common.ext.trackEvent
import com.zenrelor.mogosdk.ext.clickWithTrigger

class MsgViewHolderOfficialBuySuccess(adapter: BaseMultiItemFetchLoadAdapter<*, *>) :
    BaseMsgViewHolder(adapter) {

    private lateinit var mTvTitle: SuperTextView
    private lateinit var mTvContent: TextView
    private lateinit var mLlyContent: ViewGroup
    private lateinit var mIvLogo: ImageView
    private lateinit var mTvPkgName: TextView
    private lateinit var mTvPkgVolume: TextView
    private lateinit var mTvPkgIPoint: TextView
    private lateinit var mTvOrderDetail: TextView


    override fun isMiddleItem(): Boolean {
        return true
    }

    override fun isShowBubble(): Boolean {
        return false
    }

    override fun isShowHeadImage(): Boolean {
        return false
    }

    override fun bindContentView() {
        val attachmentTmp = message?.attachment
        // A null message or any other attachment type returns early, so the views keep whatever
        // they showed before.
        val attachment = attachmentTmp as? OfficialOrderBuySuccessAttachment ?: return

        // Null fields become empty strings so a reused view never keeps text from an earlier
        // message.
        mTvTitle.text = attachment.title_text ?: ""
        mTvContent.text = attachment.title_content ?: ""
        mTvPkgName.text = attachment.order_name ?: ""
        mTvPkgVolume.text = attachment.order_flow ?: ""
        mTvPkgIPoint.text = attachment.order_ipoint ?: ""
        // The params object is changed in place and then assigned back below, which makes the view
        // lay out again at the new size.
        val params = mIvLogo.layoutParams
        // method 3 uses a square logo, all others a wide one
        if (attachment.method == 3) {
            params.width = R.dimen.dp_60.getDimension().toInt()
            params.height = R.dimen.dp_60.getDimension().toInt()
        } else {
            params.width = R.dimen.dp_80.getDimension().toInt()
            params.height = R.dimen.dp_50.getDimension().toInt()
        }
        mIvLogo.layoutParams = params;

        GlideImageRequest.of(mIvLogo)
            .forContext(context)
            .roundCorners(R.dimen.dp_2.getDimension().toInt())
            .load(attachment.image_url)
            .execute()

        // The listener is set again on every bind, so it always acts on this message's attachment.
        mTvOrderDetail.clickWithTrigger {
            tcClick("iConnect_好友列表_iFREEGROUP服务号页_内容_点击")
            val orderSn = attachment.order_sn
            // A null method counts as 0, so only a non-blank order_sn with method 2 or higher
            // opens the details. For example, method 1 only records the click. That check also
            // means method is non-null at the `!!`.
            if (!orderSn.isNullOrBlank() && (attachment.method
                    ?: 0) > 1
            ) {
                ActionUtil.openOrderDetail(
                    orderSn,
                    attachment.method!!,
                    attachment.sub_method ?: 1
                )
                trackEvent("个人中心_我的订单详情页_访问") {
                    it["上一级页面"] = "IM推送"
                }
            }
        }
    }

    override fun getContentResId(): Int {
        return R.layout.im_item_message_official_buy_success
    }

    override fun inflateContentView() {
        mLlyContent = findViewById(R.id._lly_content_view)
        mTvTitle = findViewById(R.id._tv_title)
        mTvContent = findViewById(R.id._tv_content)
        mIvLogo = findViewById(R.id._iv_logo)
        mTvPkgName = findViewById(R.id._tv_pkg_name)
        mTvPkgVolume = findViewById(R.id._tv_pkg_volume)
        mTvPkgIPoint = findViewById(R.id._tv_pkg_ipoint)
        mTvOrderDetail = findViewById(R.id._tv_order_detail)
    }

}
