/*
 * Shows store shelves as cards with a logo, a name and a lowest price. loadMockData fills the list
 * with ten flagged rows, and convert draws those rows with only the loading view. For real rows,
 * convert optionally lifts the card with a 1dp elevation and margins. It then loads the small
 * shelf image at 90×30 dp and formats the price through CurrencyManager.
 */
package com.zenrelor.common.adapter

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import app.currency.CurrencyManager
import glide.GlideImageRequest
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenrelor.common.R
import com.zenrelor.common.bean.StoreShelvesBean
import com.zenrelor.common.utils.ext.makeBold
import com.zenrelor.mogosdk.ext.getDimension
import com.zenrelor.mogosdk.ext.getString

/**
 * isNeedElevation is fixed for the adapter instance, so every card in the list gets the same
 * elevation choice.
 */
class StoreMainMogosPkgAdapter(private val isNeedElevation: Boolean = false) : BaseQuickAdapter<StoreShelvesBean.Shelve, BaseViewHolder>(R.layout.store_new_item_mogos_pkg_main) {
    fun loadMockData() {
        val mockItems = mutableListOf<StoreShelvesBean.Shelve>()
        repeat(10) {
            val mockItem = StoreShelvesBean.Shelve()
            mockItem.isMockData = true
            mockItems.add(mockItem)
        }
        // Replaces any current data with the ten flagged items.
        setNewData(mockItems.toList())

    }

    override fun convert(helper: BaseViewHolder, item: StoreShelvesBean.Shelve?) {
        // Flagged rows return here, so elevation, image and text are left unset for them.
        if (item != null && item.isMockData) {
            helper.setVisible(R.id._iv_loading, true)
            return
        }
        //是否添加cardview高度
        if (isNeedElevation) {
            val cardView: CardView = helper.getView(R.id._card_view)
            cardView.cardElevation = R.dimen.dp_1.getDimension()
            val lp = cardView.layoutParams as ViewGroup.MarginLayoutParams
            lp.marginStart = R.dimen.dp_1.getDimension().toInt()
            lp.marginEnd = R.dimen.dp_1.getDimension().toInt()
            // Reassigning layoutParams makes the new margins take effect.
            cardView.layoutParams = lp
        } else {
            val cardView: CardView = helper.getView(R.id._card_view)
            cardView.cardElevation = 0f
        }
        // Hides the loading view that a flagged row may have shown in this reused view.
        helper.setVisible(R.id._iv_loading, false)
        GlideImageRequest.of(helper.getView<ImageView>(R.id._iv_logo))
            .forContext(mContext)
            .override(R.dimen.dp_90.getDimension().toInt(), R.dimen.dp_30.getDimension().toInt())
            .load(item?.shelves_small_img ?: "")
            .execute()
        // The price reads as the localized prefix, a space and the formatted lowest price; a
        // missing price is formatted as 0.0.
        helper.setText(R.id._pkg_name, item?.shelves_name ?: "")
            .setText(
                R.id._tv_pkg_price,
                StringBuilder().append(R.string.store2_from_currency.getString())
                    .append(" ")
                    .append(CurrencyManager.formatPrice(item?.lowest_price ?: 0.0))
                    .toString()
            )
        // applyTextStyle is applied to the shelf name view, not to the price.
        val fromTextView = helper.getView<TextView>(R.id._pkg_name)
        fromTextView.makeBold()
    }
}
