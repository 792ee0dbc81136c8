/*
 * Ignores the ImageView it receives and refreshes the fragment's bannerCacheOwner when invoked.
 */
package com.zenrelor.mogo.ui.home

import android.widget.ImageView

internal class BannerRefreshAction internal constructor(private val fragment: AppHomeFragment) :
    (ImageView) -> Unit {

    override fun invoke(view: ImageView) {
        fragment.bannerCacheOwner.refresh()
    }

}
