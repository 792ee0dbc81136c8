/*
 * Binds iGo recommendation items into RecyclerView rows, showing a cover image with rounded top
 * corners, the name, an original price and a selling price, both prefixed with USD. One click
 * callback, stored by setOnItemClickListener, is called with the bound item when a row is tapped.
 */
package com.zenrelor.store.view.recommend

import android.view.View
import glide.GlideImageRequest
import com.zenrelor.mogosdk.adapter.BaseRecyclerViewAdapter
import com.zenrelor.mogosdk.adapter.BaseRecyclerViewViewHolder
import com.zenrelor.store.bean.ShelvesRelatedBean
import com.zenrelor.store.databinding.StoreItemRecommendIgoBinding
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.dpToPx
import com.zenrelor.mogosdk.ext.toPlainDigits

class StoreIGoShippingRecommendAdapter :
    BaseRecyclerViewAdapter<ShelvesRelatedBean.Igo.Item, StoreItemRecommendIgoBinding>() {

    /**
     * Stays null until setOnItemClickListener is called, so taps before then do nothing, and a
     * later call replaces the earlier callback.
     */
    private var listener: ((ShelvesRelatedBean.Igo.Item) -> Unit)? = null

    override fun bindItem(
        holder: BaseRecyclerViewViewHolder<StoreItemRecommendIgoBinding>,
        binding: StoreItemRecommendIgoBinding,
        data: ShelvesRelatedBean.Igo.Item,
        position: Int
    ) {
        GlideImageRequest.of(binding.igoRecommendItemCover)
            .forView(binding.root)
            .roundedCorners(10f.dpToPx(), RoundedCornersTransformation.CornerType.TOP)
            .load(data.shelvesSmallImg).execute()

        binding.igoRecommendItemName.text = data.shelvesName

        // A missing price counts as 0.0, so the label still gets text but is then hidden by the
        // visibility check below.
        val originPrice = data.underlinePrice ?: 0.0
        binding.igoRecommendItemOriginPrice.text = "USD ${originPrice.toPlainDigits()}"

        val sellPrice = data.lowestPrice ?: 0.0
        binding.igoRecommendItemSellPrice.text = "USD ${sellPrice.toPlainDigits()}"

        // The original price is only shown when it is set and above the selling price
        if (originPrice == 0.0 || originPrice <= sellPrice) {
            // For example, underlinePrice 12.0 against lowestPrice 9.0 keeps the original price
            // visible, while null (0.0), or 9.0 against 9.0, hides it.
            binding.igoRecommendItemOriginPrice.visibility = View.GONE
        } else {
            binding.igoRecommendItemOriginPrice.visibility = View.VISIBLE
        }

        // The click handler is set again on every bind, so a recycled row always reports the item
        // it is showing now.
        holder.itemView.clickWithTrigger {
            listener?.invoke(data)
        }
    }

    fun setOnItemClickListener(listener: (ShelvesRelatedBean.Igo.Item) -> Unit) {
        this.listener = listener
    }

}
