/*
 * Binds share-channel entries to list rows, loading each channel's icon through Glide into the
 * logo view and showing its alias as the label.
 */
package com.zenrelor.common.adapter

import android.widget.ImageView
import glide.GlideImageRequest
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenrelor.common.R
import com.zenrelor.common.bean.CommonChannelBean

class ShareChannelAdapter : BaseQuickAdapter<CommonChannelBean, BaseViewHolder>(R.layout.item_share_common) {
    override fun convert(helper: BaseViewHolder, item: CommonChannelBean?) {
        GlideImageRequest.of(helper.getView<ImageView>(R.id._iv_chanel_logo))
            .forContext(mContext)
            .load(item?.icon)
            .execute()
        // A null item or null name_alias shows an empty label rather than the text "null".
        helper.setText(R.id._tv_chanel_text, item?.name_alias ?: "")
    }

}
