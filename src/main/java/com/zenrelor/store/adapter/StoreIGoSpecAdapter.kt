/*
 * Spec rows of the iGO detail page: each row shows the spec name and its values joined with ", ";
 * the divider under the last row is hidden.
 */
package com.zenrelor.store.adapter

import android.content.Context
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenrelor.store.R
import com.zenrelor.store.bean.StoreIGoDetailBean

class StoreIGoSpecAdapter(val context: Context) :
    BaseQuickAdapter<StoreIGoDetailBean.DescSpec?, BaseViewHolder>(R.layout.store_new_item_igo_specs) {

    override fun convert(helper: BaseViewHolder, item: StoreIGoDetailBean.DescSpec?) {
        helper.setText(R.id._tv_spec, item?.specName ?: "")
        helper.setText(R.id._tv_spec_value, item?.specValArr?.filterNotNull()?.joinToString(", ") ?: "")
        helper.setGone(R.id._divider, helper.adapterPosition - headerLayoutCount < data.size - 1)
    }
}
