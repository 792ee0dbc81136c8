/*
 * Shows a country list, or a city list, that can be narrowed by a filter and then restored. The
 * first time a filtered list is set, the full list in items is copied into originalItems.
 * restoreItems later copies that snapshot back. currentItems returns the snapshot once filtering
 * has happened, and the shown list before that. Row clicks pass the bound entity to the single
 * function-typed listener.
 */
package com.zenrelor.store.view.address

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenrelor.store.R
import com.zenrelor.store.bean.StoreCityBeanItem
import com.zenrelor.store.bean.StoreCountryBeanItem
import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean
import kotlinx.android.synthetic.main.store_dialog_item_country.view.*
import com.zenrelor.mogosdk.ext.clickWithTrigger

class SupportCountryAdapter : RecyclerView.Adapter<SupportCountryAdapter.CountryAdapterHolder>() {

    // Empty until the first setFilteredItems call. It is cleared only when cities are swapped in,
    // so later filters on the same list do not take a new snapshot.
    private val originalItems = mutableListOf<BaseIndexPinyinBean>()

    private val items = mutableListOf<BaseIndexPinyinBean>()

    private var itemClickListener: ((BaseIndexPinyinBean) -> Unit)? = null

    // Before any filtering there is nothing to restore, so this does nothing.
    fun restoreItems() {
        if (originalItems.isEmpty()) {
            return
        }
        items.clear()
        items.addAll(originalItems)
        notifyDataSetChanged()
    }

    // Swaps in cities and drops the snapshot, so the next filter saves the city list.
    fun setCityItems(data: List<StoreCityBeanItem>) {
        originalItems.clear()
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    fun setFilteredItems(data: List<BaseIndexPinyinBean>) {
        // The snapshot is taken only when none exists yet. This keeps repeated filtering from
        // saving an already-filtered list.
        if (originalItems.isEmpty()) {
            originalItems.addAll(items)
        }
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    fun setItems(data: List<BaseIndexPinyinBean>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: CountryAdapterHolder, position: Int) {
        holder.setItem(items[holder.adapterPosition], itemClickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryAdapterHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.store_dialog_item_country, parent, false)
        return CountryAdapterHolder(v)
    }

    fun setOnItemClickListener(itemClickListener: ((BaseIndexPinyinBean) -> Unit)?) {
        this.itemClickListener = itemClickListener
    }

    class CountryAdapterHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {

        /**
         * The row label comes from countryName or city depending on the runtime type. Other types
         * get no label but still pass the click through.
         */
        fun setItem(data: Any, itemClickListener: ((BaseIndexPinyinBean) -> Unit)?) {
            when (data) {
                is StoreCountryBeanItem -> containerView._country_select_item_text.text = data.countryName
                is StoreCityBeanItem -> containerView._country_select_item_text.text = data.city
            }
            containerView.clickWithTrigger {
                itemClickListener?.invoke(data as BaseIndexPinyinBean)
            }
        }
    }

    // Returns the internal list itself, not a copy.
    fun currentItems(): List<BaseIndexPinyinBean> {
        return if (originalItems.isEmpty()) {
            items
        } else {
            originalItems
        }
    }
}
