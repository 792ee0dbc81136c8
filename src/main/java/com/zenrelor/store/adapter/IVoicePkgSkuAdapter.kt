/*
 * Binds voice-package SKU cards, each showing an optional promotion tag and a month-count title.
 * Each card is then styled as sold out, selected or plain. convert reads isSoldOut and selectedSku
 * at bind time, so callers must refresh the adapter after changing them.
 */
package com.zenrelor.store.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenrelor.store.R
import com.zenrelor.store.bean.ShelvesDetailBean
import com.zenrelor.common.utils.ext.makeBold
import com.zenrelor.mogosdk.ext.getColor
import com.zenrelor.mogosdk.ext.getPluralString

class IVoicePkgSkuAdapter : BaseQuickAdapter<ShelvesDetailBean.Sku, BaseViewHolder>(R.layout.store_new_item_data_offers){

    /**
     * When true, every card gets the greyed sold-out style and the selection is ignored.
     */
    var isSoldOut = false
    /**
     * Compared with each item by equality in convert to choose the selected style.
     */
    var selectedSku: ShelvesDetailBean.Sku? = null

    override fun convert(helper: BaseViewHolder, item: ShelvesDetailBean.Sku?) {

        if (item?.promotion.isNullOrEmpty()) {
            helper.setGone(R.id._tv_promotion,false)
        } else {
            helper.setVisible(R.id._tv_promotion,true)
                .setText(R.id._tv_promotion, item?.promotion)
        }
        helper.setGone(R.id._tv_desc,false)

        helper.getView<TextView>(R.id._tv_title)?.apply {
            text = R.plurals.store2_success_ivoice_month.getPluralString((item?.duration_month ?: "0").toInt(),
                (item?.duration_month ?: "0").toInt())
            this.makeBold()
        }

        // Returns early so that the selected and unselected styles below never override the
        // sold-out look.
        if (isSoldOut) {
            helper.setBackgroundRes(R.id._lly_pkg_container,R.drawable.bg_btn_grey_corner_stroke_10_c8d2a6)
            helper.getView<TextView>(R.id._tv_title).apply {
                setTextColor(R.color.grey_C8D2E6.getColor())
            }
            return
        }

        // Only the card equal to selectedSku gets the blue background with white title; all others
        // get the grey outline.
        if (selectedSku == item) {
            helper.setBackgroundRes(R.id._lly_pkg_container,R.drawable.bg_shape_blue_round_corner_10)
            helper.getView<TextView>(R.id._tv_title).apply {
                setTextColor(R.color.white_1000.getColor())
            }
        } else {
            helper.setBackgroundRes(R.id._lly_pkg_container,R.drawable.bg_btn_grey_corner_stroke_10)
            helper.getView<TextView>(R.id._tv_title).apply {
                setTextColor(R.color.grey_8791AA.getColor())
            }
        }
    }
}
