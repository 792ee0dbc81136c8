/*
 * Shows renewal goods as a single-choice list and tracks the choice by holding the selected row's
 * View rather than its position. A click flips the tapped view's selected state, flips the
 * previously held view, stores the tapped view and passes its bean to onItemClick. On the first
 * bind, row 0 is clicked automatically so that a default choice is reported.
 */
package com.zenrelor.store.view.purchase.reconstruction.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenrelor.store.R
import com.zenrelor.store.bean.MogosRenewalGoodsBean
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.store_purchase_renew_item.*
import com.zenrelor.mogosdk.ext.clickWithTrigger

class StorePurchaseRenewAdapter :
  RecyclerView.Adapter<StorePurchaseRenewAdapter.StorePurchaseRenewViewHolder>() {

  private val dataList = arrayListOf<MogosRenewalGoodsBean>()

  private var selectedView: View? = null

  var onItemClick: ((MogosRenewalGoodsBean) -> Unit)? = null

  override fun onBindViewHolder(holder: StorePurchaseRenewViewHolder, position: Int) {
    val bean = dataList[holder.adapterPosition]
    holder.bind(bean)
    holder.itemView.clickWithTrigger {
      // If the tapped row is already selectedView, it flips off here and then back on below, so it
      // stays selected and the callback fires again.
      holder.itemView.isSelected = !holder.itemView.isSelected
      selectedView?.run {
        isSelected = !isSelected
      }
      selectedView = holder.itemView
      onItemClick?.invoke(dataList[holder.adapterPosition])
    }
    // Select the first item by default, or re-apply the current selection on rebind
    if (holder.adapterPosition == 0 && selectedView == null) {
      holder.itemView.performClick()
    } else if (holder.itemView == selectedView) {
      holder.itemView.performClick()
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = StorePurchaseRenewViewHolder(
    LayoutInflater.from(parent.context)
      .inflate(R.layout.store_purchase_renew_item, parent, false)
  )

  override fun getItemCount() = dataList.size

  class StorePurchaseRenewViewHolder(override val containerView: View) :
    RecyclerView.ViewHolder(containerView), LayoutContainer {

    fun bind(item: MogosRenewalGoodsBean) {
      // Shows the name, a line break, then the ipoint value followed by "iPoint".
      _purchase_renew_item?.text = "${item.name}\n${item.ipoint}iPoint"
    }
  }
}
