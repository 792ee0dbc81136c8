/*
 * Binds MiFi entries of a search result list, reusing the eSIM item layout for their rows.
 * onCreateViewHolder inflates that layout without attaching it, leaving RecyclerView to add the
 * view. onBindViewHolder fills the holder with the product image and name, with no price or tags.
 * It then sets a click action that logs a tracking event tagged "MIFI" and routes to the detail
 * page, passing the shelf id and the search page path. The click action is reassigned on every
 * bind, so a recycled holder always opens the item it currently shows.
 */
package com.zenrelor.store.view.search.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.drakeet.multitype.ItemViewBinder
import com.zenrelor.common.ext.trackEvent
import com.zenrelor.store.R
import com.zenrelor.store.bean.StoreSearchResult
import glide.GlideImageRequest
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.store_item_search_result_esim.*
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.navigateToActivity

class StoreSearchResultMiFiBinder(
    private var keyword: String?,
) : ItemViewBinder<StoreSearchResult.SearchResult.Mifi, StoreSearchResultMiFiBinder.StoreSearchResultMiFiBinderHolder>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): StoreSearchResultMiFiBinderHolder {
        return StoreSearchResultMiFiBinderHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.store_item_search_result_esim,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: StoreSearchResultMiFiBinderHolder, item: StoreSearchResult.SearchResult.Mifi) {
        holder.bind(item)
        holder.itemView.clickWithTrigger {
            trackEvent("\u5546\u57ce_\u641c\u7d22\u7ed3\u679c\u9875_\u5546\u54c1_\u70b9\u51fb") {
                it["\u8bbe\u5907\uff08\u4e1a\u52a1\uff09"] = "MIFI"
            }
            // A null shelvesId becomes a null "shelve_id" extra, because the safe call skips
            // toString.
            navigateToActivity("/store_new/detail/mogo", withExtAction = {
                    withString("shelve_id", item.shelvesId?.toString())
                    withString("from_path", "/store/search/main")
                })
        }
    }

    class StoreSearchResultMiFiBinderHolder(
        override val containerView: View
    ) : RecyclerView.ViewHolder(containerView), LayoutContainer {
        fun bind(item: StoreSearchResult.SearchResult.Mifi) {
            containerView.apply {
                // The safe call skips the image load when the layout has no such view. Unlike the
                // iVoice row, no corner radius is applied.
                searchResultItemIcon?.apply {
                    GlideImageRequest.of(this)
                        .forView(this)
                        .load(item.shelvesSmallImg)
                        .execute()
                }
                // A null name is passed through as is, so a recycled row does not keep the
                // previous product's name.
                searchResultItemText?.text = item.shelvesName
            }
        }
    }
}
