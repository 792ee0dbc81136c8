/*
 * Shows a list of countries, each carrying its own city list, and passes the tapped country to the
 * listener. setData saves the current rows once before showing new ones, restoreData puts the
 * saved rows back and empties the cache, and setNewData replaces rows without saving. A row's
 * arrow is shown only when that country has more than one city.
 */
package com.zenrelor.home.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.home.bean.HomeCountryCityDataBean
import app.home.bean.HomeCountryCityWithGroupBean
import com.zenrelor.home.databinding.HomeItemCountryCityBinding
import com.zenrelor.mogosdk.ext.clickWithTrigger

class HomeCountryCityAdapter(
    private val listener: (HomeCountryCityDataBean.CountryDataBean) -> Unit
) : RecyclerView.Adapter<HomeCountryCityAdapter.HomeCountryCityViewHolder>() {
    private val items = arrayListOf<HomeCountryCityWithGroupBean>()
    /**
     * Holds the rows that were shown before the first setData call. It is empty when nothing has
     * been saved.
     */
    private val cachedItems = arrayListOf<HomeCountryCityWithGroupBean>()

    @SuppressLint("NotifyDataSetChanged")
    fun setNewData(data: List<HomeCountryCityWithGroupBean>) {
        // An empty list leaves the current rows shown.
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
        setNewData(cachedItems)
        cachedItems.clear()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: HomeCountryCityViewHolder, position: Int) {
        // The tap handler captures this country bean, so a tap reports the country that was bound
        // to the row at bind time.
        val countryBean = items[holder.getAdapterPosition()].data
        holder.bind(countryBean)
        holder.itemView.clickWithTrigger {
            listener(countryBean)
        }
    }

    fun setData(data: List<HomeCountryCityWithGroupBean>) {
        if (cachedItems.isEmpty()) {
            cachedItems.addAll(items)
        }
        setNewData(data)
    }

    class HomeCountryCityViewHolder(private val binding: HomeItemCountryCityBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: HomeCountryCityDataBean.CountryDataBean) {
            binding.homeItemCountryCityName.text = item.countryName
            val cities = item.cities
            // A null list, zero cities or one city hides the arrow: for example, one city gives
            // GONE and three cities give VISIBLE. Both branches set visibility because recycled
            // rows keep the value from their last bind.
            if (cities == null || cities.isEmpty() || cities.size == 1) {
                binding.homeItemCountryCityArrow.visibility = View.GONE
            } else {
                binding.homeItemCountryCityArrow.visibility = View.VISIBLE
            }
        }
    }
}
