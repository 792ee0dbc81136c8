/*
 * Renders an auto-purchase notification from an official account as a centered card with no bubble
 * or avatar. inflateContentView must run first to bind the lateinit views. bindContentView then
 * copies the attachment fields into those views, loads the logo image and wires the detail link to
 * a deduction-history screen. If a field is missing, or the attachment is of another type, the
 * views fall back to empty or default text.
 */
package com.zenrelor.im.holder.official

import android.widget.ImageView
import android.widget.TextView
import android.view.ViewGroup
import com.coorchice.library.SuperTextView
import com.zenrelor.common.ext.trackEvent
import com.zenrelor.im.R
import com.zenrelor.im_framework.core.widget.recycleview.adapter.BaseMultiItemFetchLoadAdapter
import com.zenrelor.im_framework.core.widget.recycleview.holder.base.BaseMsgViewHolder
import com.zenrelor.im_framework.impl.attachment.type.official.OfficialAutoBuyNotifyAttachment
import app.appsettings.TimeUtils
import glide.GlideImageRequest
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.navigateToActivity

class MsgViewHolderOfficeAutoBuy(adapter: BaseMultiItemFetchLoadAdapter<*, *>) :
    BaseMsgViewHolder(adapter) {
    private lateinit var mLlyContent: ViewGroup
    private lateinit var mTvTips: SuperTextView
    private lateinit var mTvDesc: TextView
    private lateinit var mIvLogo: ImageView
    private lateinit var mTvPkgName: TextView
    private lateinit var mTvPkgVolume: TextView
    private lateinit var mTvPkgIPoint: TextView
    private lateinit var mTvPkgTime: TextView
    private lateinit var mTvDetail: TextView

    /**
     * These flags make the base holder draw this item in the middle of the list, with no bubble
     * and no head image.
     */
    override fun isShowBubble() = false
    override fun isMiddleItem() = true
    override fun getContentResId() = R.layout.im_item_message_official_autobuy
    override fun isShowHeadImage(): Boolean = false

    override fun inflateContentView() {
        mLlyContent = findViewById(R.id._lly_content_view)
        mTvTips = findViewById(R.id._tv_tips)
        mTvDesc = findViewById(R.id._tv_desc)
        mIvLogo = findViewById(R.id._iv_logo)
        mTvPkgName = findViewById(R.id._tv_pkg_name)
        mTvPkgVolume = findViewById(R.id._tv_pkg_volume)
        mTvPkgIPoint = findViewById(R.id._tv_pkg_ipoint)
        mTvPkgTime = findViewById(R.id._tv_pkg_time)
        mTvDetail = findViewById(R.id._tv_detail)
    }

    override fun bindContentView() {
        // The safe cast yields null when the message carries another attachment type, so every
        // field below falls back to its default.
        val attachment = message?.attachment as? OfficialAutoBuyNotifyAttachment
        mTvTips.text = attachment?.title_text ?: ""
        mTvDesc.text = attachment?.title_content ?: ""
        mTvPkgName.text = attachment?.order_name ?: ""
        mTvPkgVolume.text = attachment?.order_flow ?: ""
        // A missing value shows as "0 iPoint"; for example, order_ipoint 150 gives "150 iPoint".
        mTvPkgIPoint.text = "${attachment?.order_ipoint ?: "0"} iPoint"
        // If formatting throws, the time becomes an empty string, so the consume-time label below
        // still shows with nothing after it.
        val time = try {
            TimeUtils.formatTime(attachment?.order_time, "yyyy/MM/dd HH:mm")
        } catch (e: Exception) {
            ""
        }
        mTvPkgTime.text = "${R.string.im_order_consume_time.getString()} $time"
        GlideImageRequest.of(mIvLogo).forContext(context)
            .load(attachment?.image_url)
            .execute()

        // The listener is set again on every bind, so it captures the attachment of the message
        // this recycled holder currently shows.
        mTvDetail.clickWithTrigger {
            trackEvent("iConnect_好友列表_iFREEGROUP服务号页_内容_点击")
            // Opens the deduction history, passing the automatic order id as a string and
            // device_type fixed at 0.
            navigateToActivity("/device/auto_buy/deduction_history") {
                withString("orderId", attachment?.automatic_order_id.toString())
                    .withInt("device_type", 0)
            }
        }
    }
}
