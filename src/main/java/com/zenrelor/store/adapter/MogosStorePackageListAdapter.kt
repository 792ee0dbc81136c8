/*
 * Drives a sectioned store list. Header sections show a title and an optional more link. Content
 * sections are drawn according to itemType, and each reads its own nullable bean from the
 * section's t. Types 1 to 4 map to the package, ad, auto-service and card layouts registered in
 * init, while the header layout comes from the constructor. convert fills only the views of the
 * chosen layout and skips binding when the matching bean is null.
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
import com.zenrelor.store.R
import com.zenrelor.store.bean.MogosStorePackageSection
import com.zenrelor.common.utils.ext.makeBold
import com.zenrelor.common.utils.ext.setTextSafe
import com.zenrelor.mogosdk.ext.dpToPx
import com.zenrelor.mogosdk.ext.getString

/**
 * mogos 服务商品（配置商店）列表数据适配器， 使用多种数据类型适配列表
 */
class MogosStorePackageListAdapter(packageList: MutableList<MogosStorePackageSection>? = null) :
    BaseSectionMultiItemQuickAdapter<MogosStorePackageSection, BaseViewHolder>(
        R.layout.store_item_package_title, packageList
    ) {

    /**
     * Each number pairs an itemType with its layout, and the when branches in convert use the same
     * numbers, so the two must change together.
     */
    init {
        // item加载的布局
        addItemType(1, R.layout.store_item_mogos_package)
        addItemType(2, R.layout.store_item_mogos_package_ad)
        addItemType(
            3, R.layout.store_item_mogos_package_auto_service
        )
        addItemType(4, R.layout.store_item_mogos_package_card)
    }

    override fun convertHead(holder: BaseViewHolder, data: MogosStorePackageSection?) {
        data?.let { section ->
            holder.getView<TextView>(R.id.tv_title).run {
                //超市卡特殊处理
                if (section.headerType == 252) {
                    // Header type 252 takes its title from a fixed string resource instead of the
                    // section's header text; every other type shows header as is.
                    setTextSafe(R.string.supermarket_card_sort_name.getString())
                } else {
                    this.text = section.header
                }
                this.makeBold()
            }
            val addVoid = R.id.tv_more
            // A true isMore shows tv_more and a false one hides it; the click listener is attached
            // in both cases and handled by the host.
            holder.setGone(addVoid, section.isMore).addOnClickListener(addVoid)
        }
    }

    override fun convert(holder: BaseViewHolder, data: MogosStorePackageSection?) {
        data?.let {
            // Only itemType values 1 to 4 are bound; any other value leaves the row as inflated.
            when (it.itemType) {
                // 套餐商品
                1 -> {
                    // The labelled run lets the nested run on the image view still reach the
                    // bean's fields through this@bean.
                    it.t?.mogosPackageBean?.run bean@{
                        holder.getView<ImageView>(R.id.iv_logo).run {
                            GlideImageRequest.of(this).forContext(context).load(this@bean.mark_small_logo).execute()
                        }
                        val address =
                            R.string.store_packlist_sale_price.getString(this.price)
                        holder.setText(R.id.tv_package_name, this.goods_name)
                            .setText(R.id.tv_package_tips, EncodeUtils.fromHtml(address))
                        holder.getView<TextView>(R.id.tv_package_name).run {
                            this.makeBold()
                        }
                    }

                    // Padding follows the section's position field: 0 gets a 10 dp left inset, 2
                    // gets a 10 dp right inset, and any other value gets none. The else branch
                    // resets the padding so a reused holder does not keep an old inset.
                    holder.getView<FrameLayout>(R.id.fl_content)?.run {
                        if (data.position == 0) {
                            this.setPadding(10f.dpToPx(), 0, 0, 0)
                        } else if (data.position == 2) {
                            this.setPadding(0, 0, 10f.dpToPx(), 0)
                        } else {
                            this.setPadding(0, 0, 0, 0)
                        }
                    }
                }
                // 广告
                2 -> {
                    it.t?.mogosStoreAdBean?.let {
                        holder.getView<ImageView>(R.id.iv_bg).run {
                            GlideImageRequest.of(this).forContext(context).load(it.banner).execute()
                        }
                    }
                }
                // 自动服务
                3 -> {
                    val auVoid = it.t?.mogosStoreAutoServerBean
                    auVoid?.let {
                        holder.getView<ImageView>(R.id.iv_bg).run {
                            GlideImageRequest.of(this).forContext(context).load(it.img).execute()
                        }
                    }
                }
                // 卡片
                4 -> {
                    it.t?.mogosCardBean?.run card@{
                        // Card images are loaded with 5 dp rounded corners, while the other types
                        // load plain images.
                        holder.getView<ImageView>(R.id._iv_package_card).run {
                            GlideImageRequest.of(this).forView(this)
                                .roundCorners(5f.dpToPx()).load(this@card.image)
                                .execute()
                        }

                        holder.getView<TextView>(R.id._tv_package_card_title).run {
                            text = this@card.goodsName
                        }
                        holder.getView<TextView>(R.id._tv_package_card_desc).run {
                            // goodsTag goes through EncodeUtils.encode and toString before being
                            // handed to setTextSafe.
                            setTextSafe(EncodeUtils.fromHtml(this@card.goodsTag).toString())
                        }
                        // The bubble is hidden for null, empty or blank values and made visible
                        // otherwise; because both branches set visibility, a reused row never
                        // keeps an old bubble.
                        holder.getView<TextView>(R.id._tv_package_card_bubble)?.run {
                            if (this@card.bubbleValue.isNullOrBlank()) {
                                visibility = View.GONE
                            } else {
                                visibility = View.VISIBLE
                                text = this@card.bubbleValue
                            }
                        }
                    }
                }
            }
        }
    }

}
