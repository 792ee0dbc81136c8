/*
 * Shows suggestion strings in a RecyclerView, one inflated text row each, and forwards a debounced
 * tap on a row to the registered listener along with that row's string. updateList replaces the
 * whole backing list and redraws every row, so callers must pass the complete list each time.
 */
package com.zenrelor.store.view.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenrelor.store.R
import com.zenrelor.mogosdk.ext.clickWithTrigger

class StoreSearchRecommendAdapter :
    RecyclerView.Adapter<StoreSearchRecommendAdapter.StoreSearchRecommendAdapterHolder>() {

    private var onItemClickListener: OnTextItemClickListener?=null
    /**
     * Holds its own copy of the strings: later changes to the caller's list don't show until the
     * next updateList.
     */
    private val items = ArrayList<String>()

    class StoreSearchRecommendAdapterHolder(containerView: View) :
        RecyclerView.ViewHolder(containerView){
        fun bind(value:String){
            itemView.findViewById<TextView>(R.id.storeSearchItemText).text = value
        }
    }

    fun updateList(list:List<String>){
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(clickListener: OnTextItemClickListener) {
        onItemClickListener = clickListener
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): StoreSearchRecommendAdapterHolder {
        return StoreSearchRecommendAdapterHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.store_fragment_search_item,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(
        holder: StoreSearchRecommendAdapterHolder,
        position: Int
    ) {
        // The string is captured at bind time, so a tap reports the text the row showed when
        // bound; with no listener set the tap does nothing.
        val value = items[holder.adapterPosition]
        holder.bind(value)
        holder.itemView.clickWithTrigger {
            onItemClickListener?.onItemClick(value)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

}
