/*
 * Loads the background image for one banner page. It looks up the cached banner at the page
 * position, picks its Chinese or English image URL by the current locale, and loads that URL into
 * the page's iv_bg view.
 */
package com.zenrelor.profile.ui.main

import android.view.View
import android.widget.ImageView
import glide.GlideImageRequest
import app.language.LanguageHelper
import com.zenrelor.common.cache.BannerCacheManager
import com.zenrelor.profile.R
import com.zenrelor.scalebanner.ScaleBannerLayout

class BannerImageBinder(
    private val bannerCacheManager: BannerCacheManager,
    private val fragment: ProfileFragment
) : (ScaleBannerLayout, View, Int) -> Unit {
    override fun invoke(banner: ScaleBannerLayout, itemView: View, position: Int) {
        val banners = bannerCacheManager.profileBanners()
        // An empty cache or a position past the end leaves the page untouched; for example,
        // position 3 with 3 cached banners returns here.
        if (banners.isEmpty() || position >= banners.size) return
        val bannerItem = banners[position]
        val imageView = itemView.findViewById<ImageView>(R.id.iv_bg)
        val imageUrl = if (LanguageHelper.isChineseLocale()) {
            bannerItem?.imageUrl?.zhCn
        } else {
            bannerItem?.imageUrl?.enUs
        }
        GlideImageRequest.of(imageView)
            .forContext(fragment.context)
            .load(imageUrl)
            .execute()
    }
}
