/*
 * Renders a selectable list of eSIM packages as cards that show a day count and a formatted
 * capacity, and keeps one selected index that starts at the first item. Binding gives the selected
 * card an accent fill, white text and a visible mask, and gives other cards a white fill with a
 * grey border and grey text. Tapping a card moves the selection, rebinds every row and reports the
 * package through the callback. The callback also fires whenever the selected row is bound, so a
 * listener can receive the same package more than once. getSelectedPackage reads the item at the
 * stored index.
 */
package com.zenrelor.store.view.storenew.detail.esim

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import com.zenrelor.mogosdk.adapter.BaseRecyclerViewAdapter
import com.zenrelor.mogosdk.adapter.BaseRecyclerViewViewHolder
import com.zenrelor.mogosdk.ext.dpToPx
import com.zenrelor.mogosdk.ext.dpToPxF
import com.zenrelor.store.R
import com.zenrelor.store.bean.StoreESimPkgDetailBean
import com.zenrelor.store.databinding.StoreItemEsimPkgDetailListBinding
import androidx.core.graphics.ColorUtils
import app.appsettings.SizeFormatter
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.getColor
import com.zenrelor.mogosdk.ext.getString

class StoreESimPkgDetailAdapter(clickListener: (StoreESimPkgDetailBean.Package) -> Unit) :
    BaseRecyclerViewAdapter<StoreESimPkgDetailBean.Package, StoreItemEsimPkgDetailListBinding>() {

    /**
     * Index of the selected card among the adapter items; 0 means the first package counts as
     * selected before any tap.
     */
    private var selectedPosition = 0
    private val clickListener: (data: StoreESimPkgDetailBean.Package) -> Unit

    override fun bindItem(
        holder: BaseRecyclerViewViewHolder<StoreItemEsimPkgDetailListBinding>,
        binding: StoreItemEsimPkgDetailListBinding,
        data: StoreESimPkgDetailBean.Package,
        adapterPosition: Int
    ) {

        // A null day falls back to 1, so day = 7 shows "7" followed by the day string, and a
        // missing day shows "1".
        binding.storeItemEsimPkgDetailListTitle.text = "${data.day ?: 1}${R.string.i_day.getString()}"
        // Capacity is turned into text before formatting, so a null capacity reaches the formatter
        // as null.
        binding.storeItemEsimPkgDetailListDesc.text = SizeFormatter.format(data.capacity?.toString())
        if (adapterPosition == selectedPosition) {
            // Reuses the row's existing background when there is one, restyling it in place
            // instead of replacing it; the cast requires that drawable to be a GradientDrawable.
            if (binding.root.background != null) {
                val background = binding.root.background as GradientDrawable
                background.setColor(R.color.store_1b68ff.getColor())
                background.setStroke(1f.dpToPx(), ColorUtils.setAlphaComponent(-0x1, (0.3f * 255).toInt()))
                background.cornerRadius = 10f.dpToPxF()
            } else {
                val background = GradientDrawable()
                background.setColor(R.color.store_1b68ff.getColor())
                background.setStroke(1f.dpToPx(), ColorUtils.setAlphaComponent(-0x1, (0.3f * 255).toInt()))
                background.cornerRadius = 10f.dpToPxF()
                binding.root.background = background
            }
            binding.storeItemEsimPkgDetailListTitle.setTextColor(Color.WHITE)
            binding.storeItemEsimPkgDetailListDesc.setTextColor(Color.WHITE)
            binding.storeItemEsimPkgDetailListMask.visibility = View.VISIBLE

            // Report the selected package each time it is bound
            clickListener?.invoke(data)
        } else {
            // Every property is reset here because recycled views may still carry the selected
            // styling from an earlier bind.
            if (binding.root.background != null) {
                val background = binding.root.background as GradientDrawable
                background.setColor(Color.WHITE)
                background.setStroke(1f.dpToPx(), R.color.grey_C8D2E6.getColor())
                background.cornerRadius = 10f.dpToPxF()
            } else {
                val background = GradientDrawable()
                background.setColor(Color.WHITE)
                background.setStroke(1f.dpToPx(), R.color.grey_C8D2E6.getColor())
                background.cornerRadius = 10f.dpToPxF()
                binding.root.background = background

            }
            binding.storeItemEsimPkgDetailListTitle.setTextColor(R.color.grey_8791AA.getColor())
            binding.storeItemEsimPkgDetailListDesc.setTextColor(R.color.grey_8791AA.getColor())
            binding.storeItemEsimPkgDetailListMask.visibility = View.GONE
        }
        // The listener captures adapterPosition at bind time; notifyDataSetChanged rebinds all
        // rows, which refreshes each captured position.
        binding.root.clickWithTrigger {
            selectedPosition = adapterPosition
            // A full rebind makes the previous card revert and the new card take the accent style;
            // binding that new card also invokes the callback, so one tap can report the package
            // twice.
            notifyDataSetChanged()

            clickListener?.invoke(data)
        }
    }

    init {
        this.clickListener = clickListener
    }

    /**
     * Needs at least one item, because selectedPosition starts at 0 even when the list is empty.
     */
    val selectedPackage: StoreESimPkgDetailBean.Package get() {
        return items[selectedPosition] as StoreESimPkgDetailBean.Package
    }
}
