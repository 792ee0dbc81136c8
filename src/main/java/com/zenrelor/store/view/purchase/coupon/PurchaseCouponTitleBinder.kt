/*
 * Draws the String items of the coupon list. onBindViewHolder tells the holder whether its row is
 * the adapter's last item. The holder styles that row as a centred grey footer and every other
 * string as a bold, left-aligned heading, and sets matching margins.
 */
package com.zenrelor.store.view.purchase.coupon

import android.graphics.Typeface
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.drakeet.multitype.ItemViewBinder
import com.zenrelor.mogosdk.ext.dpToPx
import com.zenrelor.mogosdk.ext.getColor
import com.zenrelor.store.R
import com.zenrelor.store.databinding.StoreItemPurchaseCouponTitleBinding

class PurchaseCouponTitleBinder :
    ItemViewBinder<String, PurchaseCouponTitleBinder.PurchaseCouponTitleViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): PurchaseCouponTitleViewHolder {
        return PurchaseCouponTitleViewHolder(
            StoreItemPurchaseCouponTitleBinding.inflate(
                inflater,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: PurchaseCouponTitleViewHolder, item: String) {
        // Only the string at the final adapter position gets the footer style. For example, in a
        // list of five items, only position 4 does, which is the hint the coupon dialog always
        // appends.
        holder.bind(item, holder.adapterPosition == adapter.itemCount - 1)
    }

    class PurchaseCouponTitleViewHolder(private val viewBinding: StoreItemPurchaseCouponTitleBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        fun bind(value: String, isLast: Boolean) {
            (viewBinding.root.layoutParams as RecyclerView.LayoutParams).apply {
                // Both branches set gravity, typeface, colour and both margins, because a recycled
                // holder would otherwise keep the previous row's style.
                if (isLast) {
                    viewBinding.root.gravity = Gravity.CENTER
                    viewBinding.root.typeface = Typeface.DEFAULT
                    viewBinding.root.setTextColor(R.color.grey_8791AA.getColor())
                    bottomMargin = 40F.dpToPx()
                    topMargin = 8F.dpToPx()
                } else {
                    viewBinding.root.gravity = Gravity.START
                    viewBinding.root.typeface = Typeface.DEFAULT_BOLD
                    viewBinding.root.setTextColor(R.color.black_001E32.getColor())
                    bottomMargin = 8F.dpToPx()
                    topMargin = 16F.dpToPx()
                }
                // The modified params are assigned back to the view so the new margins take
                // effect.
                viewBinding.root.layoutParams = this
            }
            viewBinding.root.text = value
        }
    }

}
