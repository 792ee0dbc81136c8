/*
 * Binds one banner page: it looks up the banner model at the page position, picks its Chinese or
 * English image URL by the current language, and has Glide load it into the item's iv_bg view.
 */
package com.zenrelor.store.view.storenew.main.mogos

import android.view.View
import android.widget.ImageView
import com.zenrelor.scalebanner.ScaleBannerLayout
import com.zenrelor.store.R
import glide.GlideImageRequest
import app.language.LanguageHelper

internal class BannerItemBinder(
    private val fragment: StoreMogosFragment
) : (ScaleBannerLayout, View, Int) -> Unit {
    override fun invoke(banner: ScaleBannerLayout, itemView: View, position: Int) {
        val models = fragment.mBannerCacheManager.storeBanners()
        // An empty list or a position past the end leaves the item untouched; for example,
        // position 3 with three models does nothing.
        if (models.isNotEmpty() && position < models.size) {
            val model = models[position]
            val ivBg = itemView.findViewById<ImageView>(R.id.iv_bg)
            // A null model or imageUrl yields a null url, which is still handed to the loader.
            val url = if (LanguageHelper.isChineseLocale()) {
                model?.imageUrl?.zhCn
            } else {
                model?.imageUrl?.enUs
            }
            GlideImageRequest.of(ivBg)
                .forContext(fragment.context)
                .load(url)
                .execute()
        }
    }
}
