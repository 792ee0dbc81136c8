/*
 * Lists voice package shelves, first as ten placeholder rows and then as real ones. loadMockData
 * fills the adapter with shelves flagged isMockData so convert only shows the loading view; a
 * later setNewData with real shelves replaces them, and convert then hides the loading view and
 * fills the name, price, logo and up to two type tags.
 */
package com.zenrelor.store.adapter

import android.widget.ImageView
import app.currency.CurrencyManager
import glide.GlideImageRequest
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenrelor.common.bean.StoreShelvesBean
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.store.R

class StoreMainIvoicePkgAdapter : BaseQuickAdapter<StoreShelvesBean.Shelve, BaseViewHolder>(R.layout.store_new_item_ivoice_pkg_main) {


    /**
     * 加载模拟数据，显示骨架屏
     */
    fun loadMockData() {
        // Each placeholder is an empty Shelve flagged isMockData, and toList hands the adapter a
        // new read-only list.
        val mockData = mutableListOf<StoreShelvesBean.Shelve>()
        for (i in 0 until 10) {
            val shelve = StoreShelvesBean.Shelve().apply {
                isMockData = true
            }
            mockData.add(shelve)
        }
        this.setNewData(mockData.toList())
    }

    override fun convert(helper: BaseViewHolder, item: StoreShelvesBean.Shelve?) {
        // 检查是否为模拟数据
        if (item?.isMockData == true) {
            // 显示骨架屏动画
            helper.setVisible(R.id._iv_loading, true)
            return
        }
        // 隐藏骨架屏动画
        helper.setVisible(R.id._iv_loading, false)

        helper.setText(R.id.tv_name, item?.shelves_name ?: "")
        // The price reads as the store2_from_currency string formatted with the current currency
        // code, a space, then the formatted lowest price, with null shown as zero.
        helper.setText(
            R.id.tv_price,
            "${R.string.store2_from_currency.getString(CurrencyManager.currency)} ${
                CurrencyManager.formatPrice(item?.lowest_price ?: 0.0)
            }"
        )
        GlideImageRequest.of(helper.getView<ImageView>(R.id.iv_package_logo))
            .forContext(mContext)
            .placeholder(R.mipmap.common_placeholder_store_pkg)
            .load(item?.shelves_small_img).execute()
        // Types are ordered by sort, with null sort values first as Kotlin's comparison places
        // them; the first becomes tag one and, when more than one type exists, the second becomes
        // tag two.
        val typeList = item?.types?.sortedBy { it?.sort }
        if (typeList == null || typeList.isEmpty()) {
            helper.setVisible(R.id._llt_tip, false)
        } else {
            helper.setVisible(R.id._llt_tip, true)
            helper.setText(R.id._tv_tip1, typeList[0]?.type_name ?: "")
            val isSingle = if (item != null && item.types?.size == 1) true else false
            if (isSingle) {
                helper.setVisible(R.id._tv_tip2, false)
            } else {
                helper.setVisible(R.id._tv_tip2, true)
                helper.setText(R.id._tv_tip2, typeList?.get(1)?.type_name ?: "")
            }
        }
    }

}
