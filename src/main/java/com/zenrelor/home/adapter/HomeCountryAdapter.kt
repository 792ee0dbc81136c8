/*
 * Shows a list of country rows and passes the tapped country to the listener. setData shows a new
 * list after saving the current rows in cachedItems, and restoreData brings those saved rows back
 * and empties the cache. setNewData replaces rows without touching the cache. Each row shows the
 * country name and always hides the arrow.
 */
package com.zenrelor.home.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.home.bean.HomeCountryDataBean
import app.home.bean.HomeCountryWithGroupBean
import com.zenrelor.home.databinding.HomeItemCountryCityBinding
import com.zenrelor.mogosdk.ext.clickWithTrigger

class HomeCountryAdapter(
    private val listener: (HomeCountryDataBean.CountryDataBean) -> Unit
) : RecyclerView.Adapter<HomeCountryAdapter.HomeCountryCityViewHolder>() {
    private val items = arrayListOf<HomeCountryWithGroupBean>()
    private val cachedItems = arrayListOf<HomeCountryWithGroupBean>()

    @SuppressLint("NotifyDataSetChanged")
    fun setNewData(data: List<HomeCountryWithGroupBean>) {
        // Empty input is ignored, so neither setData nor restoreData can blank the list.
        if (data.isEmpty()) return
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeCountryCityViewHolder {
        val binding = HomeItemCountryCityBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return HomeCountryCityViewHolder(binding)
    }

    fun restoreData() {
        if (cachedItems.isEmpty()) return
        items.clear()
        // setNewData copies the cached rows into items before the cache is cleared, so clearing
        // the cache afterwards does not empty the rows on screen.
        setNewData(cachedItems)
        cachedItems.clear()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: HomeCountryCityViewHolder, position: Int) {
        val countryBean = items[holder.getAdapterPosition()].data
        holder.bind(countryBean)
        holder.itemView.clickWithTrigger {
            listener(countryBean)
        }
    }

    fun setData(data: List<HomeCountryWithGroupBean>) {
        // Rows are saved only while the cache is empty, so the first list is kept across several
        // setData calls. If no rows were shown, nothing is saved.
        if (cachedItems.isEmpty()) {
            cachedItems.addAll(items)
        }
        setNewData(data)
    }

    class HomeCountryCityViewHolder(private val binding: HomeItemCountryCityBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: HomeCountryDataBean.CountryDataBean) {
            binding.homeItemCountryCityName.text = item.countryName
            binding.homeItemCountryCityArrow.visibility = View.GONE
        }
    }
}
