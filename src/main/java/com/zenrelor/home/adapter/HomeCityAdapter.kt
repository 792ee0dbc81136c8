/*
 * Shows a list of city rows for one country and reports taps to the listener along with the
 * country that was current when the rows were loaded. Callers show a new list with setData, which
 * first saves the rows already shown, and call restoreData to put those saved rows back.
 * setNewData replaces rows without saving anything. Each row shows only the city name and always
 * hides the arrow.
 */
package com.zenrelor.home.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.home.bean.HomeCityWithGroupBean
import app.home.bean.HomeCountryCityDataBean
import com.zenrelor.home.databinding.HomeItemCountryCityBinding
import com.zenrelor.mogosdk.ext.clickWithTrigger

class HomeCityAdapter(
    private val listener: (country: HomeCountryCityDataBean.CountryDataBean?, city: HomeCountryCityDataBean.CountryDataBean.CityDataBean) -> Unit
) : RecyclerView.Adapter<HomeCityAdapter.HomeCountryCityViewHolder>() {
    /**
     * Rows currently shown. getItems returns this same list object, so later setData or
     * restoreData calls change what a caller already holds.
     */
    private val adapterItems = arrayListOf<HomeCityWithGroupBean>()
    private var selectedCountry: HomeCountryCityDataBean.CountryDataBean? = null
    /**
     * Snapshot of the rows shown before the first setData call. restoreData empties it again.
     */
    private val backupItems = arrayListOf<HomeCityWithGroupBean>()
    private var backupCountry: HomeCountryCityDataBean.CountryDataBean? = null

    fun getItems(): List<HomeCityWithGroupBean> {
        return adapterItems
    }

    fun getCountry(): HomeCountryCityDataBean.CountryDataBean? {
        return selectedCountry
    }

    fun setData(country: HomeCountryCityDataBean.CountryDataBean?, data: List<HomeCityWithGroupBean>) {
        // Rows are saved only when no snapshot exists, so repeated setData calls keep the first
        // list. If no rows were shown, nothing is saved and restoreData does nothing.
        if (backupItems.isEmpty()) {
            backupItems.addAll(adapterItems)
            backupCountry = selectedCountry
        }
        setNewData(country, data)
    }

    fun restoreData() {
        if (backupItems.isEmpty()) return
        adapterItems.clear()
        setNewData(backupCountry, backupItems)
        backupItems.clear()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setNewData(country: HomeCountryCityDataBean.CountryDataBean?, data: List<HomeCityWithGroupBean>) {
        // An empty list is ignored, so the old rows and the old country stay in place.
        if (data.isEmpty()) return
        adapterItems.clear()
        adapterItems.addAll(data)
        selectedCountry = country
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeCountryCityViewHolder {
        val binding = HomeItemCountryCityBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return HomeCountryCityViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return adapterItems.size
    }

    override fun onBindViewHolder(holder: HomeCountryCityViewHolder, position: Int) {
        val cityBean = adapterItems[holder.getAdapterPosition()].data
        holder.bind(cityBean)
        holder.itemView.clickWithTrigger {
            // selectedCountry is read when the row is tapped, not when it is bound, so a later
            // data change alters which country is reported.
            listener(selectedCountry, cityBean)
        }
    }

    class HomeCountryCityViewHolder(private val binding: HomeItemCountryCityBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: HomeCountryCityDataBean.CountryDataBean.CityDataBean) {
            binding.homeItemCountryCityName.text = item.cityName
            binding.homeItemCountryCityArrow.visibility = View.GONE
        }
    }
}
