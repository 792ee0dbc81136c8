/*
 * Shows one product search result as a list row with its small image and name, and opens the
 * product detail page when the row is tapped. The binder inflates the row, hands the item to the
 * holder to fill in the icon and label, then attaches a click handler. That handler first records
 * a tracking event, then opens the detail route with the item's shelf id and the search page's
 * path as the origin.
 */
package com.zenrelor.store.view.search.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.drakeet.multitype.ItemViewBinder
import com.zenrelor.common.ext.trackEvent
import com.zenrelor.store.R
import com.zenrelor.store.bean.StoreSearchResult

import glide.GlideImageRequest
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.navigateToActivity

class StoreSearchResultMogosBinder(private var keyword: String) :
    ItemViewBinder<StoreSearchResult.SearchResult.Mogos, StoreSearchResultMogosBinder.StoreSearchResultMogosBinderHolder>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): StoreSearchResultMogosBinderHolder {
        // attachToRoot is false so the RecyclerView, not the inflater, adds the row to the parent.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.store_item_search_result_esim, parent, false)
        return StoreSearchResultMogosBinderHolder(view)
    }

    override fun onBindViewHolder(
        holder: StoreSearchResultMogosBinderHolder,
        item: StoreSearchResult.SearchResult.Mogos
    ) {
        holder.bind(item)
        // The listener is set again on every bind, so a recycled row always opens the item it
        // shows now and never an earlier one.
        holder.itemView.clickWithTrigger {
            trackEvent("商城_搜索结果页_商品_点击"){
                it.put("设备（业务）", "SIM卡")
            }
            // The tracking event is recorded before navigation starts; when shelvesId is null,
            // ?.toString() passes null as the extra rather than the text "null".
            navigateToActivity("/store_new/detail/mogo"){
                withString("shelve_id", item.shelvesId?.toString())
                withString("from_path", "/store/search/main")
            }
        }
    }

    class StoreSearchResultMogosBinderHolder(val containerView: View) :
        RecyclerView.ViewHolder(containerView) {

        fun bind(item: StoreSearchResult.SearchResult.Mogos) {
            // If the layout has no such view, the ?.let skips it instead of failing; the image is
            // loaded into this same ImageView.
            containerView.findViewById<ImageView>(R.id.searchResultItemIcon)?.let { iconView ->
                GlideImageRequest
                    .of(iconView)
                    .forView(iconView)
                    .load(item.shelvesSmallImg)
                    .execute()
            }
            containerView.findViewById<TextView>(R.id.searchResultItemText)?.let { textView ->
                textView.text = item.shelvesName
            }
        }
    }

}
