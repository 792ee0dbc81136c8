/*
 * Binds a request-failure placeholder row in a MultiType list; the owner assigns onTipClick, and
 * each bind wires the tip view's throttled click to pass the holder and the bound event to that
 * callback.
 */
package com.zenrelor.mogo.ui.home.binder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.zenrelor.mogo.R
import com.zenrelor.mogo.ui.home.event.HomeRequestErrorEvent
import com.zenrelor.mogosdk.ext.clickWithTrigger

class HomeRequestErrorViewBinder : ItemViewBinder<HomeRequestErrorEvent, HomeRequestErrorViewBinder.ViewHolder>() {
    /**
     * Read at click time rather than at bind time, so assigning it after binding still takes
     * effect; while null, taps do nothing.
     */
    var onTipClick: ((ViewHolder, HomeRequestErrorEvent) -> Unit)? = null

    override fun onBindViewHolder(
        holder: ViewHolder,
        item: HomeRequestErrorEvent
    ) {
        holder.ivTip.clickWithTrigger {
            onTipClick?.invoke(holder, item)
        }
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ViewHolder {
        return ViewHolder(inflater.inflate(R.layout.layout_data_all_failure, parent, false))
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivTip: View = itemView.findViewById<View>(R.id._iv_tip)
    }

}
