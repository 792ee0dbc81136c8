/*
 * Lists saved payment methods with the card code and a logo loaded from payment_logo. The delete
 * icon is registered as a child view, so its taps reach the adapter's item-child click listener
 * and not the row click.
 */
package com.zenrelor.profile.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenrelor.common.bean.SavedPaymentMethodBean
import com.zenrelor.profile.R
import glide.GlideImageRequest

class ProfilePaymentMethodAdapter(data: List<SavedPaymentMethodBean>) : BaseQuickAdapter<SavedPaymentMethodBean, BaseViewHolder>(R.layout.profile_item_payment_mothod, data) {
    override fun convert(helper: BaseViewHolder, item: SavedPaymentMethodBean?) {
        // Null items are skipped, and the row keeps whatever it showed before.
        item?.run {
            helper.setText(R.id.tv_save_card_code, item.card_code)
                .addOnClickListener(R.id.iv_delete)
            val view = helper.itemView
            GlideImageRequest.of(helper.getView<ImageView>(R.id.iv_logo))
                .forView(view)
                .load(item.payment_logo)
                .execute()
        }
    }
}
