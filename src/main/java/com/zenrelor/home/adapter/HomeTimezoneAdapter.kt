/*
 * RecyclerView adapter that lists timezone rows, each with a logo and a "city(timezone)" label,
 * and passes the tapped row's bean to the constructor listener. Filtering works through two lists.
 * setFilteredData first snapshots the shown rows into backupItems, then displays the filtered
 * rows. restoreOriginalData shows the snapshot again and empties it. Every path goes through
 * setNewData, which ignores an empty list.
 */
package com.zenrelor.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.home.bean.HomeTimezoneDataBean
import app.home.bean.HomeTimezoneWithGroupBean
import com.zenrelor.home.databinding.HomeItemTimezoneBinding
import glide.GlideImageRequest
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.dpToPx

class HomeTimezoneAdapter(private val listener: (timezoneBean: HomeTimezoneDataBean.TimezoneBean) -> Unit) : RecyclerView.Adapter<HomeTimezoneAdapter.HomeTimezoneViewHolder>() {

    // Original list, kept while filtered data is shown
    private val backupItems: ArrayList<HomeTimezoneWithGroupBean> = ArrayList()

    /**
     * Rows currently on screen; getItemCount and onBindViewHolder both read this list.
     */
    private val items: ArrayList<HomeTimezoneWithGroupBean> = ArrayList();

    /**
     * Copies data into items and redraws every row; an empty list returns early, so the rows
     * already shown stay visible.
     */
    fun setNewData(data: List<HomeTimezoneWithGroupBean>) {

        if (data.isEmpty()) {
            return
        }

        items.clear();
        items.addAll(data)


        notifyDataSetChanged();
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): HomeTimezoneViewHolder {
        val binding = HomeItemTimezoneBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HomeTimezoneViewHolder(binding)
    }

    /**
     * Does nothing when no snapshot exists. The backup is cleared only after setNewData has copied
     * from it, so the next setFilteredData takes a fresh snapshot.
     */
    fun restoreOriginalData() {
        if (backupItems.isEmpty()) {
            return
        }

        items.clear()
        setNewData(backupItems)
        backupItems.clear()
    }

    override fun onBindViewHolder(
        holder: HomeTimezoneViewHolder,
        position: Int
    ) {
        // Reads by holder.adapterPosition rather than the position argument.
        val timezoneBean = items[holder.adapterPosition].data
        holder.bind(timezoneBean)
        // The click handler is set again on each bind, so a recycled view reports the bean bound
        // now rather than its earlier one.
        holder.itemView.clickWithTrigger {
            listener.invoke(timezoneBean)
        }
    }

    /**
     * The snapshot is taken only when none exists, so a second filter keeps the pre-filter list as
     * the restore target instead of saving filtered rows.
     */
    fun setFilteredData(data: List<HomeTimezoneWithGroupBean>) {
        if (backupItems.isEmpty()) {
            backupItems.addAll(items)
        }

        setNewData(data)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class HomeTimezoneViewHolder(private val binding: HomeItemTimezoneBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: HomeTimezoneDataBean.TimezoneBean) {
            // Loads the row logo with 4dp rounded corners.
            GlideImageRequest.of(binding.homeItemTimezoneLogo)
                .forContext(binding.root.context)
                .roundCorners(4f.dpToPx())
                .load(item.logo)
                .execute()


            // For example, countryName "Japan" and timezoneCode "JST" give "Japan(JST)".
            val sb = StringBuffer().append(item.countryName).append("(").append(item.timezoneCode).append(")")
            binding.homeItemTimezoneName.text = sb.toString()
        }

    }

}
