/*
 * Renders shelves as package cards, showing either a loading card or the real card for every row
 * depending on the isDataLoading flag fixed at construction. Real rows load the cover image, name,
 * brief introduction and lowest price, plus a struck-through underline price when it applies.
 */
package com.zenrelor.store.adapter

import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.currency.CurrencyManager
import glide.GlideImageRequest
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenrelor.common.bean.StoreShelvesBean
import com.zenrelor.store.R

class StoreMainIGoAdapter(private val isDataLoading: Boolean = false) :
    BaseQuickAdapter<StoreShelvesBean.Shelve, BaseViewHolder>(R.layout.store_new_item_igo_pkg_main) {
    override fun convert(helper: BaseViewHolder, item: StoreShelvesBean.Shelve?) {
        // While loading, _cardview2 is shown and _card_view is gone; the real branch swaps the
        // two.
        if (isDataLoading) {
            helper.setGone(R.id._cardview2, true)
            helper.setGone(R.id._card_view, false)
        } else {
            helper.setGone(R.id._cardview2, false)
            helper.setGone(R.id._card_view, true)
            GlideImageRequest.of(helper.getView<ImageView>(R.id._iv_pkg_cover))
                .forContext(mContext)
                .load(item?.shelves_small_img)
                .execute()
            helper.setText(R.id._tv_pkg_name, item?.shelves_name ?: "")
            helper.setText(R.id._tv_pkg_desc, item?.shelves_brief_introduction ?: "")
            val underlinePrice = helper.getView<TextView>(R.id._tv_underline_price)
            // The struck price appears only when underline_price is non-null, nonzero and not
            // below lowest_price, so 12.0 against 9.9 shows it, while 8.0 against 9.9 or 0.0 hides
            // it.
            if (item?.underline_price != null && item?.underline_price != 0.0 && !((item?.underline_price
                    ?: 0.0) < (item?.lowest_price ?: 0.0))
            ) {
                underlinePrice.paintFlags = underlinePrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                underlinePrice.text = CurrencyManager.formatPrice(item?.underline_price ?: 0.0)
                underlinePrice.visibility = View.VISIBLE
            } else {
                underlinePrice.visibility = View.GONE
            }
            // A null lowest_price is formatted as 0.0 rather than left blank.
            helper.setText(
                R.id._tv_price,
                CurrencyManager.formatPrice(item?.lowest_price ?: 0.0)
            )
        }
    }

}
