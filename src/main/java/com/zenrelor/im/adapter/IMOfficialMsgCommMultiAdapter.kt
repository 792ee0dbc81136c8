/*
 * Binds one item of a multi-good official message: it sizes the logo to the item's icon
 * dimensions, loads the item's image with Glide and shows its trimmed note text.
 */
package com.zenrelor.im.adapter

import android.widget.ImageView
import android.widget.TextView
import app.appsettings.EncodeUtils
import glide.GlideImageRequest
import com.zenrelor.mogosdk.ext.dpToPx
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenrelor.im.R
import com.zenrelor.im_framework.impl.attachment.bean.IMOfficialCommMultiGood
import com.zenrelor.common.utils.ext.setTextSafe

class IMOfficialMsgCommMultiAdapter :
    BaseQuickAdapter<IMOfficialCommMultiGood, BaseViewHolder>(R.layout.im_item_message_official_common_multi_sub) {
    override fun convert(helper: BaseViewHolder, item: IMOfficialCommMultiGood?) {
        val _iv_logo: ImageView? = helper.getView<ImageView>(R.id._iv_logo)
        val params = _iv_logo?.layoutParams
        // Dimensions are in dp and converted to pixels; a null item or dimension falls back to 60
        // dp, so the logo is 60 by 60 dp by default.
        params?.width = (item?.icon_width ?: 60).toFloat().dpToPx()
        params?.height = (item?.icon_height ?: 60).toFloat().dpToPx()
        _iv_logo?.layoutParams = params

        GlideImageRequest
            .of(_iv_logo)
            .forContext(mContext)
            .load(item?.image_url)
            .execute()

        val _tv_content1 = helper.getView<TextView>(R.id._tv_content1)
        // A null note becomes an empty string before trimming, so the text view is always set.
        val textContent = EncodeUtils.fromHtml(item?.content_note.orEmpty()).toString()
        _tv_content1.setTextSafe(textContent)
    }
}
