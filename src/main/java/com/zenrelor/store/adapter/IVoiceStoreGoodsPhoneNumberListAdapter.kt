/*
 * Lists purchasable phone numbers with single selection keyed by msisdn rather than by position.
 * select finds the row currently holding selectedMsisdn, stores the new row's number and refreshes
 * both rows. convert then shows the tick on the row whose number matches.
 */
package com.zenrelor.store.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenrelor.common.utils.PhoneNumberUtils
import com.zenrelor.store.R
import com.zenrelor.store.bean.IVoiceGoodsNumberBean
import java.util.Locale

class IVoiceStoreGoodsPhoneNumberListAdapter(
    data: MutableList<IVoiceGoodsNumberBean> = mutableListOf()
) : BaseQuickAdapter<IVoiceGoodsNumberBean, BaseViewHolder>(
        R.layout.store_item_ivoice_goods_phone_number, data
    ){

    /**
     * Empty means no selection, and any non-blank value is matched against each item's msisdn.
     */
    var selectedMsisdn = ""

    fun select(position: Int) {
        // Positions outside the data are ignored.
        if (position > -1 && position < getData().size) {
            // Last index holding the currently selected number, or -1
            val mSelectedIndex = getData()
                .listIterator(getData().size)
                .let {
                    if (selectedMsisdn.isNullOrBlank()) {
                        -1
                    } else {
                        var result = -1
                        while (it.hasPrevious()) {
                            if (it.previous().msisdn == selectedMsisdn) {
                                // After previous() the cursor sits just before the matched item,
                                // so nextIndex() is that item's index. For example, with 4 items
                                // and a match at index 2, the scan starts from the end and
                                // nextIndex() gives 2.
                                result = it.nextIndex()
                                break
                            }
                        }
                        result
                    }
                }

            // Picking the row that already holds the selected number does nothing.
            if (mSelectedIndex != position) {
                getItem(position)?.let {
                    selectedMsisdn = it.msisdn
                    notifyItemChanged(position)
                }

                // Refreshing the old row clears its tick, and -1 means no row held the number.
                if (mSelectedIndex != -1) {
                    notifyItemChanged(mSelectedIndex)
                }
            }
        }
    }

    override fun convert(helper: BaseViewHolder, item: IVoiceGoodsNumberBean?) {
        item?.let {
            helper.setText(R.id.tv_phone_number, PhoneNumberUtils
                .formatNumber(
                    item.msisdn,
                    item.country.uppercase(Locale.ROOT)))

            // Until a number is selected, the tick's visibility is not touched and keeps whatever
            // state the view already had.
            if (!selectedMsisdn.isNullOrBlank()) {
                helper.setGone(R.id.iv_select, item.msisdn == selectedMsisdn)
            }
        }
    }
}
