/*
 * Binds a flat list of package groups into the same row layout the mogos1 list uses for its
 * package items, showing each group's small logo, group name and formatted price.
 */
package com.zenrelor.store.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenrelor.store.R
import com.zenrelor.store.bean.Mogos2PackageBean
import app.appsettings.EncodeUtils
import glide.GlideImageRequest
import com.zenrelor.common.utils.ext.makeBold
import com.zenrelor.mogosdk.ext.getString

/**
 * mogos2 流量包列表适配器
 */
class Mogos2PackageListAdapter(packageList: MutableList<Mogos2PackageBean>? = null) :
    BaseQuickAdapter<Mogos2PackageBean, BaseViewHolder>(
        R.layout.store_item_mogos1_package, packageList
    ) {

    override fun convert(helper: BaseViewHolder, item: Mogos2PackageBean?) {
        item?.let {
            // Each bind issues a new image request for goods_small_logo into the recycled
            // ImageView, using that view's context.
            val ivLogo = helper.getView<ImageView>(R.id.iv_logo)
            GlideImageRequest.of(ivLogo).forContext(ivLogo.context)
                .load(it.goods_small_logo).execute()

            // The price goes into the sale-price resource and then through EncodeUtils.encode, the
            // same way mogos1 package rows show their price.
            val price = R.string.store_packlist_sale_price.getString(it.price)
            helper.setText(R.id.tv_package_name, it.group_name)
                .setText(R.id.tv_package_tips, EncodeUtils.fromHtml(price))
            helper.getView<TextView>(R.id.tv_package_name).makeBold()

        }
    }
}
