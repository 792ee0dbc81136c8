/*
 * Shows a list of exchange-rate rows, each with a logo, a name and a unit, and passes the tapped
 * rate bean to the listener. setData saves the rows already shown in cachedItems before showing a
 * new list, and restoreData puts that saved list back and empties the cache. setNewData replaces
 * the rows without saving and ignores an empty list.
 */
package com.zenrelor.home.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.home.bean.HomeExchangeRateBean
import app.home.bean.HomeExchangeRateWithGroupBean
import com.zenrelor.home.databinding.HomeItemExchangeRateBinding
import com.zenrelor.mogosdk.ext.dpToPx
import glide.GlideImageRequest
import com.zenrelor.mogosdk.ext.clickWithTrigger

class HomeExchangeRateAdapter(
    private val listener: (HomeExchangeRateBean.ExchangeRateBean) -> Unit
) : RecyclerView.Adapter<HomeExchangeRateAdapter.HomeExchangeRateViewHolder>() {
    private val items = arrayListOf<HomeExchangeRateWithGroupBean>()
    /**
     * Filled by setData only while it is empty, and cleared by restoreData.
     */
    private val cachedItems = arrayListOf<HomeExchangeRateWithGroupBean>()

    @SuppressLint("NotifyDataSetChanged")
    fun setNewData(data: List<HomeExchangeRateWithGroupBean>) {
        if (data.isEmpty()) return
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeExchangeRateViewHolder {
        val binding = HomeItemExchangeRateBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return HomeExchangeRateViewHolder(binding)
    }

    fun restoreData() {
        // With no saved rows, the current list stays as it is.
        if (cachedItems.isEmpty()) return
        items.clear()
        setNewData(cachedItems)
        cachedItems.clear()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: HomeExchangeRateViewHolder, position: Int) {
        // The row is read at the holder's adapter position, and the tap handler keeps the bean
        // bound here.
        val exchangeRateBean = items[holder.getAdapterPosition()].data
        holder.bind(exchangeRateBean)
        holder.itemView.clickWithTrigger {
            listener(exchangeRateBean)
        }
    }

    fun setData(data: List<HomeExchangeRateWithGroupBean>) {
        if (cachedItems.isEmpty()) {
            cachedItems.addAll(items)
        }
        setNewData(data)
    }

    class HomeExchangeRateViewHolder(private val binding: HomeItemExchangeRateBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: HomeExchangeRateBean.ExchangeRateBean) {
            // The logo is loaded through an image request built from the row's context, a 4 dp
            // corner radius converted by dpToPx, and the item's logo URL, and then executed.
            GlideImageRequest.of(binding.homeItemExchangeRateLogo)
                .forContext(binding.root.context)
                .roundCorners(4f.dpToPx())
                .load(item.imageUrl)
                .execute()

            binding.homeItemExchangeRateName.text = item.currencyName
            binding.homeItemExchangeRateUnit.text = item.abbreviation
        }
    }
}
