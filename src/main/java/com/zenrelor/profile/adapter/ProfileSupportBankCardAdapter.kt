/*
 * Shows supported bank cards from string pairs, with the first value as the name and the second as
 * the description.
 */
package com.zenrelor.profile.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenrelor.profile.R

class ProfileSupportBankCardAdapter : BaseQuickAdapter<Pair<String, String>, BaseViewHolder>(R.layout.profile_item_support_bank_card) {
    override fun convert(helper: BaseViewHolder, item: Pair<String, String>) {
        helper.setText(R.id._tv_name, item.first)
        helper.setText(R.id._tv_desc, item.second)
    }
}
