/*
 * Renders the home list's load-failure row for an AdMessageErrorEvent item. A tap anywhere on the
 * row calls the optional onClick with the holder as receiver and the event as argument, and does
 * nothing while onClick is null.
 */
package com.zenrelor.mogo.ui.home.binder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.zenrelor.mogo.R
import com.zenrelor.mogo.ui.home.event.AdMessageErrorEvent
import com.zenrelor.mogosdk.ext.clickWithTrigger

class AdMessageErrorViewBinder : ItemViewBinder<AdMessageErrorEvent, AdMessageErrorViewBinder.ViewHolder>() {

    var onClick: (ViewHolder.(AdMessageErrorEvent) -> Unit)? = null

    /**
     * Visibility is set back to VISIBLE on every bind, so a reused holder always shows the row.
     */
    override fun onBindViewHolder(holder: ViewHolder, item: AdMessageErrorEvent) {
        holder.itemView.visibility = View.VISIBLE
        holder.itemView.clickWithTrigger {
            onClick?.invoke(holder, item)
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        return ViewHolder(inflater.inflate(R.layout.layout_data_message_failure, parent, false))
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

}
