/*
 * Binds the package catalogue. Each row loads the package's small logo from its URL, shows the
 * goods name with the shared text style, and shows a price line built from a resource string. A
 * null bean leaves the row's views as they were.
 */
package com.zenrelor.store.adapter

import android.widget.ImageView
import android.widget.TextView
import app.appsettings.EncodeUtils
import glide.GlideImageRequest
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.store.R
import com.zenrelor.store.bean.Mogos1PackageBean
import com.zenrelor.common.utils.ext.makeBold

class Mogos1PackageListAdapter(packageList: List<Mogos1PackageBean>?) :
    BaseQuickAdapter<Mogos1PackageBean, BaseViewHolder>(
        R.layout.store_item_mogos1_package,
        packageList
    ) {
    constructor() : this(null)

    override fun convert(helper: BaseViewHolder, item: Mogos1PackageBean?) {
        item?.also {
            val ivLogo = helper.getView<ImageView>(R.id.iv_logo)
            // The request uses the image view's own context and is started at once with the bean's
            // mark_small_logo URL.
            GlideImageRequest.of(ivLogo)
                .forContext(ivLogo.context)
                .load(it.mark_small_logo).execute()
            // The price is substituted into the sale-price string, which is then passed through
            // EncodeUtils.encode for display.
            val tips = R.string.store_packlist_sale_price.getString(item.price)
            // applyTextStyle is applied to the name view after its text is set, reached through
            // the chained getView.
            helper.setText(R.id.tv_package_name, it.goods_name)
                .setText(R.id.tv_package_tips, EncodeUtils.fromHtml(tips)).getView<TextView>(R.id.tv_package_name).makeBold()
        }
    }
}
