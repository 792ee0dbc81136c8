/*
 * Shows an iGo shelf product in search results with its image, name, selling price and, when
 * meaningful, a reference price. The binder creates the row through view binding. On each bind the
 * holder fills the views, and the binder installs a click handler that logs a search-click event
 * with the keyword, row position and item fields. It then opens the product detail page by shelf
 * id.
 */
package com.zenrelor.store.view.search.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import glide.GlideImageRequest
import com.drakeet.multitype.ItemViewBinder
import com.zenrelor.store.bean.StoreSearchResult
import com.zenrelor.store.databinding.StoreItemSearchResultIgoBinding
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import com.zenrelor.common.ext.trackEvent
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.dpToPx
import com.zenrelor.mogosdk.ext.navigateToActivity
import com.zenrelor.mogosdk.ext.toPlainDigits

class StoreSearchResultIGoBinder(val keyword: String?) :
    ItemViewBinder<StoreSearchResult.SearchResult.IGo, StoreSearchResultIGoBinder.StoreSearchResultIGoBinderHolder>() {
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): StoreSearchResultIGoBinderHolder {
        val binding = StoreItemSearchResultIgoBinding.inflate(
            inflater,
            parent,
            false
        )
        return StoreSearchResultIGoBinderHolder(binding)
    }

    override fun onBindViewHolder(
        holder: StoreSearchResultIGoBinderHolder,
        item: StoreSearchResult.SearchResult.IGo,
    ) {
        holder.bind(item)
        holder.itemView.clickWithTrigger {
            trackEvent("search_result_click") {
                // A null keyword is logged as the text "null"; the same applies to the id and name
                // below.
                it["keyword"] = keyword.toString()
                // Read when the click happens, so it reflects the row's current position rather
                // than the one it had when bound.
                it["position_number"] = holder.adapterPosition
                it["item_id"] = item.shelvesId.toString()
                it["item_name"] = item.shelvesName.toString()
            }
            // 跳转商城详情
            navigateToActivity("/store_new/detail/igo") {
                // A missing shelf id opens the detail page with 0.
                withInt("shelveId", item?.shelvesId?.toInt() ?: 0)
            }
        }
    }

    class StoreSearchResultIGoBinderHolder(private val binding: StoreItemSearchResultIgoBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: StoreSearchResult.SearchResult.IGo) = binding.run {
            GlideImageRequest.of(searchResultItemIGoImage).forView(root).roundedCorners(
                10f.dpToPx(),
                RoundedCornersTransformation.CornerType.TOP
            )
                .load(item.shelvesSmallImg).execute()
            this.searchResultItemIGoName.text = item.shelvesName
            // 市场价
            val originPrice = item.underlinePrice ?: 0.0
            this.searchResultItemIGoOriginPrice.text =
                String.format("USD %s", originPrice.toPlainDigits())

            // 我们的价格
            val sellPrice = item.lowestPrice ?: 0.0
            this.searchResultItemIGoSellPrice.text =
                String.format("USD %s", sellPrice.toPlainDigits())
            // Both visibility branches are set because holders are recycled. A reference price
            // that is null, zero or not above the selling price is hidden: 12.0 against 9.9 shows,
            // while 9.9 against 9.9 hides.
            if (originPrice == 0.0 || originPrice <= sellPrice) {
                this.searchResultItemIGoOriginPrice.visibility = View.GONE
            } else {
                this.searchResultItemIGoOriginPrice.visibility = View.VISIBLE
            }
        }
    }
}
