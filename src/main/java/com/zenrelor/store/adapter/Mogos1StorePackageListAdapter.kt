/*
 * Binds a sectioned, multi-type list of data packages: header rows go through convertHead, and
 * each body row is bound in convert according to its itemType. Type 1 rows show a package's logo,
 * name and formatted price, and type 2 rows show only an ad banner image. The numbers registered
 * in init are the same itemType values that convert switches on, so the two must stay in step.
 */
package com.zenrelor.store.adapter

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseSectionMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenrelor.mogosdk.ext.dpToPx
import com.zenrelor.store.R
import com.zenrelor.store.bean.Mogos1StorePackageSection
import app.appsettings.EncodeUtils
import glide.GlideImageRequest
import com.zenrelor.common.utils.ext.makeBold
import com.zenrelor.mogosdk.ext.getString

/**
 * mogos1 流量包列表适配器
 */
class Mogos1StorePackageListAdapter(packageList: MutableList<Mogos1StorePackageSection>? = null) :
    BaseSectionMultiItemQuickAdapter<Mogos1StorePackageSection, BaseViewHolder>(
        R.layout.store_item_package_title, packageList
    ) {

    /**
     * Types 2 and 3 share the ad layout, while convert fills the banner image only for type 2.
     */
    init {
        addItemType(1, R.layout.store_item_mogos1_package)
        addItemType(2, R.layout.store_item_mogos1_package_ad)
        addItemType(3, R.layout.store_item_mogos1_package_ad)
    }


    /**
     * The header text comes from the section's header. The visibility of the more link follows
     * isMore, and its click goes to the adapter's child-click listener so the host can react.
     */
    override fun convertHead(holder: BaseViewHolder, item: Mogos1StorePackageSection?) {
        item?.let {
            val tvTitle = holder.getView<TextView>(R.id.tv_title)
            tvTitle.text = it.header
            tvTitle.makeBold()
            holder.setGone(R.id.tv_more, it.isMore)
                .addOnClickListener(R.id.tv_more)
        }
    }

    override fun convert(holder: BaseViewHolder, item: Mogos1StorePackageSection?) {
        item?.let {
            when (item.itemType) {
                1 -> {
                    //流量包数据填充
                    val data = item.t.mogos1PackageBean
                    data?.let {
                        val ivLogo = holder.getView<ImageView>(R.id.iv_logo)
                        GlideImageRequest.of(ivLogo).forContext(ivLogo.context)
                            .load(it.mark_small_logo).execute()

                        // The price is inserted into the sale-price string resource and then
                        // passed through EncodeUtils.encode before it is displayed.
                        val price =
                            R.string.store_packlist_sale_price.getString(it.price)
                        holder.setText(R.id.tv_package_name, it.goods_name)
                            .setText(R.id.tv_package_tips, EncodeUtils.fromHtml(price))
                        holder.getView<TextView>(R.id.tv_package_name).makeBold()
                    }

                    // Padding is set in every branch because rows are recycled. Position 0 gets a
                    // left inset and position 2 a right inset, and any other position is reset to
                    // zero so an earlier inset does not linger.
                    holder.getView<FrameLayout>(R.id.fl_content)?.let {
                        if (item.position == 0) {
                            it.setPadding(10f.dpToPx(), 0, 0, 0)
                        } else if (item.position == 2) {
                            it.setPadding(0, 0, 10f.dpToPx(), 0)
                        } else {
                            it.setPadding(0, 0, 0, 0)
                        }
                    }
                }

                2 -> {
                    //广告图数据填充
                    item.t.mogos1StoreAdBean?.let {
                        val ivBg = holder.getView<ImageView>(R.id.iv_bg)
                        GlideImageRequest.of(ivBg).forContext(ivBg.context)
                            .load(it.banner).execute()
                    }
                }
            }

        }
    }
}
