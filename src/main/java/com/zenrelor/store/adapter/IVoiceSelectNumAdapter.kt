/*
 * Lists phone numbers to choose from, formatting each with its country code. The number equal to
 * selectedItem is highlighted with a theme-colored card and white text, and every other number
 * gets a white card with grey text. Callers set selectedItem and refresh the affected rows
 * themselves.
 */
package com.zenrelor.store.adapter

import android.widget.TextView
import androidx.cardview.widget.CardView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenrelor.common.utils.PhoneNumberUtils
import com.zenrelor.store.R
import com.zenrelor.store.bean.IVoiceNumberBean
import java.util.Locale
import com.zenrelor.mogosdk.ext.getColor

class IVoiceSelectNumAdapter : BaseQuickAdapter<IVoiceNumberBean, BaseViewHolder>(
    R.layout.store_new_item_select_numbers
) {
    var selectedItem:IVoiceNumberBean? = null

    override fun convert(holder: BaseViewHolder, item: IVoiceNumberBean?) {
        // Null items are left unbound.
        item?:return
        val card = holder.getView<CardView>(R.id._cv_container)
        holder.getView<TextView>(R.id._tv_title).apply {
            // msisdn and country must be non-null or the assertions throw, and the country is
            // upper-cased with the default locale before formatting.
            text = PhoneNumberUtils.formatNumber(item.msisdn!!,item.country!!.uppercase(Locale.ROOT))
            if(item == selectedItem){
                card.setCardBackgroundColor(R.color.theme_color.getColor())
                setTextColor(R.color.white_1000.getColor())
            }else{
                card.setCardBackgroundColor(R.color.white_1000.getColor())
                setTextColor(R.color.grey_001E32.getColor())
            }
        }
    }
}
