/*
 * Shows auto-boost speed tiers as a single-choice RecyclerView list, where each row shows a
 * formatted capacity and shows its price only while selected. A click logs a tracking event, sets
 * the tapped bean's select flag and clears the previous one. It then notifies both rows so that
 * rebinding redraws them. Selection state lives in two places that must agree: the select flag on
 * each bean and the selectedPosition index.
 */
package com.zenrelor.store.view.purchase.reconstruction.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenrelor.common.ext.tcEvent
import com.zenrelor.store.R
import com.zenrelor.store.bean.Mogos2SpeedListResourceBean
import app.appsettings.SizeFormatter
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.store_purchase_mogos2_auto_boost_item.*
import kotlin.math.roundToInt
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.getString

class StorePurchaseAutoBoostAdapter :
  RecyclerView.Adapter<StorePurchaseAutoBoostAdapter.StorePurchaseAutoBoostViewHolder>() {

  private val speeds = mutableListOf<Mogos2SpeedListResourceBean.Speed>()

  /**
   * Index of the selected row, where -1 means none; the indices check at the deselect step skips
   * clearing when it is -1.
   */
  private var selectedPosition = -1

  override fun onBindViewHolder(holder: StorePurchaseAutoBoostViewHolder, position: Int) {
    val bean = speeds[holder.adapterPosition]
    holder.bind(bean)
    holder.itemView.clickWithTrigger {
      tcEvent("S2_自动叠加档位", bean.speed_name.toString())
      // Tapping the row that is already selected only logs the event and changes nothing.
      if (selectedPosition == holder.adapterPosition) return@clickWithTrigger

      bean.select = true
      // notifyItemChanged makes the adapter rebind the row, so bind re-reads the select flag and
      // shows the price.
      notifyItemChanged(holder.adapterPosition)
      // Deselect the previously selected item, if any
      if (selectedPosition in speeds.indices) {
        speeds[selectedPosition].select = false
        notifyItemChanged(selectedPosition)
      }
      selectedPosition = holder.adapterPosition
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = StorePurchaseAutoBoostViewHolder(
    LayoutInflater.from(parent.context)
      .inflate(R.layout.store_purchase_mogos2_auto_boost_item, parent, false)
  )

  override fun getItemCount() = speeds.size

  class StorePurchaseAutoBoostViewHolder(override val containerView: View) :
    RecyclerView.ViewHolder(containerView), LayoutContainer {

    fun bind(data: Mogos2SpeedListResourceBean.Speed) {
      // A null capacity is formatted as "0".
      val gigabyte = SizeFormatter.format("${data.capacity ?: 0}")
      _purchase_mogos2_auto_boost_speed_name?.text = gigabyte
      if (data.select) {
        containerView.isSelected = true
        // Scales the price by 100 and rounds it, so "0.125" becomes 12.5 and then 13.
        val price = (data.price.toFloat() * 100).roundToInt()
        _purchase_mogos2_auto_boost_speed_price?.text =
          R.string.store_mogos2_auto_speed_price.getString(price.toString())
        _purchase_mogos2_auto_boost_speed_price?.visibility = View.VISIBLE
      } else {
        containerView.isSelected = false
        // GONE rather than INVISIBLE, so unselected rows leave no space for the price.
        _purchase_mogos2_auto_boost_speed_price?.visibility = View.GONE
      }
    }
  }
}
