/*
 * Binds one banner page by loading the image URL at the given position into the page's ImageView
 * through Glide, with the request tied to the activity lifecycle. The image is dimmed when the
 * item is unavailable or out of stock.
 */
package com.zenrelor.store.view.storenew.detail

import android.view.View
import android.widget.ImageView
import com.zenrelor.scalebanner.ScaleBannerLayout
import com.zenrelor.store.R
import glide.GlideImageRequest

internal class GoodBannerBinder(
    private val images: List<String>,
    private val activity: StoreIGoPkgDetailActivity,
    private val isUnavailable: Boolean,
    private val isOutOfStock: Boolean
) : Function3<ScaleBannerLayout, View, Int, Unit> {
    override fun invoke(banner: ScaleBannerLayout, itemView: View, position: Int) {
        // position must lie within images, otherwise get throws.
        val item = images.get(position)
        val imageView = itemView.findViewById<ImageView>(R.id._iv_content)
        GlideImageRequest.of(imageView)
                .forContext(activity)
                .load(item)
                .execute()
        // Alpha is set in both branches, so the result never depends on what the view held before.
        if (isUnavailable || isOutOfStock) {
            imageView.alpha = 0.7f
        } else {
            imageView.alpha = 1f
        }
    }
}
