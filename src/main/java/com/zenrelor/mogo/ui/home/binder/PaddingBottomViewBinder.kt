/*
 * Supplies a blank row for HomePaddingEvent items. It reuses the margin row's placeholder layout
 * but sets the height to 150 dp in the holder's constructor. The height is set once per holder and
 * binding does nothing, so every recycled instance keeps it.
 */
package com.zenrelor.mogo.ui.home.binder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.zenrelor.mogo.R
import com.zenrelor.mogo.ui.home.event.HomePaddingEvent
import com.zenrelor.mogosdk.ext.dpToPx

/**
 * ViewBinder：HomePaddingEvent
 */
class PaddingBottomViewBinder : ItemViewBinder<HomePaddingEvent, PaddingBottomViewBinder.ViewHolder>() {
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            itemView.apply {
                // These params exist because onCreateViewHolder inflates with the parent.
                // Assigning them back makes the view lay out again with the new height.
                val lp = layoutParams
                lp.height = 150f.dpToPx()
                layoutParams = lp
            }
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val root = inflater.inflate(R.layout.item_home_placeholder, parent, false)
        return ViewHolder(root)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: HomePaddingEvent) {
    }

}
