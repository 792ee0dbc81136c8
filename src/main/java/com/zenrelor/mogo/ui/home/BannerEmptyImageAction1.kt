/*
 * A function object that accepts an ImageView and does nothing with it.
 */
package com.zenrelor.mogo.ui.home

import android.widget.ImageView

internal object BannerEmptyImageAction1 : (ImageView) -> Unit {
    override fun invoke(view: ImageView) {
    }

}
