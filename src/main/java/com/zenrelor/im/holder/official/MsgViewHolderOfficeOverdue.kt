/*
 * Official-account card for an overdue data package: the two notice lines, the package picture,
 * name, remaining days and end date. Tapping the package opens the device detail for its ICCID,
 * "buy again" opens the store entry of the package group (as the history list does).
 */
package com.zenrelor.im.holder.official

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.appsettings.TimeUtils
import glide.GlideImageRequest
import com.zenrelor.im.R
import com.zenrelor.im_framework.core.widget.recycleview.adapter.BaseMultiItemFetchLoadAdapter
import com.zenrelor.im_framework.core.widget.recycleview.holder.base.BaseMsgViewHolder
import com.zenrelor.im_framework.impl.attachment.type.official.OfficialOverdueMsgAttachment
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.navigateToActivity

/**
 * The three overrides at the end draw this card as a centred middle item without bubble or avatar.
 */
class MsgViewHolderOfficeOverdue(adapter: BaseMultiItemFetchLoadAdapter<*, *>) :
    BaseMsgViewHolder(adapter) {

    private lateinit var mTvTitle1: TextView
    private lateinit var mTvTitle2: TextView
    private lateinit var mIvGoodLogo: ImageView
    private lateinit var mTvPackageName: TextView
    private lateinit var mTvDays: TextView
    private lateinit var mTvEndTime: TextView
    private lateinit var mPkgContent: View
    private lateinit var mTvBuyAgain: TextView

    override fun getContentResId(): Int = R.layout.im_item_message_official_overdue

    override fun inflateContentView() {
        mTvTitle1 = findViewById(R.id._tv_tip_overdue)
        mTvTitle2 = findViewById(R.id._tv_tip_overdue2)
        mIvGoodLogo = findViewById(R.id._iv_good_logo)
        mTvPackageName = findViewById(R.id._tv_package_name)
        mTvDays = findViewById(R.id._tv_days)
        mTvEndTime = findViewById(R.id._tv_end_time)
        mPkgContent = findViewById(R.id._lly_pkg_content)
        mTvBuyAgain = findViewById(R.id._tv_buy_again)
    }

    override fun bindContentView() {
        // The as? cast yields null for any other attachment type. Each field below then falls back
        // to empty text, a date made from 0, an empty iccid and group 0.
        val attachment = message?.attachment as? OfficialOverdueMsgAttachment
        mTvTitle1.text = attachment?.title_1.orEmpty()
        mTvTitle2.text = attachment?.title_2.orEmpty()
        GlideImageRequest.of(mIvGoodLogo).forContext(context).load(attachment?.image_url).execute()
        mTvPackageName.text = attachment?.user_package_1.orEmpty()
        mTvDays.text = attachment?.user_package_2.orEmpty()
        // end_time arrives as text. toIntOrNull turns a non-numeric value, or one outside the Int
        // range, into null and so into 0. The end-date label from the string resource is put in
        // front of the formatted date.
        mTvEndTime.text = R.string.profile_mycard_userecord_endingd.getString() +
                TimeUtils.formatDate(attachment?.end_time?.toIntOrNull() ?: 0)
        // Both click handlers are set again on every bind and capture this bind's attachment, so a
        // recycled row opens the package of the message it now shows.
        mPkgContent.clickWithTrigger {
            navigateToActivity("/device/mogo/detail") {
                // An attachment without an iccid opens the device page with an empty string.
                withString("iccid", attachment?.iccid.orEmpty())
            }
        }
        mTvBuyAgain.clickWithTrigger {
            navigateToActivity("/store/mogos/detail") {
                // The store page takes the group as an Int. A group_id that does not parse is sent
                // as 0.
                withInt("goodsGroup", attachment?.group_id?.toIntOrNull() ?: 0)
            }
        }
    }

    override fun isShowBubble(): Boolean = false

    override fun isMiddleItem(): Boolean = true

    override fun isShowHeadImage(): Boolean = false
}
