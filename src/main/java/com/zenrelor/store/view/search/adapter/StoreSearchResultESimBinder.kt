/*
 * Shows an eSIM search result as a flag image and a name, and decides where a tap leads. The
 * binder inflates the row, the holder fills the two views, and each bind installs a fresh click
 * handler on the row. Because of that, a recycled holder always acts on its current item. A tap
 * records an analytics event, then opens either the eSIM introduction or the product detail route
 * with the item's identifiers.
 */
package com.zenrelor.store.view.search.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import glide.GlideImageRequest
import app.screen.DeviceInfo
import com.drakeet.multitype.ItemViewBinder
import com.zenrelor.common.model.UserDeviceManager
import com.zenrelor.store.R
import com.zenrelor.store.bean.StoreSearchResult
import router.UrlRouter
import com.zenrelor.common.ext.trackEvent
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.navigateToFragmentWithActivity

/**
 * description: 搜索的国家item
 */
class StoreSearchResultESimBinder :
    ItemViewBinder<StoreSearchResult.SearchResult.Esim, StoreSearchResultESimBinder.StoreSearchResultESimBinderHolder>() {
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): StoreSearchResultESimBinderHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.store_item_search_result_esim, parent, false)
        return StoreSearchResultESimBinderHolder(view)
    }

    override fun onBindViewHolder(
        holder: StoreSearchResultESimBinderHolder,
        item: StoreSearchResult.SearchResult.Esim
    ) {
        holder.bind(item)
        holder.itemView.clickWithTrigger {
            trackEvent("商城_搜索结果页_商品_点击"){
                it["设备（业务）"] = "eSIM"
            }
            // no device and not supported: show the eSIM introduction page instead of the detail
            if (UserDeviceManager.getMogoCount() <= 0 && !DeviceInfo.isSupportESIM(
                    holder.itemView.context
                )
            ) {
                UrlRouter.openFlutter(holder.itemView.context, "esim_introduction_page")
            } else {
                navigateToFragmentWithActivity("/store/display", "/store/esim/detail") {
                    withBoolean("showTitle", false)
                    // A null id is passed as null rather than the text "null", because of the safe
                    // call before toString; the supplier code and name below may also be null.
                    withString("data", item.groupId?.toString())
                    withString("data1", item.productId?.toString())
                    withString("data2", item.esim?.supplierCode)
                    withString("data3", item.name)
                }
            }
        }
    }

    class StoreSearchResultESimBinderHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {
        fun bind(item: StoreSearchResult.SearchResult.Esim) {
            containerView.findViewById<ImageView>(R.id.searchResultItemIcon)?.apply {
                GlideImageRequest.of(this).forView(this).load(item.nationalFlagLogo).execute()
            }
            containerView.findViewById<TextView>(R.id.searchResultItemText)?.apply {
                text = item.name
            }
        }
    }
}
