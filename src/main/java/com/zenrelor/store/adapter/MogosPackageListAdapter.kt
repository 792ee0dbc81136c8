/*
 * Binds one store package per row: it loads the bean's small logo into iv_logo with Glide, sets
 * the goods name, and builds the price line from the store_packlist_sale_price string, passed
 * through EncodeUtils.encode before display. Rows with a null item are not bound.
 */
package com.zenrelor.store.adapter

import android.widget.ImageView
import android.widget.TextView
import app.appsettings.EncodeUtils
import glide.GlideImageRequest
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenrelor.store.R
import com.zenrelor.store.bean.MogosPackageBean
import com.zenrelor.common.utils.ext.makeBold
import com.zenrelor.mogosdk.ext.getString

/**
 * mogos 服务商品（配置商店）列表数据适配器
 */
class MogosPackageListAdapter(packageList: MutableList<MogosPackageBean>? = null) :
    BaseQuickAdapter<MogosPackageBean, BaseViewHolder>(
        R.layout.store_item_mogos_package, packageList
    ) {

    override fun convert(helper: BaseViewHolder, item: MogosPackageBean?) {
        item?.let {
            helper.getView<ImageView>(R.id.iv_logo).run {
                GlideImageRequest.of(this).forContext(context).load(it.mark_small_logo).execute()
            }
            val address =
                R.string.store_packlist_sale_price.getString(it.price)
            helper
                .setText(R.id.tv_package_name, it.goods_name)
                .setText(R.id.tv_package_tips, EncodeUtils.fromHtml(address))
            // Styling is applied after the name is set, on the same text view, so it acts on the
            // final text.
            helper.getView<TextView>(R.id.tv_package_name).run {
                this.makeBold()
            }
        }
    }
}
