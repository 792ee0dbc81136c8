/*
 * Opens the link of the tapped banner page in the fragment's activity, reading the banner from the
 * cache by page position.
 */
package com.zenrelor.profile.ui.main

import android.view.View
import router.UrlRouter
import com.zenrelor.common.cache.BannerCacheManager
import com.zenrelor.scalebanner.ScaleBannerLayout

class BannerLinkClickHandler(
    private val bannerCacheManager: BannerCacheManager,
    private val fragment: ProfileFragment
) : (ScaleBannerLayout, View, Int) -> Unit {
    override fun invoke(banner: ScaleBannerLayout, view: View, position: Int) {
        val banners = bannerCacheManager.profileBanners()
        if (banners.isEmpty() || position >= banners.size) return
        val bannerItem = banners[position]
        // A null banner gives a null path, and a missing link type falls back to 0.
        UrlRouter.openUrl(bannerItem?.linkPath, fragment.activity, bannerItem?.linkType ?: 0)
    }
}
