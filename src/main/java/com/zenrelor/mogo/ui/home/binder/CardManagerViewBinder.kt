/*
 * Renders the card-management entry row of the home list. Taps on its _ll_manage_card view call
 * the binder's onClick, which takes no arguments, so the handler gets neither the holder nor the
 * CardManagerEvent.
 */
package com.zenrelor.mogo.ui.home.binder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.zenrelor.mogo.R
import com.zenrelor.mogo.ui.home.event.CardManagerEvent
import com.zenrelor.mogosdk.ext.clickWithTrigger

class CardManagerViewBinder : ItemViewBinder<CardManagerEvent, CardManagerViewBinder.ViewHolder>() {

    var onClick: (() -> Unit)? = null


    override fun onBindViewHolder(holder: ViewHolder, item: CardManagerEvent) {
        holder.llManageCard.clickWithTrigger {
            onClick?.invoke()
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder =
        ViewHolder(inflater.inflate(R.layout.item_home_card_manager, parent, false))

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        // Looked up once when the holder is created, then reused on every bind, where a new click
        // handler is set on it.
        val llManageCard: View = itemView.findViewById<View>(R.id._ll_manage_card)
    }
}
