/*
 * Binds each country entry into an item_select_country row, showing its name, its dialling code
 * prefixed with "+" and its icon loaded into iv_logo.
 */
package com.zenrelor.common.pages.country_code

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenrelor.common.R
import com.zenrelor.common.bean.SelectCountryItemBean
import glide.GlideImageRequest

class CountryListAdapter @JvmOverloads constructor(dataList: List<SelectCountryItemBean?>? = null) :
    BaseQuickAdapter<SelectCountryItemBean?, BaseViewHolder>(R.layout.item_select_country, dataList) {

    override fun convert(helper: BaseViewHolder, item: SelectCountryItemBean?) {
        // Null entries are allowed by the adapter's item type but are skipped here, so nothing is
        // bound for them.
        if (null != item) {
            helper.run {
                setText(R.id.tv_country_name, item.name)
                    .setText(R.id.tv_country_code, "+${item.code}")
                // The icon request uses the adapter's context together with the target ImageView.
                GlideImageRequest.of(getView<ImageView>(R.id.iv_logo))
                    .forContext(mContext)
                    .load(item.icon)
                    .execute()
            }
        }
    }
}
