/*
 * Binds iVoice entries of a search result list inside a multi-type RecyclerView adapter.
 * onCreateViewHolder inflates the item layout, and onBindViewHolder fills the holder and then
 * attaches a click action. On click, the action logs a tracking event tagged "iVoice" and routes
 * to the iVoice detail page, passing the shelf id and the search page path. The holder's bind
 * loads the small image with rounded corners, sets the name and formatted lowest price, and
 * rebuilds a row of tag chips from the item's types.
 */
package com.zenrelor.store.view.search.adapter

import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.coorchice.library.SuperTextView
import com.drakeet.multitype.ItemViewBinder
import com.zenrelor.common.ext.trackEvent
import com.zenrelor.store.R
import com.zenrelor.store.bean.StoreSearchResult
import app.currency.CurrencyManager
import glide.GlideImageRequest
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.store_item_search_result_ivoice.*
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.dpToPx
import com.zenrelor.mogosdk.ext.dpToPxF
import com.zenrelor.mogosdk.ext.getColor
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.navigateToActivity

class StoreSearchResultIVoiceBinder(
    private var keyword: String?,
) : ItemViewBinder<StoreSearchResult.SearchResult.Ivoice, StoreSearchResultIVoiceBinder.StoreSearchResultIVoiceBinderHolder>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): StoreSearchResultIVoiceBinderHolder {
        // The view is inflated with attachToRoot false because RecyclerView adds item views
        // itself. Passing the parent still gives the view layout params that suit that parent.
        return StoreSearchResultIVoiceBinderHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.store_item_search_result_ivoice,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: StoreSearchResultIVoiceBinderHolder, item: StoreSearchResult.SearchResult.Ivoice) {
        holder.bind(item)
        // The click action is set on every bind, so the closure captures the item now shown rather
        // than the one a recycled holder showed before.
        holder.itemView.clickWithTrigger {
            trackEvent("\u5546\u57ce_\u641c\u7d22\u7ed3\u679c\u9875_\u5546\u54c1_\u70b9\u51fb") {
                it["\u8bbe\u5907\uff08\u4e1a\u52a1\uff09"] = "iVoice"
            }
            // A null shelvesId becomes a null "shelve_id" extra, because the safe call skips
            // toString.
            navigateToActivity("/store_new/detail/ivoice", withExtAction = {
                    withString("shelve_id", item.shelvesId?.toString())
                    withString("from_path", "/store/search/main")
                })
        }
    }

    class StoreSearchResultIVoiceBinderHolder(
        override val containerView: View
    ) : RecyclerView.ViewHolder(containerView), LayoutContainer {
        fun bind(item: StoreSearchResult.SearchResult.Ivoice) {
            containerView.apply {
                GlideImageRequest.of(searchResultItemIVoiceBg).forView(containerView).roundCorners(10f.dpToPx()).load(item.shelvesSmallImg).execute()
                searchResultItemIVoiceName?.text = item.shelvesName
                // A null lowest price falls back to 0.0, so the price label always gets a
                // formatted number instead of being left empty.
                val lowestPrice = item.lowestPrice?.toDouble() ?: 0.0
                searchResultIVoicePrice?.text = R.string.store_search_price.getString(CurrencyManager.formatPrice(lowestPrice))
                // Recycled holders still hold the chips of their previous item, so the row must be
                // cleared first or tags would pile up across binds.
                searchResultTagGroup?.removeAllViews()
                // One rounded tag chip per product type
                item.types?.filterNotNull()?.forEachIndexed { index, tag ->
                    SuperTextView(context).apply {
                        gravity = Gravity.CENTER
                        setPadding(4f.dpToPx(), 0, 4f.dpToPx(), 0)
                        setTextColor(android.R.color.white.getColor())
                        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                        setCorner(4f.dpToPxF())
                        // The chip gets a semi-transparent white fill behind its white 12sp text.
                        setSolid(Color.parseColor("#4DFFFFFF"))
                        text = tag
                    }.also {
                        // Each chip wraps its text width at a fixed 18dp height. Because the index
                        // counts after filterNotNull, the first non-null tag sits flush left. For
                        // example, three tags get left margins of 0, 8dp and 8dp.
                        searchResultTagGroup?.addView(
                            it,
                            LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                18f.dpToPx()
                            ).apply { leftMargin = if (index == 0) 0 else 8f.dpToPx() }
                        )
                    }
                }
            }
        }
    }
}
