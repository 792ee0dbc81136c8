/*
 * Shows the home page's recommended shelves: four placeholder rows from loadMockData until real
 * StoreMainRecommendBean data arrives, and then each row gets a background image, a category label
 * from its type, a title, an optional subtitle and a recommendation tag. Tapping a real row
 * reports a click and an exposure event, and then navigates to the detail page with the shelve id.
 */
package com.zenrelor.store.adapter

import android.widget.ImageView
import glide.GlideImageRequest
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.store.R
import com.zenrelor.store.bean.StoreMainRecommendBean
import com.zenrelor.common.ext.tcSelectItemEvent
import com.zenrelor.common.ext.tcViewItemEvent
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.navigateToActivity

/**
 * 新版套餐系统 - 首页为你推荐栏
 *
 */
class StoreNewBestForYouAdapter :
    BaseQuickAdapter<StoreMainRecommendBean, BaseViewHolder>(R.layout.store_new_item_best_for_you) {

    /**
     * 获取类型名称
     */
    private fun typeName(type: Int): String {
        // Unknown types map to an empty label, and convert passes 0 for a missing type, so the
        // category stays blank in both cases.
        return when (type) {
            1 -> R.string.store2_sim_card.getString()
            3 -> R.string.store2_esim.getString()
            4 -> R.string.store_ivoice.getString()
            5 -> R.string.store_mogos.getString()
            6 -> R.string.store_mogos1.getString()
            7 -> R.string.store_mogos2.getString()
            else -> ""
        }
    }

    /**
     * 加载模拟数据，显示骨架屏
     */
    fun showPlaceholder() {
        val mockData = mutableListOf<StoreMainRecommendBean>()
        for (i in 0 until 4) {
            val item = StoreMainRecommendBean().apply {
                isMockData = true
            }
            mockData.add(item)
        }
        this.setNewData(mockData.toList())
    }

    override fun convert(helper: BaseViewHolder, item: StoreMainRecommendBean?) {
        // 检查是否为模拟数据
        if (item?.isMockData == true) {
            // 显示骨架屏动画
            helper.setVisible(R.id._iv_loading, true)
            // Placeholder rows return before any binding, so they never get an image, text or a
            // click handler.
            return
        }

        // 隐藏骨架屏动画
        helper.setVisible(R.id._iv_loading, false)

        GlideImageRequest.of(helper.getView<ImageView>(R.id._iv_bg)).forContext(mContext)
            .placeholder(R.mipmap.common_placeholder_store_pkg)
            .load(item?.shelves_imgs).execute()
        helper.setText(R.id._tv_category, typeName(item?.type ?: 0))
        helper.setText(R.id._tv_title, item?.shelves_name)
        // The subtitle and tag views are visible only when their text is non-empty, and they are
        // hidden for null or empty text.
        helper.setGone(R.id._tv_desc, !item?.subtitle.isNullOrEmpty())
        helper.setText(R.id._tv_desc, item?.subtitle)
        helper.setGone(R.id._tv_tag, !item?.recommended_reason.isNullOrEmpty())
        helper.setText(R.id._tv_tag, item?.recommended_reason)

        // 设置点击事件
        helper.itemView.clickWithTrigger {
            // The report arguments call toString on possibly null values, so a missing id or name
            // becomes the text "null", while the navigation argument falls back to 0.
            val shelveID = item?.shelves_id.toString()
            val shelveName = item?.shelves_name.toString()
            tcSelectItemEvent(shelveID, shelveName, item?.sku_id.toString(), itemListName = "推荐列表")
            tcViewItemEvent(shelveID, shelveName, item?.sku_id.toString(), itemListName = "推荐列表")
            // The shelve_id and from_path extras are attached to the route before navigating, with
            // both values passed as strings.
            navigateToActivity("/store_new/detail/mogo") {
                withString("shelve_id", (item?.shelves_id ?: 0).toString())
                withString("from_path", "/store/main")
            }
        }
    }

}
