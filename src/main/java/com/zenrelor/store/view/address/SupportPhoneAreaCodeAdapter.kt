/*
 * Shows countries as rows with a logo, country name and "+"-prefixed area code. The adapter keeps
 * its own copy of the items, which setData replaces as a whole, and CountryAdapterHolder binds one
 * item to one row. A single optional click callback is stored on the adapter and handed to each
 * holder at bind time, so rows bound before the callback is set keep the old one until they bind
 * again.
 */
package com.zenrelor.store.view.address

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zenrelor.store.R
import com.zenrelor.store.bean.StoreCountryBeanItem
import glide.GlideImageRequest
import com.zenrelor.mogosdk.ext.clickWithTrigger

class SupportPhoneAreaCodeAdapter : RecyclerView.Adapter<SupportPhoneAreaCodeAdapter.CountryAdapterHolder>() {

    private val list: MutableList<StoreCountryBeanItem> = mutableListOf()

    private var itemClickListener: ((data: StoreCountryBeanItem) -> Unit)? = null

    @SuppressLint("NotifyDataSetChanged")
    fun setData(data: List<StoreCountryBeanItem>) {
        // Clearing and then refilling keeps the same list instance and drops all earlier items, so
        // an empty input leaves zero rows.
        list.clear()
        list.addAll(data)
        // Every row is redrawn because nothing tracks which items changed.
        notifyDataSetChanged()
    }

    class CountryAdapterHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {
        fun setItem(data: StoreCountryBeanItem, itemClickListener: ((data: StoreCountryBeanItem) -> Unit)?) {
            val icon = containerView.findViewById<ImageView>(R.id._code_area_item_icon)
            GlideImageRequest.of(icon).forView(icon).load(data.logo).execute()
            containerView.findViewById<TextView?>(R.id._code_area_item_country)?.text = data.countryName
            // The code is shown with a plus sign, so an areaCode of 44 appears as "+44".
            containerView.findViewById<TextView?>(R.id._code_area_item_code)?.text = "+${data.areaCode}"
            // The handler is set again on every bind, so a recycled row reports the item it shows
            // now. Rapid repeat taps are debounced.
            containerView.clickWithTrigger {
                itemClickListener?.invoke(data)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryAdapterHolder {
        val v =
            LayoutInflater.from(parent.context).inflate(R.layout.store_dialog_area_code_list_item, parent, false)
        return CountryAdapterHolder(v)
    }

    override fun getItemCount(): Int = list.size

    fun setItemClickListener(function: ((StoreCountryBeanItem) -> Unit)?) {
        itemClickListener = function
    }

    override fun onBindViewHolder(holder: CountryAdapterHolder, position: Int) {
        // The item is looked up through the holder's adapter position, not the position argument.
        holder.setItem(list[holder.adapterPosition], itemClickListener)
    }
}
