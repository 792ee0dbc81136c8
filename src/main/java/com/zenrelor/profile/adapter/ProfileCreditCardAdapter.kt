/*
 * Shows credit card options as logos loaded from each option's icon resource, and runs the
 * option's own onPressed callback when a row is tapped.
 */
package com.zenrelor.profile.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenrelor.profile.R
import com.zenrelor.profile.bean.CreditCardOptionBean
import glide.GlideImageRequest

class ProfileCreditCardAdapter : BaseQuickAdapter<CreditCardOptionBean, BaseViewHolder>(R.layout.profile_item_bank_card_option) {

    init {
        // The safe cast and ?. make a tap do nothing when the item is missing, of another type or
        // has no onPressed.
        setOnItemClickListener { adapter, view, i ->
            (adapter.getItem(i) as? CreditCardOptionBean)?.onPressed?.invoke()
        }
    }

    override fun convert(helper: BaseViewHolder, item: CreditCardOptionBean?) {
        item?.run {
            GlideImageRequest.of(helper.getView<ImageView>(R.id.iv_logo))
                .forContext(helper.itemView.context)
                .load(mIconResId)
                .execute()
        }
    }
}
