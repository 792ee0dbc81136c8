/*
 * Supplies a blank placeholder row for HomeMarginEvent items. The row inflates
 * item_home_placeholder and binding sets nothing, so its size comes only from that layout.
 */
package com.zenrelor.mogo.ui.home.binder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.zenrelor.mogo.R
import com.zenrelor.mogo.ui.home.event.HomeMarginEvent

/**
 * ViewBinder：HomeMarginEvent
 * 占位
 */
class MarginBottomViewBinder : ItemViewBinder<HomeMarginEvent, MarginBottomViewBinder.ViewHolder>() {
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {

        /**
         * Passing false leaves attaching the view to RecyclerView while still giving it the
         * parent's layout params.
         */
        val root = inflater.inflate(R.layout.item_home_placeholder, parent, false)
        return ViewHolder(root)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: HomeMarginEvent) {

    }
}
