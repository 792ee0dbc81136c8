/*
 * Shows a bare Drawable item as a list row. The MultiTypeAdapter picks this binder for Drawable
 * items; onCreateViewHolder inflates the row layout, and onBindViewHolder passes the drawable to
 * the holder, which displays it.
 */
package com.zenrelor.store.view.purchase.coupon

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.drakeet.multitype.ItemViewBinder
import com.zenrelor.store.databinding.StoreItemPurchaseCouponImageBinding

class PurchaseCouponImageBinder :
    ItemViewBinder<Drawable, PurchaseCouponImageBinder.PurchaseCouponImageViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): PurchaseCouponImageViewHolder {
        return PurchaseCouponImageViewHolder(
            StoreItemPurchaseCouponImageBinding.inflate(inflater, parent, false)
        )
    }

    override fun onBindViewHolder(holder: PurchaseCouponImageViewHolder, item: Drawable) {
        holder.bind(item)
    }

    class PurchaseCouponImageViewHolder(private val viewBinding: StoreItemPurchaseCouponImageBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        fun bind(value: Drawable) {
            // The image is set on the layout's root view directly, so the root itself is the image
            // view.
            viewBinding.root.setImageDrawable(value)
        }
    }
}
