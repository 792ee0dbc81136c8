/*
 * Binds a sectioned store list in which header rows show a title and an optional more link, and
 * content rows are one of three item types picked by itemType. Type 1 rows show a package logo,
 * name and formatted price. Types 2 and 3 share one layout and only load a background image, from
 * an ad bean or from an auto-server bean. Clicks on tv_more reach the host through the adapter's
 * child click listener.
 */
package com.zenrelor.store.adapter

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.appsettings.EncodeUtils
import glide.GlideImageRequest
import com.chad.library.adapter.base.BaseSectionMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenrelor.mogosdk.ext.dpToPx
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.store.R
import com.zenrelor.store.bean.Mogos2StorePackageSection
import com.zenrelor.common.utils.ext.makeBold

class Mogos2StorePackageListAdapter(packageList: List<Mogos2StorePackageSection>? = null) :
    BaseSectionMultiItemQuickAdapter<Mogos2StorePackageSection, BaseViewHolder>(
        R.layout.store_item_mogos2_package_title, packageList
    ) {

    init {
        // Each item type is registered against a layout here, and convert binds nothing for a
        // section whose itemType is not 1, 2 or 3.
        addItemType(1, R.layout.store_item_mogos2_package)
        addItemType(2, R.layout.store_item_mogos2_package_ad)
        // Types 2 and 3 reuse the ad layout, so both bind their image into iv_bg.
        addItemType(3, R.layout.store_item_mogos2_package_ad)
    }

    override fun convertHead(holder: BaseViewHolder, data: Mogos2StorePackageSection?) {
        if (data == null) {
            return
        }
        val tvTitle = holder.getView<TextView>(R.id.tv_title)
        tvTitle.text = data.header
        tvTitle.makeBold()
        // setGone shows tv_more when isMore is true and hides it otherwise. The click is
        // registered either way, but a hidden view cannot be tapped.
        holder.setGone(R.id.tv_more, data.isMore)
        holder.addOnClickListener(R.id.tv_more)
    }

    override fun convert(holder: BaseViewHolder, data: Mogos2StorePackageSection?) {
        if (data == null) {
            return
        }
        when (data.itemType) {
            2 -> {
                // Each branch reads only the bean field that matches its type, and a null bean
                // leaves that row unbound.
                val mogos2StoreAdBean = data.t.mogos2StoreAdBean
                if (mogos2StoreAdBean != null) {
                    val ivAd = holder.getView<ImageView>(R.id.iv_bg)
                    GlideImageRequest.of(ivAd)
                        .forContext(ivAd.context)
                        .load(mogos2StoreAdBean.banner)
                        .execute()
                }
            }
            3 -> {
                val mogos2StoreAutoServerBean = data.t.mogos2StoreAutoServerBean
                if (mogos2StoreAutoServerBean != null) {
                    val ivAutoServer = holder.getView<ImageView>(R.id.iv_bg)
                    GlideImageRequest.of(ivAutoServer)
                        .forContext(ivAutoServer.context)
                        .load(mogos2StoreAutoServerBean.img)
                        .execute()
                }
            }
            1 -> {
                val mogos2PackageBean = data.t.mogos2PackageBean
                if (mogos2PackageBean != null) {
                    val ivLogo = holder.getView<ImageView>(R.id.iv_logo)
                    GlideImageRequest.of(ivLogo)
                        .forContext(ivLogo.context)
                        .load(mogos2PackageBean.goods_small_logo)
                        .execute()
                    // The price is formatted into store_packlist_sale_price and passed through
                    // EncodeUtils.encode before it is set on tv_package_tips.
                    val sale = R.string.store_packlist_sale_price.getString(mogos2PackageBean.price)
                    holder.setText(R.id.tv_package_name, mogos2PackageBean.group_name)
                        .setText(R.id.tv_package_tips, EncodeUtils.fromHtml(sale))
                    (holder.getView<View>(R.id.tv_package_name) as TextView).makeBold()
                }
                val flContent = holder.getView<FrameLayout>(R.id.fl_content)
                flContent?.apply {
                    // Padding follows the section's position field. Position 0 gets 10dp on the
                    // left, 2 gets 10dp on the right, and any other value resets every side to
                    // zero, which clears padding that a recycled view kept from a 0 or 2 row. This
                    // step runs even when the package bean is null.
                    when (data.position) {
                        0 -> {
                            setPadding(10f.dpToPx(), 0, 0, 0)
                        }
                        2 -> {
                            setPadding(0, 0, 10f.dpToPx(), 0)
                        }
                        else -> {
                            setPadding(0, 0, 0, 0)
                        }
                    }
                }
            }
        }
    }


}
