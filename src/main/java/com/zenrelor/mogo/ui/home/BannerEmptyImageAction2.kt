/*
 * Takes an ImageView and returns without touching it, a no-op action.
 */
package com.zenrelor.mogo.ui.home

import android.widget.ImageView

internal object BannerEmptyImageAction2 : (ImageView) -> Unit {
    override fun invoke(view: ImageView) {
    }

}
