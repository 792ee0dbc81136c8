/*
 * Shows plain string items as section title rows in the search result list. The binder inflates
 * the title layout and passes each string to its holder, which writes it into the title text view.
 */
package com.zenrelor.store.view.search.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.drakeet.multitype.ItemViewBinder
import com.zenrelor.store.R

class StoreSearchResultTitleBinder :
    ItemViewBinder<String, StoreSearchResultTitleBinder.StoreSearchResultTitleBinderHolder>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): StoreSearchResultTitleBinderHolder {
        // attachToRoot is false so the RecyclerView adds the row itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.store_item_search_result_title, parent, false)
        return StoreSearchResultTitleBinderHolder(view)
    }

    override fun onBindViewHolder(
        holder: StoreSearchResultTitleBinderHolder,
        item: String
    ) {
        holder.bind(item)
    }

    class StoreSearchResultTitleBinderHolder(val containerView: View) :
        RecyclerView.ViewHolder(containerView) {

        fun bind(item: String) {
            // The view is looked up on every bind; if the layout lacks it, the title is not shown
            // and nothing fails.
            containerView.findViewById<TextView>(R.id.searchResultItemTitle)?.let { textView ->
                textView.text = item
            }
        }
    }

}
