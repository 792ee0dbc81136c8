/*
 * Renders a blank spacer row whose height comes from the bound Number item, so the list can hold
 * gaps of any size. onCreateViewHolder inflates the margin layout, and bind writes the value into
 * the row's layout height.
 */
package com.zenrelor.store.view.search.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.drakeet.multitype.ItemViewBinder
import com.zenrelor.store.R
import kotlinx.android.extensions.LayoutContainer

class StoreSearchResultMarginBinder : ItemViewBinder<Number, StoreSearchResultMarginBinder.StoreSearchResultMarginBinderHolder>() {
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): StoreSearchResultMarginBinderHolder {
        return StoreSearchResultMarginBinderHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.store_item_search_result_margin,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: StoreSearchResultMarginBinderHolder, item: Number) {
        holder.bind(item)
    }

    class StoreSearchResultMarginBinderHolder(
        override val containerView: View
    ) : RecyclerView.ViewHolder(containerView), LayoutContainer {
        fun bind(item: Number) {
            containerView.apply {
                val layoutParams = layoutParams
                // The value is used as raw pixels with no dp conversion, and toInt truncates. For
                // example, 12.7 gives a 12 px row.
                layoutParams.height = item.toInt()
                // The params are set back on the view so that it requests a new layout with the
                // changed height.
                setLayoutParams(layoutParams)
            }
        }
    }
}
